/*
 * Caches child views per row in a SparseArray stored as the row view's tag, so repeated lookups
 * skip findViewById; the row's tag must hold nothing else, or the cast fails.
 */
package com.dorsarex.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
	@SuppressWarnings("unchecked")
	public static <T extends View > T findView(View v, int resId){
		SparseArray<View> viewCaches = (SparseArray<View>) v.getTag();
		if(viewCaches != null) {
			T targetView = (T) viewCaches.get(resId);
			if(targetView != null) {
				return targetView;
			}
			else {
				T target = (T) v.findViewById(resId);
				viewCaches.put(resId, target);
				return target;
			}
		}
		viewCaches = new SparseArray<View>();
		v.setTag(viewCaches);

		T target = (T) v.findViewById(resId);
		viewCaches.put(resId, target);
		return target;
	}

}
