/*
 * Lists nearby BLE devices so the user can pick the inflator, and passes its address on. onCreate
 * builds the list and checks Bluetooth and permissions; scanning runs only between onResume and
 * onPause, and each scan result adds a row unless its address is already listed. The row list and
 * the address list share indexes, so a tap at position p stores mAddresses[p] in BleUtils before
 * VehicleTypeActivity starts.
 */
package uk.co.zentevio.PCLQube;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.zentevio.PCLQube.databinding.ActivityDevListBinding;

/**
 * The launcher: scans for BLE devices while in front and lists each one found once, name over
 * address. A tap keeps the device's address in BleUtils and opens VehicleTypeActivity. Without
 * Bluetooth LE, or with the adapter off, it says so and lists nothing.
 */
public class DevListActivity extends AppCompatActivity {

    private static final String TAG = "DevListActivity";
    /**
     * Request code only: there is no result handler, and onResume checks the grants again instead.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSIONS = 1;
    /**
     * All three must be granted before any scan starts.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};

    private ActivityDevListBinding mBinding;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mScanner;
    /**
     * Kept across pause and resume, so a new scan adds no row for a device already listed.
     */
    private final List<Map<String, String>> mDevices = new ArrayList<>();
    private final List<String> mAddresses = new ArrayList<>();
    private SimpleAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDevListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setTitle(R.string.title_devices);

        // Each row map's "name" fills text1 and its "address" fills text2.
        mListAdapter = new SimpleAdapter(this, mDevices, android.R.layout.simple_list_item_2,
                new String[]{"name", "address"}, new int[]{android.R.id.text1, android.R.id.text2});
        mBinding.devlistView.setAdapter(mListAdapter);
        mBinding.devlistView.setOnItemClickListener((parent, view, position, id) -> {
            mBinding.listDeviceName.setText(mDevices.get(position).get("name"));
            mBinding.listDeviceAddress.setText(mAddresses.get(position));
            BleUtils.getInstance().setDevAddress(mAddresses.get(position));
            startActivity(new Intent(this, VehicleTypeActivity.class));
        });

        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        // Nulling the adapter here makes every later onResume skip scanning.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                || mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Log.w(TAG, "Bluetooth LE missing or off");
            mBinding.listDeviceName.setText(R.string.ble_not_supported);
            mBluetoothAdapter = null;
            return;
        }
        // The answer comes asynchronously; scanning starts in the onResume that follows it.
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_BLUETOOTH_PERMISSIONS);
        }
    }

    /** Also runs after the permission request, which pauses this screen on a device. */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBluetoothAdapter != null && hasPermissions()) {
            // getBluetoothLeScanner returns null when the adapter is off, and then no scan starts.
            mScanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (mScanner != null) {
                mScanner.startScan(mScanCallback);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopScan needs the same callback object that startScan got. Clearing mScanner makes a
        // second pause do nothing.
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
            mScanner = null;
        }
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            final BluetoothDevice device = result.getDevice();
            // An advertising device reports many results, and only the first passes; after a pause
            // and resume the inflator still fills one row.
            if (mAddresses.contains(device.getAddress())) {
                return;
            }
            String name = device.getName();
            // A device with no advertised name, or an empty one, shows the unknown_device text.
            if (name == null || name.isEmpty()) {
                name = getString(R.string.unknown_device);
            }
            final Map<String, String> row = new HashMap<>();
            row.put("name", name);
            row.put("address", device.getAddress());
            mDevices.add(row);
            mAddresses.add(device.getAddress());
            mListAdapter.notifyDataSetChanged();
        }
    };
}
