/*
 * Backs the review list on DetailPageActivity. getView binds each ReviewDataDetailBean into a row
 * whose views are cached in a ViewHolder. It fills in the avatar thumbnail, name, friendly time,
 * praise count and label, and a report-or-delete label chosen by authorship. Row state comes from
 * the activity. pendingIndex picks the one row with a highlighted action bar, and
 * detailBean.getIscanshare decides whether live rows toggle when tapped. Every bind attaches new
 * listeners that capture that bind's bean and position, so actions follow the review the row shows
 * now.
 */
package com.dorsarex.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.adapter.ViewFinder;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.dhutils.TextSpanHelper;
import com.dorsarex.entity.ReviewDataDetailBean;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.view.ClickableMovementMethod;

import java.util.List;

class ReviewListAdapter extends BaseAdapter {
    /**
     * The detail screen's pendingIndex, detailBean, formatCount and isNotCurrentUser drive each
     * bind. The row listeners reach the same activity through this field.
     */
    final DetailPageActivity activity;
    /**
     * The list is held by reference and must not be null, since getCount calls size on it. Callers
     * change it and then call notifyDataSetChanged to redraw.
     */
    private List<ReviewDataDetailBean> reviews;
    private Context context;

    @Override
    public Object getItem(int position) {
        return getReview(position);
    }

    /**
     * The raw List is accepted unchecked. An element that is not a ReviewDataDetailBean fails only
     * when getReview's result is used.
     */
    public ReviewListAdapter(DetailPageActivity activity, Context context, List tweets) {
        this.activity = activity;
        this.context = context;
        this.reviews = tweets;
    }

    @Override
    public int getCount() {
        return reviews.size();
    }

