/*
 * Auto-complete text view that applies the typeface from PersianReshape.getTypeface for its
 * context in each of its three constructors.
 */
package ir.dranorix.carpetservice.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class CustomFontAutoCompleteView extends AppCompatAutoCompleteTextView {
    public CustomFontAutoCompleteView(Context context) {
        super(context);
        setTypeface(PersianReshape.getTypeface(context));
    }

    public CustomFontAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super, which has already read the layout attributes, so this typeface takes
        // precedence over any font given in XML or style.
        setTypeface(PersianReshape.getTypeface(context));
    }

    public CustomFontAutoCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(PersianReshape.getTypeface(context));
    }
}
