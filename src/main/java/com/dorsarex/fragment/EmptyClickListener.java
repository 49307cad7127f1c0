/*
 * A click listener whose onClick does nothing; it only holds the MyselfFragment it was made for.
 */
package com.dorsarex.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final MyselfFragment fragment;

    EmptyClickListener(MyselfFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
