/*
 * Routes a tap in the recommend feed by the item's activity_theme_type. "0" opens
 * DetailPageActivity with the item as "homeBean", and any other value opens ActiveActivity with it
 * as "activeBean".
 */
package com.dorsarex.fragment;

import android.content.Intent;
import android.view.View;

import com.dorsarex.activity.ActiveActivity;
import com.dorsarex.activity.DetailPageActivity;
import com.dorsarex.view.huewu.pla.OnItemClickListener;
import com.dorsarex.view.huewu.pla.PLA_AdapterView;

class RecommendItemClickListener implements OnItemClickListener {
    private final HomeFragmentRecommend fragment;

    RecommendItemClickListener(HomeFragmentRecommend recommend) {
        this.fragment = recommend;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        // Position 0 has no item, so position i maps to items[i-1]. For example, position 1 uses
        // items.get(0).
        if (position > 0) {
            Intent intent = new Intent();
            // equals is called on the theme type, so it must not be null for any item that can be
            // tapped.
            if (fragment.items.get(position - 1).getActivity_theme_type().equals("0")) {
                intent.setClass(fragment.getActivity(), DetailPageActivity.class);
                intent.putExtra("homeBean", fragment.items.get(position - 1));
                fragment.getActivity().startActivity(intent);
            } else {
                intent.setClass(fragment.getActivity(), ActiveActivity.class);
                intent.putExtra("activeBean", fragment.items.get(position - 1));
                fragment.getActivity().startActivity(intent);
            }
        }

    }
}
