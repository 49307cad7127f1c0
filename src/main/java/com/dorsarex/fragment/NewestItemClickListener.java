/*
 * Opens DetailPageActivity for the tapped card in the newest feed, passing the matching fragment
 * item as the "homeBean" extra.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.share.ShareHelper;
import com.dorsarex.view.huewu.pla.OnItemClickListener;
import com.dorsarex.view.huewu.pla.PLA_AdapterView;

class NewestItemClickListener implements OnItemClickListener {
    private final HomeFragmentNewest fragment;

    NewestItemClickListener(HomeFragmentNewest newest) {
        this.fragment = newest;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        // Taps for which ShareHelper.isRapidClick returns true are ignored.
        if (!ShareHelper.isRapidClick()) {
            // Position 0 has no item, so the item at position i is items[i-1]. For example,
            // position 3 opens items.get(2).
            if (position > 0) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), DetailPageActivity.class);
                intent.putExtra("homeBean", fragment.items.get(position - 1));
                fragment.getActivity().startActivity(intent);
            }
        }

    }
}
