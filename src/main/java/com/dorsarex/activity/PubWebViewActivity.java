/*
 * Loads the page from the "weburl" extra in an in-app WebView with JavaScript enabled, titled by
 * "webtitle" or else the default "关于". Tapping the title-bar search box opens SearchActivity.
 * Links load inside the same WebView, and the back key walks back through the WebView's history
 * before closing the screen.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.dorsarex.R;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

public class PubWebViewActivity  extends VehicleActivity{

	@ViewInject(R.id.wv)
	WebView  webView; 
	private String  webUrl;
	private String  webTitle;
	
	@ViewInject(R.id.titlebar_search_box)
	private RelativeLayout titleBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		super.initTitleBar();
		// The default title must be set after initTitleBar; it is replaced below only when
		// webtitle is non-empty.
		this.setTitleText("关于");
		ViewUtils.inject(this);
		Intent i  = this.getIntent();
		webTitle = i.getStringExtra("webtitle");
		webUrl= i.getStringExtra("weburl");
		
		if(!TextUtils.isEmpty(webTitle))
		this.setTitleText(webTitle);
		
		titleBar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						PubWebViewActivity.this,
						SearchActivity.class);
				startActivity(intent);
			}
		});
		
		webView.getSettings().setJavaScriptEnabled(true); 
		// A missing or empty URL leaves the WebView blank.
		if(!TextUtils.isEmpty(webUrl))
		{
			webView.loadUrl(webUrl);
		} 
		
		/** 
        * 不需要重新定义WebViewClient类就可以设置WebView不用调用系统其他浏览器打开 
        */  
		webView.setWebViewClient(new WebViewClient(){
           @Override  
           public boolean shouldOverrideUrlLoading(WebView view, String url) {  
        	   // Loading the URL in this view and returning true keeps navigation in-app and adds
        	   // each page to the history that onKeyDown walks back through.
        	   view.loadUrl(url);  
               return true;  
           }
           
		});  
	}
 
	/** 
    * 在WebView点击返回时实现后退操作 
    */  
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {  
       // After two link taps, back is pressed three times to leave: two goBack calls, then finish,
       // which returns false. Keys other than back go to the superclass.
       if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){  
           webView.goBack();  
           return true;  
       }else if (keyCode == KeyEvent.KEYCODE_BACK) {
           finish();  
       }else{
           return super.onKeyDown(keyCode, event);
       }  
       return false;  
   }
   
   @Override
   public void onResume() {
		super.onResume();
		// Umeng session tracking, paired with onPause below.
		MobclickAgent.onResume(this);
	 }

	 @Override
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPause(this);
	 }
 
}
