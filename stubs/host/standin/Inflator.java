/*
 * Stand-in for the inflator device (a plain stand-in, no canned answers). It offers the PCL
 * service and characteristic through Robolectric's Bluetooth shadows, reads each request frame the
 * app writes and notifies a reply frame of its own making, posted to the main looper.
 *
 * Frames (the device's side of the Modbus-lite link): byte 0 start 0x3A, 1 packet number,
 * 2 function, 3 register or coil, 4 station (1), 5 data length n, 6.. data (16-bit words, high
 * byte first), last byte LRC (all bytes sum to 0 mod 256). A bad request gets no reply. A reply
 * echoes bytes 1 to 3 and carries one word: the quantity its packet number names (0 target,
 * 1 current pressure, 2 status, 3 inflating 1/0, 4 the request's first word).
 *
 * Behaviour: Idle (3) at first; keeps the target it is sent (function 6, register 0); a press of
 * the inflate or cycle button (function 5, coil 0x10 or 0x11: down 1, then up 0) starts
 * AutoInflate (8), and a press while inflating stops it (Idle). While inflating each read of the
 * current pressure (one poll) adds about 2 psi, up to the target, from where it reports
 * CycleCompleteStable (12) until the app disconnects; a disconnect is a hose taken off (Idle).
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.UUID;

public class Inflator {
    public static final String ADDRESS = "C0:FF:EE:00:00:01";
    public static final String NAME = "Inflator stand-in";

    private static final UUID SERVICE_UUID = UUID.fromString("7b2f1000-5c1e-4d8a-9f3b-6a1c2e0d4b71");
    private static final UUID CHAS_UUID = UUID.fromString("7b2f1001-5c1e-4d8a-9f3b-6a1c2e0d4b71");
    private static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int START = 0x3A, STATION = 1;
    private static final int FN_READ = 0x03, FN_COIL = 0x05, FN_WRITE = 0x06;
    private static final int REG_TARGET = 0x00, REG_CURRENT = 0x01;
    private static final int COIL_INFLATE = 0x10, COIL_CYCLE = 0x11;
    private static final int IDLE = 3, AUTO_INFLATE = 8, CYCLE_COMPLETE_STABLE = 12;
    private static final int STEP = 138; // raw units (psi x 68.948) gained per poll

    private final BluetoothGattService mService;
    private final BluetoothGattCharacteristic mChas;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private BluetoothGatt mGatt; // the app's live connection
    private boolean mNotify;
    private boolean mButtonDown;
    private int mPressure;
    private int mTarget;
    private int mStatus = IDLE;

    Inflator(BluetoothDevice device, float startPsi) {
        mPressure = Math.round(startPsi * 68.948f);
        mService = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mChas = new BluetoothGattCharacteristic(CHAS_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        mChas.addDescriptor(new BluetoothGattDescriptor(CCC_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        mService.addCharacteristic(mChas);
        shadowOf(device).setName(NAME);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    private void accept(BluetoothGatt gatt) {
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        mGatt = gatt;
        mNotify = false;
        shadowOf(gatt).addDiscoverableService(mService);
        shadowOf(gatt).allowCharacteristicNotification(mChas);
        shadowOf(gatt).setGattCallback(new Forwarder(app));
        shadowOf(gatt).notifyConnection(ADDRESS);
    }

    /** Sits between the shadow gatt and the app's callback, to see what the app does. */
    private class Forwarder extends BluetoothGattCallback {
        private final BluetoothGattCallback mApp;

        Forwarder(BluetoothGattCallback app) {
            mApp = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && gatt == mGatt) {
                mGatt = null;
                mStatus = IDLE;
                mButtonDown = false;
            }
            mApp.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mApp.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
            if (gatt == mGatt && CCC_UUID.equals(d.getUuid())) {
                mNotify = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            mApp.onDescriptorWrite(gatt, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            final byte[] reply = gatt == mGatt ? answer(c.getValue()) : null;
            mApp.onCharacteristicWrite(gatt, c, status);
            if (reply != null) {
                mMain.post(() -> {
                    if (gatt == mGatt && mNotify) {
                        mChas.setValue(reply);
                        mApp.onCharacteristicChanged(gatt, mChas, reply);
                    }
                });
            }
        }
    }

    private byte[] answer(byte[] f) {
        if (f == null || f.length < 7 || (f[0] & 0xFF) != START || f[4] != STATION
                || f.length != 7 + (f[5] & 0xFF) || lrc(f, f.length) != 0) {
            return null;
        }
        int fn = f[2] & 0xFF;
        int reg = f[3] & 0xFF;
        int word = f[5] >= 2 ? ((f[6] & 0xFF) << 8) | (f[7] & 0xFF) : 0;
        if (fn == FN_WRITE && reg == REG_TARGET) {
            mTarget = word;
        } else if (fn == FN_COIL && (reg == COIL_INFLATE || reg == COIL_CYCLE)) {
            if (word != 0) {
                mButtonDown = true;
            } else if (mButtonDown) {
                mButtonDown = false;
                mStatus = mStatus == AUTO_INFLATE ? IDLE : AUTO_INFLATE;
            }
        }
        if (mStatus == AUTO_INFLATE && fn == FN_READ && reg == REG_CURRENT) {
            mPressure = Math.min(mPressure + STEP, Math.max(mTarget, mPressure));
            if (mPressure >= mTarget) {
                mStatus = CYCLE_COMPLETE_STABLE;
            }
        }
        int[] report = {mTarget, mPressure, mStatus, mStatus == AUTO_INFLATE ? 1 : 0, word};
        int pkt = f[1] & 0xFF;
        int out = pkt < report.length ? report[pkt] : 0;
        byte[] r = {(byte) START, f[1], f[2], f[3], (byte) STATION, 2, (byte) (out >> 8), (byte) out, 0};
        r[8] = (byte) -lrc(r, 8);
        return r;
    }

    /** Sum of the first len bytes, mod 256. */
    private static int lrc(byte[] b, int len) {
        int s = 0;
        for (int i = 0; i < len; i++) {
            s += b[i];
        }
        return s & 0xFF;
    }
}
