/*
 * Praise toggle for one of the user's works. It needs a network, or else a no_network dialog
 * appears, and a logged-in user with a non-empty id, or else LoginActivity opens. It acts only on
 * works with state "0"; in any other state a logged-in click does nothing. The praise count, the
 * work id and praiseSelfFlag go into fragment fields before requestPraise, which takes no
 * arguments. The bean's is_praise then flips and the new state is posted from a background thread.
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
import com.dorsarex.entity.WorkBean;
import com.dorsarex.framework.util.NetworkUtils;

class WorkPraiseListener implements View.OnClickListener {

    final WorkListAdapter owner;
    private final WorkBean bean;
    private final ImageView praiseIcon;
    private final TextView praiseCount;

    WorkPraiseListener(WorkListAdapter owner, WorkBean bean, ImageView praiseIcon, TextView praiseCount) {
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
                if (bean.getState().equals("0")){
                    // currentType receives the praise count as it stands before the toggle.
                    owner.fragment.currentType = bean.getPraise_count();
                    owner.fragment.praiseSelfFlag = "true";
                    owner.fragment.currentNewsId = bean.getId();
                    // Example: is_praise "0" sends praiseSelfType "1" and stores "1"; any other
                    // value sends "0" and stores "0". The count label is rewritten from the bean's
                    // stored count.
                    if (bean.getIs_praise().equals("0")) {
                        owner.fragment.praiseSelfType = "1";
                        owner.fragment.requestPraise();
                        bean.setIs_praise("1");
                        praiseIcon.setImageResource(R.drawable.gc_zan_active);
                        praiseCount.setText(bean.getPraise_count() + "");
                    } else {
                        owner.fragment.praiseSelfType = "0";
                        owner.fragment.requestPraise();
                        bean.setIs_praise("0");
                        praiseIcon.setImageResource(R.drawable.gc_zan_default);
                        praiseCount.setText(bean.getPraise_count() + "");
                    }
                    new Thread(new WorkPraiseRunnable(this, bean)).start();
                }
            } else {
                owner.fragment.openActivity(LoginActivity.class);
            }
        } else {
            DialogUtils.showDialog(owner.fragment.getActivity(), owner.fragment.getActivity().getResources().getString(R.string.no_network), null);
        }
    }
}
