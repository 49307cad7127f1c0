/*
 * A View.OnClickListener for MyselfFragment whose onClick is empty, so a click on the view
 * triggers nothing.
 */
package com.dorsarex.fragment;

import android.view.View;

class MyselfNoOpClickListener implements View.OnClickListener {
  final MyselfFragment fragment;

  MyselfNoOpClickListener(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
  }
}
