package com.dorsarex.framework.net.fgview;

/**
 * The outcome of a request that succeeded: the parser's result, or the body when there was no
 * parser.
 */
public class Response<T> {

	private final T result;

	public Response(T result) {
		this.result = result;
	}

	/**
	 * From RequestExecutor this is never null, because a null parse result goes to onError.
	 */
	public T getResult() {
		return result;
	}

}
