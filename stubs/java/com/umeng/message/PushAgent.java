package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng push SDK's agent. There is no Umeng push server here: enable registers
 * the device at once with a token made from its Android id, aliases are kept per type, and
 * messages come in through receive (a custom message, to the message handler), receiveNotification
 * (a notification message: the message handler's getNotification, or a plain one from the message's
 * title and text when that is null, is posted with NotificationManager) and open (the user opens a
 * notification, to the click handler). Handlers and callbacks run on the main thread.
 */
public class PushAgent {
	private static PushAgent instance;

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Map<String, String> aliases = new HashMap<String, String>();
	private boolean debugMode;
	private boolean enabled;
	private int notifications;
	/**
	 * Starts empty on every run, while Umeng's SDK keeps the token from an earlier registration.
	 */
	private String registrationId = "";
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

	private PushAgent(Context context) {
		this.context = context;
	}

	/**
	 * One agent per application; a new application (as each test gets) starts a new one.
	 */
	public static synchronized PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new PushAgent(app);
		}
		return instance;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		clickHandler = handler;
	}

	public void onAppStart() {
		log("app started");
	}

	/**
	 * Turns push on and registers the device; the callback gets the token on the main thread
	 * after this call returns.
	 */
	public void enable(final IUmengRegisterCallback callback) {
		enabled = true;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				registrationId = deviceToken();
				log("registered " + registrationId);
				callback.onRegistered(registrationId);
			}
		});
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isRegistered() {
		return registrationId.length() > 0;
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public synchronized boolean addAlias(String alias, String type) {
		aliases.put(type, alias);
		log("alias " + type + "=" + alias);
		return true;
	}

	public synchronized boolean removeAlias(String alias, String type) {
		if (alias.equals(aliases.get(type))) {
			aliases.remove(type);
		}
		log("alias " + type + " removed");
		return true;
	}

	/** The alias last added for type, or null. */
	public synchronized String getAlias(String type) {
		return aliases.get(type);
	}

	/** A custom message arrives: the message handler deals with it. */
	public void receive(final UMessage msg) {
		onMain(new Runnable() {
			@Override
			public void run() {
				messageHandler.dealWithCustomMessage(context, msg);
			}
		});
	}

	/** A notification message arrives: its notification is posted. */
	public void receiveNotification(final UMessage msg) {
		onMain(new Runnable() {
			@Override
			public void run() {
				Notification notification = messageHandler.getNotification(context, msg);
				if (notification == null) {
					notification = new Notification.Builder(context).setSmallIcon(context.getApplicationInfo().icon)
							.setContentTitle(msg.title).setContentText(msg.text).setAutoCancel(true).build();
				}
				NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				manager.notify(++notifications, notification);
			}
		});
	}

	/** The user opens the notification of msg: the click handler runs its custom action. */
	public void open(final UMessage msg) {
		onMain(new Runnable() {
			@Override
			public void run() {
				clickHandler.dealWithCustomAction(context, msg);
			}
		});
	}

	private void onMain(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			mainHandler.post(task);
		}
	}

	private String deviceToken() {
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest((androidId + context.getPackageName()).getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void log(String text) {
		if (debugMode) {
			Log.d("PushAgent", text);
		}
	}
}
