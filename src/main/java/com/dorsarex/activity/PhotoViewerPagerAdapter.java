/*
 * Supplies one zoomable PhotoView per URL for the photo viewer screen. URLs containing "sdcard" or
 * "storage" are decoded from the file as a sampled bitmap, and all others go to the image loader.
 * Views are added and removed by the pager and matched by identity.
 */
package com.dorsarex.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.dhutils.BitmapUtils;
import com.dorsarex.dhutils.ImageLoaderHelper;
import uk.co.senab.photoview.PhotoView;

class PhotoViewerPagerAdapter extends PagerAdapter {
    final PhotoViewerActivity activity;

    PhotoViewerPagerAdapter(final PhotoViewerActivity activity) {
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
            // This is a plain substring test on the URL, not a check of a file scheme or prefix.
            if (url.contains("sdcard") || url.contains("storage")) {
                imageView.setImageBitmap(BitmapUtils.decodeSampledFileForView(url, activity));
            } else {
                ImageLoaderHelper.getInstance().displayImage(url, imageView);
            }
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Each photo closes the viewer when tapped.
        imageView.setOnViewTapListener(new PhotoViewerTapListener(this));

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
