/*
 * Maps a touch on a TextView to a character offset in its layout and fires the ClickableSpan found
 * there.
 */
package com.dorsarex.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the ClickableSpans of a TextView be tapped, without selecting or scrolling its text; a tap
 * beside the spans is left to the TextView.
 */
public class ClickableMovementMethod extends BaseMovementMethod {

	private static ClickableMovementMethod instance;

	public static ClickableMovementMethod getInstance() {
		if (instance == null) {
			instance = new ClickableMovementMethod();
		}
		return instance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getActionMasked();
		// Move and cancel events are not consumed.
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
			return false;
		}
		// Turns view coordinates into layout coordinates by removing the padding and adding the
		// scroll.
		int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
		int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
		Layout layout = widget.getLayout();
		int line = layout.getLineForVertical(y);
		// A tap past the end of a line's text would otherwise map to its last character and
		// trigger a span there.
		if (x > layout.getLineRight(line)) {
			return false;
		}
		int offset = layout.getOffsetForHorizontal(line, x);
		ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
		if (spans.length == 0) {
			return false;
		}
		// DOWN is consumed so that the matching UP comes here. The span fires only on UP, and the
		// first span wins when spans overlap.
		if (action == MotionEvent.ACTION_UP) {
			spans[0].onClick(widget);
		}
		return true;
	}

	@Override
	public void initialize(TextView widget, Spannable text) {
		// Starts with no selection, so no cursor or highlight shows.
		Selection.removeSelection(text);
	}
}
