/*
 * Walks the user through four tyres one after another in a fixed order, with no per-tyre choice.
 * onCreate gives the PclPdf singleton and a local AxleHandler a count of four and starts at tyre
 * 0. Continue records the current tyre in PclPdf and opens the pressure screen for a result.
 * onActivityResult then either advances to the next tyre and re-enables Continue or, after the
 * last tyre, opens final notes and closes. Done jumps straight to final notes, whose return also
 * closes this screen.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class ChooseOtherAxleActivity extends AppCompatActivity {

    public static final String REQUEST_RESULT = "REQUEST_RESULT";
    private static final String TAG = "ChooseOtherTyreActivity";
    private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;
    private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;

    private SetTargetPressureNActivity mSetTargetPressureNActivity;
    private FinalNotesActivity mFinalNotesActivity;
    private TextView mPreparePrompt;
    private AxleHandler mAxleHandler = new AxleHandler();
    private ImageButton mDoneButton;
    private ImageButton mContinueBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_comm_tyre);

        mPreparePrompt = findViewById(R.id.choose_comm_tyre_prompt);
        mContinueBtn = findViewById(R.id.choose_comm_tyre_continue_btn);
        mContinueBtn.setImageResource(R.drawable.button_continue_off);
        mDoneButton = findViewById(R.id.choose_comm_tyre_done_btn);
        mDoneButton.setImageResource(R.drawable.button_done_off);

        mSetTargetPressureNActivity = new SetTargetPressureNActivity();
        mFinalNotesActivity = new FinalNotesActivity();
        // The same count of four goes to both PclPdf and the handler, so the two agree on how many
        // tyres the loop in onActivityResult walks.
        final int totalTyres = 4;
        PclPdf.getInstance().setmTotalTyres(totalTyres);
        PclPdf.getInstance().setWheelbaseType(40);
        mAxleHandler.setCurrentTyre(0);
        mAxleHandler.setTotalTyres(totalTyres);
        mPreparePrompt.setText("Please Prepare Tyre "
                + String.format(Locale.getDefault(), "%d", mAxleHandler.getCurrentTyre() + 1));
    }

    public void showCommInflateActivity(View v) {
        // Continue stays disabled until the pressure screen returns, so a second tap cannot launch
        // it twice. As in the other screens, the disabled button shows the _on image and the
        // enabled one the _off image.
        mContinueBtn.setEnabled(false);
        mContinueBtn.setImageResource(R.drawable.button_continue_on);
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intentObj = new Intent(this, mSetTargetPressureNActivity.getClass());
        intentObj.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        intentObj.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");

        startActivityForResult(intentObj, LAUNCH_SET_TARGET_ACTIVITY);
    }

    public void showCommFinalNotesActivity(View v) {
        mDoneButton.setEnabled(false);
        mDoneButton.setImageResource(R.drawable.button_done_on);
        PclPdf.getInstance().setCurrentTyre(mAxleHandler.getCurrentTyre());
        Intent intentObj = new Intent(this, mFinalNotesActivity.getClass());
        intentObj.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        startActivityForResult(intentObj, LAUNCH_FINAL_NOTES_ACTIVITY);
        // All tyres are forced done only after the launch call; the notes screen's return is
        // handled by the else branch of onActivityResult.
        mAxleHandler.forceAllTyresDone();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LAUNCH_SET_TARGET_ACTIVITY) {
            // With four tyres, results for indices 0, 1 and 2 step the counter to 1, 2 and 3 and
            // prompt for tyres 2 to 4. The result for index 3 fails the test and hands over to
            // final notes. The result code is not checked, so a cancelled pressure screen also
            // advances.
            if (mAxleHandler.getCurrentTyre() < mAxleHandler.getTotalTyres()-1)
            {
                mAxleHandler.incCurrentTyre();
                mContinueBtn.setEnabled(true);
                mContinueBtn.setImageResource(R.drawable.button_continue_off);
                mPreparePrompt.setText("Please Prepare Tyre "
                        + String.format(Locale.getDefault(), "%d", mAxleHandler.getCurrentTyre() + 1));
            }
            else
            {
                Intent intentObj = new Intent(this, mFinalNotesActivity.getClass());
                startActivity(intentObj);
                finish();
            }
        } else {
            // Any request code other than the pressure one, in practice the final notes screen,
            // ends this screen whatever its result.
            Log.i(TAG, "onActivityResult() " + "(LAUNCH_FINAL_NOTES_ACTIVITY)" + " result: " + Integer.toString(resultCode));
            finish();
        }
    }
}
