/*
 * Stand-in for the host: what a phone gives the app before it starts (Bluetooth LE present and
 * switched on, the Bluetooth permissions granted, the inflator within reach of a scan, the app's
 * BleService ready for binding), set up on Robolectric. Shared by the tests and StartApp.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uk.co.zentevio.PCLQube.BleService;

public final class Host {

    private Host() {
    }

    /** Sets up the host with one inflator whose tyre is at startPsi, and returns the inflator. */
    public static Inflator start(float startPsi) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);

        BluetoothDevice device = adapter.getRemoteDevice(Inflator.ADDRESS);
        Inflator inflator = new Inflator(device, startPsi);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));

        // Robolectric creates no Service on bindService: register the app's own one.
        Intent intent = new Intent(app, BleService.class);
        BleService service = Robolectric.buildService(BleService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BleService.class), service.onBind(intent));
        return inflator;
    }
}
