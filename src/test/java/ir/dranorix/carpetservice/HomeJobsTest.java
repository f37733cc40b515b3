/*
 * Tests login, the location service, the home screen and its dialogs against the test server from
 * ServerTest. Most tests log in as the driver, which stores a token, a workshop code and
 * permissions in Utility. Later steps read these back or change them on the server. The location
 * tests start the service from the intent queued during login, and the helpers lay out the home
 * grid manually before clicking a tile.
 */
package ir.dranorix.carpetservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.LocationService;
import ir.dranorix.carpetservice.view.AccountActivity;
import ir.dranorix.carpetservice.view.AddCustomerActivity;
import ir.dranorix.carpetservice.view.ChangePassActivity;
import ir.dranorix.carpetservice.view.CollectiveListActivity;
import ir.dranorix.carpetservice.view.LoginActivity;
import ir.dranorix.carpetservice.view.MainActivity;
import ir.dranorix.carpetservice.view.OrdersActivity;
import ir.dranorix.carpetservice.view.PlayListActivity;
import ir.dranorix.carpetservice.view.RegisterFactorActivity;
import ir.dranorix.carpetservice.view.dialog.BackDialog;
import ir.dranorix.carpetservice.view.dialog.DevelopersDialog;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Log in, location reports, home screen, permissions, password, account, about, exit. */
public class HomeJobsTest extends ServerTest {

