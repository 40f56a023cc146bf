/*
 * Runs the app's one GATT client to the inflator for activities that bind through LocalBinder. A
 * bound activity calls initialize, then connect with an address. The callback then moves
 * mConnectionState, starts service discovery once connected, and turns each event into a broadcast
 * limited to this package, with notified bytes under EXTRA_DATA. setCharacteristicNotification and
 * writeCharacteristic act on the connection that connect opened last, and getSupportedGattServices
 * lists its services once discovery has run.
 */
package uk.co.zentevio.PCLQube;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * Keeps the GATT connection to the inflator for the bound activities. Each connect opens a fresh
 * connection, so every binder gets the connected and services-discovered broadcasts; notified
 * bytes go out as ACTION_DATA_AVAILABLE with EXTRA_DATA, to this app only.
 */
public class BleService extends Service {

    private final static String TAG = "BleService";

    /**
     * Public so the tests can look the characteristic up among the discovered services.
     */
    public static final UUID PCL_SERVICE_UUID = UUID.fromString("7b2f1000-5c1e-4d8a-9f3b-6a1c2e0d4b71");
    public static final UUID PCL_CHAS_UUID = UUID.fromString("7b2f1001-5c1e-4d8a-9f3b-6a1c2e0d4b71");
    /**
     * The standard Bluetooth Client Characteristic Configuration descriptor, which
     * setCharacteristicNotification writes to turn notifications on or off.
     */
    private static final UUID CCC_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Only ACTION_DATA_AVAILABLE carries an extra. These strings are private, so a receiver must
     * repeat them exactly.
     */
    private final static String ACTION_GATT_CONNECTED = "uk.co.zentevio.pclqube.ACTION_GATT_CONNECTED";
    private final static String ACTION_GATT_DISCONNECTED = "uk.co.zentevio.pclqube.ACTION_GATT_DISCONNECTED";
    private final static String ACTION_GATT_SERVICES_DISCOVERED =
            "uk.co.zentevio.pclqube.ACTION_GATT_SERVICES_DISCOVERED";
    private final static String ACTION_DATA_AVAILABLE = "uk.co.zentevio.pclqube.ACTION_DATA_AVAILABLE";
    private final static String EXTRA_DATA = "uk.co.zentevio.pclqube.EXTRA_DATA";

    /** BluetoothProfile.STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED (2). */
    public int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private final IBinder mBinder = new LocalBinder();

    /**
     * In-process binder: getService hands the bound activity this service instance itself.
     */
    public class LocalBinder extends Binder {
        BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // status is not checked, and the connecting and disconnecting states leave
            // mConnectionState as it is. Discovery starts only once connected, and its result
            // comes to onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnectionState = BluetoothProfile.STATE_CONNECTED;
                broadcastUpdate(ACTION_GATT_CONNECTED, null);
                Log.i(TAG, "Connected, discovering services");
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
                broadcastUpdate(ACTION_GATT_DISCONNECTED, null);
                Log.i(TAG, "Disconnected");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery broadcasts nothing, so a screen waiting for
            // ACTION_GATT_SERVICES_DISCOVERED keeps waiting.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED, null);
            } else {
                Log.w(TAG, "onServicesDiscovered status " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic.getValue());
        }
    };

    private void broadcastUpdate(String action, byte[] data) {
        final Intent intent = new Intent(action);
        // setPackage keeps the broadcast inside this app. When data is null the intent goes out
        // with no extra.
        intent.setPackage(getPackageName());
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data);
        }
        sendBroadcast(intent);
    }

    /** Returns false when the device has no Bluetooth adapter. */
    public boolean initialize() {
        // getSystemService can return null. The adapter then stays null, so both initialize and
        // every later connect return false.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Needs initialize to have succeeded. true only means an attempt began; the outcome arrives
     * through mGattCallback. A malformed address makes getRemoteDevice throw before the old client
     * is closed.
     */
    public boolean connect(final String address) {
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // Closing the previous client first keeps one open connection, whose callbacks are the
        // only ones reaching mGattCallback.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        mConnectionState = BluetoothProfile.STATE_CONNECTING;
        // autoConnect false asks for a direct connection now rather than waiting for the device to
        // show up.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        return true;
    }

    /**
     * Only disconnects and keeps the client, so STATE_DISCONNECTED still arrives and the next
     * connect closes it.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * null with no connection; empty until discovery has run.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        if (mBluetoothGatt == null) {
            return null;
        }
        return mBluetoothGatt.getServices();
    }

    /** Also writes the characteristic's CCC descriptor, so the inflator starts notifying. */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt == null || characteristic == null) {
            Log.w(TAG, "setCharacteristicNotification: no connection or characteristic");
            return;
        }
        // Both steps are needed: the local flag lets notifications reach the callback, and the
        // descriptor write tells the inflator to send them. Without a CCC descriptor only the
        // local flag is set.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCC_DESCRIPTOR_UUID);
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * Sends whatever value the caller set on the characteristic beforehand, such as an MbLite
     * frame.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt == null) {
            Log.w(TAG, "writeCharacteristic: not connected");
            return;
        }
        mBluetoothGatt.writeCharacteristic(characteristic);
    }
}
