package com.dorsarex.framework.net.fgview;

/**
 * Why a request failed: the exception it met, or a body the parser could not read.
 */
public class RequestError extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * cause is null when the body was read but the parser returned null for it.
	 */
	public RequestError(String message, Throwable cause) {
		super(message, cause);
	}

}
