/*
 * Guides a two-target inflation of a car's four tyres, where tapping either tyre on an axle
 * selects both tyres of that axle in an AxleHandler. The stages run as a chain of screens, each
 * one started from onActivityResult by the previous reply. First comes the low target screen,
 * which opens at a default of 10. Then the high target screen, the nitro mode screen, a low
 * pressure check and a high pressure check follow, in that order. After the high check, the final
 * notes screen replaces this one. The low and high targets sit in fields that the launch methods
 * and the result callbacks share.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class ChooseDualNitroTyreActivity extends AppCompatActivity {

        private static final String TAG = "DualNitroActivity";

        /**
         * These instances only supply their class to the Intents built below.
         */
        private SelectNitroModeActivity mSelectNitroModeActivity;
        private SetTargetPressureNActivity mSetTargetPressureNActivity;
        private AxleHandler mAxleHandler = new AxleHandler();

        private ImageButton mLeftFrontTyreBtn, mRightFrontTyreBtn, mLeftRearTyreBtn, mRightRearTyreBtn;
        private ImageButton mContinueBtn, mDoneButton;
        private TextView mNitroTyrePromptTV, mNitroHosePromptTV;

        private FinalNotesActivity mFinalNotesActivity;
        /**
         * Request codes for the screens launched from here. onActivityResult branches on them, and
         * any unmatched code, LAUNCH_FINAL_NOTES_ACTIVITY included, falls to the last else and
         * finishes this screen.
         */
        private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;
        private static final int LAUNCH_SET_LOW_TARGET_ACTIVITY = 2;
        private static final int LAUNCH_SET_HIGH_TARGET_ACTIVITY = 3;
        private static final int LAUNCH_LOW_PRESSURE_CHECK_ACTIVITY = 4;
        private static final int LAUNCH_HIGH_PRESSURE_CHECK_ACTIVITY = 5;
        private static final int LAUNCH_SELECT_NITRO_MODE_ACTIVITY = 6;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_dual_nitro);

            mLeftFrontTyreBtn = findViewById(R.id.choose_fl_dual_nitro_button);
            mRightFrontTyreBtn = findViewById(R.id.choose_fr_dual_nitro_button);
            mLeftRearTyreBtn = findViewById(R.id.choose_rl_dual_nitro_button);
            mRightRearTyreBtn = findViewById(R.id.choose_rr_dual_nitro_button);
            mContinueBtn = findViewById(R.id.choose_dual_nitro_tyre_continue_btn);
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            mDoneButton = findViewById(R.id.choose_dual_nitro_tyre_done_btn);
            mDoneButton.setImageResource(R.drawable.button_done_off);
            mSetTargetPressureNActivity = new SetTargetPressureNActivity();
            mSelectNitroModeActivity = new SelectNitroModeActivity();
            mNitroTyrePromptTV = findViewById(R.id.choose_dual_nitro_tyre_prompt);
            mNitroHosePromptTV = findViewById(R.id.connect_dual_nitro_hose_prompt);
            mFinalNotesActivity = new FinalNotesActivity();

            // Car is all four tyres
            mAxleHandler.setTotalTyres(4);

            enableAll();
            updateTyreDisplay();

            PclPdf.getInstance().setmTotalTyres(4);
            PclPdf.getInstance().setWheelbaseType(40);
        }

        /**
         * Re-enables the four tyre buttons but turns continue off; continue comes back only when
         * updateTyreDisplay finds a chosen tyre.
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

            // Each switch maps a handler state to an image: PENDING grey, CHOSEN red, COMPLETE
            // green. A state outside these three keeps the current image.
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

            // Continue is enabled only while the handler reports a chosen tyre.
            if(mAxleHandler.isAnyTyreChosen()){
                mContinueBtn.setImageResource(R.drawable.button_continue_off);
                mContinueBtn.setEnabled(true);
            }else {
                mContinueBtn.setImageResource(R.drawable.button_continue_on);
                mContinueBtn.setEnabled(false);
            }
        }

        private void selectAll(){
            mLeftFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
            mRightFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
            mLeftRearTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
            mRightRearTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
            mContinueBtn.setEnabled(true);
        }

        /**
         * Paints the axle pair red and enables continue before the handler changes. The
         * updateTyreDisplay call that follows in each click handler then redraws from the handler
         * state, which decides the final images.
         */
        private void selectFrontDualNitro(){
            mLeftFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
            mRightFrontTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
            mContinueBtn.setEnabled(true);
        }

        private void selectRearDualNitro(){
            mLeftRearTyreBtn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
            mRightRearTyreBtn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
            mContinueBtn.setEnabled(true);
        }

        /**
         * Both front handlers select the whole front pair, so a tap on either front tyre has the
         * same effect.
         */
        public void selectLeftFrontDualNitro(View view){
            selectFrontDualNitro();
            mAxleHandler.selectLeftFront();
            mAxleHandler.selectRightFront();
            updateTyreDisplay();
        }

        public void selectRightFrontDualNitro(View view){
            selectFrontDualNitro();
            mAxleHandler.selectLeftFront();
            mAxleHandler.selectRightFront();
            updateTyreDisplay();
        }

        /**
         * Both rear handlers select the whole rear pair, so a tap on either rear tyre has the same
         * effect.
         */
        public void selectLeftRearDualNitro(View view){
            selectRearDualNitro();
            mAxleHandler.selectLeftRear();
            mAxleHandler.selectRightRear();
            updateTyreDisplay();
        }

        public void selectRightRearDualNitro(View view){
            selectRearDualNitro();
            mAxleHandler.selectLeftRear();
            mAxleHandler.selectRightRear();
            updateTyreDisplay();
        }

        /**
         * The float targets feed the two pressure checks and the strings feed the target screens.
         * Until a low reply is stored, mLowPressureTargetValue keeps the Java default of 0.
         */
        private float mLowPressureTargetValue;
        private float mHighPressureTargetValue;
        /**
         * The low screen always opens at 10. The high target is never set below 15 scaled by
         * unitsPerPsi.
         */
        private final float mLowPressureTargetDefault = 10.0f;
        private final float mHighPressureTargetDefault = 15.0f;
        private String mLowPressureStr;
        private String mHighPressureStr;

        private String mNitroTyrePrompt = "Please connect tyres to be inflated\nto LOW pressure";
        private String mNitroHosePrompt = "Please connect tyres to be inflated\nto LOW pressure";

        public static final String REQUEST_RESULT = "REQUEST_RESULT";

        /**
         * Opens the nitro mode screen directly. Its RESULT_OK reply starts the low pressure check
         * with whatever mLowPressureTargetValue holds at that point.
         */
        public void selectNitroMode(View view){
            mContinueBtn.setEnabled(false);
            mContinueBtn.setImageResource(R.drawable.button_continue_on);
            Intent intent = new Intent(this, mSelectNitroModeActivity.getClass());
            startActivityForResult(intent, LAUNCH_SELECT_NITRO_MODE_ACTIVITY);
        }

        public void showLowNitroInflateActivity(View view){

            mContinueBtn.setEnabled(false);
            mContinueBtn.setImageResource(R.drawable.button_continue_on);

            PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
            Intent intent = new Intent(this, mSetTargetPressureNActivity.getClass());
            intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "LOW");
            // Always starts from the default, never from an earlier reading: "%2.0f" formats 10.0f
            // as "10". select_low_pressure runs before the launch, so its effect on the handler is
            // in place when the reply arrives.
            mLowPressureStr = String.format(Locale.getDefault(), "%2.0f", mLowPressureTargetDefault);
            intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE",mLowPressureStr);
            mAxleHandler.select_low_pressure();

            startActivityForResult(intent,LAUNCH_SET_LOW_TARGET_ACTIVITY);

            // Runs as soon as the screen is queued; the tyre buttons are re-enabled and continue
            // stays off.
            enableAll();
        }

        /**
         * Called from the low target reply, after mLowPressureStr has been replaced by the
         * returned reading, which is parsed again below.
         */
        public void showHighNitroInflateActivity(){

            mContinueBtn.setEnabled(false);
            mContinueBtn.setImageResource(R.drawable.button_continue_on);

            PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
            Intent intent = new Intent(this, mSetTargetPressureNActivity.getClass());
            intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "HIGH");
            mLowPressureTargetValue = Float.valueOf(mLowPressureStr);
            // The high target is never below the low one, compared in the display units. In psi a
            // low of 20 gives a high of 20, and a low of 10 gives the default 15.
            float unitsPerPsi = PclPdf.getInstance().convertPressureUnits(1.0f);
            if(mLowPressureTargetValue > mHighPressureTargetDefault * unitsPerPsi){mHighPressureTargetValue = mLowPressureTargetValue;}
            else {mHighPressureTargetValue = mHighPressureTargetDefault * unitsPerPsi;}
            // The high screen reads its target in psi. Two decimals keep a low of 155 kPa from
            // rounding to 22 psi, which is 150 kPa.
            mHighPressureStr = String.format(Locale.getDefault(), "%.2f", mHighPressureTargetValue / unitsPerPsi);
            // The target travels as a two-decimal string; for example, a high of 15 psi is sent as
            // "15.00".
            intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE",mHighPressureStr);
            mAxleHandler.select_high_pressure();

            startActivityForResult(intent,LAUNCH_SET_HIGH_TARGET_ACTIVITY );

            enableAll();
        }

        /**
         * The done button skips the nitro stages: it launches final notes and then marks every
         * tyre done in the handler, whose final notes reply finishes this screen.
         */
        public void showDualNitroFinalNotesActivity(View view){
            mDoneButton.setEnabled(false);
            mDoneButton.setImageResource(R.drawable.button_done_on);

            enableAll();

            PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
            Intent intent = new Intent(this, mFinalNotesActivity.getClass());
            intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE","32");
            startActivityForResult(intent, LAUNCH_FINAL_NOTES_ACTIVITY);

            //Special handler - forces all tyres to be inflated
            mAxleHandler.forceAllTyresDone();
        }

        /**
         * A cancelled nitro mode or low pressure check stops the flow on this screen, so no further
         * check starts. The other branches advance whatever resultCode is. Only a missing data
         * Intent stops the low and high steps from moving on.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode,  resultCode,  data);

            if(requestCode == LAUNCH_SET_LOW_TARGET_ACTIVITY )
            {
                Log.i(TAG, "onActivityResult() (LAUNCH_SET_LOW_TARGET_ACTIVITY) result: " + Integer.toString(resultCode));

                // setTwoTyresChosen runs for the current tyre on every low reply, whatever the
                // result code, before the redraw.
                mAxleHandler.setTwoTyresChosen(mAxleHandler.getCurrentTyre());
                updateTyreDisplay();

                if(data!=null){
                    mLowPressureStr = data.getStringExtra(REQUEST_RESULT);
                    Toast.makeText(this, "Low Tyre pressure: "+mLowPressureStr, Toast.LENGTH_SHORT).show();
                    // The returned string becomes both mLowPressureStr and the low check target.
                    // The high step starts only when checkTwoTyresChosen agrees for the current
                    // tyre.
                    mLowPressureTargetValue =  Float.valueOf(mLowPressureStr);
                    if(mAxleHandler.checkTwoTyresChosen(mAxleHandler.getCurrentTyre())){
                        showHighNitroInflateActivity();
                    }
                }
            }
            else if(requestCode == LAUNCH_SET_HIGH_TARGET_ACTIVITY )
            {
                Log.i(TAG, "onActivityResult() (LAUNCH_SET_HIGH_TARGET_ACTIVITY) result: " + Integer.toString(resultCode));

                // setAllTyresComplete runs on every high reply, before the null check on data.
                mAxleHandler.setAllTyresComplete(mAxleHandler.getCurrentTyre());

                updateTyreDisplay();

                if (data != null) {
                    mHighPressureStr = data.getStringExtra(REQUEST_RESULT);
                    Toast.makeText(this, "High Tyre pressure: " + mHighPressureStr, Toast.LENGTH_SHORT).show();
                    mHighPressureTargetValue = Float.valueOf(mHighPressureStr);
                    // Raises the high reading to the low reading when it falls below it, so the
                    // high check never targets less than the low one: a low of 14 with a returned
                    // high of 12 gives a high of 14. The nitro mode screen then opens, and its
                    // reply starts the low check.
                    if(mHighPressureTargetValue < mLowPressureTargetValue){ mHighPressureTargetValue = mLowPressureTargetValue; }
                    Intent intent = new Intent(this, mSelectNitroModeActivity.getClass());
                    startActivityForResult(intent, LAUNCH_SELECT_NITRO_MODE_ACTIVITY);
                }
            }
            else if(requestCode == LAUNCH_LOW_PRESSURE_CHECK_ACTIVITY)
            {
                Log.i(TAG, "onActivityResult() (LAUNCH_LOW_PRESSURE_CHECK_ACTIVITY) result: " + Integer.toString(resultCode));
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Prompts move to the high stage only after a RESULT_OK low check. The high check
                // receives mHighPressureTargetValue as a float under the FTARGET key, not as the
                // string used by the target screens.
                mNitroTyrePromptTV.setText("Please connect tyres to be inflated\nto HIGH pressure");
                mNitroHosePromptTV.setText("WARNING:ENSURE HOSE OUTPUTS MARKED H ARE USED");
                Intent intent = new Intent(this, PressureCheckActivity.class);
                intent.putExtra("uk.co.zentevio.pclqube.FTARGET_PRESSURE", mHighPressureTargetValue);
                startActivityForResult(intent,LAUNCH_HIGH_PRESSURE_CHECK_ACTIVITY);
            }
            else if(requestCode == LAUNCH_HIGH_PRESSURE_CHECK_ACTIVITY)
            {
                Log.i(TAG, "onActivityResult() (LAUNCH_HIGH_PRESSURE_CHECK_ACTIVITY) result: " + Integer.toString(resultCode));
                // The high check reply ends the flow whatever its result: final notes starts
                // without a request code and this screen finishes.
                Intent intent = new Intent(this, mFinalNotesActivity.getClass());
                startActivity(intent);
                finish();
            }
            else if(requestCode == LAUNCH_SELECT_NITRO_MODE_ACTIVITY)
            {
                Log.i(TAG, "onActivityResult() (LAUNCH_SELECT_NITRO_MODE_ACTIVITY) result: " + Integer.toString(resultCode));
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The low check runs after a mode is chosen, using the low reading stored from the
                // low target reply.
                Intent intent = new Intent(this, PressureCheckActivity.class);
                intent.putExtra("uk.co.zentevio.pclqube.FTARGET_PRESSURE", mLowPressureTargetValue);
                startActivityForResult(intent,LAUNCH_LOW_PRESSURE_CHECK_ACTIVITY);
            }
            else {
                // Reached by the final notes reply and by any request code not handled above; both
                // close this screen whatever the result code.
                Log.i(TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString(resultCode));
                finish();
            }
        }
    }
