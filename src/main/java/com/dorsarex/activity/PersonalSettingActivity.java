/*
 * Shows the signed-in user's gender, name, signature and avatar, and lets the user replace the
 * avatar or open separate screens to edit the other fields. A new avatar passes through three
 * activity results in order: the camera (request 2) or the gallery (request 1) leads to cropImage.
 * The crop result (request 3) reaches showCroppedImage, which decodes the cropped file, shows it
 * and starts requestUploadToken. requestUploadToken hands the file path and a generated key to
 * AvatarQiniuTokenCallback, while uploadToQiniu and updateAvatarOnServer carry out the file upload
 * and the record update. The screen redraws from VehicleApp's user when EventBus delivers a
 * PersonEvent of type HEAD_PHOTO.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.entity.PersonEvent;
import com.dorsarex.entity.UserBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.FError;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.framework.net.fgview.SimpleCallback;
import com.dorsarex.view.OptionDialog;
import com.dorsarex.xutils.common.util.ToastUtils;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.xutils.view.annotation.event.OnClick;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;


import java.io.File;

public class PersonalSettingActivity extends VehicleActivity {
	/**
	 * Path of the cropped image, set in showCroppedImage only when temp.jpg exists; while it is
	 * empty, decoding and uploading are skipped.
	 */
	private String tempImagePath;
	
	@ViewInject(R.id.sexTV)
	 private TextView sexView;
	@ViewInject(R.id.signatureTV)
	 private TextView signatureView;
	@ViewInject(R.id.nameTV)
	 private TextView nameView;
	@ViewInject(R.id.avatarIV)
	 SimpleDraweeView avatarView; 
	 /**
	  * Cropped avatar decoded at half width and height, shown in avatarView before the upload
	  * starts.
	  */
	 private Bitmap avatarBitmap;
	 public static String cachedAvatarPath="";
	 UserBean user;
	 private static String genderLabel="";
	 /**
	  * Value sent as the pic_url parameter by updateAvatarOnServer.
	  */
	 String avatarUrl = "";
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personel_setting);
		super.initTitleBar();
		setTitleText("个人设置");

		// Injection must follow setContentView so the @ViewInject fields resolve to views of the
		// inflated layout; refreshUserInfo below writes into them.
		ViewUtils.inject(this);
		
		user =  VehicleApp.getInstance().getUser();
		// Unregistering before registering means this instance is never registered twice on the
		// bus.
		if(EventBus.getDefault()!=null)
		{
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);
		refreshUserInfo();
	}
	public void refreshUserInfo()
	{
		if(user!=null)
		{
			// Sex 0 is shown as female; any other value is shown as male.
			if(user.getSex()==0)
			{
				genderLabel="女";
			} else
			{
				genderLabel="男";
			}
			sexView.setText(genderLabel);
			nameView.setText(user.getName());
			signatureView.setText(user.getLabel());
			
	        // Requests a server-side thumbnail of the stored picture, scaled to 200x200 and then
	        // centre-cropped to 180x180, instead of the full image.
	        avatarView.setImageURI(Uri.parse(user.getPic_url() + "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));
		}
	}
	
	@OnClick(R.id.setAvatarView)
	public void chooseAvatar(View v)
	{
		// The cache directory is created if missing; the camera writes its photo to icon.png
		// inside it.
		String picDir = CacheUtils.getInstance().getPath();
		
		File f = new File(picDir);
		if(!f.exists())
		{
			f.mkdirs();
		}
		
		if (picDir != null)
		{
			iconPath = picDir + "icon.png";
		}
		else
		{
			ToastUtils.show(this, "无sd卡");
		}
	
		// Option 0 starts the camera with request code 2 and EXTRA_OUTPUT set to icon.png, so the
		// photo goes to that file rather than into the result Intent. Option 1 opens the gallery
		// for any image type with request code 1.
		OptionDialog.show(this, "", new String[]{"拍照", "从手机相册中选择"},
				new OptionDialog.OnOptionClickListener() {
			@Override
					public void onDialogClick(int which) {
				switch (which) {
				case 0:
					Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					Uri uritempFile = Uri.fromFile(new File(iconPath));
					camera.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
					startActivityForResult(camera, 2);
					break;
				case 1:
					Intent gallery = new Intent(Intent.ACTION_PICK);
					gallery.setType("image/*");
					startActivityForResult(gallery, 1);
					break;
				}
			}
				});
	}
	String iconPath;
	@OnClick(R.id.sexLayout)
	public void editSex(View v)
	{
		openActivity(UpdateSexActivity.class);
	}
	
	@OnClick(R.id.signatureLayout)
	public void editSignature(View v)
	{
		openActivity(UpdateSignActivity.class);
	}
	
	@OnClick(R.id.nameLayout)
	public void editName(View v)
	{
		openActivity(UpdateNicknameActivity.class);
	}
	
	/**
	 * EventBus calls this on the main thread for each posted PersonEvent; the user is reloaded
	 * every time, but the views are redrawn only for HEAD_PHOTO.
	 */
	public void onEventMainThread(PersonEvent data) 
	{
		user =VehicleApp.getInstance().getUser();
		if(data.getType()==PersonEvent.HEAD_PHOTO)
		{
			refreshUserInfo();
		}
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results from the camera, gallery or cropper are ignored.
		if (resultCode == RESULT_OK)
		{ 
			switch (requestCode)
			{ 
			case 1:// 请求相册
				if (data != null) 
				{
					// The gallery returns the chosen image's URI as the Intent data, which is
					// passed straight to the cropper.
					Uri uri = data.getData(); 
					cropImage(uri); 
				} 
				break;
			case 2:// 请求相机
				if (resultCode == RESULT_OK)
				{
					// If iconPath is empty, for example after the activity was recreated while the
					// camera was open, it is rebuilt the same way chooseAvatar builds it, so the
					// photo is still found in icon.png.
					if (TextUtils.isEmpty(iconPath))
						iconPath = CacheUtils.getInstance().getPath()
						+ "icon.png";
					cropImage(Uri.fromFile(new File(iconPath))); 
				}
				break;
			case 3:// 请求缩放后的图片 
				if (data != null) 
				{ 
					showCroppedImage(data); 
				}
				break;
			}
		} 
	}
	
	
	private void showCroppedImage(Intent data) 
	{
		// Because cropImage sets return-data to false, the image is read from temp.jpg on disk;
		// the extras bundle only decides whether this step runs.
		Bundle extras = data.getExtras(); 
		if (extras != null) 
		{

			try{
				String path = CacheUtils.getInstance().getPath() + "temp.jpg";
				File f = new File(path);
				
				if(f.exists())
				{
					tempImagePath =  path;
				}
			}catch(Exception ex)
			{
				ex.printStackTrace();		
			}
			
			if(!TextUtils.isEmpty(tempImagePath))
			{
				// inSampleSize 2 halves both sides: a 1080x1080 crop decodes to 540x540, a quarter
				// of the pixels.
				avatarBitmap = BitmapFactory.decodeFile(tempImagePath, createDecodeOptions(2));
			   
				// 把得到的图片绑定在控件上显示 
				avatarView.setImageBitmap(avatarBitmap);
				//上传卡通形象
				requestUploadToken(tempImagePath);
			}
		}
	}
	
	public void cropImage(Uri uri) 
	{
		// Asks the system crop activity for a square 1:1 crop whose output width and height both
		// equal the screen width, for example 1080x1080 on a 1080-pixel-wide screen.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		LogUtils.debug("devtag","uri is ："+uri.toString());
		// X方向上的比例
		intent.putExtra("aspectX", 1);
		// Y方向上的比例
		intent.putExtra("aspectY", 1);
		// 裁剪区的宽
		intent.putExtra("outputX", VehicleApp.getInstance().getApplicationContext().getResources().getDisplayMetrics().widthPixels);
		// 裁剪区的高
		intent.putExtra("outputY", VehicleApp.getInstance().getApplicationContext().getResources().getDisplayMetrics().widthPixels);
		// With return-data false and EXTRA_OUTPUT set, the cropper writes its result to temp.jpg
		// instead of returning a bitmap in the Intent; showCroppedImage reads that file.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", "JPG");

		intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempOutputUri());

		startActivityForResult(intent, 3);
	}
	  
	private Uri getTempOutputUri(){
		return Uri.fromFile(createTempFile());
	}
	/**
	 * Creates temp.jpg in the cache directory if it is absent and returns the File whether or not
	 * creation succeeded; every crop uses this same path.
	 */
	private File createTempFile(){
		String path = CacheUtils.getInstance().getPath();
		File f = new File(path, "temp"+".jpg");
		
		try{
			f.createNewFile();
		}catch(Exception ex){
			
		}
		return f;
	}
	
	/**
	 * inSampleSize divides each side by dTimes; inPurgeable lets the system drop the decoded pixel
	 * data under memory pressure.
	 */
	private Options createDecodeOptions(int dTimes){
		Options opts = new Options();
		System.gc();
		opts.inPurgeable = true;    // make a pure bitmap,can be recycled
		opts.inSampleSize = dTimes;
		return opts;
	}
	
	/**
	 * Stores the file under key plus ".jpg" using the given upload token; QiniuUploadHandler
	 * receives the outcome with a reference to this activity.
	 */
	final void uploadToQiniu(String filePath, final String key, String token) 
	{
		UploadManager uploadManager = new UploadManager();
		// 上传卡通形象成功后，通知服务器
		uploadManager.put(filePath, key + ".jpg", token,
				new QiniuUploadHandler(this), null);
	}
	
	/**
	 * Shows a progress dialog, builds a storage key, then requests an upload token from a URL
	 * whose path is DES-encrypted by DesEncryptor. AvatarQiniuTokenParser parses the response, and
	 * the file path and key go on to AvatarQiniuTokenCallback; an error shows the message and
	 * dismisses the dialog.
	 */
	private void requestUploadToken(final String filepath) {
		ProgressDialogUtils.show("正在上传,请稍候...", PersonalSettingActivity.this);
		final Request qiniuRequest = new Request();
		qiniuRequest.setMethod(4);
		qiniuRequest.setParser(new AvatarQiniuTokenParser(this));
		qiniuRequest.setCallback(new SimpleCallback<String>() {

			@Override
			public void onError(FError e) {
				ToastUtils.show(PersonalSettingActivity.this, e.getMessage());
				ProgressDialogUtils.dismiss();
			}

			@Override
			public void onSuccess(String result) 
			{
			}
		});
		final String timestamp = System.currentTimeMillis() + "";
		final String appId = "android/";
		
		String user = "123";
		// The key has the form "android/123/" followed by the millisecond timestamp and the code
		// DialogUtils generates from that same timestamp.
		final String key = appId + user + "/" + timestamp+DialogUtils.generateCode(timestamp) ;
		final String reqToken = "/app/bizNews/getQiNiuToken.do?timestamp=" + System.currentTimeMillis() + "&key=YOUR_APP_KEY";

		try {
			qiniuRequest.setUrl("http://service.example/" + DesEncryptor.encrypt(reqToken));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(
				PersonalSettingActivity.this);
		// The executor's own loading indicator is off because the progress dialog shown above
		// already covers this request.
		executor.setShowLoading(false);
		executor.setCacheEnabled(true);
		
		executor.execute(qiniuRequest, new AvatarQiniuTokenCallback(this, filepath, key));
	}
	
	/**
	 * Sends the user id, avatarUrl and the current time as an encrypted query path. Success or
	 * error dismisses the progress dialog opened in requestUploadToken, which ends the avatar
	 * flow.
	 */
	public void updateAvatarOnServer()
	{
		Request updateAvatarRequest = new Request();
		updateAvatarRequest.setMethod(4);
		updateAvatarRequest.setParser(new AvatarUpdateParser(this));
		updateAvatarRequest.setCallback(new SimpleCallback<String>() {
			@Override
			public void onError(FError e) {
				ToastUtils.show(PersonalSettingActivity.this, e.getMessage());
				ProgressDialogUtils.dismiss();
			}

			@Override
			public void onSuccess(String result) 
			{
				ProgressDialogUtils.dismiss();
			}  
		});
		
		String reqToken = "/app/vuser/updateSysUser.do?id="+ user.getId()+ "&pic_url="+avatarUrl +"&timestamp="+System.currentTimeMillis();
		try {
			updateAvatarRequest.setUrl("http://service.example/" + DesEncryptor.encrypt(reqToken) );
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(
				PersonalSettingActivity.this);
		
		executor.setShowLoading(false);
		executor.setCacheEnabled(true);
		executor.execute(updateAvatarRequest, new AvatarUpdateCallback(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking needs the onResume and onPause calls paired on every screen.
		MobclickAgent.onResume(this);
	 }

	 @Override
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPause(this);
	 }

	@Override
	protected void onDestroy() {
		// Matches the register call in onCreate so the bus keeps no reference to the destroyed
		// activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
