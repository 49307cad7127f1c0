/*
 * Toggles whether the photo on the current review page is selected. It then rebuilds selectedPaths
 * by scanning every page item in order, and updates the select button's image and the done
 * button's count. Both branches rebuild the list from scratch, so after each click selectedPaths
 * matches the checked flags in page order.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.R;

class PhotoDetailFabuCheckListener implements View.OnClickListener {
    final PhotoDetailFabuActivity owner;

    PhotoDetailFabuCheckListener(final PhotoDetailFabuActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The pager's current index is used to index pageItems, so both must hold the same items
        // in the same order.
        if (owner.pageItems.get(owner.viewPager.getCurrentItem()).isChecked()) {
            owner.addButton.setBackgroundResource(R.drawable.album_photo_select_normal);
            owner.pageItems.get(owner.viewPager.getCurrentItem()).setChecked(false);
            // Clearing and rescanning, rather than adding or removing one path, keeps page order
            // and avoids duplicates.
            owner.selectedPaths.clear();
            for (int i = 0; i < owner.pageItems.size(); i++) {
                if (owner.pageItems.get(i).isChecked()) {
                    String path = owner.pageItems.get(i).getPath();
                    owner.selectedPaths.add(path);
                }
            }

            // Example: three checked items give "完成(3)", and none gives plain "完成".
            if (owner.selectedPaths.size() > 0) {
                owner.doneButton.setText("完成" + "(" + owner.selectedPaths.size() + ")");
            } else {
                owner.doneButton.setText("完成");
            }
        } else {
            owner.pageItems.get(owner.viewPager.getCurrentItem()).setChecked(true);
            owner.addButton.setBackgroundResource(R.drawable.album_photo_select_pressed);
            owner.selectedPaths.clear();
            for (int i = 0; i < owner.pageItems.size(); i++) {
                if (owner.pageItems.get(i).isChecked()) {
                    String path = owner.pageItems.get(i).getPath();
                    owner.selectedPaths.add(path);
                }
            }

            if (owner.selectedPaths.size() > 0) {
                owner.doneButton.setText("完成" + "(" + owner.selectedPaths.size() + ")");
            } else {
                owner.doneButton.setText("完成");
            }
        }
    }
}
