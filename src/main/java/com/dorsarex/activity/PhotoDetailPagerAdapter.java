/*
 * Supplies one zoomable PhotoView per entry in the detail screen's photoUrls. URLs containing
 * "sdcard" or "storage" are decoded from the file as a sampled bitmap, and all others go to the
 * shared image loader. Each view is the page key: it is added in instantiateItem, removed in
 * destroyItem and compared by identity.
 */
package com.dorsarex.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.dhutils.BitmapUtils;
import com.dorsarex.dhutils.ImageLoaderHelper;
import uk.co.senab.photoview.PhotoView;

class PhotoDetailPagerAdapter  extends PagerAdapter {
    final PhotoDetailActivity activity;

    PhotoDetailPagerAdapter(final PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.photoUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(container.getContext());
        String url = activity.photoUrls.get(position);
        if (imageView != null) {
            // The check matches the substring anywhere in the URL, so a path is treated as local
            // whenever it contains either word.
            if (url.contains("sdcard") || url.contains("storage")) {
                imageView.setImageBitmap(BitmapUtils.decodeSampledFileForView(url, activity));
            } else {
                ImageLoaderHelper.getInstance().displayImage(url, imageView);
            }
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // A tap on the photo closes the viewer.
        imageView.setOnViewTapListener(new PhotoDetailTapListener(this));

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the exact view that was added keeps the container from growing as pages are
        // swiped past.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
