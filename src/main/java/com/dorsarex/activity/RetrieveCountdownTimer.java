/*
 * Countdown that drives the send-code button of a RetrieveActivity. On each tick the button is
 * made unclickable and shows the whole seconds left. When the countdown finishes, the button gets
 * the retry label and becomes clickable again.
 */
package com.dorsarex.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.Gravity;

class RetrieveCountdownTimer extends CountDownTimer {

	final RetrieveActivity activity;

	public RetrieveCountdownTimer(final RetrieveActivity aActivity, final long aMillisInFuture, final long aCountDownInterval) {
		super(aMillisInFuture, aCountDownInterval);
		activity = aActivity;
	}
	@Override
	public void onFinish() {
		activity.sendCodeButton.setText("重新验证");
		activity.sendCodeButton.setClickable(true);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onTick(final long arg0) {
		activity.sendCodeButton.setClickable(false);
		// Integer division truncates, so 4999 ms remaining is shown as 4.
		activity.sendCodeButton.setText(arg0 / 1000 + "秒");
		activity.sendCodeButton.setGravity(Gravity.CENTER);
	}
}
