/*
 * Runs as an Android Service that sends the device's location to the backend every two minutes.
 * onCreate starts a Timer whose task posts to a Handler, so each tick runs getLocation on the
 * handler's thread. getLocation reads a fresh GpsTracker and, when a location is available,
 * callServiceSendLocation enqueues an insert-driver-location request carrying the workshop value.
 * onDestroy cancels the same timer.
 */
package ir.dranorix.carpetservice.controller.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import ir.dranorix.carpetservice.controller.Global;
import ir.dranorix.carpetservice.controller.GpsTracker;
import ir.dranorix.carpetservice.controller.MyApplication;
import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.request.RequestInsertDriverLocation;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationService extends Service  {

    /**
     * Bound to the thread that constructs the service, which for an Android Service is the main
     * thread, so getLocation runs there rather than on the Timer thread.
     */
    private Handler mHandler = new Handler(); // Handler the location requests are posted to
    private Timer mTimer = null; // Timer for the periodic location sends
    /**
     * 2 * 60 * 1000 = 120000 milliseconds.
     */
    public static final int notify = 2 *60 *1000; // interval between two location sends (every 2 minutes)

    private GpsTracker gpsTracker;

    /** Called when the service is being created. */
    @Override
    public void onCreate()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
        }
        else
        {
            // recreate new
            mTimer = new Timer();
        }
        // A delay of 0 makes the first send happen at creation. Fixed-rate scheduling keeps later
        // runs 120000 ms apart measured from that start, and runs extra times to catch up if a run
        // is delayed.
        mTimer.scheduleAtFixedRate(new TimeDisplay(), 0, notify);
    }

    /** Called when the service is being destroyed. Stops the timer that onCreate started. */
    @Override
    public void onDestroy()
    {
        mTimer.cancel();
        super.onDestroy();

    }

    /**
     * Runs on the Timer's background thread and only hands the work over to mHandler.
     */
    class TimeDisplay extends TimerTask
    {
        @Override
        public void run()
        {
            // run on the handler's thread
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {

                    getLocation();
                }
            });
        }
    }

        @Override
        public IBinder onBind(Intent intent) {
            throw new UnsupportedOperationException("Not yet implemented");
        }

        public void getLocation() {

            // A new tracker is built on each tick. If canGetLocation reports false, the tick sends
            // nothing.
            gpsTracker = new GpsTracker(getApplicationContext());
            if (gpsTracker.canGetLocation()) {
                double latitude = gpsTracker.getLatitude(); // returns latitude
                double longitude = gpsTracker.getLongitude(); // returns longitude
                // The doubles are sent as their String.valueOf text, so 35.7 becomes "35.7".
                callServiceSendLocation(String.valueOf(latitude), String.valueOf(longitude));
            }
        }

        private void callServiceSendLocation(String latitude, String longitude) {
            ServiceApi service = Global.getInstance().createService(ServiceApi.class);
            // enqueue sends asynchronously. Both callbacks are empty, so a failed send is not
            // retried and the next attempt comes on the next tick.
            service.insertDriverLocation(new RequestInsertDriverLocation(Utility.getWorkShop(MyApplication.getAppContext()), latitude, longitude))
                    .enqueue(new Callback<BaseResponseModel>() {
                        @Override
                        public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {

                        }

                        @Override
                        public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                        }
                    });
        }
    }
