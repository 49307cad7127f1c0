package com.dorsarex.framework.net.fgview;

/**
 * A ResponseCallback reduced to two outcomes: the result, or one error for every kind of failure.
 */
public abstract class SimpleCallback<T> implements ResponseCallback<T> {

	public abstract void onSuccess(T result);

	public abstract void onError(FError e);

	@Override
	public void onSuccess(Request<T> request, Response<T> response) {
		onSuccess(response.getResult());
	}

	@Override
	public void onFailure(Request<T> request) {
		// Cancel and no-network both end up here, so a subclass cannot tell them apart from a
		// server failure.
		onError(new FError("请求失败", null));
	}

	@Override
	public void onProgress(Request<T> request, int status) {
		// For example, status 500 gives "请求失败(500)".
		onError(new FError("请求失败(" + status + ")", null));
	}

	@Override
	public void onError(Request<T> request, RequestError error) {
		onError(new FError(error.getMessage(), error));
	}

}
