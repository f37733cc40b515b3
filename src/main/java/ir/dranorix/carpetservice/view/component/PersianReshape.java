package ir.dranorix.carpetservice.view.component;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Gives the app's custom views the font the project ships (assets/fonts/DejaVuSans.ttf, which has
 * Persian glyphs). It is loaded once and the same Typeface is handed to every view.
 */
public class PersianReshape {
    private static Typeface typeface;

    public static synchronized Typeface getTypeface(Context context) {
        if (typeface == null)
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/DejaVuSans.ttf");
        return typeface;
    }
}
