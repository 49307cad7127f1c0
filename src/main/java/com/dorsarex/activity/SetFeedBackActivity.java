/*
 * Collects a feedback message and optional contact details and hands them to the Umeng feedback
 * agent. onCreate creates the agent and its default conversation, which submitFeedback needs.
 * submitFeedback adds the reply, records the contact under one key, syncs, shows a progress dialog
 * and starts FeedBackSubmitTask on a new thread. FeedBackHandler is bound to this activity.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorsarex.R;
import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class SetFeedBackActivity extends VehicleActivity {

    @ViewInject(R.id.content_input)
    EditText contentInput;

    @ViewInject(R.id.contact_input)
    private EditText contactInput;

    private Button sendButton;

    FeedbackAgent feedbackAgent;

    private Conversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set; initViews then looks both inputs up again with
        // findViewById after setContentView.
        ViewUtils.inject(this);
        setContentView(R.layout.activity_feedback);
        super.initTitleBar();
        setTitleText("意见反馈");
        // initViews runs before the feedback agent is created, so the listener it sets can only
        // use the agent after onCreate returns.
        initViews();
        feedbackAgent = new FeedbackAgent(this);
        conversation = feedbackAgent.getDefaultConversation();
    }

    /**
     * 提交反馈信息
     */
    final void submitFeedback() {

        String content = contentInput.getText().toString();

        conversation.addUserReply(content);

        UserInfo userInfo = feedbackAgent.getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        Map<String, String> contactInfo = userInfo.getContact();
        // Contact details are recorded only when the trimmed text is non-empty, but the untrimmed
        // text is what gets stored.
        if (!TextUtils.isEmpty(contactInput.getText().toString().trim())) {
            if (contactInfo == null) {
                contactInfo = new HashMap<String, String>();
            }
            String contact = contactInput.getText().toString();
            // Only the first matching check decides the key. A value accepted as a phone number is
            // stored as 'phone' even if it would also pass the QQ or email check, and anything
            // matching none is stored as 'plain'.
            if (CacheUtils.getInstance().isPhoneNumber(contact)) {
                contactInfo.put("phone", contact);
            } else if (CacheUtils.getInstance().isQQNumber(contact)) {
                contactInfo.put("qq", contact);
            } else if (CacheUtils.getInstance().isEmail(contact)) {
                contactInfo.put("email", contact);
            } else {
                contactInfo.put("plain", contact);
            }

            userInfo.setContact(contactInfo);

        }
        feedbackAgent.setUserInfo(userInfo);

        feedbackAgent.sync();

        ProgressDialogUtils.show("正在反馈,请稍候...", SetFeedBackActivity.this);

        // The background task starts only after sync has been called and the dialog is showing.
        new Thread(new FeedBackSubmitTask(this)).start();

    }

    Handler handler = new FeedBackHandler(this);

    public void initViews() {

        sendButton = (Button) findViewById(R.id.top_setting);

        contentInput = (EditText) findViewById(R.id.content_input);
        contactInput = (EditText) findViewById(R.id.contact_input);

        sendButton.setVisibility(View.VISIBLE);
        sendButton.setText("发送");
        sendButton.setBackground(null);
        sendButton.setTextColor(getResources().getColor(R.color.white));// 文字颜色

        sendButton.setOnClickListener(new FeedBackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
