/*
 * Delete icon on a work row: opens an action sheet with the prompt "确定删除吗？" and the single item
 * "确定", handing the work and its row position to WorkDeleteConfirmListener.
 */
package com.dorsarex.fragment;

import android.view.View;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.view.ActionSheetDialog;

class WorkDeleteListener implements View.OnClickListener {

    final WorkListAdapter adapter;
    private final WorkBean bean;
    private final int position;

    WorkDeleteListener(WorkListAdapter adapter, WorkBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActionSheetDialog.show(adapter.fragment.getActivity() , "确定删除吗？", new String[]{"确定",}, new WorkDeleteConfirmListener(this, bean, position));
    }
}
