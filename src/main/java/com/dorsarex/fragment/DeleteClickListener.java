/*
 * Shows a confirmation action sheet when a work's delete icon is tapped, and hands the sheet's
 * choice to a DeleteConfirmCallback that carries the same WorkBean.
 */
package com.dorsarex.fragment;

import android.view.View;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.view.ActionSheetDialog;

class DeleteClickListener implements View.OnClickListener {
    /**
     * Package-visible so DeleteConfirmCallback can reach the owning fragment through this
     * listener.
     */
    final MyWorkListAdapter adapter;
    private final WorkBean bean;

    DeleteClickListener(MyWorkListAdapter adapter, WorkBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ActionSheetDialog.show(adapter.fragment.getActivity(), "确定删除此作品",
                new String[]{"确定"}, new DeleteConfirmCallback(this, bean));
    }
}
