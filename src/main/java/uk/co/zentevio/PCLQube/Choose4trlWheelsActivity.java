/*
 * Runs inflation of each tyre on a four-tyre layout. A tyre button selects that tyre in an
 * AxleHandler, and Continue opens the target-pressure screen for it. A RESULT_OK reply marks the
 * tyre complete. updateTyreDisplay redraws all four buttons after every change and allows Continue
 * only while a tyre is chosen. When checkAllTyresDone is true, the final notes screen opens and
 * this one finishes. PclPdf receives the tyre count and the current tyre.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Choose4trlWheelsActivity extends AppCompatActivity {

    private static final String TAG = "Choose4trlWheelsActivity";

    private ImageButton mDoneButton;
    private ImageButton mContinueBtn;

    private ImageButton mTyre1Btn;
    private ImageButton mTyre2Btn;
    private ImageButton mTyre3Btn;
    private ImageButton mTyre4Btn;

    /**
     * Only getClass() is taken from these objects, to build the Intents.
     */
    private SetTargetPressureNActivity mInflateActivity;
    private FinalNotesActivity mFinalNotesActivity;

    /**
     * Per-tyre state read and written by the select handlers, the redraw and the result handler.
     */
    private AxleHandler mAxleHandler = new AxleHandler();

    /**
     * Extra key carrying the actual pressure back from the pressure screen.
     */
    public static final String REQUEST_RESULT = "REQUEST_RESULT"; // intent extras
    /**
     * Only LAUNCH_SET_TARGET_ACTIVITY is checked on return; any other code takes the else branch.
     */
    private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;
    private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose4trl_wheels);

        mTyre1Btn = findViewById(R.id.choose_4trl1_btn);
        mTyre2Btn = findViewById(R.id.choose_4trl2_btn);
        mTyre3Btn = findViewById(R.id.choose_4trl3_btn);
        mTyre4Btn = findViewById(R.id.choose_4trl4_btn);

        mContinueBtn = findViewById(R.id.choose_4trl_continue_btn);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);

        mDoneButton = findViewById(R.id.choose_4trl_done_btn);
        mDoneButton.setImageResource(R.drawable.button_done_off);


        mInflateActivity = new SetTargetPressureNActivity();
        mFinalNotesActivity = new FinalNotesActivity();

        // Must precede updateTyreDisplay, which queries indices 0 to 3.
        mAxleHandler.setTotalTyres(4);

        // enableAll disables Continue, and updateTyreDisplay then re-decides it, so this order is
        // needed.
        enableAll();
        updateTyreDisplay();
        PclPdf.getInstance().setmTotalTyres(4);
        PclPdf.getInstance().setWheelbaseType(40);
    }

    /**
     * Button n selects index n-1, then redraws so the choice is visible.
     */
    public void select_4trl_tyre1(View view) {
        mAxleHandler.selectTyreN(0);
        updateTyreDisplay();
    }

    public void select_4trl_tyre2(View view) {
        mAxleHandler.selectTyreN(1);
        updateTyreDisplay();
    }

    public void select_4trl_tyre3(View view) {
        mAxleHandler.selectTyreN(2);
        updateTyreDisplay();
    }

    public void select_4trl_tyre4(View view) {
        mAxleHandler.selectTyreN(3);
        updateTyreDisplay();
    }

    /**
     * Left images go on buttons 1 and 3 and right images on 2 and 4. Green means COMPLETE, red
     * CHOSEN and grey PENDING; for example, a chosen tyre 2 shows the red right image.
     */
    private void updateTyreDisplay() {

        switch (mAxleHandler.getTyreState(0)) {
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

        switch (mAxleHandler.getTyreState(1)) {
            case COMPLETE:
                mTyre2Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
            case CHOSEN:
                mTyre2Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case PENDING:
                mTyre2Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
        }

        switch (mAxleHandler.getTyreState(2)) {
            case COMPLETE:
                mTyre3Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
            case CHOSEN:
                mTyre3Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case PENDING:
                mTyre3Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;

        }

        switch (mAxleHandler.getTyreState(3)) {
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

        // An enabled Continue gets the "off" image and a disabled one the "on" image, as in
        // onCreate.
        if (mAxleHandler.isAnyTyreChosen()) {
            mContinueBtn.setImageResource(R.drawable.button_continue_off);
            mContinueBtn.setEnabled(true);
        } else {
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            mContinueBtn.setEnabled(false);
        }
    }

    public void show4trlInflateActivity(View view) {
        // Continue is reset and PclPdf is told the current tyre before the pressure screen opens
        // with string extras.
        mContinueBtn.setEnabled(false);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intent = new Intent(this, mInflateActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
        startActivityForResult(intent, LAUNCH_SET_TARGET_ACTIVITY);
        // startActivityForResult does not wait, so this runs immediately after the launch.
        enableAll();
    }

    public void show4trlFinalNotesActivity(View view) {
        mDoneButton.setEnabled(false);
        mDoneButton.setImageResource(R.drawable.button_done_on);
        // The notes screen is requested for a result, but finish() follows at once and this screen
        // closes straight away.
        enableAll();
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intent = new Intent(this, mFinalNotesActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        startActivityForResult(intent, LAUNCH_FINAL_NOTES_ACTIVITY);
        finish();
    }

    /**
     * Enables the four tyre buttons and leaves Continue off until updateTyreDisplay turns it on.
     */
    private void enableAll(){
        mTyre1Btn.setEnabled(true);
        mTyre2Btn.setEnabled(true);
        mTyre3Btn.setEnabled(true);
        mTyre4Btn.setEnabled(true);
        mContinueBtn.setEnabled(false);
    }

    //getting the results of the SetTargetPressure and FinalNotes activities
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LAUNCH_SET_TARGET_ACTIVITY) {
            Log.i(TAG, "onActivityResult() (SET_TARGET_ACTIVITY) result: " + Integer.toString(resultCode));
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK completes the current tyre; on any other code the tyre keeps its
                // state and the display is still redrawn.
                mAxleHandler.setTyreComplete(mAxleHandler.getCurrentTyre());
            }
            updateTyreDisplay();

            // data is null if the pressure screen returned no Intent; a missing extra is shown as
            // "null".
            if (data != null){
                //Display the actual pressure returned by the inflate screen
                Toast.makeText(this, "Actual Tyre pressure: " + data.getStringExtra(REQUEST_RESULT), Toast.LENGTH_LONG).show();
            }

            // When every tyre is done, the notes screen opens without a result request and this
            // screen closes.
            if (mAxleHandler.checkAllTyresDone()) {
                Intent intent = new Intent(this, mFinalNotesActivity.getClass());
                startActivity(intent);
                finish();
            }
        }
        else {
            Log.i(TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString(resultCode));
            finish();
        }
    }
}
