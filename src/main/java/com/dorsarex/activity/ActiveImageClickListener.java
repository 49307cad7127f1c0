/*
 * Handles taps on the image-picking control: it sends a guest to the login screen, and it sends a
 * logged-in user to the multi-image selector, with the current selection passed along.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorsarex.VehicleApp;
import com.dorsarex.me.nereo.multi_image_selector.MultiImageSelectorActivity;
import com.dorsarex.share.ShareHelper;

class ActiveImageClickListener implements android.view.View.OnClickListener {
	final ActiveActivity activity;
	
	ActiveImageClickListener(ActiveActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		// A user with no id counts as not logged in, the same test the attention and praise
		// listeners use.
		if(VehicleApp.getInstance().getUser() == null || TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
			activity.openActivity(LoginActivity.class);
		} else {
			if(!ShareHelper.isRapidClick()){
				// 跳转到图片选择
				Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
				
				// 是否显示拍照
				intent.putExtra("show_camera", true);
				
				// 最大可选择图片数量
				intent.putExtra("max_select_count", 9);
				
				// 选择模式
				intent.putExtra("select_count_mode",1);
				
				// 是否有默认选中
				if(activity.selectedImages!=null&&activity.selectedImages.size()>0){
					// The current selection is sent only when it is non-empty, so the selector
					// opens with those images already checked.
					intent.putExtra("default_list",activity.selectedImages);
				}
				// The picked images come back to the activity's result handler under request code
				// 2, which must match the code that handler checks.
				activity.startActivityForResult(intent, 2);
			}
		}
		
	}

}
