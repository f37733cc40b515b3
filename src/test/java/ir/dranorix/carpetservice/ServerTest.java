package ir.dranorix.carpetservice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ir.dranorix.carpetservice.view.LoginActivity;
import ir.dranorix.carpetservice.view.MainActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        return open(from, type).get();
    }

    /** Like {@link #next}, but returns the controller of the started activity. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type.getName())).setup();
    }

    /** Waits for the activity to start an intent for the given class name, passing over others. */
    protected static Intent started(Activity from, String className) {
        return startedWhere(from, intent ->
                intent.getComponent() != null && intent.getComponent().getClassName().equals(className));
    }

    /** Waits for the activity to start an intent with the given action, passing over others. */
    protected static Intent startedAction(Activity from, String action) {
        return startedWhere(from, intent -> action.equals(intent.getAction()));
    }

    private static Intent startedWhere(Activity from, Predicate<Intent> match) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (match.test(intent)) {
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

    /** Clicks and lets the main looper run, which re-enables ButterKnife's click debouncing. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Measures and lays out the list (1000 wide, 20000 high) so that its rows have views; returns it. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv;
    }

    /** The view of a laid-out list's row. */
    protected static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls to refresh: runs the listener the swipe gesture runs. */
    protected static void pull(Activity activity) throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Draws a stroke on a signature pad. */
    protected static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /** The server's row of the table whose column holds the value. */
    protected JsonObject record(String table, String column, String value) {
        for (JsonElement e : server.table(table)) {
            if (e.getAsJsonObject().get(column).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + column + " " + value + " in " + table);
    }

    protected JsonObject invoice(String id) {
        return record("invoices", "ID", id);
    }

    protected static JsonObject last(JsonArray rows) {
        assertNotNull(rows);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
