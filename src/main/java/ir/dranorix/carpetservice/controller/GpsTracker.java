package ir.dranorix.carpetservice.controller;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Reads the last known position once, when it is built: from the GPS provider, else from the
 * network provider. It registers no listener, so callers build a new one to read again.
 */
public class GpsTracker {

    private final Context mContext;
    private Location location;

    public GpsTracker(Context context) {
        this.mContext = context;
        readLastKnownLocation();
    }

    /**
     * Leaves location null when neither location permission is granted or no provider has a
     * position.
     */
    private void readLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    location = last;
                    return;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission for this provider, or the device has no such provider.
            }
        }
    }

    /**
     * True when a position was read.
     */
    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * 0 when no position was read.
     */
    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    /**
     * 0 when no position was read.
     */
    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * Asks whether to open the location settings. Needs an activity context to show the dialog.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle("تنظیمات موقعیت مکانی")
                .setMessage("موقعیت مکانی در دسترس نیست. آیا می خواهید به تنظیمات موقعیت مکانی بروید؟")
                .setPositiveButton("تنظیمات", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        if (!(mContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
