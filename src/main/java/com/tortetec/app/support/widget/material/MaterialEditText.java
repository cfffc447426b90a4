/*
 * A plain EditText subclass with only the two-argument constructor, so it can be inflated from
 * layout XML but not built from a Context alone.
 */
package com.tortetec.app.support.widget.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The platform's text input.
 */
public class MaterialEditText extends EditText {

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
