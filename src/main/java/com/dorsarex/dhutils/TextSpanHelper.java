/*
 * Builds styled text for post and comment views. highlightSpecialText colours every #topic# and
 * @name that the regex finds in a plain string. buildReplySpan assembles a reply line whose
 * replied-to name is a tappable link to that user's page. Both methods are static and keep no
 * state between calls.
 */
package com.dorsarex.dhutils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.entity.ReviewDataDetailBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanHelper {

	/**
	 * A #topic# or an @name (up to the next space or punctuation).
	 */
	private static final Pattern SPECIAL_TEXT = Pattern
			.compile("#[^#\\s]+#|@[^\\s@#,，。:：!！?？]+");

	/**
	 * Opaque ARGB blue, used for the reply name and as the fallback highlight colour when the view
	 * has no link colours.
	 */
	private static final int NAME_COLOR = 0xff3f8fd2;

	/**
	 * 高亮话题和@用户: colours them in the text view's link colour.
	 */
	public static SpannableString highlightSpecialText(Context context, TextView textView,
			String text) {
		// A null text becomes an empty span, so the matcher finds nothing and an empty span is
		// returned.
		SpannableString span = new SpannableString(text == null ? "" : text);
		int color = textView.getLinkTextColors() != null ? textView.getLinkTextColors()
				.getDefaultColor() : NAME_COLOR;
		Matcher matcher = SPECIAL_TEXT.matcher(span);
		// Each match gets its own span object. For "hi #cat# @bob, ok" two spans are set, over
		// "#cat#" and "@bob"; the comma ends the name.
		while (matcher.find()) {
			span.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/**
	 * "回复 name: content" for a reply; tapping the name opens that user's page.
	 */
	public static SpannableStringBuilder buildReplySpan(final ReviewDataDetailBean detail,
			final Context context) {
		SpannableStringBuilder builder = new SpannableStringBuilder("回复 ");
		// The name starts just after the three characters of "回复 ", so start is 3; a null name
		// gives an empty span range from 3 to 3.
		int start = builder.length();
		builder.append(detail.getPuser_name() == null ? "" : detail.getPuser_name());
		builder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent();
				intent.setClassName(context, "com.dorsarex.activity.PersonalActivity");
				// puser_id is a String, so String.valueOf passes it unchanged; a missing id
				// becomes the text "null".
				intent.putExtra("userId", String.valueOf(detail.getPuser_id()));
				context.startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint paint) {
				// Replaces the default link look with the fixed blue and no underline.
				paint.setColor(NAME_COLOR);
				paint.setUnderlineText(false);
			}
		}, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The name span is EXCLUSIVE_EXCLUSIVE, so this colon and the content appended after it
		// stay outside the clickable range.
		builder.append(": ");
		builder.append(detail.getComment_content() == null ? "" : detail.getComment_content());
		return builder;
	}
}
