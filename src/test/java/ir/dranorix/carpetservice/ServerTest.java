package ir.dranorix.carpetservice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import ir.dranorix.carpetservice.view.LoginActivity;
import ir.dranorix.carpetservice.view.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Runs each test against a fresh stand-in server on the port of the app's base-URL setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() {
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        server = StubServer.start(base.getPort());
    }

    @After
    public void stopServer() {
        // Runs what the last click posted: ButterKnife's click debouncer re-enables all clicks (a static flag) that way.
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds, letting replies from the server arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Waits for the activity to start another one of the given class (passing over other intents), and starts it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type.getName())).setup().get();
    }

    /** Waits for the activity to start an intent for the given class name, passing over others. */
    protected static Intent started(Activity from, String className) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(className)) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Logs in through the login screen and returns the home screen it opens. */
    protected static MainActivity login(String user, String password) {
        LoginActivity login = fillLogin(user, password);
        login.findViewById(R.id.TxtLogin).performClick();
        return next(login, MainActivity.class);
    }

    protected static LoginActivity fillLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userName)).setText(user);
        ((EditText) login.findViewById(R.id.pass)).setText(password);
        ((EditText) login.findViewById(R.id.code)).setText("1001");
        return login;
    }

    protected static MainActivity loginDriver() {
        return login("driver", "1234");
    }

    /** Waits for a toast and returns its text. */
    protected static String toast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast().toString();
        assertNotNull(text);
        return text;
    }
}
