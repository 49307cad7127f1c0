/*
 * Draws the attention list: position 0 returns the fragment's topHeaderView, position 1 its
 * tabHeaderView with an empty-state layout shown or hidden, and each later position a follow row
 * bound from a ConcernBean. Each row gets FollowToggleListener on its follow button, which flips
 * the bean and button in place, and OpenProfileListener on the whole row. The two header views are
 * fields of the fragment, so the same View objects are returned on every call.
 */
package com.dorsarex.fragment;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.adapter.BaseListAdapter;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.entity.ConcernBean;
import de.hdodenhof.circleimageview.CircleImageView;

class FollowListAdapter extends BaseListAdapter<ConcernBean> {
  final MyselfFragment fragment;

  public FollowListAdapter(MyselfFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = null;
    if (position == 0) {
      view = fragment.topHeaderView;
    } else if (position == 1) {
      view = fragment.tabHeaderView;
      // The empty-state layout is found again on each bind of position 1 and stored on the
      // fragment's headerLayout field.
      fragment.headerLayout = (LinearLayout) fragment.tabHeaderView.findViewById(R.id.linearLayout_empty);
      boolean notNull = items != null;
      // The first two items are placeholders for the header positions, so more than 2 means at
      // least one real row; size 2 shows the empty layout, size 5 (three rows) hides it.
      boolean hasRows = items.size() > 2;
      if (notNull & hasRows) {
        fragment.headerLayout.setVisibility(View.GONE);
      } else {
        fragment.headerLayout.setVisibility(View.VISIBLE);
      }
    } else {
      // A recycled view may be one of the two header views, which must not be reused as a row, so
      // a fresh list_cell_follow is inflated in that case as well as when nothing is recycled.
      if (convertView == null || convertView.equals(fragment.topHeaderView)
          || convertView.equals(fragment.tabHeaderView)) {
        view = LayoutInflater.from(activity).inflate(R.layout.list_cell_follow, null);
      } else {
        view = convertView;
      }

      final TextView name = (TextView) ViewFinder.findView(view, R.id.userName);
      final TextView personality = (TextView) ViewFinder.findView(view, R.id.personality);
      final TextView follow = (TextView) ViewFinder.findView(view, R.id.follow);
      final SimpleDraweeView usericon = (SimpleDraweeView) ViewFinder.findView(view, R.id.user_icon);
      final TextView data = (TextView) ViewFinder.findView(view, R.id.date);
      final CircleImageView levelicon = (CircleImageView) ViewFinder.findView(view, R.id.level_icon);

      // The position indexes items directly because the placeholders fill indexes 0 and 1.
      final ConcernBean bean = items.get(position);

      if (bean != null) {
        name.setText(bean.getUser_name());
        personality.setText(bean.getLabel());
        data.setText(DateTimeFormatter.formatFriendlyTime(bean.getCreate_time()));
        // is_attention 1 gives the unfollow background; any other value gives the follow
        // background.
        follow.setBackgroundResource(bean.getIs_attention() == 1 ? R.drawable.bg_user_unfollow : R.drawable.bg_user_follow);
        // ---作者头像
        usericon.setImageURI(Uri.parse(bean.getPic_url() + "?imageMogr2/thumbnail/200x200/"
            + "gravity/Center/crop/180x180"));

        // A new listener is set on each bind, holding this bean and this row's follow TextView, so
        // a recycled row never acts on the bean it showed before.
        follow.setOnClickListener(new FollowToggleListener(this, bean, follow));

        view.setOnClickListener(new OpenProfileListener(this, bean));
        // A recycled row may keep a horizontal scroll offset; it is reset so the new row is drawn
        // from its left edge.
        if (view.getScrollX() != 0) {
          view.scrollTo(0, 0);
        }
      }

    }

    return view;
  }
}
