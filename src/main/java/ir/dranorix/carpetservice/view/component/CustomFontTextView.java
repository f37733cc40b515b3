/*
 * Text view that applies the typeface from PersianReshape.getTypeface for its context in each of
 * its three constructors.
 */
package ir.dranorix.carpetservice.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context) {
        super(context);
        setTypeface(PersianReshape.getTypeface(context));
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applied after super, which has already read the attributes, so this typeface replaces
        // any font set in XML or style.
        setTypeface(PersianReshape.getTypeface(context));
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(PersianReshape.getTypeface(context));
    }
}
