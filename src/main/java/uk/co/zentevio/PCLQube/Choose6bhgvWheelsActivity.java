/*
 * Drives tyre-by-tyre inflation for a six-tyre layout: the user taps a tyre to select it, presses
 * Continue to open the pressure-setting screen, and gets back a result that marks that tyre
 * complete. An AxleHandler holds every tyre's state and the current tyre; the select handlers
 * change it and updateTyreDisplay repaints the six buttons and Continue from it. The current tyre
 * is copied into the PclPdf singleton before each launch. When all tyres are done, final notes
 * starts and this screen finishes; the Done handler instead starts final notes for a result and
 * forces all tyres done.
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

public class Choose6bhgvWheelsActivity extends AppCompatActivity {
    private static final String TAG = "Choose6bhgvWheelsActivity";

    /**
     * Extra key read from the intent the inflate screen returns; its value is the measured
     * pressure shown to the user.
     */
    public static final String REQUEST_RESULT = "REQUEST_RESULT";
    /**
     * Request code 2 marks a return from the inflate screen and 1 a return from final notes;
     * onActivityResult treats anything other than 2 as the final notes case.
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
     * Kept only so getClass() can name the target screen in intents; the displayed screens are
     * built by the system, not from these objects.
     */
    private SetTargetPressureNActivity mInflateActivity;
    private FinalNotesActivity mFinalNotesActivity;

    /**
     * Source of truth for each tyre's PENDING, CHOSEN or COMPLETE state and for which tyre is
     * current.
     */
    private AxleHandler mAxleHandler = new AxleHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_6bhgv_wheels);

        mTyre1Btn = (ImageButton) this.findViewById(R.id.choose_6bht1_btn);
        mTyre2Btn = (ImageButton) this.findViewById(R.id.choose_6bht2_btn);
        mTyre3Btn = (ImageButton) this.findViewById(R.id.choose_6bht3_btn);
        mTyre4Btn = (ImageButton) this.findViewById(R.id.choose_6bht4_btn);
        mTyre5Btn = (ImageButton) this.findViewById(R.id.choose_6bht5_btn);
        mTyre6Btn = (ImageButton) this.findViewById(R.id.choose_6bht6_btn);

        // Continue starts with the image this screen uses for its disabled state, the "on" image;
        // enabling it swaps to "off".
        mContinueBtn = (ImageButton) this.findViewById(R.id.choose_6bht6_continue_btn);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        mDoneButton = this.findViewById(R.id.choose_6bht6_done_btn);
        mDoneButton.setImageResource(R.drawable.button_done_off);

        mInflateActivity = new SetTargetPressureNActivity();
        mFinalNotesActivity = new FinalNotesActivity();

        // Tyre indexes 0 to 5 line up with buttons 1 to 6.
        mAxleHandler.setTotalTyres(6);

        // Order matters only for Continue: enableAll disables it, then updateTyreDisplay
        // re-enables it if a tyre is already CHOSEN.
        enableAll();
        updateTyreDisplay();

        // Tells the report singleton this layout has six tyres and wheelbase type code 61.
        PclPdf.getInstance().setmTotalTyres(6);
        PclPdf.getInstance().setWheelbaseType(61);
    }

    /**
     * Selects tyre index N-1 for button N and repaints immediately, so the red CHOSEN image and
     * the Continue state update on the same tap.
     */
    public void select_6bhgv_tyre1(View view) {
        mAxleHandler.selectTyreN(0);
        updateTyreDisplay();
    }

    public void select_6bhgv_tyre2(View view) {
        mAxleHandler.selectTyreN(1);
        updateTyreDisplay();
    }

    public void select_6bhgv_tyre3(View view) {
        mAxleHandler.selectTyreN(2);
        updateTyreDisplay();
    }

    public void select_6bhgv_tyre4(View view) {
        mAxleHandler.selectTyreN(3);
        updateTyreDisplay();
    }

    public void select_6bhgv_tyre5(View view) {
        mAxleHandler.selectTyreN(4);
        updateTyreDisplay();
    }

    public void select_6bhgv_tyre6(View view) {
        mAxleHandler.selectTyreN(5);
        updateTyreDisplay();
    }

    /**
     * Grey means PENDING, red CHOSEN, green COMPLETE. In this layout buttons 1, 3 and 4 take the
     * left-facing images and 2, 5 and 6 the right-facing ones. A state without a case leaves that
     * button unchanged.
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
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case COMPLETE:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
        }
        state = mAxleHandler.getTyreState(4);
        switch (state) {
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

        // For example, with tyre 2 CHOSEN Continue is enabled with the "off" image; once no tyre
        // is CHOSEN it goes back to disabled with "on".
        if (mAxleHandler.isAnyTyreChosen()) {
            mContinueBtn.setImageResource(R.drawable.button_continue_off);
            mContinueBtn.setEnabled(true);
        } else {
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            mContinueBtn.setEnabled(false);
        }
    }

    /**
     * Disables Continue, stores the current tyre in the report singleton, then opens the inflate
     * screen under request code 2 with string extras "32" for target pressure and "NORMAL" for
     * mode.
     */
    public void show6bht6InflateActivity(View view) {
        mContinueBtn.setEnabled(false);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);

        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());

        Intent intent = new Intent(Choose6bhgvWheelsActivity.this, mInflateActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
        // The call returns before the inflate screen runs, so enableAll below executes first and
        // the reading comes back through onActivityResult.
        startActivityForResult(intent, LAUNCH_SET_TARGET_ACTIVITY);

        enableAll();
    }
    /**
     * Done handler: records the current tyre, starts final notes for a result under code 1, and
     * leaves this screen open, marking every tyre done in the AxleHandler.
     */
    public void show6bht6FinalNotesActivity(View view) {
        mDoneButton.setEnabled(false);
        mDoneButton.setImageResource(R.drawable.button_done_on);
        enableAll();

        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());

        Intent intent = new Intent(Choose6bhgvWheelsActivity.this, mFinalNotesActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        startActivityForResult(intent, LAUNCH_FINAL_NOTES_ACTIVITY);

        mAxleHandler.forceAllTyresDone();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LAUNCH_SET_TARGET_ACTIVITY) {
            Log.i(TAG, "onActivityResult() (SET_TARGET_ACTIVITY) result: " + Integer.toString(resultCode));
            if (resultCode == Activity.RESULT_OK) {
                mAxleHandler.setTyreComplete(mAxleHandler.getCurrentTyre());
            }
            updateTyreDisplay();
            // A missing extra makes getStringExtra return null, so the toast text ends in "null".
            if (data != null) {
                Toast.makeText(this,
                        "Actual Tyre pressure: " + data.getStringExtra(REQUEST_RESULT),
                        Toast.LENGTH_LONG).show();
            }
            // This launch requests no result and sends no extras, unlike the Done path; finish()
            // then drops this screen from the back stack.
            if (mAxleHandler.checkAllTyresDone()) {
                // Automatically launch FinalNotes Activity when all tyres are done.
                Intent intent = new Intent(Choose6bhgvWheelsActivity.this, mFinalNotesActivity.getClass());
                startActivity(intent);
                finish();
            }
        }
        else {
            // Any request code other than 2, such as the return from final notes started by Done,
            // logs and closes this screen.
            Log.i(TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString(resultCode));
            finish();
        }
    }
}
