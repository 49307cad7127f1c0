/*
 * Stand-in for the item click listener of the PinterestLikeAdapterView library (huewu), not served
 * anywhere; written from the app's listeners.
 */
package com.dorsarex.view.huewu.pla;

import android.view.View;

public interface OnItemClickListener {

	/** {@code position} counts the list's header rows first, as the list's own positions do. */
	void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
}
