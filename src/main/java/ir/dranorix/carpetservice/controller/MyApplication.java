package ir.dranorix.carpetservice.controller;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, declared as android:name in the manifest. Request models read the
 * workshop code through getAppContext while they are built, so the context is stored in onCreate,
 * before any activity or service is created.
 */
public class MyApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    /**
     * The application context. It is null only before onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
