/*
 * Edit text that applies the typeface from PersianReshape.getTypeface for its context in each of
 * its three constructors, the one-argument constructor for code and the attribute constructors for
 * layout inflation.
 */
package ir.dranorix.carpetservice.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditTextView extends AppCompatEditText {
    public CustomEditTextView(Context context) {
        super(context);
        // Set after super returns, so this typeface replaces whatever the superclass constructor
        // applied.
        setTypeface(PersianReshape.getTypeface(context));
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(PersianReshape.getTypeface(context));
    }

    public CustomEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(PersianReshape.getTypeface(context));
    }
}
