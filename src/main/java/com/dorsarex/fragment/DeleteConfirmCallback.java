/*
 * Receives the action-sheet choice made in DeleteClickListener and, if it is the confirm option,
 * asks the owning MyselfFragment to send its request for this work.
 */
package com.dorsarex.fragment;

import com.dorsarex.entity.WorkBean;
import com.dorsarex.view.ItemSelectListener;

class DeleteConfirmCallback implements ItemSelectListener {
    final DeleteClickListener listener;
    private final WorkBean bean;

    DeleteConfirmCallback(DeleteClickListener listener, WorkBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onItemSelected(String text) {
        // Only the exact confirm label triggers the request; any other text does nothing.
        if (text.equals("确定")) {
            // sendPraiseOrDelete takes no arguments, so the work id has to be placed on the
            // fragment before it is called.
            listener.adapter.fragment.targetId = bean.getId();
            listener.adapter.fragment.sendPraiseOrDelete();
        }
    }
}
