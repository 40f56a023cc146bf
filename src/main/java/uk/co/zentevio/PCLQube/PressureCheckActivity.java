/*
 * Runs one tyre inflation over Bluetooth LE. It binds BleService, finds the PCL characteristic,
 * then polls the device every 800 ms, cycling reads of target pressure, current pressure and
 * inflator status. Each reply arrives as a data broadcast: updateRaw decodes it with MbLite into
 * the shared fields mDisplayedTargetPressure, mCurrentPressure and mInflatorStatus, and
 * handleState then moves mState on by one step at most. The steps go from connection and hose
 * checks, through target write and verification and high- and low-pressure warnings, to
 * stand-clear confirmation and inflation; handleConfirm and forceAdvance move the states that wait
 * for the user. An end state stores start, target and end values in PclPdf, returns the final
 * pressure as REQUEST_RESULT and finishes the activity.
 */
package uk.co.zentevio.PCLQube;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.List;
import java.util.Locale;

/**
 * All session state lives in fields shared by the receiver, the ping Runnable, the service
 * callbacks and the button handlers. These all run on the main thread, so the fields are read and
 * written without locking.
 */
public class PressureCheckActivity extends AppCompatActivity{

    /**
     * Static so the static BondBroadcastReceiver can log with it too.
     */
    private final static String TAG = "PressureCheckActivity";
    /* UI */
    private TextView mWarningView;
    private TextView mTitleView;
    private ImageButton mWheelButton;
    private ImageButton mConfirmButton;

    private int mTyreLocation;
    /**
     * Target the caller asked for, in the user's chosen pressure units; -2 marks that no value has
     * been read yet. onCreate fills it from the FTARGET_PRESSURE extra, and Bundle.getFloat
     * returns 0 if the Bundle exists but lacks that key.
     */
    private float mRequestedTargetPressure = -2;
    /**
     * Target as read back from the device, converted to display units by updateRaw; it must lie
     * within 0.5 of the requested value before inflation may start.
     */
    private float mDisplayedTargetPressure = -2;
    /**
     * Latest measured pressure in display units, used for the low-pressure check, the on-screen
     * text and the start and end values stored in PclPdf.
     */
    private float mCurrentPressure = -2;

    private TextView mActionStatus;


    /**
     * Static, so it is shared by every instance of this activity; taken from BleUtils in onCreate
     * and used when the service connects.
     */
    private static String mDeviceAddress;


    /**
     * Intent extra key for the requested target, read as a float in onCreate.
     */
    public static final String FTARGET_PRESSURE =
            "uk.co.zentevio.pclqube.FTARGET_PRESSURE";

    // Tyre Locations
    private final int leftfront = 0;
    private final int rightfront = 1;
    private final int leftrear = 2;
    private final int rightrear = 3;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; the ping loop checks it
     * before any write.
     */
    private BleService mBleService = null;
    /**
     * The characteristic all command frames are written to and that replies notify on, set by
     * registerForNotification. While it is null the ping loop sends nothing and
     * connection_check_state cannot advance.
     */
    private BluetoothGattCharacteristic mPclChas = null;
    /**
     * One MbLite instance both builds outgoing frames and keeps the last parsed reply, so
     * getPacketNum, getPressure and getInflatorState refer to the frame most recently passed to
     * parseRawData.
     */
    private final MbLite modbus = new MbLite();
    /**
     * Set by the GATT connected broadcast and cleared on disconnect; bindAndRegisterReceiver only
     * binds while it is false, and warnTargetPressureError picks its text from it.
     */
    private boolean mConnected = false;
    /**
     * Set once bindAndRegisterReceiver has bound the service and registered the update receiver.
     * registerBondReceiver runs with every bindAndRegisterReceiver, so the bond receiver is
     * registered by then too. onDestroy releases them.
     */
    private boolean mBound = false;

    /* Packet Types */
    private final int target_pressure = 0;
    private final int current_pressure = 1;
    private final int inflator_status = 2;
    private final int inflate_coil_status = 3;
    private final int custom_packet_id = 4;
    /**
     * Index of the reply byte that must equal 1 for updateRaw to accept the frame.
     */
    private final int station_address_index = 4;
    /**
     * Next read the ping loop sends. It cycles 0, 1, 2, 0, so at one step per 800 ms tick each
     * value is requested about every 2.4 seconds.
     */
    private int sent_pkt_id = 0;
    private int test_bitset_bit = 0;
    /* Inflator status codes */
    private final int infstatus_Initialisation = 0;
    private final int infstatus_TestPulse = 1;
    private final int infstatus_ZeroOffset = 2;
    private final int infstatus_Idle = 3;
    private final int infstatus_Error = 4;
    private final int infstatus_ShowPressure = 5;
    private final int infstatus_FlatTyreConfirm = 6;
    private final int infstatus_FlatTyreFill = 7;
    private final int infstatus_AutoInflate = 8;
    private final int infstatus_PurgeDeflate = 9;
    private final int infstatus_PurgeInflate = 10;
    private final int infstatus_CycleComplete = 11;
    private final int infstatus_CycleCompleteStable = 12;
    private final int infstatus_NitroInflating = 100;
    private final int infstatus_NitroComplete = 101;
    /**
     * Waiting is also the initial value of mInflatorStatus, so the hose check shows the
     * device-check screen until the first status reply arrives.
     */
    private final int infstatus_Waiting = 13;

