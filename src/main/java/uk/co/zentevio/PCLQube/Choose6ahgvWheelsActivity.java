/*
 * Lets the user pick each of six tyres on a vehicle layout, sends the chosen tyre to the
 * pressure-setting screen and tracks which tyres are done. An AxleHandler holds each tyre's state;
 * the select handlers change it and updateTyreDisplay repaints all six buttons and the Continue
 * button from it. The Continue handler records the current tyre in the PclPdf singleton and starts
 * the inflate screen for a result, and onActivityResult marks that tyre complete on RESULT_OK.
 * Once every tyre is done, or the Done handler runs, the final notes screen is started and this
 * screen finishes.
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

public class Choose6ahgvWheelsActivity extends AppCompatActivity {
    private static final String TAG = "Choose6ahgvWheelsActivity";

    /**
     * Extra key under which the intent returned by the inflate screen carries the measured
     * pressure shown in the toast.
     */
    public static final String REQUEST_RESULT = "REQUEST_RESULT";
    /**
     * Request codes that tell onActivityResult which screen returned: 2 is the inflate screen and
     * 1 is final notes. Any code other than 2 falls into the final notes branch.
     */
    private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;
    private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;

    private ImageButton mTyre1Btn;
    private ImageButton mTyre2Btn;
    private ImageButton mTyre3Btn;
    private ImageButton mTyre4Btn;
    private ImageButton mTyre5Btn;
    private ImageButton mTyre6Btn;

    private ImageButton mContinueBtn;
    private ImageButton mDoneButton;

    /**
     * These instances are only used for getClass() when building intents; the screens actually
     * shown are created by the system from those intents.
     */
    private SetTargetPressureNActivity mInflateActivity;
    private FinalNotesActivity mFinalNotesActivity;

    /**
     * Per-tyre state (PENDING, CHOSEN, COMPLETE) plus the current tyre; updateTyreDisplay paints
     * every button from it.
     */
    private AxleHandler mAxleHandler = new AxleHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_6ahgv_wheels);

        mTyre1Btn = (ImageButton) this.findViewById(R.id.choose_6aht1_btn);
        mTyre2Btn = (ImageButton) this.findViewById(R.id.choose_6aht2_btn);
        mTyre3Btn = (ImageButton) this.findViewById(R.id.choose_6aht3_btn);
        mTyre4Btn = (ImageButton) this.findViewById(R.id.choose_6aht4_btn);
        mTyre5Btn = (ImageButton) this.findViewById(R.id.choose_6aht5_btn);
        mTyre6Btn = (ImageButton) this.findViewById(R.id.choose_6aht6_btn);

        // The "on" image is the one this screen pairs with a disabled Continue button;
        // updateTyreDisplay switches to the "off" image when it enables the button.
        mContinueBtn = (ImageButton) this.findViewById(R.id.choose_6aht6_continue_btn);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        mDoneButton = this.findViewById(R.id.choose_6aht6_done_btn);
        mDoneButton.setImageResource(R.drawable.button_done_off);

        mInflateActivity = new SetTargetPressureNActivity();
        mFinalNotesActivity = new FinalNotesActivity();

        // Six tyres, indexed 0 to 5, matching the six tyre buttons.
        mAxleHandler.setTotalTyres(6);

        // enableAll turns the tyre buttons on and Continue off, then updateTyreDisplay paints the
        // initial states and decides Continue from whether any tyre is chosen.
        enableAll();
        updateTyreDisplay();

        // The report singleton records the tyre count and this layout's wheelbase type code, 60.
        PclPdf.getInstance().setmTotalTyres(6);
        PclPdf.getInstance().setWheelbaseType(60);
    }

    /**
     * Each tyre button's click handler selects index N-1 (button 1 is index 0) and repaints at
     * once, so the CHOSEN colour and the Continue state show straight away.
     */
    public void select_6ahgv_tyre1(View view) {
        mAxleHandler.selectTyreN(0);
        updateTyreDisplay();
    }

    public void select_6ahgv_tyre2(View view) {
        mAxleHandler.selectTyreN(1);
        updateTyreDisplay();
    }

    public void select_6ahgv_tyre3(View view) {
        mAxleHandler.selectTyreN(2);
        updateTyreDisplay();
    }

    public void select_6ahgv_tyre4(View view) {
        mAxleHandler.selectTyreN(3);
        updateTyreDisplay();
    }

    public void select_6ahgv_tyre5(View view) {
        mAxleHandler.selectTyreN(4);
        updateTyreDisplay();
    }

    public void select_6ahgv_tyre6(View view) {
        mAxleHandler.selectTyreN(5);
        updateTyreDisplay();
    }

    /**
     * Paints grey for PENDING, red for CHOSEN and green for COMPLETE. Buttons 1, 3 and 5 use the
     * left-facing images and 2, 4 and 6 the right-facing ones. A state with no case here leaves
     * that button's image as it was.
     */
    private void updateTyreDisplay() {
        AxleHandler.InflationState state;

        state = mAxleHandler.getTyreState(0);
        switch (state) {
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
        state = mAxleHandler.getTyreState(1);
        switch (state) {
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
        state = mAxleHandler.getTyreState(2);
        switch (state) {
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
        state = mAxleHandler.getTyreState(3);
        switch (state) {
            case PENDING:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case COMPLETE:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
        }
        state = mAxleHandler.getTyreState(4);
        switch (state) {
            case PENDING:
                mTyre5Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mTyre5Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case COMPLETE:
                mTyre5Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
        }
        state = mAxleHandler.getTyreState(5);
        switch (state) {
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

        // Continue is usable only while some tyre is CHOSEN; for example, after tapping tyre 3 the
        // button is enabled with its "off" image, and with nothing chosen it is disabled again.
        if (mAxleHandler.isAnyTyreChosen()) {
            mContinueBtn.setImageResource(R.drawable.button_continue_off);
            mContinueBtn.setEnabled(true);
        } else {
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            mContinueBtn.setEnabled(false);
        }
    }

    /**
     * Continue handler: disables Continue before launching, copies the current tyre into the
     * report singleton so the inflate screen's reading is filed against it, and starts that screen
     * with string extras target pressure "32" and mode "NORMAL".
     */
    public void show6aht6InflateActivity(View view) {
        mContinueBtn.setEnabled(false);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);

        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());

        Intent intent = new Intent(Choose6ahgvWheelsActivity.this, mInflateActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
        // startActivityForResult returns at once; the outcome arrives later in onActivityResult,
        // so the enableAll call below runs before the inflate screen has finished.
        startActivityForResult(intent, LAUNCH_SET_TARGET_ACTIVITY);

        enableAll();
    }

    /**
     * Done handler: records the current tyre in the report singleton, starts the final notes
     * screen under request code 1 with a target pressure extra of "32", and then closes this
     * screen at once.
     */
    public void show6aht6FinalNotesActivity(View view) {
        mDoneButton.setEnabled(false);
        mDoneButton.setImageResource(R.drawable.button_done_on);
        enableAll();

        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());

        Intent intent = new Intent(Choose6ahgvWheelsActivity.this, mFinalNotesActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        startActivityForResult(intent, LAUNCH_FINAL_NOTES_ACTIVITY);

        finish();
    }

    private void enableAll() {
        mTyre1Btn.setEnabled(true);
        mTyre2Btn.setEnabled(true);
        mTyre3Btn.setEnabled(true);
        mTyre4Btn.setEnabled(true);
        mTyre5Btn.setEnabled(true);
        mTyre6Btn.setEnabled(true);
        mContinueBtn.setEnabled(false);
    }

    /**
     * Only code 2 updates tyre state: RESULT_OK marks the current tyre COMPLETE, any other result
     * leaves it CHOSEN, and the buttons are repainted in both cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LAUNCH_SET_TARGET_ACTIVITY) {
            Log.i(TAG, "onActivityResult() (SET_TARGET_ACTIVITY) result: " + Integer.toString(resultCode));
            if (resultCode == Activity.RESULT_OK) {
                mAxleHandler.setTyreComplete(mAxleHandler.getCurrentTyre());
            }
            updateTyreDisplay();
            // If the returned intent lacks the extra, getStringExtra gives null and the toast
            // reads "Actual Tyre pressure: null".
            if (data != null) {
                Toast.makeText(this,
                    "Actual Tyre pressure: " + data.getStringExtra(REQUEST_RESULT),
                    Toast.LENGTH_LONG).show();
            }

            // Unlike the Done path, this launch asks for no result and passes no extras; finish()
            // then removes this screen so the back button does not return to it.
            if (mAxleHandler.checkAllTyresDone()) {
                // Automatically launch FinalNotes Activity when all tyres are done.
                Intent intent = new Intent(Choose6ahgvWheelsActivity.this, mFinalNotesActivity.getClass());
                startActivity(intent);
                finish();
            }
        }
        else {
            // Every other request code, including 1 from final notes, just logs the result and
            // closes this screen.
            Log.i(TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString(resultCode));
            finish();
        }
    }
}
