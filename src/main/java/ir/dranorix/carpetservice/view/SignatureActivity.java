/*
 * Lets the user draw on a signature pad and save the drawing. Pressing save writes the pad's
 * drawing-cache bitmap through Utility.saveImageGetImage and then shows a success toast, while
 * pressing clear closes the screen. Only the pad is bound by ButterKnife; the two buttons are
 * wired by hand to the activity's own onClick.
 */
package ir.dranorix.carpetservice.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.view.component.SimpleDrawingView;

public class SignatureActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.simpleDrawing)
    SimpleDrawingView simpleDrawing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature_activity);
        ButterKnife.bind(this);

        // The activity itself is the listener, so onClick tells the buttons apart by view id.
        findViewById(R.id.clear).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Closes the screen instead of erasing the pad.
                finish();
                break;
            case R.id.save:
                Uri.fromFile(Utility.saveImageGetImage(ConvertToBitmap(simpleDrawing)));

                // Only reached if saving returns without throwing.
                Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_LONG).show();

                break;
        }
    }


    /**
     * Same drawing-cache capture as in SignFactorActivity: enable, build, then return the cached
     * bitmap.
     */
    protected Bitmap ConvertToBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }
}
