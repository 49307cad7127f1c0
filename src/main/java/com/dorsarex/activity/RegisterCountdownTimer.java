/*
 * Countdown that drives the send-code button of a RegisterActivity. On each tick the button is
 * made unclickable and shows the whole seconds left. When the countdown finishes, the button gets
 * the retry label and becomes clickable again.
 */
package com.dorsarex.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.Gravity;

class RegisterCountdownTimer extends CountDownTimer {

	final RegisterActivity activity;

	public RegisterCountdownTimer(final RegisterActivity aActivity, final long aMillisInFuture, final long aCountDownInterval) {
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
		// Integer division truncates, so 59500 ms remaining is shown as 59.
		activity.sendCodeButton.setText(arg0 / 1000 + "秒");
		activity.sendCodeButton.setGravity(Gravity.CENTER);
	}
}
