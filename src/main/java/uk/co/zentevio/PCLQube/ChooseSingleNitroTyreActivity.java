/*
 * Lets the user mark tyres of a four-tyre vehicle on a front/rear, left/right diagram and send
 * them through the pressure screen. State lives in a local AxleHandler, indexed 0 to 3 for left
 * front, right front, left rear and right rear. Every tap updates the handler, and
 * updateTyreDisplay then repaints the tyre buttons and Continue from it. Continue records the
 * current tyre in PclPdf and launches the pressure screen for a result. The result marks that tyre
 * complete and, when data came back, can lead on to final notes.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseSingleNitroTyreActivity extends AppCompatActivity {

    /**
     * Extra key under which the pressure screen's returned value is read in onActivityResult.
     */
    public static final String REQUEST_RESULT = "REQUEST_RESULT";
    private static final String TAG = "SingleNitroActivity";
    private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;
    private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;
    private static final int LAUNCH_SET_HIGH_TARGET_ACTIVITY = 3;

    private SetTargetPressureNActivity mSetTargetPressureNActivity;
    private FinalNotesActivity mFinalNotesActivity;
    private ErrorReportActivity mErrorReportActivity;
    private AxleHandler mAxleHandler = new AxleHandler();
    private ImageButton mLeftFrontTyreBtn;
    private ImageButton mRightFrontTyreBtn;
    private ImageButton mLeftRearTyreBtn;
    private ImageButton mRightRearTyreBtn;
    private ImageButton mContinueBtn;
    private ImageButton mDoneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_nitro);
        mLeftFrontTyreBtn = findViewById(R.id.choose_fl_single_nitro_button);
        mRightFrontTyreBtn = findViewById(R.id.choose_fr_single_nitro_button);
        mLeftRearTyreBtn = findViewById(R.id.choose_rl_single_nitro_button);
        mRightRearTyreBtn = findViewById(R.id.choose_rr_single_nitro_button);
        mContinueBtn = findViewById(R.id.choose_single_nitro_tyre_continue_btn);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        mDoneButton = findViewById(R.id.choose_single_nitro_tyre_done_btn);
        mDoneButton.setImageResource(R.drawable.button_done_off);
        mSetTargetPressureNActivity = new SetTargetPressureNActivity();
        mFinalNotesActivity = new FinalNotesActivity();
        mErrorReportActivity = new ErrorReportActivity();
        // Four tyres, matching the four buttons and the indices 0 to 3 read in updateTyreDisplay;
        // PclPdf gets the same count below.
        mAxleHandler.setTotalTyres(4);
        // Nitrogen buttons are initially all enabled
        enableAll();
        updateTyreDisplay();
        PclPdf.getInstance().setmTotalTyres(4);
        PclPdf.getInstance().setWheelbaseType(40);
    }

    /**
     * Leaves every tyre button tappable but turns Continue off; in onCreate, updateTyreDisplay
     * runs next and may turn it back on.
     */
    private void enableAll() {
        mLeftRearTyreBtn.setEnabled(true);
        mLeftFrontTyreBtn.setEnabled(true);
        mRightRearTyreBtn.setEnabled(true);
        mRightFrontTyreBtn.setEnabled(true);
        mContinueBtn.setEnabled(false);
    }

    private void updateTyreDisplay() {
        // The handler's selectAll runs before any state is read, so the images below reflect the
        // states after that call, not only the last tap.
        mAxleHandler.selectAll();
        // Each switch maps a state to a colour: COMPLETE green, PENDING grey, CHOSEN red. Any
        // other state leaves the previous image. Index 0 is left front, 2 left rear, 1 right front
        // and 3 right rear.
        switch (mAxleHandler.getTyreState(0)) {
            case COMPLETE:
                mLeftFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
            case PENDING:
                mLeftFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mLeftFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
        }
        switch (mAxleHandler.getTyreState(2)) {
            case COMPLETE:
                mLeftRearTyreBtn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
            case PENDING:
                mLeftRearTyreBtn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mLeftRearTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
        }
        switch (mAxleHandler.getTyreState(1)) {
            case COMPLETE:
                mRightFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
            case PENDING:
                mRightFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mRightFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
        }
        switch (mAxleHandler.getTyreState(3)) {
            case COMPLETE:
                mRightRearTyreBtn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
            case PENDING:
                mRightRearTyreBtn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mRightRearTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
        }
        // Continue is usable only while at least one tyre is chosen; the enabled button shows the
        // _off image and the disabled one the _on image.
        if (mAxleHandler.isAnyTyreChosen()) {
            mContinueBtn.setImageResource(R.drawable.button_continue_off);
            mContinueBtn.setEnabled(true);
        } else {
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            mContinueBtn.setEnabled(false);
        }
    }

    /**
     * Paints all four tyre buttons red and enables Continue in the view only, without touching the
     * handler's state.
     */
    private void selectAll() {
        mLeftRearTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
        mLeftFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
        mRightRearTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
        mRightFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
        mContinueBtn.setEnabled(true);
    }

    /**
     * Each tyre tap handler passes the choice to the handler and then repaints everything through
     * updateTyreDisplay.
     */
    public void selectLeftFrontSingleNitro(View v) {
        mAxleHandler.selectLeftFront();
        updateTyreDisplay();
    }

    public void selectRightFrontSingleNitro(View v) {
        mAxleHandler.selectRightFront();
        updateTyreDisplay();
    }

    public void selectLeftRearSingleNitro(View v) {
        mAxleHandler.selectLeftRear();
        updateTyreDisplay();
    }

    public void selectRightRearSingleNitro(View v) {
        mAxleHandler.selectRightRear();
        updateTyreDisplay();
    }

    public void showSingleNitroInflateActivity(View v) {
        // Continue is switched off before launching so a second tap cannot start another pressure
        // screen; enableAll afterwards keeps it off while leaving the tyre buttons usable.
        mContinueBtn.setEnabled(false);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intentObj = new Intent(this, mSetTargetPressureNActivity.getClass());
        intentObj.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
        intentObj.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        startActivityForResult(intentObj, LAUNCH_SET_TARGET_ACTIVITY);
        enableAll();
    }

    public void showSingleNitroFinalNotesActivity(View v) {
        mDoneButton.setEnabled(false);
        mDoneButton.setImageResource(R.drawable.button_done_on);
        enableAll();
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intentObj = new Intent(this, mFinalNotesActivity.getClass());
        intentObj.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        startActivityForResult(intentObj, LAUNCH_FINAL_NOTES_ACTIVITY);
        // All tyres are forced done after the launch call; the notes screen's return is handled by
        // the else branch of onActivityResult.
        mAxleHandler.forceAllTyresDone();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult() " + "result: " + Integer.toString(resultCode));
        if (requestCode == LAUNCH_SET_TARGET_ACTIVITY) {
            Log.i(TAG, "onActivityResult() " + "(LAUNCH_SET_TARGET_ACTIVITY)"+ " result: " + Integer.toString(resultCode));
            // The result code is not checked, so the current tyre is marked complete before the
            // repaint whether or not the pressure screen reported success.
            mAxleHandler.setTyreComplete(mAxleHandler.getCurrentTyre());
            updateTyreDisplay();
            // Without returned data the user stays on this screen. With data, the returned
            // pressure is shown in a toast and all tyres are forced done, and the check that
            // follows decides whether to open final notes and close.
            if (data != null) {
                String checkPressureReturn = data.getStringExtra( REQUEST_RESULT);
                Toast.makeText(this, "Actual Tyre pressure: " + checkPressureReturn, Toast.LENGTH_SHORT).show();
                mAxleHandler.forceAllTyresDone();
                if (mAxleHandler.checkAllTyresDone()) {
                    Intent intentObj = new Intent(this, mFinalNotesActivity.getClass());
                    startActivity(intentObj);
                    finish();
                }
            }
        } else {
            // Any other request code, here meaning the final notes screen, closes this screen
            // whatever its result.
            Log.i(TAG, "onActivityResult() " + "(LAUNCH_FINAL_NOTES_ACTIVITY)"+ " result: " + Integer.toString(resultCode));
            finish();
        }
    }
}
