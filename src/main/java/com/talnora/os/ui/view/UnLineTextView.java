package com.talnora.os.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * One line of text in parts, of which the last is underlined: "No account? Register".
 */
public class UnLineTextView extends TextView {

	public UnLineTextView(Context context, int count, String[] texts) {
		super(context);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		for (int i = 0; i < count; i++) {
			int start = builder.length();
			builder.append(texts[i]);
			if (i == count - 1) {
				builder.setSpan(new UnderlineSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		setText(builder);
		setClickable(true);
	}
}
