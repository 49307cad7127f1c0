package com.dorsarex.view;

/**
 * Told which item of an ActionSheetDialog was tapped.
 */
public interface ItemSelectListener {

	/**
	 * Gets the text of the tapped item, not its index.
	 */
	void onItemSelected(String item);
}
