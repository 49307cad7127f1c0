/*
 * Answer to the delete sheet: only the "确定" item acts, and any other item name does nothing. It
 * stores the work id, its list position and deleteFlag "true" in the fragment, then calls
 * requestPraise, which takes no arguments.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.view.ItemSelectListener;

class WorkDeleteConfirmListener implements ItemSelectListener {

    final WorkDeleteListener owner;
    private final WorkBean bean;
    private final int position;

    WorkDeleteConfirmListener(WorkDeleteListener owner, WorkBean bean, int position) {
        this.owner = owner;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onItemSelected(String itemName) {
        if (itemName.equals("确定")) {
            owner.adapter.fragment.currentNewsId = bean.getId();
            owner.adapter.fragment.currentPosition=position;
            owner.adapter.fragment.deleteFlag = "true";
            owner.adapter.fragment.requestPraise();
        }
    }
}
