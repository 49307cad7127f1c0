/*
 * Drives RequestExecutor against URLs that the TestSupport rule answers, and records which
 * ResponseCallback method fires. Each run builds a request with method 4 and a parser that reads
 * the body as a HotSearchBean, then waits until the first callback sets event. The three tests
 * check that a parsed answer reaches onSuccess, that an unknown path reaches onProgress with its
 * status, and that a non-JSON page reaches onError.
 */
package com.dorsarex.framework;

import static org.junit.Assert.assertEquals;



import com.alibaba.fastjson.JSON;
import com.dorsarex.TestSupport;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.entity.HotSearchBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestError;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.framework.net.fgview.Response;
import com.dorsarex.framework.net.fgview.ResponseCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The executor routes each answer of the server to one callback event. */
@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {

	@Rule
	public TestSupport standIn = new TestSupport();

	/**
	 * Written from the callback and polled by run; it stays null until a callback fires, and
	 * result holds the parsed object only on success.
	 */
	private String event;
	private Object result;

	private String run(String url) throws Exception {
		Request<Object> request = new Request<Object>();
		request.setMethod(4);
		request.setUrl(url);
		request.setParser(new BaseDataParser() {
			@Override
			public Object parse(String data) {
				return JSON.parseObject(data, HotSearchBean.class);
			}
		});
		RequestExecutor executor = new RequestExecutor(RuntimeEnvironment.getApplication());
		// The loading indicator is switched off for this headless run.
		executor.setShowLoading(false);
		executor.execute(request, new ResponseCallback<Object>() {
			public void onSuccess(Request<Object> r, Response<Object> response) {
				event = "success";
				result = response.getResult();
			}

			public void onFailure(Request<Object> r) {
				event = "failure";
			}

			public void onProgress(Request<Object> r, int status) {
				event = "status " + status;
			}

			public void onError(Request<Object> r, RequestError error) {
				event = "error";
			}
		});
		TestSupport.await(() -> event != null);
		return event;
	}

	@Test
	public void parsedAnswerGoesToSuccess() throws Exception {
		// The path goes through DesEncryptor.encrypt before it is appended to the host; the parsed
		// bean's message field is then checked as well.
		assertEquals("success", run("http://app.example/" + DesEncryptor.encrypt("/app/bizHotWord/getHotWord.do?timestamp=1")));
		assertEquals("success", ((HotSearchBean) result).getMessage());
	}

	@Test
	public void otherStatusGoesToProgressWithTheStatus() throws Exception {
		assertEquals("status 404", run("http://app.example/" + DesEncryptor.encrypt("/app/nothing/here.do?timestamp=1")));
	}

	@Test
	public void unreadableBodyGoesToError() throws Exception {
		assertEquals("error", run("http://app.example/agreement/agreement.html"));
	}
}
