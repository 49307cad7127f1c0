/*
 * Renders each UmengMessageBean in MessagePlActivity's message list as one swipeable row. getView
 * reuses or inflates the row layout, fills in the avatar, user fields, time and a read-status
 * button, and picks the action text from the message type. It attaches a MarkReadClickListener to
 * the status button and a UserClickListener to the avatar, both built with this adapter. It also
 * resets the row's horizontal scroll, so a reused row does not appear swiped open.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.entity.UmengMessageBean;
import de.hdodenhof.circleimageview.CircleImageView;

class MessageAdapter extends BaseListAdapter<UmengMessageBean> {
    final MessagePlActivity messageActivity;

    public MessageAdapter(MessagePlActivity messagePlActivity, Activity activity) {
        super(activity);
        messageActivity = messagePlActivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is; inflating with a null parent means the layout root's
        // own layout params are not applied.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.message_swipe_item, null);
        }
        ImageView statusIcon = ViewFinder.findView(view, R.id.img_icon);
        TextView userName = ViewFinder.findView(view, R.id.tv_title);
        TextView action = ViewFinder.findView(view, R.id.tv_content);
        TextView time = ViewFinder.findView(view, R.id.tv_datetime);
        TextView userId = ViewFinder.findView(view, R.id.tv_user_id);
        TextView nid = ViewFinder.findView(view, R.id.tv_nid);
        CircleImageView userHead = ViewFinder.findView(view, R.id.civ_message);
        Button buttonstatus = ViewFinder.findView(view, R.id.btn_delete);
        // A null item leaves the row showing whatever an earlier bean put there.
        UmengMessageBean bean = items.get(i);
        if (bean != null) {
            messageActivity.loadAvatar(userHead, R.drawable.default_head_placeholder, bean.getPic_url());
            userId.setText(bean.getUser_id());
            nid.setText(bean.getNid());
            // Status "2002" is the unread state; MarkReadClickListener writes "2001" when tapped,
            // and any value other than "2002" renders as read.
            if (String.valueOf(2002).equals(bean.getMessageStatus())) {
                statusIcon.setImageResource(R.drawable.msg_unread_icon);
                statusIcon.setVisibility(View.VISIBLE);
                buttonstatus.setText("未读");
            } else {
                buttonstatus.setText("已读");
                // The icon is hidden here and shown again on the unread branch, so a recycled row
                // keeps no stale state.
                statusIcon.setVisibility(View.GONE);
            }
            userName.setText(bean.getUser_name());
            // Types "3", "1" and "2" map to follow, comment and reply text; any other type leaves
            // the earlier text in a recycled row.
            if (bean.getMsgtype().equals("3")) {
                action.setText("    关注了您");
            } else if (bean.getMsgtype().equals("1")) {
                action.setText("    评论了您的作品");
            } else if (bean.getMsgtype().equals("2")) {
                action.setText("    回复了您");
            }
            time.setText(bean.getTime());
            // New listeners are attached on every bind, so each one captures the current bean and
            // not the one a recycled row held before.
            buttonstatus.setOnClickListener(new MarkReadClickListener(this, bean, buttonstatus, statusIcon));
            userHead.setOnClickListener(new UserClickListener(this, bean));
            // A row left swiped open from its previous use is scrolled back to offset zero.
            if (view.getScrollX() != 0) {
                view.scrollTo(0, 0);
            }
        }
        return view;
    }
}
