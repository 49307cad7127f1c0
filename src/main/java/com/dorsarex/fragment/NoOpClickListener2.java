package com.dorsarex.fragment;

import android.view.View;

/**
 * Consumes clicks without acting.
 */
class NoOpClickListener2 implements View.OnClickListener {
  final MyselfFragment fragment;

  NoOpClickListener2(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
  }
}
