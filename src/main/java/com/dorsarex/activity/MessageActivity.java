/*
 * Shows three message categories and opens MessagePlActivity with a type code for the one tapped.
 * The incoming "msgType" extra marks at most one icon as unread, and tapping a category greys its
 * icon before opening the detail screen.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.xutils.view.annotation.event.OnClick;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

public class MessageActivity extends VehicleActivity {
	@ViewInject(R.id.iv_like)
	private ImageView likeIcon;
	@ViewInject(R.id.iv_comment)
	private ImageView commentIcon;
	@ViewInject(R.id.iv_system)
	private ImageView systemIcon;
	
	/**
	 * Type code from the intent; only "1", "2" and "3" change an icon.
	 */
	private String msgType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_new);
		initTitleBar();
		ViewUtils.inject(this);
		setTitleText("消息");
		
		msgType = getIntent().getStringExtra("msgType");
		updateUnreadIcons();
	}
	
	/**
	 * "3" marks the like icon and "1" or "2" the comment icon; an empty or other value, such as
	 * "5", leaves every icon unchanged.
	 */
	private void updateUnreadIcons() {
		if(!TextUtils.isEmpty(msgType)) {
			if(msgType.equals("3")) {
				likeIcon.setImageResource(R.drawable.tips);
			} else if(msgType.equals("2")||msgType.equals("1")) {
				commentIcon.setImageResource(R.drawable.tips);
			}
		}
	}
	
	/**
	 * 点赞
	 * @param v
	 */
	@OnClick(R.id.ll_zan)
	public void toMessageDetailGz(View v) {
		// The icon is greyed before the detail screen opens, so it reads as read when the user
		// returns.
		likeIcon.setImageResource(R.drawable.tips_grey);
		Intent it = new Intent(MessageActivity.this, MessagePlActivity.class);
		// "3" is also the code that marks the like icon in updateUnreadIcons.
		it.putExtra("msgType", "3");
		startActivity(it);
		
	}
	
	/**
	 * 评论回复
	 * @param v
	 */
	@OnClick(R.id.ll_comment)
	public void toMessageDetailPl(View v) {
		commentIcon.setImageResource(R.drawable.tips_grey);
		Intent it = new Intent(MessageActivity.this, MessagePlActivity.class);
		// "1" is one of the two codes that mark the comment icon.
		it.putExtra("msgType", "1");
		startActivity(it);
		
	}
	
	/**
	 * 系统消息
	 * @param v
	 */
	@OnClick(R.id.ll_system)
	public void toMessageDetailXt(View v) {
		systemIcon.setImageResource(R.drawable.tips_grey);
		Intent it = new Intent(MessageActivity.this, MessagePlActivity.class);
		// "5" is sent for system messages, though no incoming code marks this icon.
		it.putExtra("msgType", "5");
		startActivity(it);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
