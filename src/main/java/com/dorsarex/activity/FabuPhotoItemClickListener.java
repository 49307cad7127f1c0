/*
 * Click handler set on each photo grid cell, holding the position it was bound at. The add cell,
 * whose position equals the path count, opens the multi-image picker with the camera shown, a
 * limit of 9 and the current paths preselected. A photo cell opens PhotoDetailFabuActivity with
 * its index and the full path list. Both use request code 2.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dorsarex.share.ShareHelper;
import com.dorsarex.me.nereo.multi_image_selector.MultiImageSelectorActivity;

class FabuPhotoItemClickListener implements View.OnClickListener {

    final FabuPhotoAdapter adapter;
    private final int position;

    FabuPhotoItemClickListener(FabuPhotoAdapter fabuPhotoAdapter, int i) {
        this.adapter = fabuPhotoAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View arg0) {
        // Quick repeat taps are dropped so the picker or the viewer is not launched twice.
        if (ShareHelper.isRapidClick()) {
            return;
        }
        if (position == adapter.activity.selectedPaths.size()) {
            Intent intent = new Intent(adapter.activity, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", true);
            // 最大图片选择数量
            intent.putExtra("max_select_count", 9);
            // 选择模式
            intent.putExtra("select_count_mode", 1);

            // 默认选择
            if (adapter.activity.selectedPaths != null && adapter.activity.selectedPaths.size() > 0) {
                // default_list is added only when something is already chosen, so a first pick
                // starts with nothing selected.
                intent.putExtra("default_list", adapter.activity.selectedPaths);
            }
            adapter.activity.startActivityForResult(intent, 2);
        } else {

            Intent intent = new Intent(adapter.activity, PhotoDetailFabuActivity.class);
            intent.putExtra("ID", position);
            intent.putExtra("filelist", adapter.activity.selectedPaths);
            adapter.activity.startActivityForResult(intent, 2);
            Log.e("devtag", "第" + position + "张图：" + adapter.activity.selectedPaths.get(position));
        }
    }

}
