package com.dorsarex.framework.net.fgview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.framework.util.ThreadPoolManager;
import com.dorsarex.xutils.common.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a Request over HttpURLConnection on the shared thread pool and calls its
 * ResponseCallback on the UI thread with the outcome.
 */
public class RequestExecutor {

	/**
	 * Milliseconds, applied separately to connecting and to reading, so a stalled server is
	 * abandoned rather than waited on.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * Bound to the main looper, so every callback runs on the UI thread whichever thread posts it.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private final Context context;

	private boolean showLoading = true;
	private boolean cancelable = true;
	private boolean cacheEnabled;
	private boolean showError;
	private boolean checkNetwork;

	public RequestExecutor(Context context) {
		this.context = context;
	}

	/**
	 * Whether a loading dialog shows while the request runs (it does unless told otherwise).
	 */
	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	/**
	 * Whether the user may cancel the loading dialog; cancelling ends the request with onFailure.
	 */
	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	/**
	 * Whether the connection may answer from the HTTP cache.
	 */
	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

	/**
	 * Whether a failure is also told to the user in a toast.
	 */
	public void setShowError(boolean showError) {
		this.showError = showError;
	}

	/**
	 * Whether to end with onFailure, sending nothing, when there is no network.
	 */
	public void setCheckNetwork(boolean checkNetwork) {
		this.checkNetwork = checkNetwork;
	}

	/**
	 * Runs the request and hands its outcome to the callback.
	 */
	public <T> void execute(Request<T> request, ResponseCallback<T> callback) {
		final Call<T> call = new Call<T>(request, callback);
		if (checkNetwork && !NetworkUtils.isNetworkAvailable(context)) {
			// Posted, not called directly, so onFailure comes after execute() returns, like every
			// other outcome.
			handler.post(new Runnable() {
				@Override
				public void run() {
					call.deliverFailure("网络不可用");
				}
			});
			return;
		}
		if (showLoading) {
			ProgressDialogUtils.getInstance().show("正在加载,请稍候...", context, cancelable,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							call.deliverFailure(null);
						}
					});
			// Kept so finish() can tell whether the shared dialog is still this call's own.
			call.dialog = ProgressDialogUtils.getDialog();
		}
		ThreadPoolManager.getInstance().execute(call);
	}

	private void showError(String message) {
		if (showError && message != null) {
			ToastUtils.show(context, message);
		}
	}

	/**
	 * The form of the parameters: "k=v&k2=v2", UTF-8 URL-encoded.
	 */
	private static String encode(Map<String, String> params) throws Exception {
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (builder.length() > 0) {
				builder.append('&');
			}
			builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
		}
		return builder.toString();
	}

	/**
	 * One run of a request: the connection on a pool thread, the callback on the UI thread. The
	 * first outcome to arrive (the answer, or a cancelled dialog) is the only one delivered.
	 */
	private class Call<T> implements Runnable {

		final Request<T> request;
		final ResponseCallback<T> callback;
		ProgressDialog dialog;
		boolean done;

		Call(Request<T> request, ResponseCallback<T> callback) {
			this.request = request;
			this.callback = callback;
		}

		@Override
		public void run() {
			int status = 0;
			Object result = null;
			Exception error = null;
			HttpURLConnection connection = null;
			try {
				String url = request.getUrl();
				// Null when there are no parameters, so a GET URL is left exactly as given.
				String form = request.getParams() == null || request.getParams().isEmpty() ? null : encode(request.getParams());
				boolean post = request.getMethod() == Request.METHOD_POST;
				if (form != null && !post) {
					// The form goes into the query: "a" becomes "a?k=v", and "a?x=1" becomes
					// "a?x=1&k=v".
					url += (url.indexOf('?') < 0 ? "?" : "&") + form;
				}
				connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(TIMEOUT);
				connection.setReadTimeout(TIMEOUT);
				connection.setUseCaches(cacheEnabled);
				if (post) {
					// A POST always writes a body, an empty one when there are no parameters.
					byte[] body = (form == null ? "" : form).getBytes("UTF-8");
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = connection.getOutputStream();
					out.write(body);
					out.close();
				}
				// Any status but 200 leaves result and error null, and deliver() then reports the
				// status; that response's body is never read.
				status = connection.getResponseCode();
				if (status == HttpURLConnection.HTTP_OK) {
					String body = read(connection.getInputStream());
					BaseDataParser parser = request.getParser();
					result = parser == null ? body : parser.parse(body);
					// A parser returning null counts as an error, not as a success with a null
					// result.
					if (result == null) {
						error = new RequestError("无法读取返回的数据", null);
					}
				}
			} catch (Exception e) {
				// Parser exceptions land here too; status keeps whatever was read before the
				// throw.
				error = e;
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
			final int finalStatus = status;
			final Object finalResult = result;
			final Exception finalError = error;
			handler.post(new Runnable() {
				@Override
				public void run() {
					deliver(finalStatus, finalResult, finalError);
				}
			});
		}

		private String read(InputStream in) throws Exception {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				// Decoded as UTF-8 whatever charset the response declares.
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		}

		/**
		 * Closes this call's loading dialog, and no other dialog shown since.
		 */
		private boolean finish() {
			// Both the cancel listener and the posted answer end here, and both run on the UI
			// thread, so the first to arrive wins without any locking.
			if (done) {
				return false;
			}
			done = true;
			// A later execute() may have put a newer dialog in the shared ProgressDialogUtils
			// slot; that one is left open.
			if (dialog != null && ProgressDialogUtils.getDialog() == dialog) {
				ProgressDialogUtils.dismiss();
			}
			return true;
		}

		void deliverFailure(String message) {
			if (finish()) {
				// message is null on cancel, so cancelling shows no toast.
				showError(message);
				callback.onFailure(request);
			}
		}

		@SuppressWarnings("unchecked")
		private void deliver(int status, Object result, Exception error) {
			if (!finish()) {
				return;
			}
			if (error != null) {
				showError("请求失败");
				// Other exceptions are wrapped, so onError always gets a RequestError with the
				// original exception as its cause.
				callback.onError(request, error instanceof RequestError ? (RequestError) error
						: new RequestError(error.getMessage(), error));
			} else if (status != HttpURLConnection.HTTP_OK) {
				showError("请求失败(" + status + ")");
				// For example, a 404 shows "请求失败(404)" when showError is on.
				callback.onProgress(request, status);
			} else {
				// Unchecked: without a parser the result is the body String, so T must then be
				// String.
				callback.onSuccess(request, new Response<T>((T) result));
			}
		}
	}

}