    @Test
    public void logInStoresTheSessionAndPrefillsTheNextStart() {
        MainActivity main = loginDriver();
        assertEquals("driver", text(main, R.id.maTxtUserName));
        // The stored token is the server's token for the user with "Bearer " in front, ready to be
        // used as an authorization header value.
        assertEquals("Bearer " + record("users", "UserName", "driver").get("Token").getAsString(), Utility.getToken(main));
        assertEquals("1001", Utility.getWorkShop(main));
        // Permission 345 is the one the delivery list needs for printing; login has to load it for
        // the check to pass.
        assertTrue(Utility.checkPermissions(main, "345"));

        // A fresh LoginActivity started without an intent fills in the saved user name and
        // workshop code; the password is not checked.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("driver", text(again, R.id.userName));
        assertEquals("1001", text(again, R.id.code));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // The server's wrong-password message is shown as it is, and the login screen stays open.
        LoginActivity login = fillLogin("driver", "0000");
        login.findViewById(R.id.TxtLogin).performClick();
        assertEquals("نام کاربری یا رمز عبور اشتباه است", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void serverDownShowsTheConnectionError() {
        // With the server stopped, the request fails before any reply arrives, so the app shows
        // its own connection-error text.
        server.stop();
        fillLogin("driver", "1234").findViewById(R.id.TxtLogin).performClick();
        assertEquals("خطا در اتصال به سرور", toast());
    }

    @Test
    public void locationServiceSendsTheKnownPositionAtOnce() throws Exception {
        loginDriver();
        Application app = RuntimeEnvironment.getApplication();
        // The permission, an enabled GPS provider and a last known position are all set before the
        // service is created, so the first report can be sent without waiting for a new fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(35.7);
        position.setLongitude(51.4);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, position);

        ServiceController<LocationService> service = startLocationService();
        // Exactly one location row is expected; the service sends asynchronously, so the test
        // waits for it.
        waitFor(() -> server.table("locations").size() == 1);
        JsonObject row = server.table("locations").get(0).getAsJsonObject();
        // The row holds the logged-in account's user ID and the coordinates unchanged, 35.7 and
        // 51.4.
        assertEquals("1", row.get("UserID").getAsString());
        assertEquals("35.7", row.get("Latitude").getAsString());
        assertEquals("51.4", row.get("Longitude").getAsString());

        // a destroyed service's timer is cancelled: it takes no more tasks
        Field timer = LocationService.class.getDeclaredField("mTimer");
        timer.setAccessible(true);
        Timer sends = (Timer) timer.get(service.get());
        service.destroy();
        assertThrows(IllegalStateException.class, () -> sends.schedule(new TimerTask() { public void run() { } }, 0));
    }

    @Test
    public void locationServiceSendsNothingWithoutAPosition() throws InterruptedException {
        loginDriver();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        startLocationService();
        // Twenty-five rounds of idling the looper and sleeping 20 ms give the service about half a
        // second. The zero count below proves only that nothing was sent within that time.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, server.table("locations").size());
    }

    @Test
    public void homeShowsTheUserAndItsTilesOpenTheirScreens() {
        MainActivity main = loginDriver();
        assertEquals("driver", text(main, R.id.maTxtUserName));
        // Tiles 0, 1, 2 and 4 each open their own screen; tile 3 reloads permissions, as the
        // permission test below shows.
        tile(main, 0);
        started(main, PlayListActivity.class.getName());
        tile(main, 1);
        started(main, CollectiveListActivity.class.getName());
        tile(main, 2);
        started(main, OrdersActivity.class.getName());
        tile(main, 4);
        started(main, AddCustomerActivity.class.getName());
        main.findViewById(R.id.text_add).performClick();
        started(main, RegisterFactorActivity.class.getName());
    }

    @Test
    public void homeWithoutALoggedInUserAsksToLogInAgain() {
        // With userData cleared, MainActivity shows a login-again toast and finishes, instead of
        // rendering a home screen for nobody.
        Utility.userData = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("لطفا دوباره وارد شوید", toast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedTileOpensAfterAPermissionRefresh() {
        // The helper account lacks permission 320, so tile 0 only shows a refusal toast.
        MainActivity main = login("helper", "5678");
        tile(main, 0);
        assertEquals("شما به لیست پخش دسترسی ندارید", toast());
        // Every queued started activity is drained, so the check covers anything tile 0 might have
        // started, not just the last one.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(i.getComponent()).contains("PlayListActivity"));
        }

        // Only the server row is changed, so the app keeps refusing until tile 3 reloads
        // permissions and the local check for 320 passes.
        for (JsonElement e : server.table("permissions")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("UserName").getAsString().equals("helper") && row.get("PermissionMenuID").getAsString().equals("320")) {
                row.addProperty("Allow", "1");
            }
        }
        tile(main, 3);
        waitFor(() -> Utility.checkPermissions(main, "320"));
        tile(main, 0);
        started(main, PlayListActivity.class.getName());
    }

    @Test
    public void changedPasswordLogsIn() {
        MainActivity main = loginDriver();
        main.findViewById(R.id.image_change_pass).performClick();
        // The old password 1234 is the driver's login password, and the new one is entered twice
        // before it is submitted.
        ChangePassActivity change = next(main, ChangePassActivity.class);
        ((EditText) change.findViewById(R.id.oldPass)).setText("1234");
        ((EditText) change.findViewById(R.id.newPass)).setText("4321");
        ((EditText) change.findViewById(R.id.newPassConfrim)).setText("4321");
        change.findViewById(R.id.TxtLogin).performClick();
        assertEquals("رمز عبور با موفقیت تغییر کرد", toast());
        // Logging in again with 4321 proves the server stored the new password.
        assertEquals("driver", text(login("driver", "4321"), R.id.maTxtUserName));
    }

    @Test
    public void accountShowsItsTitleAmountAndTwoRows() {
        MainActivity main = loginDriver();
        main.findViewById(R.id.account).performClick();
        AccountActivity account = next(main, AccountActivity.class);
        assertEquals("حساب کاربری", text(account, R.id.textViewTitle));
        assertTrue(account.findViewById(R.id.amount).isShown());
        RecyclerView rows = account.findViewById(R.id.RvTransaction);
        // A manual measure and a 1000 by 2000 layout create the view holders that
        // findViewHolderForAdapterPosition needs.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Title);
        assertEquals("ثبت سفارش", first.getText().toString());
    }

    @Test
    public void aboutOpensFromTextAndImage() {
        MainActivity main = loginDriver();
        main.findViewById(R.id.text_amitis).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof DevelopersDialog && about.isShowing());
        // The dialog's name field is filled from the app_name resource, which is this app's name.
        assertEquals("قالیشویی - راننده", ((TextView) about.findViewById(R.id.text_app_name)).getText().toString());
        about.findViewById(R.id.text_close).performClick();
        assertFalse(about.isShowing());

        // The looper is idled before the image is tapped, because the debouncing listener drops a
        // second tap until the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.image_amitis).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DevelopersDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = loginDriver();
        // Two back presses in a row still show only one dialog, so the second press must not stack
        // another BackDialog.
        main.onBackPressed();
        main.onBackPressed();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof BackDialog);
        ask.findViewById(R.id.text_no).performClick();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        // After "no" dismisses the first dialog, the next back press builds a new BackDialog
        // rather than showing the old one again.
        assertNotSame(ask, again);
        again.findViewById(R.id.text_yes).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Lays the grid out in a 1000 by 2000 box before clicking, because view holders only exist
     * after layout.
     */
    private static void tile(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.Rv_grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static ServiceController<LocationService> startLocationService() {
        // Takes the service intent that login queued on the application, checks that it targets
        // LocationService, and creates the service from it without starting it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(LocationService.class, intent).create();
    }
}