    /* State Machine */
    private final int connection_check_state = 0;
    private final int target_pressure_set_state = 1;
    private final int target_pressure_confirmed_state = 2;
    private final int low_pressure_check_state = 3;
    private final int high_pressure_check_state = 4;
    private final int confirm_wait_state = 5;
    private final int start_inflation_state = 6;
    private final int inflation_progress_state = 7;
    private final int inflation_complete_state = 8;
    private final int inflation_flush_state = 9;
    private final int inflation_timeout_state = 10;
    private final int inflation_cancelled_state = 11;
    private final int hose_disconnected_check_state = 12;
    private final int start_single_nitro_state = 13;
    private final int start_dual_nitro_state = 14;
    private final int nitro_low_target_pressure_set_state = 15;
    private final int nitro_high_target_pressure_set_state = 16;

    /**
     * Values for the MCP23008 command frame written in onServiceDisconnected.
     */
    private final int i2c_mcp23008_command_type = 0xF101;
    private final int pulse_output_bit = 0x01;
    private final int steady_output_bit_off = 0x10;
    private final int steady_output_bit_on = 0x11;

    /**
     * Number of handleState calls in inflation_progress_state allowed before moving to
     * inflation_timeout_state; it counts data replies, not seconds.
     */
    private final int mInflationTimeoutThreshold = 600;
    /**
     * Reset to 0 each time confirm_wait_state is handled, so the count starts fresh for every
     * inflation.
     */
    private int mInflationTimeout = 0;
    private int mState = 0;
    private int mInflatorStatus = infstatus_Waiting;
    /**
     * Set once the inflator reports NitroComplete during progress. A later NitroInflating report
     * then ends the cycle, and updateRaw writes the nitro command with value 0 on repeat
     * NitroComplete reports.
     */
    private boolean mNitroComplete = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pressure_check);

        mWarningView = findViewById(R.id.warning_tv);
        mTitleView = findViewById(R.id.pres_chk_lbl_tv);
        mWheelButton = findViewById(R.id.warn1_img_btn);
        mConfirmButton = findViewById(R.id.conf1_img_btn);
        final BluetoothManager bluetoothManager =
                (BluetoothManager)getSystemService(Context.BLUETOOTH_SERVICE);
        // getConnectedDevices needs BLUETOOTH_CONNECT on Android 12 and later, so the device list
        // is only read once the permission is granted; without it the activity still carries on.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {

            // Shows a short toast for each Bluetooth LE device already connected over GATT;
            // nothing else uses this list.
            for (BluetoothDevice device: bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)) {
                if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                    Toast.makeText(this, "Oops!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
        mDeviceAddress = BleUtils.getInstance().getDevAddress();
        mActionStatus = findViewById(R.id.tvActionStatus);
        final Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras the requested target keeps its -2 marker.
        if(extras != null)  {
            mRequestedTargetPressure = extras.getFloat(FTARGET_PRESSURE);
            normalisePressureUnits(mRequestedTargetPressure);
        }
        // Both buttons stay hidden until a state needs them.
        mWheelButton.setVisibility(View.INVISIBLE);
        mConfirmButton.setVisibility(View.INVISIBLE);
        // The flow always starts from the connection check. The first ping runs 500 ms later and,
        // while no service is connected, binds it and registers the receivers.
        mState = connection_check_state;
        pingHandler.postDelayed(pingRunnable, 500);
    }

    /**
     * Binding callbacks, delivered on the main thread for the bindService call in
     * bindAndRegisterReceiver.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBleService = ((BleService.LocalBinder) service).getService();
            // A failed initialize ends the activity through finish.
            if (!mBleService.initialize()) {
                Log.d("PressureCheckActivity","Unable to initialize Bluetooth");
                finish();
            }
            // Connects to the address read from BleUtils in onCreate; progress then arrives as
            // GATT broadcasts in mGattUpdateReceiver.
            mBleService.connect(mDeviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // When the service goes away, a last MCP23008 command with steady_output_bit_on is
            // written if the characteristic was found, before the service reference is dropped.
            mConnected = false;
            if (mPclChas != null) {
                byte[] frame =  modbus.buildRawMcp23008Command(i2c_mcp23008_command_type,
                        steady_output_bit_on, 0 );
                mPclChas.setValue(frame);
                mBleService.writeCharacteristic(mPclChas);
            }
            // Clearing the reference makes the next ping tick take the rebind branch.
            mBleService = null;
        }
    };

    /**
     * Back, or any other close, ends the ping loop and releases the binding and the bond receiver.
     * Unless an end state has already done so, it also unregisters the update receiver and
     * disconnects, as those states do.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pingHandler.removeCallbacks(pingRunnable);
        if (mBound) {
            // The end states unregister the update receiver before they set inflation_flush_state,
            // so this check avoids a second unregisterReceiver, which Android rejects with
            // IllegalArgumentException.
            if (mState != inflation_flush_state) {
                unregisterReceiver(mGattUpdateReceiver);
                if (mBleService != null) {
                    mBleService.disconnect();
                }
            }
            unbindService(mServiceConnection);
            // The bond receiver was registered on the application context, so it must be
            // unregistered from that same context.
            getApplicationContext().unregisterReceiver(bondReceiver);
        }
    }

    /**
     * Connection broadcasts only update mConnected and the status text; service discovery locates
     * the characteristic; data broadcasts drive the whole state machine.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("uk.co.zentevio.pclqube.ACTION_GATT_CONNECTED".equals(action)) {
                mConnected = true;
                mActionStatus.setText("Connecting");
                invalidateOptionsMenu();
            } else if ("uk.co.zentevio.pclqube.ACTION_GATT_DISCONNECTED".equals(action)) {
                mConnected = false;
                mActionStatus.setText("Disconnected");
                invalidateOptionsMenu();
            } else if ("uk.co.zentevio.pclqube.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Discovery hands the service list to registerForNotification, which sets mPclChas
                // and so lets the ping loop start its reads.
                List<BluetoothGattService> gattServices =
                        mBleService.getSupportedGattServices();
                if(gattServices != null)
                {
                    registerForNotification(gattServices);
                }
            } else if ("uk.co.zentevio.pclqube.ACTION_DATA_AVAILABLE".equals(action)) {
                // Each reply is decoded into the shared fields first and handleState runs after,
                // so the state logic always sees this reply's values; this order must be kept.
                final byte[] data = intent.getByteArrayExtra("uk.co.zentevio.pclqube.EXTRA_DATA");
                if (data != null) {
                    updateRaw(data);
                    handleState();
                }
            }
        }
    };

    /**
     * Created on the main thread, so the runnable it posts runs there too, alongside the receiver
     * callbacks.
     */
    Handler pingHandler = new Handler();

    /**
     * Runs every 800 ms until an end state or onDestroy removes it. With a connected service and a
     * known characteristic it writes one read request per tick, chosen by sent_pkt_id.
     */
    Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            // If the service is missing or not connected, each tick tries to bind and register the
            // update and bond receivers again.
            if ((mBleService != null) && (mBleService.mConnectionState == BluetoothProfile.STATE_CONNECTED)) {
                if (mPclChas != null) {
                    byte[] frame ;
                    switch (sent_pkt_id){
                        case target_pressure:
                            frame = modbus.buildRawTargetPressureFrameRead(sent_pkt_id);
                            mPclChas.setValue(frame);
                            mBleService.writeCharacteristic(mPclChas);
                            Log.i("PressureCheckActivity", "Ping out  target_pressure");
                            break;
                        case current_pressure:
                            frame = modbus.buildRawCurrentPressueFrameRead(sent_pkt_id);
                            mPclChas.setValue(frame);
                            mBleService.writeCharacteristic(mPclChas);
                            Log.i("PressureCheckActivity", "Ping out  current_pressure");
                            break;
                        case inflator_status:
                            frame = modbus.buildRawInflatorStateFrameRead(sent_pkt_id);
                            mPclChas.setValue(frame);
                            mBleService.writeCharacteristic(mPclChas);
                            Log.i("PressureCheckActivity", "Ping out  inflator_status");
                            break;
                        default:
                            break;
                    }
                    // Example: ids 0, 1 and 2 go out on successive ticks, then the counter wraps
                    // to 0.
                    if (sent_pkt_id < 2) {
                        sent_pkt_id++;
                    } else {
                        sent_pkt_id = 0;
                    }
                }
            }  else { bindAndRegisterReceiver(); registerBondReceiver();	}
            // Rescheduled on every path, including the rebind branch, so the loop keeps going
            // until it is removed.
            pingHandler.postDelayed(this, 800);
        }
    };
    /**
     * Confirm button handler. Target confirmed moves to the low-pressure check, which moves to
     * confirm wait. Confirm wait sends the start pulses and goes to start_inflation_state; during
     * inflation it sends the same pulses and cancels. States that advance on their own ignore the
     * press.
     */
    public void handleConfirm(View view) {
        mConfirmButton.setImageResource(R.drawable.button_confirm_on);
        switch (mState) {
            case confirm_wait_state:
                sendStartInflate();
                mState = start_inflation_state;
                break;
            case high_pressure_check_state:
                // Confirming the high-target warning writes the requested target again and accepts
                // it without the 45 limit check.
                setRequestedTargetPressure(mRequestedTargetPressure);
                mState = target_pressure_confirmed_state;
                break;
            case low_pressure_check_state:
                mState = confirm_wait_state;
                break;
            case target_pressure_confirmed_state:
                mState = low_pressure_check_state;
                break;
            case inflation_progress_state:
                // STOP
                sendStartInflate();
                // handleState finishes the activity with RESULT_CANCELED on the next reply.
                mState = inflation_cancelled_state;
                break;
            case connection_check_state:
            case target_pressure_set_state:
            case start_inflation_state:
                break;
            case nitro_low_target_pressure_set_state:
                break;
            case nitro_high_target_pressure_set_state:
                break;
             default:
                 Log.e(TAG,"handleConfirm() - Unexpected State");
        }
    }

    /**
     * Advances the user-wait states without writing any frame; handleState calls it with
     * mWarningView when the device status shows the step is already done. Unlike handleConfirm,
     * confirm wait skips sendStartInflate, high_pressure_check_state stays put, and
     * hose_disconnected_check_state jumps to target_pressure_confirmed_state without a target
     * write.
     */
    public void forceAdvance(View view) {
        mConfirmButton.setImageResource(R.drawable.button_confirm_on);
        switch (mState)
        {
            case confirm_wait_state:
                mState = start_inflation_state;
                break;
            case high_pressure_check_state:
                break;
            case low_pressure_check_state:
                mState = confirm_wait_state;
                break;
            case target_pressure_confirmed_state:
                mState = low_pressure_check_state;
                break;
            case hose_disconnected_check_state:
                mState = target_pressure_confirmed_state;
                break;
            case inflation_progress_state:
                break;
            case connection_check_state:
            case target_pressure_set_state:
            case start_inflation_state:
                break;
            case nitro_low_target_pressure_set_state:
                break;
            case nitro_high_target_pressure_set_state:
                break;
             default:
                 Log.e(TAG,"handleAdvance() - Unexpected State");
        }
    }

    /**
     * Runs one step of the flow for the reply just decoded; called only from the data broadcast,
     * after updateRaw. Most states either show a warning and stay, waiting for more replies or a
     * button press, or change mState for the next call.
     */
    public void handleState()
    {
        final PclPdf pdf = PclPdf.getInstance();
        switch (mState)
        {
            case connection_check_state:
                Log.i(TAG,"handleState() connection_check_state");
                warnWaitingToConnect();
                // Once the characteristic exists, the next reply moves on to the hose check; until
                // then the waiting text set above is replaced by the lost-connection text.
                if(mPclChas != null) {
                    mState = hose_disconnected_check_state;
                } else {
                    warnConnectionLost();
                }
                break;
            case target_pressure_set_state:
                Log.w(TAG,"handleState() target_pressure_set_state");
                // Writes the target to the device; the next target_pressure read shows whether the
                // device took it.
                setRequestedTargetPressure(mRequestedTargetPressure);
                mState = high_pressure_check_state;
                break;
            // The two nitro target states act the same as target_pressure_set_state.
            case nitro_low_target_pressure_set_state:
                Log.w(TAG,"handleState() nitro_low_target_pressure_set_state");
                setRequestedTargetPressure(mRequestedTargetPressure);
                mState = high_pressure_check_state;
                break;
            case nitro_high_target_pressure_set_state:
                Log.w(TAG,"handleState() nitro_high_target_pressure_set_state");
                setRequestedTargetPressure(mRequestedTargetPressure);
                mState = high_pressure_check_state;
                break;
            case target_pressure_confirmed_state:
                Log.i(TAG,"handleState() target_pressure_confirmed_state");
                warnConfirmHoseConnected();
                // If the device already reports auto inflate, the hose is taken as connected and
                // the user step is skipped.
                if (mInflatorStatus == infstatus_AutoInflate)
                {
                    forceAdvance(mWarningView);
                }
                break;
            case low_pressure_check_state:
                Log.i(TAG,"handleState() low_pressure_check_state");
                // Low means under a fifth of the target. Example: a target of 32 gives a limit of
                // 6.4, so a reading of 5.0 shows the puncture warning and waits for Confirm, while
                // 20.0 moves straight to confirm_wait_state.
                boolean lowPressure = mCurrentPressure < (mRequestedTargetPressure * 0.2f);
                mWheelButton.setVisibility(View.VISIBLE);
                mConfirmButton.setVisibility(View.VISIBLE);
                if(lowPressure){
                    warnLowCurrentPressure(mCurrentPressure);
                } else {
                    mState = confirm_wait_state;
                }
                break;
            case confirm_wait_state:
                Log.i(TAG,"handleState() confirm_wait_state");
                warnStandClear(mRequestedTargetPressure);
                // Restarted on every reply in this state, so the timeout counts only from the
                // start of inflation.
                mInflationTimeout = 0;
                if (mInflatorStatus ==  infstatus_AutoInflate ||
                        mInflatorStatus == infstatus_CycleCompleteStable)
                {
                    forceAdvance(mWarningView);
                }
                break;
            case high_pressure_check_state:
                Log.i(TAG,"handleState() high_pressure_check_state");
                // The match must lie strictly within 0.5 either side. Example: requested 32.0
                // passes with a device reading of 31.6 or 32.4 but fails at 31.5 or 32.5; a
                // failure keeps showing the mismatch and rechecks on the next reply.
                if((mDisplayedTargetPressure <= mRequestedTargetPressure-0.5f)
                        || (mDisplayedTargetPressure >= mRequestedTargetPressure+0.5f)) {
                    warnTargetPressureError();
                } else {


                    if
                    (
                        ((pdf.getAxletype() == PclPdf.axleType.CAR) ||
                         (pdf.getAxletype() == PclPdf.axleType.SINGLE_NITRO) ||
                         (pdf.getAxletype() == PclPdf.axleType.DUAL_NITRO))
                    )
                    {
                        // The limit compares the target converted back to psi and truncated to an
                        // int. Example: with BAR units, 3.5 / 0.0689476 = 50.76, truncated to 50,
                        // so the high-target warning shows; 2.2 bar gives 31 and passes.
                        if (normalisePressureUnits(mRequestedTargetPressure) > 45) {
                            warnHighTargetPressure(mRequestedTargetPressure);
                        } else {
                            mState = target_pressure_confirmed_state;
                        }
                    }
                    else
                    {
                        // Other axle types have no upper limit here.
                        mState = target_pressure_confirmed_state;
                    }
                }
                break;
            case hose_disconnected_check_state:
                Log.w(TAG,"handleState() hose_disconnected_check_state");
                // Idle means the device is ready, so the target is written next. Auto inflate or a
                // stable completed cycle shows the disconnect-hose warning, Waiting a wait screen
                // and Error an error screen; any other status leaves the screen and state
                // unchanged.
                if(mInflatorStatus == infstatus_Idle)
                {
                    mState = target_pressure_set_state;
                } else if ((mInflatorStatus ==  infstatus_AutoInflate) ||
                        mInflatorStatus == infstatus_CycleCompleteStable)
                {
                    warnConfirmHoseWasDisconnected();
                } else if ( (mInflatorStatus == infstatus_Waiting)){
                    warnDeviceCheck();
                } else if( (mInflatorStatus == infstatus_Error)){
                    warnDeviceEror();
                }
                break;
            case start_inflation_state:

                // Re-checks the device target before anything is recorded; on a mismatch it stays
                // here and retries on the next reply.
                if(
                        (mDisplayedTargetPressure <= mRequestedTargetPressure-0.5f) ||
                                (mDisplayedTargetPressure >= mRequestedTargetPressure+0.5f)
                )
                {
                    warnTargetPressureError();
                    Log.i(TAG,"handleState() - bailed while in start_inflation_state");
                    break;
                }
                Log.i(TAG,"handleState() start_inflation_state");
                // Start and target values go to PclPdf before any nitro command is sent.
                pdf.setStartValue(mCurrentPressure);
                pdf.setTargetValue(mDisplayedTargetPressure);
                int nitroMode = pdf.getNitroMode();
                // Nitro mode 1 on its second pass writes the nitro command with value 1. Mode 2
                // sends a cycle down frame, then 200 ms later a cycle up frame, and switches
                // PclPdf to mode 1 pass 2, so later sendStartInflate calls and later passes take
                // the mode 1 paths. Other modes send nothing here.
                if(  nitroMode == 1)
                {
                    if (PclPdf.getInstance().getInflationPass() == 2) {
                        try {
                            // Pauses 200 ms so this write does not follow the previous frame
                            // immediately.
                            Thread.sleep(200);
                        } catch (InterruptedException e){
                            e.printStackTrace();
                        }
                        byte[] frame = modbus.buildRawNitroCommandFrameWrite(1, 1);
                        mPclChas.setValue(frame);
                        mBleService.writeCharacteristic(mPclChas);
                    }
                }
                else if (nitroMode == 2){
                        byte[] frame = modbus.buildRawCycleDownFrame(1);
                        mPclChas.setValue(frame);
                        mBleService.writeCharacteristic(mPclChas);
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e){
                            e.printStackTrace();
                        }
                        frame = modbus.buildRawCycleUpFrame(1);
                        mPclChas.setValue(frame);
                    mBleService.writeCharacteristic(mPclChas);
                        PclPdf.getInstance().setNitroMode(1);
                        PclPdf.getInstance().setInflationPass(2);
                }
                // mNitroComplete is cleared so the progress state watches for a fresh
                // NitroComplete report.
                mState = inflation_progress_state;
                mNitroComplete = false;
                break;
            case inflation_progress_state:
                Log.i(TAG,"handleState() inflation_progress_state");
                showInflationProgress(mRequestedTargetPressure);
                // Each reply in progress counts toward the timeout before anything else is
                // checked. Example: the 601st call finds mInflationTimeout at 600, so the state
                // becomes inflation_timeout_state and the completion checks are skipped.
                if (mInflationTimeout < mInflationTimeoutThreshold)
                {
                    mInflationTimeout++;
                } else{
                    Log.i(TAG,"handleState() - timeout while in inflation_progress_state");
                    mState = inflation_timeout_state;
                    break;
                }
                // Completion has two routes: a stable completed cycle ends at once; otherwise a
                // NitroComplete report must be seen first, and a NitroInflating report after that
                // ends the cycle.
                if (mInflatorStatus ==  infstatus_CycleCompleteStable){
                    mState = inflation_complete_state;
                } else {
                    if (!mNitroComplete)
                    {
                        if (mInflatorStatus == infstatus_NitroComplete) {
                            mNitroComplete = true;
                        }

                    } else if (mInflatorStatus == infstatus_NitroInflating){
                        mState = inflation_complete_state;
                        mActionStatus.setText("Cycle Complete and Stable");
                    }
                }
                break;
            case inflation_complete_state:
                Log.i(TAG,"handleState() inflation_complete_state");
                // The end value is stored, then polling and the update receiver are stopped and
                // the link closed before the state becomes inflation_flush_state, which tells
                // onDestroy these steps are done.
                pdf.setEndValue(mCurrentPressure);
                pingHandler.removeCallbacks(pingRunnable);
                unregisterReceiver(mGattUpdateReceiver);
                mBleService.disconnect();
                mState = inflation_flush_state;
                final Intent completeIntent = new Intent();
                // The result carries the final pressure as text in the default locale, for example
                // 31.9, or 31,9 where the locale uses a decimal comma.
                completeIntent.putExtra("REQUEST_RESULT", String.format(Locale.getDefault(),"%3.1f", mCurrentPressure));
                setResult(Activity.RESULT_OK,completeIntent);
                this.finish();
                break;
            case inflation_flush_state:
                // Replies already in flight after an end state land here and are ignored.
                Log.i(TAG,"handleState() - mInflation_flush_state");
                break;
            case inflation_timeout_state:
                // Timeout and cancel return RESULT_CANCELED with the same REQUEST_RESULT text and
                // the same clean-up as completion.
                Log.i(TAG,"handleState() inflation_timeout_state");
                final Intent timeIntent = new Intent();
                timeIntent.putExtra("REQUEST_RESULT", String.format(Locale.getDefault(),"%3.1f", mCurrentPressure));
                pdf.setEndValue(mCurrentPressure);
                setResult(Activity.RESULT_CANCELED,timeIntent);
                pingHandler.removeCallbacks(pingRunnable);
                unregisterReceiver(mGattUpdateReceiver);
                mBleService.disconnect();
                mState = inflation_flush_state;
                this.finish();
                break;
            case inflation_cancelled_state:
                Log.i(TAG,"handleState() inflation_cancelled_state");
                final Intent cancelIntent = new Intent();
                cancelIntent.putExtra("REQUEST_RESULT", String.format(Locale.getDefault(),"%3.1f", mCurrentPressure));
                pdf.setEndValue(mCurrentPressure);
                setResult(Activity.RESULT_CANCELED,cancelIntent);
                pingHandler.removeCallbacks(pingRunnable);
                unregisterReceiver(mGattUpdateReceiver);
                mBleService.disconnect();
                mState = inflation_flush_state;
                this.finish();
                break;
            case start_dual_nitro_state:
                // Behaves like start_inflation_state without any nitro frames: checks the target,
                // records start and target in PclPdf, then enters inflation_progress_state.
                if (
                        (mDisplayedTargetPressure <= mRequestedTargetPressure-0.5f) ||
                                (mDisplayedTargetPressure >= mRequestedTargetPressure+0.5f)
                )
                {
                    warnTargetPressureError();
                    Log.i(TAG,"handleState() - bailed while in start_inflation_state");
                    break;
                }
                Log.i(TAG,"handleState() start_dual_nitro_state");
                pdf.setStartValue(mCurrentPressure);
                pdf.setTargetValue(mDisplayedTargetPressure);
                mState = inflation_progress_state;
                mNitroComplete = false;
                break;
            default:
                Log.i(TAG,"handleState() - switch default!");

        }

    }

    private  void warnWaitingToConnect(){
        mTitleView.setText("Pressure Check");
        mWheelButton.setVisibility(View.INVISIBLE);
        mConfirmButton.setVisibility(View.INVISIBLE);
        // %3.1f prints the requested target with one decimal, for example 32 as 32.0.
        mWarningView.setText("\nSetting Target Pressure"+ "\n\nTo " +
                String.format("%3.1f\n\n", mRequestedTargetPressure) +
                "Please Wait...\n\n\n");
    }

    private  void warnTargetPressureError(){
        mTitleView.setText("Pressure Check");
        mWheelButton.setVisibility(View.INVISIBLE);
        mConfirmButton.setVisibility(View.INVISIBLE);
        // Connected shows the device's current target beside the requested one; otherwise the text
        // says the device has disconnected.
        if(mConnected) {
            mWarningView.setText("\nSetting Target Pressure" + "\n\nTo " +
                    String.format("%3.1f\n\n", mRequestedTargetPressure) +
                    "Waiting for match\n\nDevice indicates "
                    + String.format("%3.1f", mDisplayedTargetPressure) + "\n");
        } else {
            mWarningView.setText("\nSetting Target Pressure" + "\n\nTo " +
                    String.format("%3.1f\n\n", mRequestedTargetPressure) +
                    "Device has disconnected\n");
        }
    }

    /**
     * Converts a psi value to the unit PclPdf is set to: multiplies by 0.0689476 for BAR or
     * 6.89476 for KPA, and returns it unchanged for any other unit. Example: 31.91 becomes 2.20 in
     * BAR.
     */
    private float convertPressureUnits(float input){
        float output = input;
        final float PSI2BAR = 0.0689476f;
        final float PSI2KPA = 6.89476f;
        if(PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
            output = input * PSI2BAR;
        } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
            output = input * PSI2KPA;
        }
        return(output);
    }

    /**
     * Inverse of convertPressureUnits, dividing by the same factors, then truncating toward zero
     * to an int. Example: 2.2 in BAR gives 31.9, returned as 31.
     */
    private int normalisePressureUnits(float input){
        float output = input;
        final float PSI2BAR = 0.0689476f;
        final float PSI2KPA = 6.89476f;
        if(PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
            output = input / PSI2BAR;
        } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
            output = input / PSI2KPA;
        }
        return((int) output);
    }

    private  void warnConnectionLost(){
        mTitleView.setText("Connection Check");
        mWheelButton.setVisibility(View.INVISIBLE);
        mConfirmButton.setVisibility(View.INVISIBLE);
        mWarningView.setText( "\n\n\n\nConnection Lost!\n\n\n\n");
    }

    /**
     * Shows the confirm button so handleConfirm can move target_pressure_confirmed_state on.
     */
    private  void warnConfirmHoseConnected(){
        mTitleView.setText("Hose Check");
        mWheelButton.setVisibility(View.VISIBLE);
        mConfirmButton.setVisibility(View.VISIBLE);
        mConfirmButton.setImageResource(R.drawable.button_confirm_off);
        mWarningView.setText( "\nWarning!\n\nConnect the hose\nThen stand clear\n\nPress Confirm to continue\n\n");
    }

    /**
     * The confirm button is hidden here, as on the error screen, and handleConfirm has no case for
     * the hose check, so only a status change lets it proceed.
     */
    private  void warnConfirmHoseWasDisconnected(){
        mTitleView.setText("Hose Check");
        mWheelButton.setVisibility(View.VISIBLE);
        mConfirmButton.setVisibility(View.INVISIBLE);
        mConfirmButton.setImageResource(R.drawable.button_confirm_off);
        mWarningView.setText( "\nWarning!\n\nThe hose is connected\n\nPlease disconnect to proceed\n\n\n");
    }

    private  void warnDeviceEror(){
        mTitleView.setText("Device Error");
        mWheelButton.setVisibility(View.VISIBLE);
        mConfirmButton.setVisibility(View.INVISIBLE);
        mConfirmButton.setImageResource(R.drawable.button_confirm_off);
        mWarningView.setText( "\nWarning!\n\nThe device is\n\nReporting an error\n\n\n");
    }

    /**
     * Leaves both buttons as they were.
     */
    private  void warnDeviceCheck(){
        mTitleView.setText("Device Check");
        mWarningView.setText( "\n\n\n\nPlease Wait...\n\n\n\n");
    }

    private void warnLowCurrentPressure(float current){
        final String cur = String.format(Locale.getDefault(), "%3.1f", current);
        mTitleView.setText("Pressure Check");
        mWheelButton.setVisibility(View.VISIBLE);
        mConfirmButton.setVisibility(View.VISIBLE);
        mConfirmButton.setImageResource(R.drawable.button_confirm_off);
        mWheelButton.setImageResource(R.drawable.tyre_flat_120);
        mWarningView.setText( "\nWarning!"+
                "\n\nThe current tyre pressure ("+cur+") is very low." +
                "\n\nYou may have a puncture." +
                "\n\nPlease check and confirm before proceeding.");
    }

    /**
     * Shown when the normalised target exceeds 45; Confirm then rewrites the target through
     * handleConfirm.
     */
    private void warnHighTargetPressure(float target){
        final String tar = String.format(Locale.getDefault(), "%3.1f", target);
        mTitleView.setText("Pressure Check");
        mWheelButton.setVisibility(View.VISIBLE);
        mConfirmButton.setVisibility(View.VISIBLE);
        mConfirmButton.setImageResource(R.drawable.button_confirm_off);
        mWheelButton.setImageResource(R.drawable.tyre_red_120);
        mWarningView.setText( "\nWarning!" +
                "\n\nThe target tyre pressure ("+tar+") is higher than normal." +
                "\n\n\n\nPlease check and confirm before connecting the hose.");
    }


    /**
     * Both figures come from the fields, so the target shown is the one the device reported, not
     * the parameter.
     */
    private void warnStandClear(float target){
        final String cur = String.format(Locale.getDefault(), "%3.1f", mCurrentPressure);
        final String tar = String.format(Locale.getDefault(), "%3.1f", mDisplayedTargetPressure);
        mWheelButton.setVisibility(View.VISIBLE);
        mConfirmButton.setVisibility(View.VISIBLE);
        mConfirmButton.setImageResource(R.drawable.button_confirm_off);
        mWheelButton.setImageResource(R.drawable.tyre_green_120);
        mTitleView.setText("Inflate Tyre");
        mWarningView.setText( "\nWarning!\n\nStand Clear While Inflating\n\nTarget tyre pressure is: "+tar
                +"\n\nCurrent tyre pressure: "+cur+"\n\n");
    }

    /**
     * The stop image replaces the confirm image because Confirm now cancels inflation through
     * handleConfirm.
     */
    private void showInflationProgress(float target){
        final String cur = String.format(Locale.getDefault(), "%3.1f", mCurrentPressure);
        final String tar = String.format(Locale.getDefault(), "%3.1f", mDisplayedTargetPressure);
        mConfirmButton.setImageResource(R.drawable.button_stop);
        mWheelButton.setImageResource(R.drawable.tyre_green_120);
        mTitleView.setText("Tyre is inflating");
        mWarningView.setText( "\nWarning!\n\nKeep Clear While Inflating\n\nTarget tyre pressure is: "+tar
                +"\n\nCurrent tyre pressure: "+cur+"\n\n\n");
    }

    /**
     * Searches every discovered service for PCL_SERVICE_UUID and, inside it, for PCL_CHAS_UUID,
     * keeping the match in mPclChas. Notification is then enabled on it so replies come back as
     * data broadcasts, and the thread pauses 200 ms before returning.
     */
    private void registerForNotification(List<BluetoothGattService> gattServices) {
        BluetoothGattService gattService;
        for (int i = 0; i < gattServices.size(); i++) {
            List<BluetoothGattCharacteristic> tempGattCharacteristics;
            gattService = gattServices.get(i);
            if (gattService.getUuid().equals(BleService.PCL_SERVICE_UUID)) {
                tempGattCharacteristics = gattService.getCharacteristics();
                for (int j = 0; j < tempGattCharacteristics.size(); j++) {
                    if (tempGattCharacteristics.get(j).getUuid().equals(BleService.PCL_CHAS_UUID)) {
                        mPclChas = gattService.getCharacteristic(BleService.PCL_CHAS_UUID);
                    }
                }
                if (mPclChas != null) {
                    // OK, Found
                } else{
                    Log.d(TAG, "registerForNotification mPclChas failed!");
                }
            }
        }
        mBleService.setCharacteristicNotification(mPclChas, true);
        try {
            Thread.sleep(200);
        } catch (Exception e) {e.printStackTrace();}
    }
    /**
     * Binds BleService and registers the update receiver only while mConnected is false; the ping
     * loop calls this every tick until the link is up. RECEIVER_NOT_EXPORTED means only broadcasts
     * from this app reach the receiver.
     */
    private void bindAndRegisterReceiver() {
        if (!mConnected) {
            Intent gattServiceIntent = new Intent(this, BleService.class);
            if (bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
                mBound = true;
                final IntentFilter gattFilter = makeGattUpdateIntentFilter();
                if (registerReceiver(mGattUpdateReceiver, gattFilter,Context.RECEIVER_NOT_EXPORTED) != null ) {
                    Toast.makeText(this, "Gatt Update Receiver Successful", Toast.LENGTH_SHORT).show();
                    Log.i(TAG,"Gatt Update Receiver Successful");
                }else { Log.i(TAG,"Gatt Update Receiver UnSuccessful");}
            }
        }
    }//bindAndRegisterReceiver

    /**
     * Listens for bond state changes of any Bluetooth device; the ping loop calls this together
     * with bindAndRegisterReceiver.
     */
    private void registerBondReceiver() {
        final Context context = getApplicationContext();
        final IntentFilter filter = new IntentFilter( BluetoothDevice.ACTION_BOND_STATE_CHANGED );

        // Registered on the application context, so this receiver is not tied to this activity's
        // lifetime until onDestroy unregisters it.
        if (context.registerReceiver( bondReceiver, filter ) != null) {
            Toast.makeText(context, "Bonding Registration Successful", Toast.LENGTH_SHORT).show();
            Log.i(TAG,"Bonding Registration Successful");
        } else {
            Log.i(TAG, "Bonding Registration Unsuccessful");
        }
    }//registerBondReceiver
    BondBroadcastReceiver bondReceiver = new BondBroadcastReceiver();
    /**
     * Static nested receiver that only logs bond progress and holds no reference to the activity.
     */
    public static class BondBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            final String action = intent.getAction();
            final BluetoothDevice device = intent.getParcelableExtra( BluetoothDevice.EXTRA_DEVICE);

            // Returning on a null action keeps equals from being called on null.
            if (action == null) return;
            if( action.equals( BluetoothDevice.ACTION_BOND_STATE_CHANGED ) )
            {
                // A missing bond state reads as -1, which falls to default and is ignored.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);

                switch( bondState )
                {
                    case BluetoothDevice.BOND_BONDING:
                        Log.d(TAG,"Bonding in progress...");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.d(TAG,"Bonding Succeeded");
                        break;
                    case BluetoothDevice.BOND_NONE:
                        Log.d(TAG,"Bonding Failed");
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * The four action strings must match the ones tested in mGattUpdateReceiver.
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
     * Accepts only replies longer than 8 bytes whose byte at index 4 is 1, parses them into modbus
     * and updates the field the packet number names. Pressures are divided by 68.948, the factor
     * setRequestedTargetPressure multiplies by, then converted to display units. Example: a raw
     * 2200 gives 31.91, shown as 2.20 in BAR.
     */
    private void updateRaw(byte[] newbytes) {
        if(newbytes.length > 8 ){
            if (newbytes[station_address_index] == 1) {
                modbus.parseRawData(newbytes);
                switch (modbus.getPacketNum()) {
                    case target_pressure:
                        mDisplayedTargetPressure = convertPressureUnits((float) (modbus.getPressure() / 68.948));
                        break;
                    case current_pressure:
                        mCurrentPressure = convertPressureUnits((float) (modbus.getPressure() / 68.948));
                        break;
                    case inflator_status:
                        mInflatorStatus =  modbus.getInflatorState();
                        // Each status sets the status label; only NitroComplete also writes a
                        // frame.
                        switch (mInflatorStatus) {
                            case infstatus_Initialisation:
                                mActionStatus.setText("Initialisation");
                                break;
                            case infstatus_TestPulse:
                                mActionStatus.setText("Test Pulse");
                                break;
                            case infstatus_ZeroOffset:
                                mActionStatus.setText("Zero Offset");
                                break;
                            case infstatus_Idle:
                                mActionStatus.setText("Idle");
                                break;
                            case infstatus_Error:
                                mActionStatus.setText("Error!");
                                break;
                            case infstatus_ShowPressure:
                                mActionStatus.setText("Show Pressure");
                                break;
                            case infstatus_FlatTyreConfirm:
                                mActionStatus.setText("Flat Tyre Confirm");
                                break;
                            case infstatus_FlatTyreFill:
                                mActionStatus.setText("Flat Tyre Fill");
                                break;
                            case infstatus_AutoInflate:
                                mActionStatus.setText("Auto Inflate");
                                break;
                            case infstatus_PurgeDeflate:
                                mActionStatus.setText("Purge Deflate");
                                break;
                            case infstatus_PurgeInflate:
                                mActionStatus.setText("Purge Inflate");
                                break;
                            case infstatus_CycleComplete:
                                mActionStatus.setText("Cycle Complete");
                                break;
                            case infstatus_CycleCompleteStable:
                                mActionStatus.setText("Pressure Complete and Stable");
                                break;
                            case infstatus_NitroInflating:
                                mActionStatus.setText("Nitro Inflating");
                                break;
                            case infstatus_NitroComplete:
                                // On the first NitroComplete report mNitroComplete is still false,
                                // because handleState runs after this method; from the next such
                                // report on, the nitro command with value 0 is written.
                                if (mNitroComplete)
                                {
                                    mActionStatus.setText("Nitro Complete and Stable");
                                    final byte[] frame = modbus.buildRawNitroCommandFrameWrite(1,0);
                                    mPclChas.setValue(frame);
                                    mBleService.writeCharacteristic(mPclChas);
                                }
                                else {
                                    mActionStatus.setText("Nitro Complete");
                                }
                                break;
                            default:
                                // unknown status code
                                String m = "***  DEFAULT: ";
                                // Zero-padded to six digits, so 42 shows as 000042.
                                m += String.format(Locale.getDefault(), "%06d", mInflatorStatus);
                                m += "***";
                                mActionStatus.setText(m);
                        }
                        break;
                    case inflate_coil_status:
                        modbus.getInflateStatus();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Acts only in nitro mode 1: writes an inflate down frame for 3, waits 200 ms, then writes the
     * matching up frame. In other modes a confirm changes state without writing anything.
     */
    public void sendStartInflate() {
        if (PclPdf.getInstance().getNitroMode() == 1)
        {
            byte[] frame = modbus.buildRawInflateDownFrame(3);
            mPclChas.setValue(frame);
            mBleService.writeCharacteristic(mPclChas);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e){
                e.printStackTrace();
            }
            frame = modbus.buildRawInflateUpFrame(3);
            mPclChas.setValue(frame);
            mBleService.writeCharacteristic(mPclChas);
        }
    }

    /**
     * Scales the request by 68.948, converts it back with normalisePressureUnits, truncates it and
     * writes it as the target, then waits 200 ms. Example: 32 with units other than BAR or KPA
     * becomes 2206; 2.2 with BAR becomes about 2200.
     */
    public void setRequestedTargetPressure(float request) {
        request = request* 68.948f;
        int req = normalisePressureUnits(request);
        byte[] frame = modbus.buildRawTargetPressureFrameWrite(0, req);
        mPclChas.setValue(frame);
        mBleService.writeCharacteristic(mPclChas);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e){
            e.printStackTrace();
        }
    }

    private void restartPingHandler() {
        // Uses the same 500 ms first delay as onCreate; posting it while the loop is already
        // scheduled would run two loops side by side.
        pingHandler.postDelayed(pingRunnable, 500);
    }
}
