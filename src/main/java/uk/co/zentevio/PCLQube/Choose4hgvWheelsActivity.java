/*
 * Runs tyre-by-tyre inflation for a four-tyre layout. Tapping one of four tyre buttons picks that
 * tyre in an AxleHandler, and Continue opens the target-pressure screen for it. A RESULT_OK reply
 * marks that tyre complete. Every pick or result calls updateTyreDisplay, which repaints all four
 * buttons from their states and enables Continue only while a tyre is chosen. When
 * checkAllTyresDone reports true, the final notes screen opens and this screen closes. The PclPdf
 * singleton is given the tyre count and, before each launch, the current tyre.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Choose4hgvWheelsActivity extends AppCompatActivity {

    private static final String TAG = "Choose4hgvWheelsActivity";

    private ImageButton mDoneButton;
    private ImageButton mContinueBtn;

    private ImageButton mTyre1Btn;
    private ImageButton mTyre2Btn;
    private ImageButton mTyre3Btn;
    private ImageButton mTyre4Btn;


    /**
     * Only the classes of these two instances are used, as Intent targets; the objects themselves
     * are never started.
     */
    private SetTargetPressureNActivity mInflateActivity;
    private FinalNotesActivity mFinalNotesActivity;

    /**
     * Holds per-tyre state, shared by the select handlers, updateTyreDisplay and onActivityResult.
     */
    private AxleHandler mAxleHandler = new AxleHandler();

    /**
     * Key under which the pressure screen returns its reading, read in onActivityResult.
     */
    public static final String REQUEST_RESULT = "REQUEST_RESULT"; // intent extras
    /**
     * onActivityResult tests only for this code; any other code, including
     * LAUNCH_FINAL_NOTES_ACTIVITY, takes its else branch.
     */
    private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;
    private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_4hgv_wheels);

        mTyre1Btn = findViewById(R.id.choose_4ht1_btn);
        mTyre2Btn = findViewById(R.id.choose_4ht2_btn);
        mTyre3Btn = findViewById(R.id.choose_4ht3_btn);
        mTyre4Btn = findViewById(R.id.choose_4ht4_btn);

        mContinueBtn = findViewById(R.id.choose_4ht4_continue_btn);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);

        mDoneButton = findViewById(R.id.choose_4ht4_done_btn);
        mDoneButton.setImageResource(R.drawable.button_done_off);


        mInflateActivity = new SetTargetPressureNActivity();
        mFinalNotesActivity = new FinalNotesActivity();

        // Set before the first updateTyreDisplay, which reads the states of indices 0 to 3.
        mAxleHandler.setTotalTyres(4);

        // enableAll leaves Continue disabled, and updateTyreDisplay then sets it from
        // isAnyTyreChosen, so the order matters.
        enableAll();
        updateTyreDisplay();
        PclPdf.getInstance().setmTotalTyres(4);
        PclPdf.getInstance().setWheelbaseType(40);
    }

    /**
     * Tyre buttons 1 to 4 map to AxleHandler indices 0 to 3; each pick is redrawn at once.
     */
    public void select_4hgv_tyre1(View view) {
        mAxleHandler.selectTyreN(0);
        updateTyreDisplay();
    }

    public void select_4hgv_tyre2(View view) {
        mAxleHandler.selectTyreN(1);
        updateTyreDisplay();
    }

    public void select_4hgv_tyre3(View view) {
        mAxleHandler.selectTyreN(2);
        updateTyreDisplay();
    }

    public void select_4hgv_tyre4(View view) {
        mAxleHandler.selectTyreN(3);
        updateTyreDisplay();
    }

    /**
     * Buttons 1 and 3 use left images and 2 and 4 use right ones. COMPLETE shows green, CHOSEN red
     * and PENDING grey; for example, a pending tyre 3 gets the grey left image.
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

        // The "off" image is paired with the enabled state and "on" with disabled, matching
        // onCreate's starting image.
        if (mAxleHandler.isAnyTyreChosen()) {
            mContinueBtn.setImageResource(R.drawable.button_continue_off);
            mContinueBtn.setEnabled(true);
        } else {
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            mContinueBtn.setEnabled(false);
        }
    }

    public void show4ht4InflateActivity(View view) {
        // Continue is reset before launch, and the chosen tyre index is recorded in PclPdf. Both
        // extras are passed as strings.
        mContinueBtn.setEnabled(false);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intent = new Intent(this, mInflateActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
        startActivityForResult(intent, LAUNCH_SET_TARGET_ACTIVITY);
        // startActivityForResult returns at once, so this runs before any result arrives.
        enableAll();
    }

    public void show4ht4FinalNotesActivity(View view) {
        mDoneButton.setEnabled(false);
        mDoneButton.setImageResource(R.drawable.button_done_on);
        // After launch, forceAllTyresDone runs and this screen stays open; it finishes when the
        // notes result reaches the else branch below.
        enableAll();
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intent = new Intent(this, mFinalNotesActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        startActivityForResult(intent, LAUNCH_FINAL_NOTES_ACTIVITY);
        mAxleHandler.forceAllTyresDone();
    }

    /**
     * Only the tyre buttons are enabled here; Continue is left for updateTyreDisplay to enable.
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
                // Only RESULT_OK marks the tyre complete; a cancelled screen leaves its state as
                // it was, though the display is still refreshed.
                mAxleHandler.setTyreComplete(mAxleHandler.getCurrentTyre());
            }
            updateTyreDisplay();

            // data is null when the called screen set no result Intent. A missing extra is printed
            // as "null" by string concatenation.
            if (data != null){
                //Display the actual pressure returned by the inflate screen
                Toast.makeText(this, "Actual Tyre pressure: " + data.getStringExtra(REQUEST_RESULT), Toast.LENGTH_LONG).show();
            }

            // The notes screen is started here without a result request, and this screen then
            // closes.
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
