/*
 * Answers the delete-photo prompt. Choosing "确定" removes the path at the stored position from
 * selectedPaths and redraws the grid.
 */
package com.dorsarex.activity;

import com.dorsarex.view.ItemSelectListener;

class FabuDeleteConfirmListener implements ItemSelectListener {

    final FabuDeletePhotoClickListener parent;
    private final int position;

    FabuDeleteConfirmListener(FabuDeletePhotoClickListener fabuDeletePhotoClickListener, int i) {
        this.parent = fabuDeletePhotoClickListener;
        this.position = i;
    }

    @Override
    public void onItemSelected(String item) {
        if (item.equals("确定")) {
            // The position is captured when the cell is bound and removed by index. With 3 paths,
            // removing position 1 shifts the old position 2 down to 1.
            parent.adapter.activity.selectedPaths.remove(position);
            parent.adapter.activity.adapter.notifyDataSetChanged();
        }
    }
}
