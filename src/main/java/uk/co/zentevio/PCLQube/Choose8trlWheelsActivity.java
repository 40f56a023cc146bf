/*
 * Drives tyre-by-tyre inflation for an eight-tyre layout. An AxleHandler holds each tyre's state
 * and the current tyre. The eight select handlers change the selection, and updateTyreDisplay
 * repaints every tyre button and the Continue button from that state. Continue sends the current
 * tyre to SetTargetPressureNActivity for a result. onActivityResult marks the tyre complete on
 * RESULT_OK and hands over to FinalNotesActivity once all tyres are done. The tyre count and
 * current tyre are mirrored into the shared PclPdf singleton for use outside this screen.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Choose8trlWheelsActivity extends AppCompatActivity {
    private final static String TAG = "Choose8trlWheelsActivity";
    /**
     * Key of the string extra the pressure screen returns; onActivityResult shows it in a toast.
     */
    public static final String REQUEST_RESULT = "REQUEST_RESULT";
    /**
     * Request codes; onActivityResult checks only for LAUNCH_SET_TARGET_ACTIVITY, so any other
     * code ends up in the finishing branch.
     */
    private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;
    private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;

    /**
     * Holds per-tyre state for this screen, addressed by indices 0 to 7.
     */
    private AxleHandler mAxleHandler = new AxleHandler();

    /**
     * Button N corresponds to handler index N-1, e.g. mTyre3Btn is index 2.
     */
    private ImageButton mTyre1Btn;
    private ImageButton mTyre2Btn;
    private ImageButton mTyre3Btn;
    private ImageButton mTyre4Btn;
    private ImageButton mTyre5Btn;
    private ImageButton mTyre6Btn;
    private ImageButton mTyre7Btn;
    private ImageButton mTyre8Btn;

    private ImageButton mContinueBtn;
    private ImageButton mDoneButton;

    /**
     * Kept only to supply a Class for the Intents below; nothing else on these objects is used.
     */
    private SetTargetPressureNActivity mInflateActivity;
    private FinalNotesActivity mFinalNotesActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls, which return null without an inflated
        // layout.
        setContentView(R.layout.activity_choose8trl_wheels);

        mTyre1Btn = findViewById(R.id.choose_8trl1_btn);    // 1
        mTyre2Btn = findViewById(R.id.choose_8trl2_btn);    // 2
        mTyre3Btn = findViewById(R.id.choose_8trl3_btn);    // 3
        mTyre4Btn = findViewById(R.id.choose_8trl4_btn);    // 4
        mTyre5Btn = findViewById(R.id.choose_8trl5_btn);    // 5
        mTyre6Btn = findViewById(R.id.choose_8trl6_btn);    // 6
        mTyre7Btn = findViewById(R.id.choose_8trl7_btn);    // 7
        mTyre8Btn = findViewById(R.id.choose_8trl8_btn);    // 8

        mContinueBtn = findViewById(R.id.choose_8trl_continue_btn);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);

        mDoneButton = findViewById(R.id.choose_8trl_done_btn);
        mDoneButton.setImageResource(R.drawable.button_done_off);

        mInflateActivity = new SetTargetPressureNActivity();
        mFinalNotesActivity = new FinalNotesActivity();

        // Sets eight tyres before updateTyreDisplay first reads states 0 to 7.
        mAxleHandler.setTotalTyres(8);

        // Tyre buttons on, Continue off until a selection exists.
        enableAll();

        updateTyreDisplay();
        // Publishes the tyre count and wheelbase type value to the PclPdf singleton.
        PclPdf.getInstance().setmTotalTyres(8);
        PclPdf.getInstance().setWheelbaseType(80);
    }

    /**
     * Click handler with the View-parameter signature an XML onClick handler needs. Each select
     * method hands its zero-based index to the handler (tyre8 passes 7) and then repaints all
     * buttons, so no image lags behind the handler state.
     */
    public void select_8trl_tyre1(View view) {
        mAxleHandler.selectTyreN(0);
        updateTyreDisplay();
    }

    public void select_8trl_tyre2(View view) {
        mAxleHandler.selectTyreN(1);
        updateTyreDisplay();
    }

    public void select_8trl_tyre3(View view) {
        mAxleHandler.selectTyreN(2);
        updateTyreDisplay();
    }

    public void select_8trl_tyre4(View view) {
        mAxleHandler.selectTyreN(3);
        updateTyreDisplay();
    }

    public void select_8trl_tyre5(View view) {
        mAxleHandler.selectTyreN(4);
        updateTyreDisplay();
    }

    public void select_8trl_tyre6(View view) {
        mAxleHandler.selectTyreN(5);
        updateTyreDisplay();
    }

    public void select_8trl_tyre7(View view) {
        mAxleHandler.selectTyreN(6);
        updateTyreDisplay();
    }

    public void select_8trl_tyre8(View view) {
        mAxleHandler.selectTyreN(7);
        updateTyreDisplay();
    }

    /**
     * Paints each button from its state: COMPLETE green, CHOSEN red, PENDING grey. Positions 1, 2,
     * 5 and 6 use left-facing images and 3, 4, 7 and 8 right-facing ones. Any state not matched
     * keeps the image already shown.
     */
    private void updateTyreDisplay() {
        AxleHandler.InflationState iState;

        iState = mAxleHandler.getTyreState(0);
        switch (iState) {
            case COMPLETE:
                mTyre1Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
            case CHOSEN:
                mTyre1Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case PENDING:
                mTyre1Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
        }

        iState = mAxleHandler.getTyreState(1);
        switch (iState) {
            case COMPLETE:
                mTyre2Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
            case CHOSEN:
                mTyre2Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case PENDING:
                mTyre2Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
        }

        iState = mAxleHandler.getTyreState(2);
        switch (iState) {
            case COMPLETE:
                mTyre3Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
            case CHOSEN:
                mTyre3Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case PENDING:
                mTyre3Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
        }

        iState = mAxleHandler.getTyreState(3);
        switch (iState) {
            case COMPLETE:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
            case CHOSEN:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case PENDING:
                mTyre4Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
        }

        iState = mAxleHandler.getTyreState(4);
        switch (iState) {
            case COMPLETE:
                mTyre5Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
            case CHOSEN:
                mTyre5Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case PENDING:
                mTyre5Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
        }

        iState = mAxleHandler.getTyreState(5);
        switch (iState) {
            case COMPLETE:
                mTyre6Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
            case CHOSEN:
                mTyre6Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case PENDING:
                mTyre6Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
        }

        iState = mAxleHandler.getTyreState(6);
        switch (iState) {
            case COMPLETE:
                mTyre7Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
            case CHOSEN:
                mTyre7Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case PENDING:
                mTyre7Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
        }

        iState = mAxleHandler.getTyreState(7);
        switch (iState) {
            case COMPLETE:
                mTyre8Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
            case CHOSEN:
                mTyre8Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case PENDING:
                mTyre8Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
        }

        // Continue is usable only while the handler reports a chosen tyre; otherwise it is
        // disabled and given the continue_on image.
        if (mAxleHandler.isAnyTyreChosen()) {
            mContinueBtn.setImageResource(R.drawable.button_continue_off);
            mContinueBtn.setEnabled(true);
        }
        else {
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            mContinueBtn.setEnabled(false);
        }
    }

    /**
     * Continue handler. It turns Continue off first so a repeated tap cannot launch twice, and
     * stores the current tyre in PclPdf. It then opens the pressure screen with target pressure
     * string "32" and mode NORMAL.
     */
    public void show8trlInflateActivity(View view) {
        mContinueBtn.setEnabled(false);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intent = new Intent(this, mInflateActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
        startActivityForResult(intent, LAUNCH_SET_TARGET_ACTIVITY);

        // Executes immediately after the launch call, before any result arrives. This leaves the
        // tyre buttons enabled and Continue disabled.
        enableAll();
    }

    /**
     * Done handler. It disables Done, resets the buttons, stores the current tyre and launches
     * final notes for a result. When that result arrives, the else branch of onActivityResult
     * finishes this activity.
     */
    public void show8trlFinalNotesActivity(View view) {
        mDoneButton.setEnabled(false);
        mDoneButton.setImageResource(R.drawable.button_done_on);

        enableAll();

        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intent = new Intent(this, mFinalNotesActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        startActivityForResult(intent, LAUNCH_FINAL_NOTES_ACTIVITY);
    }


    /**
     * Only ever enables the tyre buttons; its effective change is forcing Continue off.
     */
    private void enableAll() {
        mTyre1Btn.setEnabled(true);
        mTyre2Btn.setEnabled(true);
        mTyre3Btn.setEnabled(true);
        mTyre4Btn.setEnabled(true);
        mTyre5Btn.setEnabled(true);
        mTyre6Btn.setEnabled(true);
        mTyre7Btn.setEnabled(true);
        mTyre8Btn.setEnabled(true);
        mContinueBtn.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data);
        // Pressure screen result. The current tyre becomes complete only on RESULT_OK; on any
        // other code it keeps its state, and the buttons are repainted in both cases.
        if (requestCode == LAUNCH_SET_TARGET_ACTIVITY) {
            // Make sure the request was successful
            Log.i(TAG, "onActivityResult() (SET_TARGET_ACTIVITY) result: " + Integer.toString(resultCode));
            if (resultCode == RESULT_OK) {
                mAxleHandler.setTyreComplete(mAxleHandler.getCurrentTyre());
            }
            updateTyreDisplay();

            // A missing REQUEST_RESULT extra makes getStringExtra return null, which the
            // concatenation shows as "null".
            if (data != null) {
                String result = data.getStringExtra(REQUEST_RESULT);
                Toast.makeText(this, "Actual Tyre pressure: " + result, Toast.LENGTH_LONG).show();
            }

            // When every tyre is done, final notes opens as a plain start and this activity
            // finishes, removing it from the back stack.
            if (mAxleHandler.checkAllTyresDone()) {
                Intent intent = new Intent(this, mFinalNotesActivity.getClass());
                startActivity(intent);
                finish();
            }
        }
        else
        {
            // Reached for every request code other than LAUNCH_SET_TARGET_ACTIVITY; closes this
            // activity regardless of resultCode.
            Log.i(TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString(resultCode));
            finish();
        }
    }
}
