package com.dorsarex.framework.net.fgview;

/**
 * Turns a response body into the request's result. A null result, or an exception, counts as a
 * body that could not be read.
 */
public abstract class BaseDataParser {

	/**
	 * data is the raw body and may be null or empty; the parsers here turn both into null.
	 */
	public abstract Object parse(String data);

}
