package com.dorsarex.framework.net.fgview;

/**
 * The error SimpleCallback hands on; its message is meant to be shown to the user.
 */
public class FError extends RequestError {

	/**
	 * Kept at 1 so that serialized instances stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public FError(String message, Throwable cause) {
		super(message, cause);
	}

}
