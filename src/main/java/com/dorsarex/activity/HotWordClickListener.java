/*
 * Starts a fresh search from one of six hot-word labels on the search screen. Each case runs the
 * same steps and differs only in which hotWord label supplies the text; clicks from any other view
 * id match no case and do nothing.
 */
package com.dorsarex.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorsarex.R;
import com.dorsarex.framework.util.NetworkUtils;

public class HotWordClickListener implements OnClickListener {

	final SearchActivity activity;
	
	public HotWordClickListener(SearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The view id selects the label, so a new hot-word view needs both a case here and this
		// listener attached to it.
		switch(v.getId()){
		case R.id.hotword_1:
			// Page 1 makes SearchResultCallback clear earlier results instead of appending this
			// search's rows.
			this.activity.page=1;
			// Both the history and content panels are hidden before the request goes out.
			this.activity.historyLayout.setVisibility(View.GONE);
			this.activity.contentLayout.setVisibility(View.GONE);
			// Trimming the label text keeps surrounding whitespace out of both the keyword and the
			// search box.
			NetworkUtils.hideSoftInput(this.activity,this.activity.searchEdit);//隐藏键盘
			this.activity.keyword=this.activity.hotWord1.getText().toString().trim();
			this.activity.searchEdit.setText(this.activity.hotWord1.getText().toString().trim());
			// searchNews receives the keyword and page just stored on the activity, so both must
			// be set before this call.
			this.activity.searchNews(this.activity.keyword,this.activity.page);
			break;
		// Same steps as hotword_1, reading hotWord2.
		case R.id.hotword_2:
			this.activity.page=1;
			this.activity.historyLayout.setVisibility(View.GONE);
			this.activity.contentLayout.setVisibility(View.GONE);
			NetworkUtils.hideSoftInput(this.activity,this.activity.searchEdit);//隐藏键盘
			this.activity.keyword=this.activity.hotWord2.getText().toString().trim();
			this.activity.searchEdit.setText(this.activity.hotWord2.getText().toString().trim());
			this.activity.searchNews(this.activity.keyword,this.activity.page);
			break;
		case R.id.hotword_3:
			this.activity.page=1;
			this.activity.historyLayout.setVisibility(View.GONE);
			this.activity.contentLayout.setVisibility(View.GONE);
			NetworkUtils.hideSoftInput(this.activity,this.activity.searchEdit);//隐藏键盘
			this.activity.keyword=this.activity.hotWord3.getText().toString().trim();
			this.activity.searchEdit.setText(this.activity.hotWord3.getText().toString().trim());
			this.activity.searchNews(this.activity.keyword,this.activity.page);
			break;
		case R.id.hotword_4:
			this.activity.page=1;
			this.activity.historyLayout.setVisibility(View.GONE);
			this.activity.contentLayout.setVisibility(View.GONE);
			NetworkUtils.hideSoftInput(this.activity,this.activity.searchEdit);//隐藏键盘
			this.activity.keyword=this.activity.hotWord4.getText().toString().trim();
			this.activity.searchEdit.setText(this.activity.hotWord4.getText().toString().trim());
			this.activity.searchNews(this.activity.keyword,this.activity.page);
			break;
		case R.id.hotword_5:
			this.activity.page=1;
			this.activity.historyLayout.setVisibility(View.GONE);
			this.activity.contentLayout.setVisibility(View.GONE);
			NetworkUtils.hideSoftInput(this.activity,this.activity.searchEdit);//隐藏键盘
			this.activity.keyword=this.activity.hotWord5.getText().toString().trim();
			this.activity.searchEdit.setText(this.activity.hotWord5.getText().toString().trim());
			this.activity.searchNews(this.activity.keyword,this.activity.page);
			break;
		// Same steps again, reading hotWord6.
		case R.id.hotword_6:
			this.activity.page=1;
			this.activity.historyLayout.setVisibility(View.GONE);
			this.activity.contentLayout.setVisibility(View.GONE);
			NetworkUtils.hideSoftInput(this.activity,this.activity.searchEdit);//隐藏键盘
			this.activity.keyword=this.activity.hotWord6.getText().toString().trim();
			this.activity.searchEdit.setText(this.activity.hotWord6.getText().toString().trim());
			this.activity.searchNews(this.activity.keyword,this.activity.page);
			break;
		}
	}
}
