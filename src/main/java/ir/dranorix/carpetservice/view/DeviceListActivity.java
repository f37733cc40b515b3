/*
 * Lets the user pick a Bluetooth device and returns its address to the caller. onCreate fills one
 * list with bonded devices and registers a receiver. The scan button starts discovery, and the
 * receiver adds each found device that is not bonded to a second list, then marks the end of the
 * search. Tapping an entry that has an address puts it in the result under EXTRA_DEVICE_ADDRESS
 * and finishes; backing out leaves RESULT_CANCELED. The receiver and the BluetoothService live
 * from onCreate to onDestroy, and both discovery and the click handler use that service.
 */
package ir.dranorix.carpetservice.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.btsdk.BluetoothService;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.view.component.CustomFontTextView;

import java.util.Set;

public class DeviceListActivity extends Activity {
    @BindView(R.id.txtPrint)
    CustomFontTextView scanButton;
    private ArrayAdapter<String> mPairedDevicesArrayAdapter;
    private ArrayAdapter<String> mNewDevicesArrayAdapter;
    BluetoothService mService = null;
    /**
     * Result extra key; callers read the chosen address from the returned intent under this name.
     */
    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.device_list);
        ButterKnife.bind(this);

        // Default result, so leaving without a choice returns no address.
        setResult(Activity.RESULT_CANCELED);
        scanButton.setOnClickListener(v -> {
            doDiscovery();
            // The button hides after one tap, so discovery is started from it only once.
            v.setVisibility(View.GONE);
        });
        mPairedDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
        mNewDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);

        ListView pairedListView = findViewById(R.id.paired_devices);
        pairedListView.setAdapter(mPairedDevicesArrayAdapter);
        pairedListView.setOnItemClickListener(mDeviceClickListener);

        ListView newListView = findViewById(R.id.new_devices);
        newListView.setAdapter(mNewDevicesArrayAdapter);
        newListView.setOnItemClickListener(mDeviceClickListener);

        // One receiver serves both actions; onReceive tells them apart by the action string.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(mReceiver, filter);

        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(mReceiver, filter);

        mService = new BluetoothService(this, null);
        Set<BluetoothDevice> pairedDevices = mService.getPairedDev();

        // With no bonded devices a one-line placeholder is added, which the click handler skips
        // because it has no newline.
        if (pairedDevices.size() > 0) {
            findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                // Entries are name, newline, address; the click handler relies on the address
                // being the last part.
                mPairedDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            String noDevices = getResources().getText(R.string.none_paired).toString();
            mPairedDevicesArrayAdapter.add(noDevices);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops an ongoing search so it does not outlive the screen.
        if (mService != null)
            mService.cancelDiscovery();
        mService = null;

        // One call removes the receiver for both filters registered in onCreate.
        this.unregisterReceiver(mReceiver);
    }

    private void doDiscovery() {
        setProgressBarIndeterminateVisibility(true);
        setTitle(R.string.seach);

        findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);

        if (mService.isDiscovering()) {
            mService.cancelDiscovery();
        }
        mService.startDiscovery();
    }

    private AdapterView.OnItemClickListener mDeviceClickListener = (av, v, position, id) -> {
                // The MAC address is the last 17 characters of the list entry
                String info = ((TextView) v).getText().toString();
                // The "none paired" and "none found" placeholders are one line with no address.
                if (!info.contains("\n"))
                    return;
                mService.cancelDiscovery();

                // An address is six two-digit hex pairs joined by five colons, so 6*2 + 5 = 17
                // characters: the tail of the entry is exactly the address.
                String address = info.substring(info.length() - 17);

                Intent intent = new Intent();
                intent.putExtra(EXTRA_DEVICE_ADDRESS, address);

                setResult(Activity.RESULT_OK, intent);
                finish();
    };

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices already appear in the paired list, so only unbonded ones are
                // added here.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    mNewDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setProgressBarIndeterminateVisibility(false);
                setTitle(R.string.select_device);
                // If the search found nothing, a placeholder is shown. Like the paired one it has
                // no newline, so tapping it does nothing.
                if (mNewDevicesArrayAdapter.getCount() == 0) {
                    String noDevices = getResources().getText(R.string.none_found).toString();
                    mNewDevicesArrayAdapter.add(noDevices);
                }
            }
        }
    };
}
