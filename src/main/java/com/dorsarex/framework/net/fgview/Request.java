package com.dorsarex.framework.net.fgview;

import java.util.Map;

/**
 * One request for RequestExecutor: the full URL, the parser that turns the body into T (none:
 * the body itself is the result), the method and optional parameters.
 */
public class Request<T> {

	/**
	 * The method value that sends the request as a POST; any other value sends a GET.
	 */
	public static final int METHOD_POST = 1;

	private String url;
	private BaseDataParser parser;
	/**
	 * Any value other than METHOD_POST sends a GET, so the 4 set by HomeFragmentNewest is a GET.
	 */
	private int method;
	/**
	 * May stay null when there is nothing to send.
	 */
	private Map<String, String> params;
	private ResponseCallback<T> callback;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public BaseDataParser getParser() {
		return parser;
	}

	public void setParser(BaseDataParser parser) {
		this.parser = parser;
	}

	public int getMethod() {
		return method;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * Sent as the query of a GET, or as the form body of a POST.
	 */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	/**
	 * Kept with the request; RequestExecutor.execute calls the callback it is given.
	 */
	public void setCallback(ResponseCallback<T> callback) {
		this.callback = callback;
	}

}
