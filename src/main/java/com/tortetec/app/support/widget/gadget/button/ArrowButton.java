/*
 * Draws a stroked chevron inside the left padding of a text button and rotates it about the
 * chevron's tip. The colour and the angle are kept in fields: setArrowStyle changes them, and
 * onDraw reads them on each redraw.
 */
package com.tortetec.app.support.widget.gadget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button with an arrow at its start, drawn in a colour and turned to an orientation in
 * degrees, turning clockwise: 0 points back (left), 90 up, 180 right, 270 down.
 */
public class ArrowButton extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int orientation;

    public ArrowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts in the text colour, so the arrow matches the label until setArrowStyle(color,
        // orientation) replaces it.
        paint.setColor(getCurrentTextColor());
        paint.setStyle(Paint.Style.STROKE);
        // A stroke 3 density-independent pixels wide, which is 6 pixels on a screen of density 2.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setArrowStyle(int color, int orientation) {
        paint.setColor(color);
        setArrowStyle(orientation);
    }

    public void setArrowStyle(int orientation) {
        this.orientation = orientation;
        // Requests a redraw so the new angle shows, and the colour overload relies on this too.
        invalidate();
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a height of 40 gives a size of 10, so the arrow is 20 pixels tall and 10
        // wide, with its tip at y = 20.
        float size = getHeight() / 4f;
        // The tip sits halfway into the left padding, so the button needs left padding for the
        // arrow to show.
        float x = getPaddingLeft() / 2f;
        float y = getHeight() / 2f;
        // save and restore keep the rotation from affecting the rest of the drawing on this
        // canvas.
        canvas.save();
        canvas.rotate(orientation, x, y);
        Path arrow = new Path();
        arrow.moveTo(x + size / 2, y - size);
        arrow.lineTo(x - size / 2, y);
        arrow.lineTo(x + size / 2, y + size);
        canvas.drawPath(arrow, paint);
        canvas.restore();
    }
}
