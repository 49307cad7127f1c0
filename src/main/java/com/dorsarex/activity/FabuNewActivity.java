/*
 * Lets the user pick several images, upload them one by one to Qiniu, then publish a post listing
 * their URLs with the text, platform, location and an optional activity id. submit acts as a
 * resume point: with no uploaded URLs it calls requestToken, which shows a "(0/N)" dialog and
 * stores a new keyPrefix; while uploadedUrls is shorter than selectedPaths it calls
 * uploadNextImage with the stored prefix and token; once every URL is present it calls saveNews.
 * uploadNextImage handles one file per call, using uploadIndex to choose the file and key and
 * advancing it before the upload starts. selectedPaths comes from the "default_list" extra or the
 * picker result, and the back key asks before leaving when there is unsaved input.
 */
package com.dorsarex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.LocationBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.view.ActionSheetDialog;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 图片上传界面,可多图上传
 */
public class FabuNewActivity extends VehicleActivity
{
	/**
	 * Clicks on this layout go to a back-click listener built with this activity.
	 */
	@ViewInject(R.id.rl_tab)
	private RelativeLayout locationLayout;
	
	/** 内容编辑框 */
	@ViewInject(R.id.et_content)
	EditText contentEdit;
	/** 发布按钮 */
	@ViewInject(R.id.btn_txt)
	private Button sendButton;
	/** 照片列表 */
	@ViewInject(R.id.gv_pic)
	private GridView picGrid;
	
	/**
	 * Built with this activity rather than a list, so notifyDataSetChanged is enough to redraw it
	 * after selectedPaths is replaced.
	 */
	FabuPhotoAdapter adapter;
	
	/**
	 * Local paths to upload; a path's position in the list is the index used in its upload key.
	 */
	ArrayList<String> selectedPaths;
	/**
	 * Its size compared with selectedPaths tells submit whether to fetch a token, continue
	 * uploading or save.
	 */
	ArrayList<String> uploadedUrls;

	/** 进度对话框 */
	com.dorsarex.dhutils.UploadProgressDialog progressDialog;
	
	/** token */
	String uploadToken;
	
	/** 上传路径前缀 */
	String keyPrefix;
	
	/**
	 * Taken from the "activeID" extra and sent as activity_theme only when non-empty.
	 */
	private String activeId;
	
	boolean uploading = false;
	int progress = 0;
	/**
	 * Index of the next file to upload; uploadNextImage advances it before each put, so after the
	 * first file starts it is 1.
	 */
	int uploadIndex = 0;

	Handler messageHandler = new FabuNewHandler(this);
	
