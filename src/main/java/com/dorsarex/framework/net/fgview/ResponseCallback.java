package com.dorsarex.framework.net.fgview;

/**
 * Receives the outcome of a request on the UI thread; exactly one of the four methods is called
 * for each request.
 */
public interface ResponseCallback<T> {

	/**
	 * The server answered 200 and the parser read the body.
	 */
	void onSuccess(Request<T> request, Response<T> response);

	/**
	 * Nothing came back: there was no network, or the user cancelled the loading dialog.
	 */
	void onFailure(Request<T> request);

	/**
	 * The server answered with an HTTP status other than 200.
	 */
	void onProgress(Request<T> request, int status);

	/**
	 * The request failed with an exception, or the parser could not read the body.
	 */
	void onError(Request<T> request, RequestError error);

}
