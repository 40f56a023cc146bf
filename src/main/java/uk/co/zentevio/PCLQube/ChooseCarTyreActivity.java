/*
 * Lets the user pick car tyres one at a time and inflate each one through a target pressure
 * screen, with progress kept in an AxleHandler set to four tyres. Tapping a tyre updates the
 * handler, and updateTyreDisplay then redraws all four buttons from the handler state. It also
 * enables continue only while a tyre is chosen. Continue records the current tyre in the PclPdf
 * singleton and starts the target screen for a result; a RESULT_OK reply marks that tyre complete,
 * and once the handler reports every tyre done the final notes screen replaces this one. The done
 * button goes straight to final notes, and this screen finishes when that screen replies.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseCarTyreActivity extends AppCompatActivity{

    private static final String TAG = "ChooseCarTyreActivity";

    /**
     * These instances are created in onCreate and used only for their class when building Intents;
     * no other method is called on them.
     */
    private SetTargetPressureNActivity mSetTargetPressureNActivity;
    private FinalNotesActivity mFinalNotesActivity;
    /**
     * Holds the per-tyre state for this screen. A new handler comes with each activity instance,
     * so the selections last only as long as that instance.
     */
    private AxleHandler mAxleHandler = new AxleHandler();

    private ImageButton mLeftFrontTyreBtn, mRightFrontTyreBtn, mLeftRearTyreBtn, mRightRearTyreBtn;
    private ImageButton mContinueBtn, mDoneButton;
    /**
     * Request codes that onActivityResult uses to tell replies apart. Any code other than
     * LAUNCH_SET_TARGET_ACTIVITY is handled as the final notes reply.
     */
    private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;
    private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_tyre);

        mLeftFrontTyreBtn = findViewById(R.id.choose_fl_btn);
        mRightFrontTyreBtn = findViewById(R.id.choose_fr_button);
        mLeftRearTyreBtn = findViewById(R.id.choose_rl_button);
        mRightRearTyreBtn = findViewById(R.id.choose_rr_button);
        mContinueBtn = findViewById(R.id.choose_car_tyre_continue_btn);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        mDoneButton = findViewById(R.id.choose_car_tyre_done_btn);
        mDoneButton.setImageResource(R.drawable.button_done_off);
        mSetTargetPressureNActivity = new SetTargetPressureNActivity();
        mFinalNotesActivity = new FinalNotesActivity();

        // Car is all four tyres
        mAxleHandler.setTotalTyres(4);

        enableAll();
        updateTyreDisplay();
        // Records the tyre count and wheelbase type in the shared PclPdf singleton, alongside the
        // handler's own count of four.
        PclPdf.getInstance().setmTotalTyres(4);
        PclPdf.getInstance().setWheelbaseType(40);
    }

    /**
     * Makes the four tyre buttons tappable and turns continue off; continue comes back on only
     * when updateTyreDisplay finds a chosen tyre.
     */
    private void enableAll(){
        mLeftFrontTyreBtn.setEnabled(true);
        mRightFrontTyreBtn.setEnabled(true);
        mLeftRearTyreBtn.setEnabled(true);
        mRightRearTyreBtn.setEnabled(true);
        mContinueBtn.setEnabled(false);
    }

    // Tyre indices: 0 left front, 1 right front, 2 left rear, 3 right rear
    private void updateTyreDisplay(){

        // Each switch maps a handler state to an image: PENDING grey, CHOSEN red, COMPLETE green.
        // With no default case, a state outside these three leaves the button's image as it was.
        switch(mAxleHandler.getTyreState(0)){
            case PENDING:
                mLeftFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mLeftFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case COMPLETE:
                mLeftFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
        }

        switch(mAxleHandler.getTyreState(2)){
            case PENDING:
                mLeftRearTyreBtn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;
            case CHOSEN:
                mLeftRearTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;
            case COMPLETE:
                mLeftRearTyreBtn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;
        }

        switch(mAxleHandler.getTyreState(1)){
            case PENDING:
                mRightFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mRightFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case COMPLETE:
                mRightFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
        }

        switch(mAxleHandler.getTyreState(3)){
            case PENDING:
                mRightRearTyreBtn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66);
                break;
            case CHOSEN:
                mRightRearTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;
            case COMPLETE:
                mRightRearTyreBtn.setImageResource(R.drawable.button_tyre_select_right_green_76x66);
                break;
        }

        // Continue is usable only while some tyre is CHOSEN. For example, once the chosen tyre's
        // reply marks it COMPLETE, continue is disabled again until another tap.
        if(mAxleHandler.isAnyTyreChosen()){
            mContinueBtn.setImageResource(R.drawable.button_continue_off);
            mContinueBtn.setEnabled(true);
        }else {
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            mContinueBtn.setEnabled(false);
        }
    }

    /**
     * Each tyre click handler takes a View, the signature a layout onClick needs, and forwards to
     * the handler before redrawing. The button images therefore follow the handler state, not the
     * tap itself.
     */
    public void selectLeftFront(View view){
        mAxleHandler.selectLeftFront();
        updateTyreDisplay();
    }

    public void selectRightFront(View view){
        mAxleHandler.selectRightFront();
        updateTyreDisplay();
    }

    public void selectLeftRear(View view){
        mAxleHandler.selectLeftRear();
        updateTyreDisplay();
    }

    public void selectRightRear(View view){
        mAxleHandler.selectRightRear();
        updateTyreDisplay();
    }

    public static final String REQUEST_RESULT = "REQUEST_RESULT";
    public void showCarInflateActivity(View view){

        // Continue is turned off before the launch so it cannot be tapped again while the target
        // screen opens. The enableAll call after the launch keeps it off until the reply redraws
        // the buttons.
        mContinueBtn.setEnabled(false);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);

        // The current tyre goes to PclPdf before the launch. The same getCurrentTyre value is
        // marked complete when the result arrives.
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intent = new Intent(this, mSetTargetPressureNActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE","32");
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");

        startActivityForResult(intent,LAUNCH_SET_TARGET_ACTIVITY);

        enableAll();
    }

    public void showCarFinalNotesActivity(View view){
        mDoneButton.setEnabled(false);
        mDoneButton.setImageResource(R.drawable.button_done_on);

        enableAll();

        // startActivityForResult returns at once, so forceAllTyresDone below updates the handler
        // while this screen is still in front.
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intent = new Intent(this, mFinalNotesActivity.getClass());
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE","32");
        startActivityForResult(intent, LAUNCH_FINAL_NOTES_ACTIVITY);

        //Special handler - forces all tyres to be inflated
        mAxleHandler.forceAllTyresDone();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,  resultCode,  data);

        if(requestCode == LAUNCH_SET_TARGET_ACTIVITY )
        {
            Log.i(TAG, "onActivityResult() (SET_TARGET_ACTIVITY) result: " + Integer.toString(resultCode));

            // Only RESULT_OK marks the tyre complete; any other result leaves its state unchanged,
            // and the redraw below shows that.
            if(resultCode == RESULT_OK){
               mAxleHandler.setTyreComplete(mAxleHandler.getCurrentTyre());
            }

            updateTyreDisplay();

            // The reading is shown only when the target screen returned an Intent. A null data
            // skips the Toast, but the completion check below still runs.
            if(data!=null){
                String s = data.getStringExtra(REQUEST_RESULT);
                Toast.makeText(this, "Actual Tyre pressure: "+s, Toast.LENGTH_LONG).show();
            }

            // When every tyre is done, final notes is started without a request code and this
            // screen finishes, so that screen's reply never reaches the else branch.
            if(mAxleHandler.checkAllTyresDone()){
                Intent intent = new Intent(this, mFinalNotesActivity.getClass());
                startActivity(intent);
                finish();
            }
        }else{
            // Any other request code closes this screen whatever its result code; the only other
            // code sent from here is the done button's final notes launch.
            Log.i(TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString(resultCode));
            finish();
        }
    }
}
