/*
 * Delete-button handler for one photo cell. It opens an action sheet that asks for confirmation
 * and hands the cell position to FabuDeleteConfirmListener, which does the removal.
 */
package com.dorsarex.activity;

import android.view.View;

import com.dorsarex.view.ActionSheetDialog;

class FabuDeletePhotoClickListener implements View.OnClickListener {

    final FabuPhotoAdapter adapter;
    private final int position;

    FabuDeletePhotoClickListener(FabuPhotoAdapter fabuPhotoAdapter, int i) {
        this.adapter = fabuPhotoAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View arg0) {
        ActionSheetDialog.show(adapter.activity, "确认删除此张图片?",
                new String[]{"确定"}, new FabuDeleteConfirmListener(this, position));
    }
}