    public ReviewDataDetailBean getReview(int position) {
        return reviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when reviews are added or removed ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row inflates the layout and looks up its views. A recycled row reuses the
        // holder kept in its tag, so each field below must be set on every bind to clear the
        // previous review.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = View.inflate(context, R.layout.comment_list_cell, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container_layout);
            holder.avatar = (SimpleDraweeView) ViewFinder.findView(convertView, R.id.user_head_icon);
            holder.userName = (TextView) convertView.findViewById(R.id.user_name_label);
            holder.content = (TextView) convertView.findViewById(R.id.content_label);
            holder.time = (TextView) convertView.findViewById(R.id.time_label);
            holder.divider = convertView.findViewById(R.id.divider_view);
            holder.praiseCount = (TextView) convertView.findViewById(R.id.praise_num_label);
            holder.praiseIcon = (ImageView) convertView.findViewById(R.id.praise_num_icon);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.icon_container);
            holder.praiseLayout = (RelativeLayout) convertView.findViewById(R.id.praise_num_container);
            holder.reportText = (TextView) convertView.findViewById(R.id.report_label);
            holder.copyLayout = (RelativeLayout) convertView.findViewById(R.id.content_copy_container);
            holder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.reply_container);
            holder.reportLayout = (RelativeLayout) convertView.findViewById(R.id.report_container);
            holder.praiseText = (TextView) convertView.findViewById(R.id.praise_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReviewDataDetailBean detail = getReview(position);
        // The avatar URL is the picture URL plus a fixed suffix. A null pic_url yields text that
        // starts with "null", since string concatenation turns null into that word.
        holder.avatar.setImageURI(Uri.parse(detail.getPic_url() + "?imageMogr2/thumbnail/200x200"
                + "/gravity/Center/crop" + "/180x180"));
        holder.userName.setText(detail.getUser_name());
        holder.time.setText(DateTimeFormatter.formatFriendlyTime(detail.getCreate_time()));
        // A null count is shown as zero, so null becomes "0" and then formatCount(0).
        // Long.parseLong throws NumberFormatException for text that is not a number, such as an
        // empty string.
        String praiseCount = detail.getPraise_count() == null ? "0" : detail.getPraise_count();
        holder.praiseCount.setText(activity.formatCount(Long.parseLong(praiseCount)));
        // The icon is reset to the default drawable on every bind, whether or not the review has
        // been praised.
        holder.praiseIcon.setBackgroundResource(R.drawable.ic_comment_list_action_praise_default);
        // Any non-null value other than "0", for example "1", picks the first label. A null or "0"
        // picks the second.
        if (detail.getIs_praise() != null && !detail.getIs_praise().equals("0")) {
            // 已赞
            holder.praiseText.setText("\u53d6\u6d88\u8d5e");
        } else {
            // 未赞
            holder.praiseText.setText("\u8d5e");
        }
        // The user's own review gets one label, and everyone else's gets the other. The same check
        // picks the dialog in ReportOrDeleteClickListener.
        if (!activity.isNotCurrentUser(String.valueOf(detail.getUser_id()))) {
            holder.reportText.setText("\u5220\u9664");
        } else {
            holder.reportText.setText("\u4e3e\u62a5");
        }

        // A new listener on each bind keeps the avatar tied to the current bean when a row is
        // recycled.
        holder.avatar.setOnClickListener(new UserAvatarClickListener(this, detail));

        // the selected item shows its action bar
        if (activity.pendingIndex == position) {
            holder.container.setBackgroundResource(R.color.review_row_highlight);
            holder.divider.setBackgroundResource(R.color.review_divider);
            holder.actionLayout.setVisibility(View.VISIBLE);
        } else {
            // This branch must also set both colors and hide the bar, because a recycled row may
            // have been the selected one.
            holder.container.setBackgroundResource(R.color.review_row_bg);
            holder.divider.setBackgroundResource(R.color.review_row_highlight);
            holder.actionLayout.setVisibility(View.GONE);
        }

        LogUtils.debug("wang", "Is_delete=" + detail.getIs_delete() + ";State=" + detail.getState());

        // Only an is_delete of exactly "0" counts as live. A null, empty or other value shows the
        // gray placeholder, and state is never read on that path.
        if (TextUtils.isEmpty(detail.getIs_delete()) || !detail.getIs_delete().equals("0")) {
            // 该评论被删除
            convertView.setClickable(false);
            holder.content.setTextColor(Color.GRAY);
            holder.content.setText("\u8be5\u8bc4\u8bba\u88ab\u5220\u9664");
        } else {
            // Among live rows, only state "1" shows the text. Any other state shows the other gray
            // placeholder.
            if (detail.getState().equals("1")) {
                holder.content.setTextColor(Color.BLACK);
                // A positive pid marks a reply, which gets clickable spans from TextSpanHelper. A
                // null or 0 pid shows the plain comment text.
                if (detail.getPid() != null && detail.getPid() > 0) {
                    // 该评论是回复别人的评论
                    SpannableStringBuilder builder = TextSpanHelper.buildReplySpan(detail, activity);
                    holder.content.setText(builder);

                    // 为了实现TextView的点击
                    holder.content.setMovementMethod(ClickableMovementMethod.getInstance());
                } else {
                    holder.content.setText(detail.getComment_content());
                }

                // Only live, visible rows on a detail that allows sharing get the toggle listener.
                if (activity.detailBean.getIscanshare()) {
                    convertView.setClickable(true);
                    convertView.setOnClickListener(new ItemToggleClickListener(this, holder, position));
                }
            } else {
                convertView.setClickable(false);
                holder.content.setTextColor(Color.GRAY);
                holder.content.setText("\u8be5\u8bc4\u8bba\u88ab\u4e3e\u62a5");
            }

        }

        // 赞 | 取消赞
        holder.praiseLayout.setOnClickListener(new CommentPraiseClickListener(this, detail, position));
        // 回复
        holder.replyLayout.setOnClickListener(new ReplyClickListener(this, detail));
        // 复制
        holder.copyLayout.setOnClickListener(new CopyClickListener(this, detail));
        // 举报 | 删除
        holder.reportLayout.setOnClickListener(new ReportOrDeleteClickListener(this, detail, position, holder));
        // The four action listeners above are attached to every row, removed ones included. Each
        // carries this bind's bean and position.
        return convertView;
    }

}
