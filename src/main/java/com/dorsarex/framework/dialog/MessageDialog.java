/*
 * Shows a message in a modal dialog without a title. It can only be closed through its confirm
 * button: cancelling, touching outside and the back key are all blocked.
 */
package com.dorsarex.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorsarex.R;

public class MessageDialog extends Dialog implements View.OnClickListener{
	
	private TextView messageView;
	
	private Button confirmButton;

	public MessageDialog(Context context) {
		super(context, R.style.GoogleProgressDialog);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message_dialog);
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
		messageView = (TextView) findViewById(R.id.message);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}
	
	/**
	 * show() runs first because onCreate, which assigns messageView, runs on the first show.
	 * Setting the text beforehand would hit a null view.
	 */
	public void showMessage(String message) {
		show();
		messageView.setText(message);
	}
	
	@Override
	public void onClick(View view) {
		dismiss();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the dialog open until confirm is pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
