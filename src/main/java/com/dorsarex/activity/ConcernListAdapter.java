/*
 * Builds the rows of the followed-users list in PersonalNewActivity. Positions 0 and 1 return the
 * activity's shared profile header and tab header views. Every later position inflates or reuses a
 * row and binds one ConcernBean to it. Each row gets two click listeners: one changes the follow
 * state and one opens that user's page. The adapter reads and writes activity fields directly, so
 * PersonalNewConcernListCallback keeps two placeholder items at the front of the list for the
 * header positions.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.ConcernBean;
import de.hdodenhof.circleimageview.CircleImageView;

class ConcernListAdapter extends BaseListAdapter<ConcernBean> {

  final PersonalNewActivity personalActivity; // 类的外部引用，用于访问外部 Activity 实例
  
  // 构造函数，接受 PersonalNewActivity 和 Context 的实例
  public ConcernListAdapter(final PersonalNewActivity activity, final Activity context) {
    super(context); // 调用父类构造函数，传入 context 以支持布局
    this.personalActivity = activity; // 将外部 Activity 实例传入
  }

  @SuppressWarnings("ResourceType")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;

    // 判断当前项的位置，决定是否使用个人信息头部视图
    if (position == 0) {
      // The item at this position is only a placeholder. The single shared header view is returned
      // as it is, whatever convertView holds.
      view = personalActivity.profileHeader;  // 如果位置为 0，使用个人信息头部视图
    } else if (position == 1) {
      view = personalActivity.tabHeader;  // 如果位置为 1，使用标签头部视图
      personalActivity.footerLayout = (LinearLayout) personalActivity.tabHeader.findViewById(R.id.tab_footer);  // 获取底部布局

      // 列表没有数据时显示底部布局
      if (personalActivity.pendingJob.equals("1")) {
        personalActivity.footerLayout.setVisibility(View.VISIBLE);
        personalActivity.pendingJob = "";
      } else {
        personalActivity.footerLayout.setVisibility(View.GONE);
      }
    } else {
      // 对于其他项目，使用关注列表项布局
      if (convertView == null || convertView.equals(personalActivity.profileHeader) || convertView.equals(personalActivity.tabHeader)) {
        // A recycled header can't be reused as a row, because the two headers are single shared
        // instances that positions 0 and 1 also return. In that case a fresh row is inflated.
        view = LayoutInflater.from(activity).inflate(2130903112, null);  // 使用布局文件
      } else {
        view = convertView;
      }

      // 获取视图中的各项控件
      TextView userNameTextView = (TextView) ViewFinder.findView(view, R.id.attention_user_name);
      TextView labelTextView = (TextView) ViewFinder.findView(view, R.id.attention_label);
      TextView attentionTextView = (TextView) ViewFinder.findView(view, R.id.attention);
      TextView createTimeTextView = (TextView) ViewFinder.findView(view, R.id.attention_create_time);
      CircleImageView avatarImageView = (CircleImageView) ViewFinder.findView(view, R.id.attention_avatar);
      SimpleDraweeView mediaImageView = (SimpleDraweeView) ViewFinder.findView(view, R.id.attention_media);

      // 获取当前项的数据并绑定到视图控件上
      ConcernBean concernBean = items.get(position);
      // Rows whose id is empty are returned without any data bound to them.
      if (!concernBean.getId().isEmpty()) {
        userNameTextView.setText(concernBean.getAuser_name());
        labelTextView.setText(concernBean.getLabel());
        createTimeTextView.setText(DateTimeFormatter.formatFriendlyTime(concernBean.getCreate_time()));

        // 将外部暂存的用户 ID 设置
        personalActivity.attentionUserId = concernBean.getUser_id();
        // Each bound row overwrites these activity fields, so after a redraw they hold the ids of
        // the last row drawn. The follow listener sets them again when it is clicked.
        personalActivity.attentionAuserId = concernBean.getAuser_id();

        // 判断是否为当前用户，若是则隐藏关注按钮
        if (VehicleApp.getInstance().getUser() != null && concernBean.getAuser_id().equals(VehicleApp.getInstance().getUser().getId())) {
          // The signed-in user's own entry gets no follow button. INVISIBLE, rather than GONE,
          // keeps the button's space in the row.
          attentionTextView.setVisibility(View.INVISIBLE);
        } else {
          attentionTextView.setVisibility(View.VISIBLE);
          // 否则根据是否已关注设置背景
          if (concernBean.getIs_attention() == 0)
            attentionTextView.setBackgroundResource(2130837667);
          else
            attentionTextView.setBackgroundResource(2130837668);
        }

        // 设置图片并处理缩放
        mediaImageView.setImageURI(Uri.parse(concernBean.getPic_url() + "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));

        // 确保 view 为初始状态
        if (view.getScrollX() != 0) {
          view.scrollTo(0, 0);
        }

        // 设置关注按钮的点击事件
        attentionTextView.setOnClickListener(new ConcernListFollowClickListener(this, concernBean));
        // Both listeners are replaced on every bind, so a recycled row acts on the bean now bound
        // to it and not on an earlier one.
        view.setOnClickListener(new ConcernItemClickListener2(this, concernBean));

        // 确保视图的初始状态
        if (view.getScrollX() != 0) {
          view.scrollTo(0, 0);
        }
      }
    }
    return view;
  }
}
