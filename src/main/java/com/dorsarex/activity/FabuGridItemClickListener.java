/*
 * Item-click handler for the publish grid. The cell just past the last selected path is the add
 * cell, and it opens the multi-image picker seeded with the current selection. Any other cell
 * opens PhotoDetailFabuActivity on that photo. Both launches use request code 2, so the activity's
 * result handling cannot tell them apart by code alone.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.share.ShareHelper;
import com.dorsarex.me.nereo.multi_image_selector.MultiImageSelectorActivity;

class FabuGridItemClickListener implements AdapterView.OnItemClickListener {

    final FabuNewActivity activity;

    FabuGridItemClickListener(FabuNewActivity fabuNewActivity) {
        this.activity = fabuNewActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, final int position, long arg3) {
        if (ShareHelper.isRapidClick()) {
            return;
        }
        // With 3 paths, positions 0 to 2 are photos and position 3 is the add cell, which matches
        // the extra cell that FabuPhotoAdapter.getCount adds below nine photos.
        if (position == activity.selectedPaths.size()) {
            Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", true);
            // 最大图片选择数量
            intent.putExtra("max_select_count", 9);
            // 选择模式
            intent.putExtra("select_count_mode", 1);

            // 默认选择
            if (activity.selectedPaths != null && activity.selectedPaths.size() > 0) {
                intent.putExtra("default_list", activity.selectedPaths);
            }
            activity.startActivityForResult(intent, 2);
        } else {

            Intent intent = new Intent(activity, PhotoDetailFabuActivity.class);
            intent.putExtra("ID", position);
            intent.putExtra("filelist", activity.selectedPaths);
            activity.startActivityForResult(intent, 2);
            Log.e("devtag", "第" + position + "张图：" + activity.selectedPaths.get(position));
        }
    }
}
