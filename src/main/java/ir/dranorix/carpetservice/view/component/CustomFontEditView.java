/*
 * Edit text that applies the typeface from PersianReshape.getTypeface for its context in each of
 * its three constructors.
 */
package ir.dranorix.carpetservice.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomFontEditView extends AppCompatEditText {
    public CustomFontEditView(Context context) {
        super(context);
        setTypeface(PersianReshape.getTypeface(context));
    }

    public CustomFontEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this typeface replaces any font the superclass took from the XML
        // attributes or style.
        setTypeface(PersianReshape.getTypeface(context));
    }

    public CustomFontEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(PersianReshape.getTypeface(context));
    }
}
