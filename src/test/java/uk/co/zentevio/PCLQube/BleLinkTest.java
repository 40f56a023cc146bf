/*
 * Checks the path from scan to link: DevListActivity lists and picks the inflator,
 * VehicleTypeActivity binds BleService and connects to the stored address, and MbLite frames
 * written to the PCL characteristic come back as notifications that parse. Each test calls
 * Host.start before any Bluetooth use. setUp clears the BleUtils address because that singleton
 * lives for the whole process and would otherwise carry one test's choice into the next.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.zentevio.PCLQube.ScreenSupport.next;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.Host;
import standin.Inflator;

/** Choosing the inflator, the vehicle type screen's BLE join and the MbLite link. */
@RunWith(RobolectricTestRunner.class)
public class BleLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BleUtils.getInstance().setDevAddress(null);
    }

    /**
     * Reads one TextView of a list row by its id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherListsTheInflatorOnceAndATapOpensVehicleTypeWithItsAddress() {
        Host.start(20f);
        ActivityController<DevListActivity> c = Robolectric.buildActivity(DevListActivity.class).setup();
        ListView list = c.get().findViewById(R.id.devlistView);
        // Pausing stops the scan and resuming starts a new one that reports the inflator again;
        // the address check keeps the row count at one.
        c.pause();
        c.resume(); // scans again and sees the inflator again
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(Inflator.NAME, text(row, android.R.id.text1));
        assertEquals(Inflator.ADDRESS, text(row, android.R.id.text2));

        // The tap must both store the row's address and open VehicleTypeActivity.
        shadowOf(list).performItemClick(0);
        next(c.get(), VehicleTypeActivity.class);
        assertEquals(Inflator.ADDRESS, BleUtils.getInstance().getDevAddress());
        c.pause();
        // No scan callback stays registered after pause, which shows that onPause stopped the
        // scan.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void launcherWithBluetoothOffSaysSoAndListsNothing() {
        Host.start(20f);
        // A disabled adapter sends onCreate down the unsupported branch, so the label says so and
        // no scan ever runs.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DevListActivity a = Robolectric.buildActivity(DevListActivity.class).setup().get();
        assertEquals(app.getString(R.string.ble_not_supported),
                ((TextView) a.findViewById(R.id.list_device_name)).getText().toString());
        assertEquals(0, ((ListView) a.findViewById(R.id.devlistView)).getAdapter().getCount());
    }

    @Test
    public void vehicleTypeBindsBleServiceOnCreateAndListensOnlyWhileResumed() {
        Host.start(20f);
        BleUtils.getInstance().setDevAddress(Inflator.ADDRESS);
        ActivityController<VehicleTypeActivity> c = Robolectric.buildActivity(VehicleTypeActivity.class).setup();
        // Runs queued main-thread work so the service binding and its connect can finish.
        shadowOf(Looper.getMainLooper()).idle();
        // the bound service connected to the chosen inflator
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Inflator.ADDRESS))
                .getBluetoothGatts().isEmpty());
        // Same string as BleService's private ACTION_DATA_AVAILABLE. The receiver for it must come
        // and go with resume and pause.
        Intent data = new Intent("uk.co.zentevio.pclqube.ACTION_DATA_AVAILABLE");
        assertTrue(shadowOf(app).hasReceiverForIntent(data));
        c.pause();
        assertFalse(shadowOf(app).hasReceiverForIntent(data));
        c.resume();
        assertTrue(shadowOf(app).hasReceiverForIntent(data));
    }

    /** Every request MbLite builds gets a stand-in reply carrying the request's packet number. */
    @Test
    public void mbLiteRequestsComeBackWithTheirPacketNumberAndBadFramesAreDropped() {
        Host.start(20f);
        List<byte[]> replies = new ArrayList<>();
        // Uses GATT directly, without BleService, so each frame reaches the characteristic
        // unchanged.
        BluetoothGatt gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Inflator.ADDRESS)
                .connectGatt(app, false, new BluetoothGattCallback() {
                    @Override
                    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) {
                        replies.add(v);
                    }
                });
        gatt.discoverServices();
        BluetoothGattCharacteristic chas =
                gatt.getService(BleService.PCL_SERVICE_UUID).getCharacteristic(BleService.PCL_CHAS_UUID);
        // Turns notifications on the way BleService.setCharacteristicNotification does, by writing
        // the CCC descriptor.
        BluetoothGattDescriptor ccc = chas.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(ccc);

        MbLite m = new MbLite();
        // One request of each MbLite kind. packets holds the number each reply must echo, and the
        // MCP23008 command always uses packet 4.
        byte[][] requests = {m.buildRawTargetPressureFrameRead(0), m.buildRawCurrentPressueFrameRead(1),
                m.buildRawInflatorStateFrameRead(2), m.buildRawTargetPressureFrameWrite(0, 2068),
                m.buildRawInflateDownFrame(3), m.buildRawInflateUpFrame(3), m.buildRawCycleDownFrame(1),
                m.buildRawCycleUpFrame(1), m.buildRawNitroCommandFrameWrite(1, 1),
                m.buildRawMcp23008Command(0xF101, 0x11, 0)};
        int[] packets = {0, 1, 2, 0, 3, 3, 1, 1, 1, 4};
        for (byte[] request : requests) {
            chas.setValue(request);
            gatt.writeCharacteristic(chas);
        }
        // Delivers the queued notifications before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests.length, replies.size());
        for (int i = 0; i < packets.length; i++) {
            m.parseRawData(replies.get(i));
            assertEquals("request " + i, packets[i], m.getPacketNum());
        }
        m.parseRawData(replies.get(2));
        assertEquals(3, m.getInflatorState()); // Idle at first
        // Reply to the write of 2068 raw units, about 30 psi at 68.948 per psi.
        m.parseRawData(replies.get(3));
        assertEquals(2068, m.getPressure()); // the target written is kept

        // Raising the LRC by one makes the frame sum to 1 instead of 0, so the parse drops it.
        byte[] bad = replies.get(1).clone();
        bad[bad.length - 1]++;
        m.parseRawData(bad);
        assertEquals(-1, m.getPacketNum());
        // Station 2 with the LRC lowered by one keeps the sum at 0, so only the station check can
        // reject it.
        byte[] otherStation = replies.get(1).clone();
        otherStation[4] = 2;
        otherStation[otherStation.length - 1]--; // checksum still right
        m.parseRawData(otherStation);
        assertEquals(-1, m.getPacketNum());
    }
}
