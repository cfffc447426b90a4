/*
 * Builds a vertical stack of single-line text inputs on a background found by name. Each input's
 * hint, IME action and masking come from the subclass's arrays at the same position.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.widget.EditText;

/**
 * A column of inputNums() inputs on one background; the arrays give each input's hint name,
 * IME action and masking, in order.
 */
public abstract class BaseInputView extends BaseLinearLayout {

	public abstract int[] setInputImeOptions();

	public abstract String[] setInputHints();

	public abstract boolean[] passwordTypes();

	public abstract int inputNums();

	public abstract String inputBackground();

	public BaseInputView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundResource(createDrawable(inputBackground()));
		// The five abstract methods are called from this constructor, before subclass fields
		// exist, so they must return fixed values; each array needs at least inputNums() entries.
		int[] imeOptions = setInputImeOptions();
		String[] hints = setInputHints();
		boolean[] passwords = passwordTypes();
		for (int i = 0; i < inputNums(); i++) {
			EditText input = new EditText(mContext);
			input.setSingleLine(true);
			input.setBackgroundColor(Color.TRANSPARENT);
			input.setPadding(marginSize, 0, marginSize, 0);
			input.setHint(createString(hints[i]));
			input.setImeOptions(imeOptions[i]);
			if (passwords[i]) {
				input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				input.setInputType(InputType.TYPE_CLASS_TEXT);
			}
			// A height of 0 with a weight of 1 splits the view's height evenly among the inputs.
			addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
	}
}
