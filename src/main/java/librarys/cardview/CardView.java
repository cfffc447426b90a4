package librarys.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card: a frame that its layout gives a background.
 */
public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
