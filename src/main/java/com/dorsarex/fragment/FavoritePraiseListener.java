/*
 * Praise toggle for a collected item. It needs a network, or else a no_network dialog appears, and
 * a logged-in user with a non-empty id, or else LoginActivity opens. It writes the target user,
 * the news id and praiseOtherFlag into fragment fields before calling requestPraise, which takes
 * no arguments. It then flips the bean's is_praise, sets the icon and count label, and posts the
 * new state from a background thread.
 */
package com.dorsarex.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.LoginActivity;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.framework.util.NetworkUtils;

class FavoritePraiseListener implements View.OnClickListener {

    final CollectionListAdapter owner;
    private final ShouCangBean bean;
    private final ImageView praiseIcon;
    private final TextView praiseCount;

    FavoritePraiseListener(CollectionListAdapter owner, ShouCangBean bean, ImageView praiseIcon, TextView praiseCount) {
        this.owner = owner;
        this.bean = bean;
        this.praiseIcon = praiseIcon;
        this.praiseCount = praiseCount;
    }

    @Override
    public void onClick(View v) {
        // 检查网络是否可以用
        boolean netState = NetworkUtils.isNetworkAvailable(owner.fragment.getActivity());
        if (netState) {
            if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
                owner.fragment.praiseToId = bean.getCol_user_id();
                owner.fragment.praiseNewsId = bean.getNews_id();
                owner.fragment.praiseOtherFlag = "true";
                // Example: is_praise "0" sends praiseType "1", stores "1" and shows the active
                // icon; any other value, such as "1", sends "0", stores "0" and shows the default
                // icon. The count label is rewritten from the bean's stored count.
                if (bean.getIs_praise().equals("0")) {
                    owner.fragment.praiseType = "1";
                    owner.fragment.requestPraise();
                    bean.setIs_praise("1");
                    praiseIcon.setImageResource(R.drawable.gc_zan_active);
                    praiseCount.setText(bean.getPraise_count() + "");
                } else {
                    owner.fragment.praiseType = "0";
                    owner.fragment.requestPraise();
                    bean.setIs_praise("0");
                    praiseIcon.setImageResource(R.drawable.gc_zan_default);
                    praiseCount.setText(bean.getPraise_count() + "");
                }
                // The bean is flipped before this thread starts, so the posted event carries the
                // new state.
                new Thread(new FavoritePraiseRunnable(this, bean)).start();
            } else {
                owner.fragment.openActivity(LoginActivity.class);
            }
        } else {
            DialogUtils.showDialog(owner.fragment.getActivity(), owner.fragment.getActivity().getResources().getString(R.string.no_network), null);
        }
    }
}
