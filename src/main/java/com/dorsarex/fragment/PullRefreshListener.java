/*
 * Routes the list's pull gestures by currentTab, one of "concern", "fans", "works" or
 * "collection"; any other value does nothing. Pull-down resets that tab's page number to 1 and
 * sends uiHandler an empty message (3 concern, 4 fans, 1 works, 2 collection), while pull-up
 * raises the page number by one and calls the tab's load method directly. The tab callbacks lower
 * the page number again when a load fails or returns no rows, which keeps these counters in step
 * with the pages actually shown.
 */
package com.dorsarex.fragment;

import android.util.Log;
import android.widget.ListView;

import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements com.dorsarex.handmark.pulltorefresh.library.OnRefreshListener<ListView> {
  final MyselfFragment fragment;

  PullRefreshListener(MyselfFragment fragment) {
    this.fragment = fragment;
  }

  // Pull down: reload the current tab from its first page
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // The page number is set before the message is sent, so the load that follows asks for page 1
    // and its callback clears the list.
    if (fragment.currentTab.equals("concern")) {

      fragment.attentionPageNumber = 1;
      fragment.uiHandler.sendEmptyMessage(3);
    } else if (fragment.currentTab.equals("fans")) {
      fragment.fansPageNumber = 1;
      fragment.uiHandler.sendEmptyMessage(4);
    } else if (fragment.currentTab.equals("works")) {
      fragment.worksPageNumber = 1;
      fragment.uiHandler.sendEmptyMessage(1);
    } else if (fragment.currentTab.equals("collection")) {
      fragment.collectPageNumber = 1;
      fragment.uiHandler.sendEmptyMessage(2);
    }

  }

  // Pull up: load the next page of the current tab
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    if (fragment.currentTab.equals("concern")) {
      // For example attentionPageNumber 2 becomes 3 before loadAttention runs; if page 3 comes
      // back empty, ConcernCallback returns it to 2.
      fragment.attentionPageNumber = fragment.attentionPageNumber + 1;
      fragment.loadAttention();
    } else if (fragment.currentTab.equals("fans")) {
      fragment.fansPageNumber = fragment.fansPageNumber + 1;
      fragment.loadFans();
      Log.e("devtest:刷新", "fans刷新");
    } else if (fragment.currentTab.equals("works")) {
      fragment.worksPageNumber = fragment.worksPageNumber + 1;
      fragment.loadWorks();
      Log.e("devtest:刷新", "works刷新");
    } else if (fragment.currentTab.equals("collection")) {
      fragment.collectPageNumber = fragment.collectPageNumber + 1;
      fragment.loadCollects();
      Log.e("devtest:刷新", "collection刷新");
    }

  }
}
