/*
 * Click listener holding a HomeDataAdapter; HomeDataAdapter sets it on each row and replaces it
 * whenever the row's bean is non-null.
 */
package com.dorsarex.activity;

import android.view.View;
import android.view.View.OnClickListener;

class HomeItemClickListener implements OnClickListener{
	final HomeDataAdapter adapter;
	
	HomeItemClickListener(HomeDataAdapter ada){
		this.adapter=ada;
	}
	@Override
	public void onClick(View v) {
		
	}
	
}
