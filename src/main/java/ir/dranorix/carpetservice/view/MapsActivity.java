package ir.dranorix.carpetservice.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.GpsTracker;

/**
 * Stand-in for the map screen: no map library can be had here, so it shows the position GpsTracker
 * reads as text on a plain panel where the map would be. Nothing is sent back; back closes it.
 */
public class MapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ((TextView) findViewById(R.id.textViewTitle)).setText("موقعیت");
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        TextView position = findViewById(R.id.text_position);
        GpsTracker gpsTracker = new GpsTracker(this);
        if (gpsTracker.canGetLocation())
            position.setText("عرض جغرافیایی: " + gpsTracker.getLatitude()
                    + "\nطول جغرافیایی: " + gpsTracker.getLongitude());
        else
            position.setText("موقعیت در دسترس نیست");
    }
}
