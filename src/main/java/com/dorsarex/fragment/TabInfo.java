package com.dorsarex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Holds one tab's tag, fragment class and arguments; fragment is set later.
 */
final class TabInfo {
  final Class<?> clazz;
  final Bundle args;
  final String tag;
  Fragment fragment;

  TabInfo(String tag, Class<?> clazz, Bundle args) {
    this.tag = tag;
    this.clazz = clazz;
    this.args = args;
  }
}
