/*
 * Presents a ten-tyre vehicle layout where the user picks a tyre, sends it to the target-pressure
 * screen, and sees each tyre's progress as coloured buttons. Each tyre handler tells the
 * AxleHandler which index was picked and then redraws every button from the handler's states, so
 * the handler holds the progress and the buttons only mirror it. Continue launches
 * SetTargetPressureNActivity for a result. An OK result marks the current tyre complete, and once
 * every tyre is done the activity moves on to FinalNotesActivity and closes. The PclPdf singleton
 * is given the tyre count and the current tyre before each launch, and Done jumps straight to the
 * final notes screen.
 */
package uk.co.zentevio.PCLQube;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Choose10hgvWheelsActivity extends AppCompatActivity {

    private static final String TAG = "Choose10hgvWheelsActivity";
    /**
     * Holds the per-tyre states for indexes 0 to 9 and the current tyre; every button image is
     * derived from it.
     */
    private AxleHandler mAxleHandler;
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against
     * LAUNCH_SET_TARGET_ACTIVITY to tell the pressure screen's result apart from the final notes
     * screen's.
     */
    private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;
    private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;

    /**
     * Key of the returned Intent extra that holds the measured pressure shown in the toast.
     */
    public static final String REQUEST_RESULT = "REQUEST_RESULT";

    private ImageButton mTyre1Btn, mTyre2Btn, mTyre3Btn, mTyre4Btn, mTyre5Btn,
            mTyre6Btn, mTyre7Btn, mTyre8Btn, mTyre9Btn, mTyre10Btn,
            mContinueBtn, mDoneButton;

    /**
     * These instances are only used for getClass() when building the launch Intents.
     */
    private SetTargetPressureNActivity mInflateActivity;
    private FinalNotesActivity mFinalNotesActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_10hgv_wheels);

        // A new handler is made on each creation, so tyre progress begins afresh whenever the
        // activity is created again.
        mAxleHandler = new AxleHandler();

        mTyre1Btn = findViewById(R.id.choose_10ht1_btn);
        mTyre2Btn = findViewById(R.id.choose_10ht2_btn);
        mTyre3Btn = findViewById(R.id.choose_10ht3_btn);
        mTyre4Btn = findViewById(R.id.choose_10ht4_btn);
        mTyre5Btn = findViewById(R.id.choose_10ht5_btn);
        mTyre6Btn = findViewById(R.id.choose_10ht6_btn);
        mTyre7Btn = findViewById(R.id.choose_10ht7_btn);
        mTyre8Btn = findViewById(R.id.choose_10ht8_btn);
        mTyre9Btn = findViewById(R.id.choose_10ht9_btn);
        mTyre10Btn = findViewById(R.id.choose_10ht10_btn);

        mContinueBtn = findViewById(R.id.choose_10ht_continue_btn);
        // Continue starts with the button_continue_on image and Done with button_done_off;
        // updateTyreDisplay later swaps the Continue image depending on whether a tyre is chosen.
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        mDoneButton = findViewById(R.id.choose_10ht_done_btn);
        mDoneButton.setImageResource(R.drawable.button_done_off);

        mInflateActivity = new SetTargetPressureNActivity();
        mFinalNotesActivity = new FinalNotesActivity();

        // Sized to match the ten buttons, whose handlers pass indexes 0 to 9.
        mAxleHandler.setTotalTyres(10);

        // enableAll runs before updateTyreDisplay so the latter decides last whether Continue is
        // enabled.
        enableAll();
        updateTyreDisplay();
        // The PDF singleton gets the same tyre count; the wheelbase value is passed as it stands.
        PclPdf.getInstance().setmTotalTyres(10);
        PclPdf.getInstance().setWheelbaseType(100);
    }

    //handlers for the 10 tyres
    public void select_10hgv_tyre1(View view) {
        // Tyre N maps to index N-1, so this handler selects index 0. The whole display is then
        // redrawn, so every button matches whatever states the handler now holds, not just this
        // one.
        mAxleHandler.selectTyreN(0);
        updateTyreDisplay();
    }

    public void select_10hgv_tyre2(View view) {
        mAxleHandler.selectTyreN(1);
        updateTyreDisplay();
    }

    public void select_10hgv_tyre3(View view) {
        mAxleHandler.selectTyreN(2);
        updateTyreDisplay();
    }

    public void select_10hgv_tyre4(View view) {
        mAxleHandler.selectTyreN(3);
        updateTyreDisplay();
    }

    public void select_10hgv_tyre5(View view) {
        mAxleHandler.selectTyreN(4);
        updateTyreDisplay();
    }

    public void select_10hgv_tyre6(View view) {
        mAxleHandler.selectTyreN(5);
        updateTyreDisplay();
    }

    public void select_10hgv_tyre7(View view) {
        mAxleHandler.selectTyreN(6);
        updateTyreDisplay();
    }

    public void select_10hgv_tyre8(View view) {
        mAxleHandler.selectTyreN(7);
        updateTyreDisplay();
    }

    public void select_10hgv_tyre9(View view) {
        mAxleHandler.selectTyreN(8);
        updateTyreDisplay();
    }

    public void select_10hgv_tyre10(View view) {
        mAxleHandler.selectTyreN(9);
        updateTyreDisplay();
    }


    // Use the colour coding to show the states ~ grey=pending, red=chosen, green=complete
    private void updateTyreDisplay() {
        // Each button maps PENDING, CHOSEN and COMPLETE to grey, red and green images. Tyres 1, 3,
        // 4, 7 and 8 use the left images, and tyres 2, 5, 6, 9 and 10 use the right ones. For
        // example, if index 3 is CHOSEN, tyre 4 shows the red left image.
        AxleHandler.InflationState tyre1InflationState = mAxleHandler.getTyreState(0);
        switch (tyre1InflationState) {
            case PENDING:
                mTyre1Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mTyre1Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case COMPLETE:
                mTyre1Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
        }
        AxleHandler.InflationState tyre2InflationState = mAxleHandler.getTyreState(1);
        switch (tyre2InflationState) {
            case PENDING:
                mTyre2Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mTyre2Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case COMPLETE:
                mTyre2Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
        }
        AxleHandler.InflationState tyre3InflationState = mAxleHandler.getTyreState(2);
        switch (tyre3InflationState) {
            case PENDING:
                mTyre3Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mTyre3Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case COMPLETE:
                mTyre3Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
        }
        AxleHandler.InflationState tyre4InflationState = mAxleHandler.getTyreState(3);
        switch (tyre4InflationState) {
            case PENDING:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case COMPLETE:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
        }
        AxleHandler.InflationState tyre5InflationState = mAxleHandler.getTyreState(4);
        switch (tyre5InflationState) {
            case PENDING:
                mTyre5Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mTyre5Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case COMPLETE:
                mTyre5Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
        }
        AxleHandler.InflationState tyre6InflationState = mAxleHandler.getTyreState(5);
        switch (tyre6InflationState) {
            case PENDING:
                mTyre6Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mTyre6Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case COMPLETE:
                mTyre6Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
        }
        AxleHandler.InflationState tyre7InflationState = mAxleHandler.getTyreState(6);
        switch (tyre7InflationState) {
            case PENDING:
                mTyre7Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mTyre7Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case COMPLETE:
                mTyre7Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
        }
        AxleHandler.InflationState tyre8InflationState = mAxleHandler.getTyreState(7);
        switch (tyre8InflationState) {
            case PENDING:
                mTyre8Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mTyre8Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case COMPLETE:
                mTyre8Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
        }
        AxleHandler.InflationState tyre9InflationState = mAxleHandler.getTyreState(8);
        switch (tyre9InflationState) {
            case PENDING:
                mTyre9Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mTyre9Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case COMPLETE:
                mTyre9Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
        }
        AxleHandler.InflationState tyre10InflationState = mAxleHandler.getTyreState(9);
        switch (tyre10InflationState) {
            case PENDING:
                mTyre10Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mTyre10Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case COMPLETE:
                mTyre10Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
        }
        // Continue is enabled only while some tyre is chosen, showing button_continue_off in that
        // case and button_continue_on otherwise; this overrides the disabled state that enableAll
        // leaves.
        if(mAxleHandler.isAnyTyreChosen()) {
            mContinueBtn.setImageResource(R.drawable.button_continue_off);
            mContinueBtn.setEnabled(true);
        } else {
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            mContinueBtn.setEnabled(false);
        }
    }

    public void show10htInflateActivity(View view) {
        // Disabling Continue first keeps a repeated tap from launching the pressure screen again
        // while it opens.
        mContinueBtn.setEnabled(false);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        // Link Pdf Note creation activity for this tyre
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        // The target pressure and mode are fixed strings, the same for every tyre.
        Intent actIntent = new Intent(this, mInflateActivity.getClass());
        actIntent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        actIntent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
        mAxleHandler.getCurrentTyre();
        // Request code LAUNCH_SET_TARGET_ACTIVITY sends the result to the branch that can mark the
        // current tyre complete.
        startActivityForResult(actIntent, LAUNCH_SET_TARGET_ACTIVITY);
        // startActivityForResult returns at once, so this resets the buttons while the pressure
        // screen opens. Continue stays disabled until updateTyreDisplay runs on the result.
        enableAll();
    }

    // Run when Done button clicked.
    public void show10htFinalNotesActivity(View view) {
        // Done is disabled and switched to the button_done_on image so it cannot be pressed again
        // while the notes screen opens.
        mDoneButton.setEnabled(false);
        mDoneButton.setImageResource(R.drawable.button_done_on);
        enableAll();
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent actIntent = new Intent(this, mFinalNotesActivity.getClass());
        actIntent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        // Only the target pressure is passed here, without a mode.
        startActivityForResult(actIntent, LAUNCH_FINAL_NOTES_ACTIVITY);
        // This runs right after the launch returns, not when the notes screen finishes, so all
        // tyres are marked done before any result arrives.
        mAxleHandler.forceAllTyresDone();
    }

    private void enableAll(){
        // Every tyre button is enabled whatever its state, so even a completed tyre's button
        // accepts taps; Continue is always disabled here and left for updateTyreDisplay to enable.
        mTyre1Btn.setEnabled(true);
        mTyre2Btn.setEnabled(true);
        mTyre3Btn.setEnabled(true);
        mTyre4Btn.setEnabled(true);
        mTyre5Btn.setEnabled(true);
        mTyre6Btn.setEnabled(true);
        mTyre7Btn.setEnabled(true);
        mTyre8Btn.setEnabled(true);
        mTyre9Btn.setEnabled(true);
        mTyre10Btn.setEnabled(true);
        mContinueBtn.setEnabled(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result is handled only after the superclass has processed it.
        super.onActivityResult(requestCode, resultCode, data);

        // Check which request we're responding to
        if (requestCode == LAUNCH_SET_TARGET_ACTIVITY) {
            // RESULT_OK logs as -1 and RESULT_CANCELED as 0.
            Log.i(TAG, "onActivityResult() (SET_TARGET_ACTIVITY) result: " + Integer.toString(resultCode));
            // Only RESULT_OK marks the current tyre complete; any other result leaves the tyre's
            // state in the handler unchanged.
            if(resultCode == Activity.RESULT_OK) {
                mAxleHandler.setTyreComplete(mAxleHandler.getCurrentTyre());
            }

            // Redrawing here also re-enables Continue if a tyre is still chosen.
            updateTyreDisplay();
            // If the returned Intent lacks the REQUEST_RESULT extra, getStringExtra returns null
            // and the toast shows "null" after the label.
            if (data != null) {
                Toast.makeText(this, "Actual Tyre pressure: " + data.getStringExtra(REQUEST_RESULT), Toast.LENGTH_LONG).show();
            }

            // once every tyre is done, go straight on to the final notes
            if(mAxleHandler.checkAllTyresDone()) {
                // The notes screen is started without a result and this activity finishes, so the
                // notes screen replaces it and nothing is returned here.
                Intent actIntent = new Intent(this, mFinalNotesActivity.getClass());
                startActivity(actIntent);
                finish();
            }
        }else{  // = LAUNCH_FINAL_NOTES_ACTIVITY
            // Any request code other than LAUNCH_SET_TARGET_ACTIVITY lands here. The activity
            // closes whatever the result code, which ends the flow once the final notes screen
            // returns.
            Log.i(TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString(resultCode));
            Choose10hgvWheelsActivity.this.finish();
        }
    }


}
