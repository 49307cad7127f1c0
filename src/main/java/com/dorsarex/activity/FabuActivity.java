/*
 * Shows one picked image, decoded at half size, and publishes it in three steps: fetch an upload
 * token, upload the file, then save a news post. uploadNews resets the uploading and progress
 * fields, opens a cancelable progress dialog and sends an encrypted token request; its callback is
 * given the file path and a freshly built key prefix. uploadImage needs that prefix and a token,
 * and saveNews needs the resulting file URL, so the steps can only run in that order. The shown
 * image can be replaced by a gallery pick (request 1) or a camera shot (request 2) through
 * onActivityResult.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.dhutils.BitmapUtils;
import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.xutils.view.annotation.event.OnClick;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

public class FabuActivity extends VehicleActivity{
	
	/** 图片显示 */
	@ViewInject(R.id.iv_pic)private ImageView picView;
	/** 编辑框 */
	@ViewInject(R.id.et_content)EditText newsContent;
	@ViewInject(R.id.btn_txt)private Button sendButton;
	/**
	 * Path from the "filePath" intent extra; decoded in onCreate and opened by choicePic, and
	 * never changed by later picks because setPicFromUri uses a local of the same name.
	 */
	String filePath;
	/**
	 * Set only in the camera branch, and only when empty, to the cache directory plus
	 * icon_fabu.png.
	 */
	private String photoPath; //拍照的路径
	
	/**
	 * Both are reset by uploadNews at the start of every publish attempt.
	 */
	boolean uploading = false;
	int progress = 0;
	
	/**
	 * Both handlers are built with a reference to this activity.
	 */
	private Handler uiHandler = new FabuHandler(this);
	
	Handler messageHandler = new FabuProgressHandler(this);
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);		
		setContentView(R.layout.fabu);
		ViewUtils.inject(this);
		initTitleBar();
		setTitleText("上传");
		
		filePath = getIntent().getStringExtra("filePath");
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText("发送");
		sendButton.setBackground(null);
		sendButton.setTextColor(getResources().getColor(R.color.color_5));
		// The listener is given this activity so its click can reach this activity's upload
		// methods.
		sendButton.setOnClickListener(new PublishClickListener(this));
		
		
		LogUtils.debug("devtag", "选择了的图片路径："+filePath);
		// Sample size 2 halves each dimension, so a 4000x3000 file decodes to 2000x1500, a quarter
		// of the pixels.
		Options mOptions = createOptions(2);
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, mOptions);
		picView.setImageBitmap(bitmap);
	}
	
	@OnClick(R.id.iv_pic)
	public void choicePic(View v){
		// An empty path means nothing was passed in, so there is nothing to show full screen.
		if(!TextUtils.isEmpty(filePath)){
			// The viewer takes an array of paths plus the value 0 under "ID", so the single path
			// is wrapped in a one-element array.
			String strings[] = {filePath};
			Intent intent = new Intent(FabuActivity.this, PhotoViewerActivity.class);
			intent.putExtra("ID", 0);
			intent.putExtra("fileUrl",strings);
			openActivity(intent);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks or shots fall through, leaving the current image on screen.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			// 选择的图片
			case 1:
				// A gallery result without data carries no URI, so it is ignored.
				if (data != null) {
					Uri uri = data.getData();
					setPicFromUri(uri);
				}
				break;
			// 拍照
			case 2:
				if(resultCode == RESULT_OK){
					// When no path was recorded, the camera file is read from the fixed cache file
					// name instead.
					if (TextUtils.isEmpty(photoPath)) {
						photoPath = CacheUtils.getInstance().getCachePath()+"icon_fabu.png";
					}
					LogUtils.debug("devtag", "拍照路径："+photoPath);
					Options mOptions = createOptions(2);
					Bitmap bitmap = BitmapFactory.decodeFile(photoPath, mOptions);
					picView.setImageBitmap(BitmapUtils.cropToSquare(bitmap, picView.getWidth()));
					System.gc();
					System.gc();
					System.gc();
					System.gc();
				}
				break;
			}
		}
	}
	
	void uploadNews(String filePath) {
		uploading = false;
		progress = 0;
		ProgressDialogUtils.dismiss();
		// Any earlier dialog is dismissed first so only one progress dialog is open; the message
		// starts at 0%.
		ProgressDialogUtils.getInstance().show("正在发布,当前进度:0%",FabuActivity.this, true,new CancelUploadListener(this));
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new FabuQiniuTokenParser(this));
		String ym = "android/";
		String mk = "123/";
		String timestamp = System.currentTimeMillis() + "";
		String sjc = timestamp;
		String dm = DialogUtils.generateCode(sjc);
		// The prefix joins two fixed segments, the current millis and a code generated from that
		// same timestamp; with timestamp T and code C it is android/123/TC, and uploadImage turns
		// it into android/123/TC.jpg.
		String keyPrefix = ym + mk + timestamp + dm;
		
		String tempUrl = "/app/bizNews/getQiNiuToken.do?timestamp=" + System.currentTimeMillis() + "&key=YOUR_KEY";
		try {
			// The whole relative path with its query is encrypted and the result becomes the path
			// under the base host; if encryption throws, setUrl is not reached.
			tempUrl = DesEncryptor.encrypt(tempUrl);
			tempUrl = "http://api.example/" + tempUrl;
			request.setUrl(tempUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		RequestExecutor requestExecutor = new RequestExecutor(this);
		requestExecutor.setShowLoading(false);
		requestExecutor.setCheckNetwork(true);
		// The callback receives the filePath argument and keyPrefix, the two values uploadImage
		// needs besides the token.
		requestExecutor.execute(request, new FabuQiniuTokenCallback(this, filePath, keyPrefix));
	}
	
	final void uploadImage(String filePath, String keyPrefix, String token) {
		UploadManager uploadManager = new UploadManager();
		String tempKey = keyPrefix + ".jpg";
		// In the Qiniu options, no custom params and no MIME type are sent and CRC checking is
		// off; progress and cancellation are routed to handlers holding this activity.
		uploadManager.put(filePath, tempKey, token, new UploadCompletionHandler(this), new UploadOptions(null, null, false, new UploadProgressHandler(this), new UploadCancellationSignal(this)));
	}
	
	final void saveNews(String fileUrl,String news_content, String user_id) {
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new DefaultBaseParser(this));
		// Only news_content is URL-encoded, so spaces and non-ASCII text survive as a query value;
		// fileUrl and user_id are appended as given.
		String tempUrl = "/app/bizNews/saveBizNews.do?timestamp="
				+ System.currentTimeMillis() + "&file_url=" + fileUrl
				+ "&news_content=" + URLEncoder.encode(news_content)
				+ "&user_id=" + user_id;
		try {
			tempUrl = DesEncryptor.encrypt(tempUrl);
			tempUrl = "http://api.example/" + tempUrl;
			request.setUrl(tempUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		RequestExecutor requestExecutor = new RequestExecutor(this);
		requestExecutor.setShowLoading(false);
		requestExecutor.setCheckNetwork(true);
		requestExecutor.execute(request, new PublishResponseCallback(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The Umeng session calls are paired: onResume here, onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		// The dialog is dismissed before teardown so it does not outlive the activity's window.
		ProgressDialogUtils.dismiss();
		super.onDestroy();
	}

	
	/**
	 * 设置图片
	 * 
	 * @param uri
	 */
	public void setPicFromUri(Uri uri) {
		// The local filePath shadows the field, so the field keeps the intent's original path.
		String filePath = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the activity's lifecycle, which is why it is not closed
		// here.
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		// Only the first row is read; a content URI for one image yields one row.
		cursor.moveToFirst();
		filePath = cursor.getString(index);
		LogUtils.debug("devtag", "图片路径："+filePath);
		Options mOptions = createOptions(2);
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, mOptions);
		picView.setImageBitmap(bitmap);
		System.gc();
		System.gc();
		System.gc();
		System.gc();
	}
	
	/**
	 * 创建Options
	 * @param scale 缩放大小
	 * @return
	 */
	private Options createOptions(int scale){
		System.gc();
		Options mOptions = new Options();  
        mOptions.inPurgeable = true; 
        // The scale value becomes inSampleSize, and the decoder uses a power of two, so 2 halves
        // width and height.
        mOptions.inSampleSize = scale;
        return mOptions;
	}
	
}