	/** 显示进度对话框 */
	private void showProgressDialog(int fileIndex)
	{
		// A new dialog is made each time; callers dismiss the old one first.
		progressDialog = new com.dorsarex.dhutils.UploadProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Outside touches cannot close the dialog, so only a back press or code can cancel it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new FabuCancelFlagListener(this));
		progressDialog.show();
		// The bar runs 0 to 100, a percent for the current file.
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		// The message shows the given index over the total, e.g. "(0/3)" when requestToken starts
		// with three selected files.
		progressDialog.setMessage("正在发布" + " (" + fileIndex + "/" + selectedPaths.size() + ")");
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);		
		setContentView(R.layout.activity_fabu_new);
		ViewUtils.inject(this);
		initTitleBar();
		Intent intent = getIntent();
		activeId = intent.getStringExtra("activeID");
		setTitleText("上传");
		
		locationLayout.setOnClickListener(new FabuBackClickListener(this));
		
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText("发送");
		
		if(VehicleApp.getInstance().getLocation() != null) {
			LogUtils.debug("devtag", "位置信息："+VehicleApp.getInstance().getLocation().toString());
		}
		sendButton.setBackground(null);
		sendButton.setTextColor(getResources().getColor(R.color.color_5));
		sendButton.setOnClickListener(new FabuSubmitClickListener(this));
		initGrid();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful picker result with request code 2 replaces the selection.
		if (requestCode == 2 && resultCode == RESULT_OK)
		{
			//选择照片
			selectedPaths = data.getStringArrayListExtra("select_result");
			adapter.notifyDataSetChanged();
			StringBuilder sb = new StringBuilder();
			for (String p : selectedPaths)
			{
				sb.append(p);
				sb.append("\n");
			}
		}
	}
	
	/**
	 * Nulling the field lets uploadNextImage see that no dialog is open and show a new one; any
	 * exception while cancelling is swallowed.
	 */
	public void dismissProgress()
	{
		try
		{
			if (progressDialog != null)
			{
				progressDialog.cancel();
				progressDialog = null;
			}
		}
		catch (Exception e)
		{
			
		}
	}
	
	/** 获取token */
	final void requestToken()
	{
		progress = 0;
		dismissProgress();
		// Any earlier dialog is replaced by one starting at "(0/N)".
		showProgressDialog(0);
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new FabuNewQiniuTokenParser(this));
		String ym = "android/";
		String mk = "123/";
		String timestamp = System.currentTimeMillis() + "";
		String sjc = timestamp;
		String dm = DialogUtils.generateCode(sjc);
		// The prefix is stored in a field so every file of this submission, and any later resume,
		// shares it.
		keyPrefix = ym + mk + timestamp + dm;
		
		String tempUrl = "/app/bizNews/getQiNiuToken.do?timestamp=" + System.currentTimeMillis() + "&key=YOUR_KEY";
		try {
			tempUrl = DesEncryptor.encrypt(tempUrl);
			tempUrl = "http://api.example/" + tempUrl;
			request.setUrl(tempUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor requestExecutor = new RequestExecutor(this);
		requestExecutor.setShowLoading(false);
		// Unlike the single-image screen, the network check is off for this request.
		requestExecutor.setCheckNetwork(false);
		requestExecutor.execute(request, new FabuNewQiniuTokenCallback(this));
	}
	
	/** 上传下个图片 */
	final void uploadNextImage(final ArrayList<String> list, final String prefix, final String token)
	{
		uploading = false;
		// When every file has been handed over, nothing happens here.
		if (uploadIndex < list.size())
		{
			if (progressDialog == null)
			{
				showProgressDialog(uploadIndex);
			}
			com.qiniu.android.storage.UploadManager uploadManager = new com.qiniu.android.storage.UploadManager();
			String filePath = list.get(uploadIndex);
			// Keys are prefix plus index plus .jpg: with prefix P, file 0 is P0.jpg and file 2 is
			// P2.jpg.
			String key = prefix + uploadIndex + ".jpg";
			uploadIndex++;
			// Progress restarts at 0 for each file because the dialog shows percent per file.
			progress = 0;
			uploadManager.put(filePath, key, token, new FabuUploadCompleteHandler(this, list, prefix, token), new com.qiniu.android.storage.UploadOptions(null, null, false, new FabuUploadProgressHandler(this, list), new FabuUploadCancelChecker(this)));
		}
	}
	
	final void saveNews(String news_content, String user_id)
	{
		StringBuilder sb = new StringBuilder();
		// URLs are joined with commas and no trailing comma: a, b, c becomes "a,b,c"; an empty
		// list gives an empty value.
		for (int i = 0; i < uploadedUrls.size(); i++)
		{
			sb.append(uploadedUrls.get(i));
			if (i < uploadedUrls.size() - 1)
			{
				sb.append(",");
			}
		}
		LogUtils.debug("devtag", "上传图片url："+sb.toString());
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new FabuBaseBeanParser(this));
		StringBuffer tempUrl = new StringBuffer();
		tempUrl.append("/app/bizNews/saveBizNews.do?timestamp=");
		tempUrl.append(System.currentTimeMillis());
		tempUrl.append("&file_urls=");
		tempUrl.append(sb.toString());
		tempUrl.append("&news_content=");
		tempUrl.append(URLEncoder.encode(news_content));
		tempUrl.append("&user_id=");
		tempUrl.append(user_id);
		tempUrl.append("&platform=");
		// platform is "Android" followed by the release string, or plain "Android" when the
		// release is empty.
		if(TextUtils.isEmpty(Build.VERSION.RELEASE)){
			tempUrl.append("Android");
		}else{
			tempUrl.append("Android" + Build.VERSION.RELEASE);
		}
		// Location fields are sent only when a location exists; coordinates go as
		// "longitude,latitude", each named part only when non-empty, with the district sent as
		// area.
		if(VehicleApp.getInstance().getLocation() != null) {
			LocationBean location = VehicleApp.getInstance().getLocation();
			tempUrl.append("&longitudeandlatitude=");
			tempUrl.append(location.getLongitude() + "," + location.getLatitude());
			if(!TextUtils.isEmpty(location.getProvince())) {
				tempUrl.append("&province="+location.getProvince());
			}
			if(!TextUtils.isEmpty(location.getCity())) {
				tempUrl.append("&city="+location.getCity());
			}
			if(!TextUtils.isEmpty(location.getDistrict())) {
				tempUrl.append("&area="+location.getDistrict());
			}
			if(!TextUtils.isEmpty(location.getStreet())) {
				tempUrl.append("&street="+location.getStreet());
			}
		}
		
		if (activeId != null && !activeId.isEmpty()) {
			tempUrl.append("&activity_theme=" + activeId);
		}
		
		try {
			// The complete relative URL is encrypted and appended to the base host; if encryption
			// throws, no URL is set.
			String url = DesEncryptor.encrypt(tempUrl.toString());
			url = "http://api.example/" + url;
			request.setUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor requestExecutor = new RequestExecutor(this);
		requestExecutor.setShowLoading(false);
		requestExecutor.setCheckNetwork(false);
		requestExecutor.execute(request, new FabuPublishCallback(this));
	}
		
	final void submit()
	{
		// An empty upload list means this is a fresh attempt, so a new token and prefix are
		// fetched.
		if (uploadedUrls.size() <= 0)
		{
			//没有上传过图片，先获取Token
			requestToken();
		}
		else
		{
			// With 3 selected and 1 uploaded, the stored prefix and token are reused to send the
			// next file.
			if (uploadedUrls.size() < selectedPaths.size())
			{
				//当前上传图片小于要上传的图片数量，说明没有上传完
				uploadNextImage(selectedPaths, keyPrefix, uploadToken);
			}
			else
			{
				//已经上传完所有图片，保存发布新闻
				saveNews(contentEdit.getText().toString().trim(), VehicleApp.getInstance().getUser().getId() + "");
			}
		}
	}
	

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		dismissProgress();
		super.onDestroy();
	}
	
	/**
	 * 初始化显示选择图片的GridView
	 */
	public void initGrid() {
		// Both lists start empty; the intent's default list, when present, replaces the selection.
		selectedPaths = new ArrayList<String>();
		uploadedUrls = new ArrayList<>();
		Intent intent = getIntent();
		if (intent.hasExtra("default_list")) {
			selectedPaths = intent
					.getStringArrayListExtra("default_list");
		}
		// A transparent selector hides the grid's pressed highlight.
		picGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new FabuPhotoAdapter(this, this);
		picGrid.setAdapter(adapter);
		picGrid.setOnItemClickListener(new FabuGridItemClickListener(this));
	}
	
	final void showRetryDialog()
	{
		// One confirm option plus a cancel action, each with its own listener built with this
		// activity.
		ActionSheetDialog.showWithCancel(FabuNewActivity.this, "发布失败,确认是否重新发布", new String[]
		{ "确定" }, new FabuConfirmDialogListener(this),
				new FabuCancelUploadListener(this));
	}
	
	final void confirmExit()
	{
		// Leaves at once only when the text is empty and no image is selected; otherwise the user
		// must confirm.
		if (TextUtils.isEmpty(contentEdit.getText().toString()) && selectedPaths.size() <= 0)
		{
			finish();
		}
		else
		{
			ActionSheetDialog.show(FabuNewActivity.this, "是否退出编辑?", new String[]
			{ "确定" }, new FabuExitDialogListener(this));
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			LogUtils.debug("devtag", "返回监听");
			confirmExit();
			// Returning true consumes the back press, so the default finish does not run and
			// confirmExit decides.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
