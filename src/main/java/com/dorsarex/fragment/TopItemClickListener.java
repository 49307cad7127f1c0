/*
 * Opens DetailPageActivity for the tapped card in the hot feed, passing the matching fragment item
 * as the "homeBean" extra.
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.view.huewu.pla.OnItemClickListener;
import com.dorsarex.view.huewu.pla.PLA_AdapterView;

class TopItemClickListener implements OnItemClickListener {
    private final HomeFragmentTop fragment;

    TopItemClickListener(HomeFragmentTop top) {
        this.fragment = top;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        // Position 0 has no item, so position i maps to items[i-1]. For example, position 2 opens
        // items.get(1).
        if (position > 0) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), DetailPageActivity.class);
            intent.putExtra("homeBean", fragment.items.get(position - 1));
            fragment.getActivity().startActivity(intent);
        }

    }
}
