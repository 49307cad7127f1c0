/*
 * Application object that sets up shared services when the process starts and acts as a global
 * access point for them. onCreate stores the singleton, configures Fresco with a memory-limit
 * supplier and two disk caches, opens the database, and may install a crash handler. It then sets
 * up Universal Image Loader and registers the push handlers. The user and location load lazily
 * from the database, and tracked activities let exitApp close them before ending the process.
 */
package com.dorsarex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.entity.LocationBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.framework.db.DatabaseHelper;
import com.dorsarex.framework.exception.CrashHandler;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.message.PushAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class VehicleApp extends Application {
	private List<Activity> activities = new LinkedList<Activity>();
	private List<Activity> pendingActivities = new LinkedList<Activity>();
	private static VehicleApp instance;
	private UserBean user;//用户信息
	private LocationBean location;//坐标
	private boolean exceptionHandlerEnabled = false;
	public boolean debugEnabled = false;
	private boolean firstLaunch = true;
	private  PushAgent pushAgent ;

	/**
	 * The heap limit is cast to int and memoryCacheSize takes a quarter of it, so a 256 MB heap
	 * gives a 64 MB bitmap cache limit.
	 */
	private static final int maxHeapSize = (int) Runtime.getRuntime()
			.maxMemory();
	public static final int memoryCacheSize = maxHeapSize / 4;

	/**
	 * Assigned in onCreate. The push click handler and the lazy getters read it, so they depend on
	 * onCreate having run.
	 */
	DatabaseHelper dbHelper; // 数据库


	/**
	 * 直接使用该类来设置内存的最大容量
	 * */
	final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(
			memoryCacheSize, Integer.MAX_VALUE, memoryCacheSize,
			Integer.MAX_VALUE, Integer.MAX_VALUE);

	/**
	 * Returns the cached user. On first use it reads all stored users and keeps the first one; if
	 * the table is empty it returns null and queries again on the next call.
	 */
	public UserBean getUser() {
		if (user == null) {
			List<UserBean> users = dbHelper.findAll(UserBean.class);
			if (users != null && users.size() > 0) {
				user = users.get(0);
			}
		}
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}

	/**
	 * Follows the same lazy pattern as getUser: the first stored location is cached, and an empty
	 * table leaves it null so later calls retry the query.
	 */
	public LocationBean getLocation(){
		if (location == null) {
			List<LocationBean> locationBeans = dbHelper.findAll(LocationBean.class);
			if (null != locationBeans && locationBeans.size() > 0) {
				location = locationBeans.get(0);
			}
		}
		return location;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The singleton is set before anything else, so code reached during the rest of startup
		// can call getInstance.
		instance = this;
		OnlineConfigAgent.getInstance().updateOnlineConfig(this);//友盟
		Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new MemoryCacheSupplier(this);

		// 配置磁盘缓存参数
		DiskCacheConfig cacheConfig = DiskCacheConfig
				.newBuilder()
				.setBaseDirectoryPath(
						new File(CacheUtils.getInstance().getPath()))
				.setBaseDirectoryName("image")
				.setMaxCacheSize(50 * 1024 * 1024)
				.setMaxCacheSizeOnLowDiskSpace(30 * 1024 * 1024)
				.setMaxCacheSizeOnVeryLowDiskSpace(10 * 1024 * 1024)
				.build();

		// 配置小图片的磁盘缓存参数
		DiskCacheConfig smallCacheConfig = DiskCacheConfig
				.newBuilder()
				.setBaseDirectoryPath(
						new File(CacheUtils.getInstance().getPath()))
				.setBaseDirectoryName("image_samll")
				.setMaxCacheSize(50 * 1024 * 1024)
				.setMaxCacheSizeOnLowDiskSpace(10 * 1024 * 1024)
				.setMaxCacheSizeOnVeryLowDiskSpace(5 * 1024 * 1024)
				.build();

		// The supplier returns memoryCacheParams, so the bitmap memory cache and its eviction
		// queue are each bounded by memoryCacheSize bytes. Entry counts and per-entry size are
		// left at Integer.MAX_VALUE.
		ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
				.setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
				.setMainDiskCacheConfig(cacheConfig)
				.setSmallImageDiskCacheConfig(smallCacheConfig).build();

		Fresco.initialize(this, config);
		// The database is opened before initPush, whose click handler saves messages through it.
		dbHelper = DatabaseHelper.create(this, "DH_HGM.db", true);

		// The crash handler is installed only when exceptionHandlerEnabled is true; the field is
		// initialized to false.
		if (exceptionHandlerEnabled) {
			CrashHandler crashHandler = CrashHandler.getInstance();
			crashHandler.init(getApplicationContext());
		}

		initImageLoader(getApplicationContext());

		//初始化友盟消息推送
		initPush();
	}

	public static VehicleApp getInstance() {
		return instance;
	}

	private void initImageLoader(Context context) {
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(R.drawable.default_img)// 设置uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.default_img)
				.cacheOnDisc(true)
				.build();

		File cacheDir = new File(CacheUtils.getInstance().getPath()+"image/");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				// 线程池内加载的数量
				.threadPoolSize(3)
				// 线程的优先级
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				// 缓存内存的大小
				.memoryCacheSize(2 * 1024 * 1024)
				// 内存缓存占可用内存的百分比
				.memoryCacheSizePercentage(13)
				.discCache(new UnlimitedDiscCache(cacheDir))
				// 硬盘缓存的大小
				.discCacheSize(50 * 1024 * 1024)
				// 硬盘缓存的文件数目
				.discCacheFileCount(100)
				.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
				// 默认的图片显示选项
				.defaultDisplayImageOptions(defaultOptions)
				.writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

	public void addActivity(Activity activity) {
		// An activity is appended only if it is not already present. When the list is empty it is
		// added without the check, so duplicates cannot enter either way.
		if (activities != null && activities.size() > 0) {
			if (!activities.contains(activity)) {
				activities.add(activity);
			}
		} else {
			activities.add(activity);
		}

	}

	public List<Activity> getActivities() {
		return activities;
	}

	public void exitApp() {
		if (activities != null && activities.size() > 0) {
			// finish only asks each tracked activity to close, and System.exit(0) then terminates
			// the process.
			for (Activity activity : activities) {
				activity.finish();
			}
		}
		System.exit(0);
	}

	public DatabaseHelper getDbHelper() {
		return dbHelper;
	}

	//初始化推送消息
	public void initPush(){
		// The push agent runs in debug mode, and both registered handlers keep a reference to this
		// application to reach its database and context.
		pushAgent = PushAgent.getInstance(this);
		pushAgent.setDebugMode(true);//测试模式
		PushMessageHandler messageHandler = new PushMessageHandler(this);
		pushAgent.setMessageHandler(messageHandler);
		MessageClickHandler clickHandler = new MessageClickHandler(this);
		pushAgent.setNotificationClickHandler(clickHandler);
	}

}
