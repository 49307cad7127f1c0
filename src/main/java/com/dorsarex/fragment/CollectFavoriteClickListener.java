package com.dorsarex.fragment;

import android.view.View;
import android.widget.TextView;

import com.dorsarex.entity.ShouCangBean;

/**
 * Toggles the collected state of an item and broadcasts the change.
 */
class CollectFavoriteClickListener implements View.OnClickListener {
	private final ShouCangBean bean;
	final CollectAdapter owner;
	private final TextView textView;

	CollectFavoriteClickListener(CollectAdapter collectAdapter,
			ShouCangBean homePageBean, TextView textView) {
		this.owner = collectAdapter;
		this.bean = homePageBean;
		this.textView = textView;
	}

	/**
	 * The toggle sets the fragment-wide collectType from the row's own bean, so each row keeps its
	 * own state.
	 */
	@Override
	public void onClick(View v) {
		this.owner.fragment.collectColUserId = this.bean.getCol_user_id();
		this.owner.fragment.collectNewsId = this.bean.getNews_id();
		this.owner.fragment.collectType = this.bean.isIs_collen() ? "0" : "1";
		// Nothing changes unless the collect reply leaves collectResult as "true". collectResult is then
		// cleared so the next click checks again.
		if (this.owner.fragment.collectType.equals("0")) {
			this.owner.fragment.sendCollect();
			if (this.owner.fragment.collectResult.equals("true")) {
				this.textView.setText("收藏");
				this.owner.fragment.collectType = "1";
				this.bean.setIs_collen(false);
				this.owner.fragment.collectResult = "";

				new Thread(new CollectFavoriteAddRunnable(this, this.bean))
						.start();
			}
		} else {
			this.owner.fragment.sendCollect();
			if (this.owner.fragment.collectResult.equals("true")) {
				this.owner.fragment.sendCollect();
				this.textView.setText("取消收藏");
				this.owner.fragment.collectType = "0";
				this.bean.setIs_collen(true);
				this.owner.fragment.collectResult = "";
				new Thread(new CollectFavoriteRemoveRunnable(this, this.bean))
						.start();
			}
		}
	}
}
