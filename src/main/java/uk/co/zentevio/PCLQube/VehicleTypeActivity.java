/*
 * Lets the user pick a vehicle type, records it as the axle type on the shared PclPdf instance,
 * and opens either MileageEtcActivity or the matching tyre or axle chooser, depending on the PDF
 * and CSV skip flags. Alongside this it binds BleService in onCreate, connects to the device
 * address held by BleUtils, and listens for GATT broadcasts only between onResume and onPause.
 * When services are discovered it enables notifications on the PCL characteristic. Each data
 * broadcast is filtered and parsed through MbLite, then advances a two-step state that unbinds the
 * service from the second data broadcast onward.
 */
package uk.co.zentevio.PCLQube;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class VehicleTypeActivity extends AppCompatActivity {

    private static final String TAG = "VehicleTypeActivity";

    ImageButton mCarButton;
    ImageButton mHgvButton;
    ImageButton mNitroTestButton;
    ImageButton mSingleNitroButton;
    ImageButton mDualNitroButton;
    ImageButton mTrailerButton;
    ImageButton mNitroCartButton;
    ImageButton mOtherButton;

    // BLE service
    private BleService mBleService = null;

    /**
     * Set by the receiver and the ServiceConnection callbacks; it is written but not read in this
     * class.
     */
    private boolean mConnected = true;

    /**
     * Static and filled in onCreate before bindService, so the address is ready when
     * onServiceConnected calls connect.
     */
    private static String mDeviceAddress;
    private BluetoothGattCharacteristic mPclChas = null;

    /**
     * Byte position checked in updateRaw: only frames whose byte at this index equals 1 are
     * parsed.
     */
    private final int station_address_index = 4;

    private final MbLite modbus = new MbLite();

    /**
     * Holds dormant_state or active_state; handleState moves it from dormant to active once and
     * never back.
     */
    private int mState = 0;

    /**
     * Packet numbers returned by MbLite.getPacketNum(), used as case labels in updateRaw.
     */
    private final int target_pressure = 0;
    private final int current_pressure = 1;

    private final int inflator_status = 2;
    private final int inflate_status = 3;
    private final int custom_packet_id = 4;

    /**
     * States for handleState; only these two values are ever assigned to mState.
     */
    private final int dormant_state = 0;
    private final int active_state = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_type);

        mCarButton = findViewById(R.id.select_car_button);
        mHgvButton = findViewById(R.id.select_hgv_button);
        mSingleNitroButton = findViewById(R.id.select_single_nitro_button);
        mDualNitroButton = findViewById(R.id.select_dual_nitro_button);
        mTrailerButton = findViewById(R.id.select_trailer_button);
        mOtherButton = findViewById(R.id.select_other_button);

        mCarButton.setImageResource(R.drawable.button_car_off);
        mHgvButton.setImageResource(R.drawable.button_hgv_off);
        mTrailerButton.setImageResource(R.drawable.button_trailer_off);
        mOtherButton.setImageResource(R.drawable.button_other_off);

        // Read before binding, because the binding callback uses this address straight away.
        mDeviceAddress = BleUtils.getInstance().getDevAddress();
        bindService(new Intent(this, BleService.class), mServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume looks the buttons up again and resets each image to its off drawable, so
        // returning from a later screen shows no vehicle highlighted, including the two nitro
        // buttons that onCreate leaves alone.
        mCarButton = findViewById(R.id.select_car_button);
        mHgvButton = findViewById(R.id.select_hgv_button);
        mSingleNitroButton = findViewById(R.id.select_single_nitro_button);
        mDualNitroButton = findViewById(R.id.select_dual_nitro_button);
        mTrailerButton = findViewById(R.id.select_trailer_button);
        mOtherButton = findViewById(R.id.select_other_button);

        mCarButton.setImageResource(R.drawable.button_car_off);
        mHgvButton.setImageResource(R.drawable.button_hgv_off);
        mSingleNitroButton.setImageResource(R.drawable.button_nitrocart_off);
        mDualNitroButton.setImageResource(R.drawable.button_nitrocart_off);
        mTrailerButton.setImageResource(R.drawable.button_trailer_off);
        mOtherButton.setImageResource(R.drawable.button_other_off);
        // Registered here and unregistered in onPause, so GATT broadcasts are handled only while
        // the screen is in front; RECEIVER_NOT_EXPORTED keeps out broadcasts sent by other apps.
        registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mGattUpdateReceiver);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.spanner:

                chooseSettings();
                return true;

            case R.id.logo:
                goToUrl("https://www.pclairtechnology.com/");
                return true;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Opened from the spanner menu item.
     */
    public void chooseSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    private void goToUrl (String url) {
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }



    public void selectCar(View v) {
        // If either the PDF or the CSV is being skipped, the mileage screen is bypassed. For
        // example, with PDF creation skipped and CSV creation not skipped, skipPdfCsv is true and
        // ChooseCarTyreActivity opens directly.
        boolean skipPdfCsv = PclPdf.getInstance().getSkipPdfCreation() || PclPdf.getInstance().getSkipCsvCreation();

        mCarButton.setImageResource(R.drawable.button_car_on);

        // The axle type is stored before the next screen starts, so that screen can read it from
        // the shared instance.
        PclPdf.getInstance().setAxleType(PclPdf.axleType.CAR);

        if (skipPdfCsv) {
            Intent intent = new Intent(this, ChooseCarTyreActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MileageEtcActivity.class);
            startActivity(intent);
        }
    }

    public void selectHgv(View v) {
        boolean skipPdfCsv = PclPdf.getInstance().getSkipPdfCreation() || PclPdf.getInstance().getSkipCsvCreation();

        mHgvButton.setImageResource(R.drawable.button_hgv_on);

        PclPdf.getInstance().setAxleType(PclPdf.axleType.HGV);

        if (skipPdfCsv) {
            Intent intent = new Intent(this, ChooseHgvAxleActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MileageEtcActivity.class);
            startActivity(intent);
        }
    }

    public void selectTrailer(View v) {
        boolean skipPdfCsv = PclPdf.getInstance().getSkipPdfCreation() || PclPdf.getInstance().getSkipCsvCreation();

        mTrailerButton.setImageResource(R.drawable.button_trailer_on);

        PclPdf.getInstance().setAxleType(PclPdf.axleType.TRAILER);

        if (skipPdfCsv) {
            Intent intent = new Intent(this, ChooseTrailerAxleActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MileageEtcActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Same flow as selectCar, but with SINGLE_NITRO and the single nitro tyre chooser.
     */
    public void selectSingleNitro(View v) {
        boolean skipPdfCsv = PclPdf.getInstance().getSkipPdfCreation() || PclPdf.getInstance().getSkipCsvCreation();

        mSingleNitroButton.setImageResource(R.drawable.button_nitrocart_on);
        PclPdf.getInstance().setAxleType(PclPdf.axleType.SINGLE_NITRO);

        if (skipPdfCsv) {
            Intent intent = new Intent(this, ChooseSingleNitroTyreActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MileageEtcActivity.class);
            startActivity(intent);
        }
    }

    public void selectDualNitro(View v) {
        boolean skipPdfCsv = PclPdf.getInstance().getSkipPdfCreation() || PclPdf.getInstance().getSkipCsvCreation();

        mDualNitroButton.setImageResource(R.drawable.button_nitrocart_on);
        PclPdf.getInstance().setAxleType(PclPdf.axleType.DUAL_NITRO);

        if (skipPdfCsv) {
            Intent intent = new Intent(this, ChooseDualNitroTyreActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MileageEtcActivity.class);
            startActivity(intent);
        }
    }

    public void selectOther(View v) {
        boolean skipPdfCsv = PclPdf.getInstance().getSkipPdfCreation() || PclPdf.getInstance().getSkipCsvCreation();

        mOtherButton.setImageResource(R.drawable.button_other_on);
        PclPdf.getInstance().setAxleType(PclPdf.axleType.OTHER);

        if (skipPdfCsv) {
            Intent intent = new Intent(this, ChooseOtherAxleActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MileageEtcActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Unlike the other handlers, this one ignores the skip flags and always opens
     * ChooseSingleNitroTyreActivity with SINGLE_NITRO.
     */
    public void selectNitroCart(View v) {
        mNitroCartButton.setImageResource(R.drawable.button_nitrocart_on);
        PclPdf.getInstance().setAxleType(PclPdf.axleType.SINGLE_NITRO);
        Intent intent = new Intent(this, ChooseSingleNitroTyreActivity.class);
        startActivity(intent);
    }

    /**
     * The four actions checked by mGattUpdateReceiver; an action left out here never reaches
     * onReceive.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("uk.co.zentevio.pclqube.ACTION_GATT_CONNECTED");
        intentFilter.addAction("uk.co.zentevio.pclqube.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("uk.co.zentevio.pclqube.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("uk.co.zentevio.pclqube.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /**
     * Called after every non-null data broadcast. The first call only moves to active_state, and
     * every later call runs unbindService.
     */
    public void handleState() {
        switch (mState) {
            case dormant_state:
                Log.i(TAG, "handleState() dormant_state");
                mState = active_state;
                break;

            case active_state:
                Log.i(TAG, "handleState() active_state");
                unbindService(mServiceConnection);
                break;

            default:
                Log.i(TAG, "handleState() - switch default!");
        }
    }

    /**
     * Scans every discovered service for PCL_SERVICE_UUID and, inside it, for PCL_CHAS_UUID. If
     * more than one service matches, the last match's characteristic is kept in mPclChas.
     */
    private void registerForNotification(List<BluetoothGattService> gattServices) {
        for (int i = 0; i < gattServices.size(); i++) {
            BluetoothGattService gattService = gattServices.get(i);
            if ((gattService.getUuid()).equals(BleService.PCL_SERVICE_UUID)) {

                List<BluetoothGattCharacteristic> gattCharacteristics =
                        gattService.getCharacteristics();
                for (int j = 0; j < gattCharacteristics.size(); j++) {
                    if ((gattCharacteristics.get(j).getUuid()).equals(BleService.PCL_CHAS_UUID)) {
                        mPclChas = gattService.getCharacteristic(BleService.PCL_CHAS_UUID);
                    }
                }
                if (mPclChas == null) {
                    Log.d(TAG, "registerForNotification mPclChas failed!");
                }

            }
        }
        // Runs after the scan whether or not a match was found, passing whatever mPclChas holds at
        // that point.
        mBleService.setCharacteristicNotification(mPclChas, true);

        try {
            // Blocks the calling thread for 200 ms before returning; onReceive is the caller here.
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches on the broadcast action string; actions it does not recognise fall through with
     * no effect.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("uk.co.zentevio.pclqube.ACTION_GATT_CONNECTED".equals(action)) {
                mConnected = true;
            } else if ("uk.co.zentevio.pclqube.ACTION_GATT_DISCONNECTED".equals(action)) {
                mConnected = false;
            } else if ("uk.co.zentevio.pclqube.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Uses mBleService, which is set in onServiceConnected.
                List<BluetoothGattService> gattServices = mBleService.getSupportedGattServices();
                if (gattServices != null) {
                    registerForNotification(gattServices);
                }
            } else if ("uk.co.zentevio.pclqube.ACTION_DATA_AVAILABLE".equals(action)) {
                byte[] rawData = intent.getByteArrayExtra("uk.co.zentevio.pclqube.EXTRA_DATA");
                // A data broadcast without the EXTRA_DATA byte array is ignored completely and
                // does not advance handleState.
                if (rawData != null) {
                    updateRaw(rawData);
                    handleState();
                }
            }
        }
    };

    private void updateRaw(byte[] rawData) {

        // Requires at least 9 bytes and a value of 1 at index 4. For example, an 8-byte frame is
        // dropped whatever it contains, while a 12-byte frame with rawData[4] == 1 is parsed.
        if ((rawData.length > 8) && (rawData[station_address_index] == 1)) {

            modbus.parseRawData(rawData);
            int packet_id = modbus.getPacketNum();

            // The getter results are not kept here. Packet ids 2 and 4, and any id not listed,
            // cause no read.
            switch (packet_id) {
                case target_pressure:
                    modbus.getPressure();
                    break;

                case current_pressure:
                    modbus.getPressure();
                    break;

                case inflator_status:  // No need to read this!?
                    break;

                case inflate_status:
                    modbus.getInflateStatus();
                    break;

                case custom_packet_id:  // No need to read this!?
                    break;
            }

        }
    }

    // Code to manage Service lifecycle.
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The binder is cast to BleService.LocalBinder to reach the service object in the same
            // process.
            mBleService = ((BleService.LocalBinder) service).getService();
            // If initialization fails, finish() is requested; connect on the next line is still
            // called, using the address read in onCreate.
            if (!mBleService.initialize()) {
                Log.d(TAG, "Unable to initialize Bluetooth");
                finish();
            }
            // Automatically connects to the device upon successful start-up initialization.
            mBleService.connect(mDeviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clears the service reference so that later code sees no bound service.
            mConnected = false;
            mBleService = null;
        }
    };
}
