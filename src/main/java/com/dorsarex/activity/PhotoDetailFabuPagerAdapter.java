/*
 * Supplies one zoomable PhotoView per page item in the review pager. Paths containing "sdcard" or
 * "storage" are decoded from the file as a sampled bitmap sized for the activity; any other path
 * goes to the shared image loader. The view itself is the page key: it is added to the container
 * here, removed in destroyItem, and matched by identity in isViewFromObject.
 */
package com.dorsarex.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.dhutils.BitmapUtils;
import com.dorsarex.dhutils.ImageLoaderHelper;
import uk.co.senab.photoview.PhotoView;

class PhotoDetailFabuPagerAdapter extends PagerAdapter {
    final PhotoDetailFabuActivity owner;

    PhotoDetailFabuPagerAdapter(final PhotoDetailFabuActivity owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.pageItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(container.getContext());
        String url = owner.pageItems.get(position).getPath();
        if (imageView != null) {
            // The local-file test is a substring match anywhere in the path, not a prefix check.
            if (url.contains("sdcard") || url.contains("storage")) {
                imageView.setImageBitmap(BitmapUtils.decodeSampledFileForView(url, owner));
            } else {
                ImageLoaderHelper.getInstance().displayImage(url, imageView);
            }
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The attached tap handler does nothing, so tapping a photo on this screen leaves it open.
        imageView.setOnViewTapListener(new PhotoDetailFabuTapListener(this));

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the same view that was added keeps the container from accumulating pages as the
        // user swipes.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
