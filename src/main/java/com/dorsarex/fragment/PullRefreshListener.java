package com.dorsarex.fragment;

import android.util.Log;
import android.widget.ListView;

import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh hooks for the tab named by currentTab.
 */
class PullRefreshListener implements com.dorsarex.handmark.pulltorefresh.library.i<ListView> {
  final MyselfFragment fragment;

  PullRefreshListener(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  // Pull down: reload the current tab from its first page
  @Override
  public void a(PullToRefreshBase<ListView> refreshView) {
    // Each tab resets its page to 1 and posts its own handler code: works 1, collection 2, concern
    // 3, fans 4.
    if (fragment.currentTab.equals("concern")) {

      fragment.concernPage = 1;
      fragment.handler.sendEmptyMessage(3);
    } else if (fragment.currentTab.equals("fans")) {
      fragment.fansPage = 1;
      fragment.handler.sendEmptyMessage(4);
    } else if (fragment.currentTab.equals("works")) {
      fragment.worksPage = 1;
      fragment.handler.sendEmptyMessage(1);
    } else if (fragment.currentTab.equals("collection")) {
      fragment.collectPage = 1;
      fragment.handler.sendEmptyMessage(2);
    }

  }

  // Pull up: load the next page of the current tab
  @Override
  public void b(PullToRefreshBase<ListView> refreshView) {
    // Bumps the page before loading, and the callbacks roll it back on an empty page or an error.
    if (fragment.currentTab.equals("concern")) {
      fragment.concernPage = fragment.concernPage + 1;
      fragment.loadConcern();
    } else if (fragment.currentTab.equals("fans")) {
      fragment.fansPage = fragment.fansPage + 1;
      fragment.loadFans();
      Log.e("devtest:刷新", "fans刷新");
    } else if (fragment.currentTab.equals("works")) {
      fragment.worksPage = fragment.worksPage + 1;
      fragment.loadWorks();
      Log.e("devtest:刷新", "works刷新");
    } else if (fragment.currentTab.equals("collection")) {
      fragment.collectPage = fragment.collectPage + 1;
      fragment.loadCollection();
      Log.e("devtest:刷新", "collection刷新");
    }

  }
}
