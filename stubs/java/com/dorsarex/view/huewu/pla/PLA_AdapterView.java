/*
 * Stand-in for PLA_AdapterView of the PinterestLikeAdapterView library (huewu), not served anywhere.
 * The app names it only as the parent handed to OnItemClickListener, so it is the list those
 * clicks come from: a ListView that XListView lays out in columns.
 */
package com.dorsarex.view.huewu.pla;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public abstract class PLA_AdapterView<T extends ListAdapter> extends ListView {

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
