/*
 * Describes one tab: its tag, fragment class and argument Bundle are fixed by the constructor,
 * while the fragment field starts null until assigned.
 */
package com.dorsarex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class TabInfo {
  public final Class<?> clazz;
  public final Bundle args;
  public final String tag;
  public Fragment fragment;

  public TabInfo(String tag, Class<?> clazz, Bundle args) {
    this.tag = tag;
    this.clazz = clazz;
    this.args = args;
  }
}
