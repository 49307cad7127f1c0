/*
 * Routes pull gestures on the profile list to the tab named by listTab: "concern", "fans", "works"
 * or "collection". A pull-down resets that tab's page number to 1 and sends handler message 3, 4,
 * 1 or 2 respectively. A pull-up increments the page number first and then calls the tab's load
 * method, so the loader reads the new page. The concern and fans callbacks step the number back
 * when that page is empty or fails. Any other listTab value does nothing.
 */
package com.dorsarex.fragment;

import android.widget.ListView;

import com.dorsarex.handmark.pulltorefresh.library.OnRefreshListener;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;

class FragmentRefreshListener implements OnRefreshListener<ListView>{
	final MyFragment fragment;
	FragmentRefreshListener(MyFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(fragment.listTab.equals("concern")){// 关注的人
			fragment.attentionPageNumber = 1;
			fragment.handler.sendEmptyMessage(3);
		} else if (fragment.listTab.equals("fans")) {//粉丝
			fragment.fansPageNumber = 1;
			fragment.handler.sendEmptyMessage(4);
		} else if (fragment.listTab.equals("works")) {//作品
			fragment.worksPageNumber = 1;
			fragment.handler.sendEmptyMessage(1);
		} else if (fragment.listTab.equals("collection")) {//收藏
			fragment.collectPageNumber = 1;
			fragment.handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if(fragment.listTab.equals("concern")){// 关注的人
			++fragment.attentionPageNumber;
			fragment.loadAttentionList();
			
		} else if (fragment.listTab.equals("fans")) {//粉丝
			++fragment.fansPageNumber;
			fragment.loadFansList();
		} else if (fragment.listTab.equals("works")) {//作品
			++fragment.worksPageNumber;
			fragment.loadBizNews();
		} else if (fragment.listTab.equals("collection")) {//收藏
			++fragment.collectPageNumber;
			fragment.loadCollectList();
		}
	}

}
