/*
 * Starts the app under Robolectric and checks the manifest's launcher before drawing the result.
 * The test resolves the launch intent from the package manager and checks that it names
 * LoginActivity. It then drives that activity through setup, checks its three input fields and
 * renders its decor view into a PNG on disk.
 */
package ir.dranorix.carpetservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import ir.dranorix.carpetservice.view.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: creates the Application, launches the manifest's launcher activity and writes a screenshot of
 * its screen to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStartTest {

    @Test
    public void startsAtTheLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // which would make the next line throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, which attaches its
        // window so the decor view can be measured and drawn.
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.userName));
        assertNotNull(activity.findViewById(R.id.pass));
        assertNotNull(activity.findViewById(R.id.code));

        View root = activity.getWindow().getDecorView();
        // The qualifiers give a 411 by 891 dp screen at xxhdpi, a factor of 3, so the bitmap is
        // about 1233 by 2673 pixels. createBitmap throws if either size is zero, which would mean
        // the decor view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode is what makes this draw produce real pixels.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
