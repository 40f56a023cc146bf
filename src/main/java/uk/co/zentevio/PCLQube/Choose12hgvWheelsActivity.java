/*
 * Lets the user pick tyres on a twelve-tyre layout, sends each chosen tyre through an inflation
 * screen, then moves on to a final-notes screen. Selection and completion state live in an
 * AxleHandler sized to 12 tyres. Each tyre button passes its zero-based index to selectTyreN, then
 * updateTyreDisplay repaints all twelve buttons and the continue button from that state. Continue
 * starts SetTargetPressureNActivity for a result; onActivityResult marks the current tyre complete
 * on RESULT_OK and opens FinalNotesActivity once every tyre is done. The PclPdf singleton receives
 * the tyre count, a wheelbase type and the current tyre before each launch.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings ("FieldCanBeLocal")
public class Choose12hgvWheelsActivity extends AppCompatActivity
{
	// Log tag used by both branches of onActivityResult.
	private static final   String   TAG                         = "Choose12hgvWheelsActivity";
	// Created with the activity and never restored in onCreate, so a new instance of this screen
	// starts with fresh tyre state.
	private                AxleHandler mAxleHandler             = new AxleHandler ();
	// Request code for the final-notes launch; onActivityResult never compares against it and
	// treats every code other than SET_TARGET_ACTIVITY this way.
	private static final   int      LAUNCH_FINAL_NOTES_ACTIVITY = 1;
	// Used only through getClass() to build intents; the instance itself is never shown.
	private FinalNotesActivity     mFinalNotesActivity;
	// The one request code onActivityResult checks for explicitly.
	private static final   int SET_TARGET_ACTIVITY        = 2;
	private SetTargetPressureNActivity mInflateActivity;
	// Key under which the inflation screen's result intent carries the pressure text shown in the
	// toast.
	public static final    String   REQUEST_RESULT       = "REQUEST_RESULT";
	// Buttons
	private ImageButton mTyre1Btn;
	private ImageButton mTyre2Btn;
	private ImageButton mTyre3Btn;
	private ImageButton mTyre4Btn;
	private ImageButton mTyre5Btn;
	private ImageButton mTyre6Btn;
	private ImageButton mTyre7Btn;
	private ImageButton mTyre8Btn;
	private ImageButton mTyre9Btn;
	private ImageButton mTyre10Btn;
	private ImageButton mTyre11Btn;
	private ImageButton mTyre12Btn;
	
	private ImageButton    mContinueBtn;
	private ImageButton    mDoneButton;
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_choose_12_hgv_wheels);
		
		//	Find views
		mTyre1Btn  = findViewById (R.id.choose_12ht1_btn);
		mTyre2Btn  = findViewById (R.id.choose_12ht2_btn);
		mTyre3Btn  = findViewById (R.id.choose_12ht3_btn);
		mTyre4Btn  = findViewById (R.id.choose_12ht4_btn);
		mTyre5Btn  = findViewById (R.id.choose_12ht5_btn);
		mTyre6Btn  = findViewById (R.id.choose_12ht6_btn);
		mTyre7Btn  = findViewById (R.id.choose_12ht7_btn);
		mTyre8Btn  = findViewById (R.id.choose_12ht8_btn);
		mTyre9Btn  = findViewById (R.id.choose_12ht9_btn);
		mTyre10Btn = findViewById (R.id.choose_12ht10_btn);
		mTyre11Btn = findViewById (R.id.choose_12ht11_btn);
		mTyre12Btn = findViewById (R.id.choose_12ht12_btn);
		//	Continue and done buttons
		mContinueBtn = findViewById (R.id.choose_12ht_continue_btn);
		// Continue starts with the button_continue_on image, the same image updateTyreDisplay uses
		// when continue is disabled.
		mContinueBtn.setImageResource (R.drawable.button_continue_on);
		mDoneButton  = findViewById (R.id.choose_12ht_done_btn);
		mDoneButton.setImageResource (R.drawable.button_done_off);

		// Like mFinalNotesActivity, this instance only supplies a class for Intent construction.
		mInflateActivity = new SetTargetPressureNActivity ();
		mFinalNotesActivity = new FinalNotesActivity ();
		// Sizes the handler for the twelve tyres that updateTyreDisplay reads by index 0 to 11.
		mAxleHandler.setTotalTyres (12);
		// enableAll leaves continue disabled; updateTyreDisplay then sets its real state from
		// isAnyTyreChosen.
		enableAll ();
		updateTyreDisplay ();
		//  Set PclPdf 12hgv
		PclPdf.getInstance ().setmTotalTyres(12);
        PclPdf.getInstance ().setWheelbaseType (120);
	}
	
	/******************** Tyre select buttons **************/
	public void select_12hgv_tyre1 (View v)
	{
		// Buttons map to zero-based indices, tyre1 to 0 through tyre12 to 11. Each handler ignores
		// the View it receives and repaints the whole layout after changing the selection.
		mAxleHandler.selectTyreN (0);
		updateTyreDisplay ();
	}
	
	public void select_12hgv_tyre2 (View v)
	{
		mAxleHandler.selectTyreN (1);
		updateTyreDisplay ();
	}
	
	public void select_12hgv_tyre3 (View v)
	{
		mAxleHandler.selectTyreN (2);
		updateTyreDisplay ();
	}
	
	public void select_12hgv_tyre4 (View v)
	{
		mAxleHandler.selectTyreN (3);
		updateTyreDisplay ();
	}
	public void select_12hgv_tyre5 (View v)
	{
		mAxleHandler.selectTyreN (4);
		updateTyreDisplay ();
	}
	public void select_12hgv_tyre6 (View v)
	{
		mAxleHandler.selectTyreN (5);
		updateTyreDisplay ();
	}
	public void select_12hgv_tyre7 (View v)
	{
		mAxleHandler.selectTyreN (6);
		updateTyreDisplay ();
	}
	public void select_12hgv_tyre8 (View v)
	{
		mAxleHandler.selectTyreN (7);
		updateTyreDisplay ();
	}
	public void select_12hgv_tyre9 (View v)
	{
		mAxleHandler.selectTyreN (8);
		updateTyreDisplay ();
	}
	public void select_12hgv_tyre10(View v)
	{
		mAxleHandler.selectTyreN (9);
		updateTyreDisplay ();
	}
	public void select_12hgv_tyre11(View v)
	{
		mAxleHandler.selectTyreN (10);
		updateTyreDisplay ();
	}
	public void select_12hgv_tyre12(View v)
	{
		mAxleHandler.selectTyreN (11);
		updateTyreDisplay ();
	}
	// Repaints each tyre button from its InflationState: PENDING is grey, CHOSEN red and COMPLETE
	// green. Indices 0, 2, 4, 5, 8 and 9 use left-facing images, the rest right-facing. A state
	// outside these three cases leaves that button's image unchanged, since no switch has a
	// default.
	private void updateTyreDisplay ()
	{
		//	Tyre 1, left
		AxleHandler.InflationState mState = mAxleHandler.getTyreState (0);
		switch (mState)
		{
			case PENDING:             mTyre1Btn.setImageResource (R.drawable.button_tyre_select_left_grey_76x66);
				break;
			case CHOSEN:              mTyre1Btn.setImageResource (R.drawable.button_tyre_select_left_red_76x66);
				break;
			case COMPLETE: mTyre1Btn.setImageResource (R.drawable.button_tyre_select_left_green_76x66);
				break;
		}
		//	Tyre 2, right
		mState = mAxleHandler.getTyreState (1);
		switch (mState)
		{
			case PENDING:             mTyre2Btn.setImageResource (R.drawable.button_tyre_select_right_grey_76x66);
				break;
			case CHOSEN:              mTyre2Btn.setImageResource (R.drawable.button_tyre_select_right_red_76x66);
				break;
			case COMPLETE: mTyre2Btn.setImageResource (R.drawable.button_tyre_select_right_green_76x66);
				break;
		}
		//	Tyre 3, left
		mState = mAxleHandler.getTyreState (2);
		switch (mState)
		{
			case PENDING:             mTyre3Btn.setImageResource (R.drawable.button_tyre_select_left_grey_76x66);
				break;
			case CHOSEN:              mTyre3Btn.setImageResource (R.drawable.button_tyre_select_left_red_76x66);
				break;
			case COMPLETE: mTyre3Btn.setImageResource (R.drawable.button_tyre_select_left_green_76x66);
				break;
		}
		//	Tyre 4, right
		mState = mAxleHandler.getTyreState (3);
		switch (mState)
		{
			case PENDING:             mTyre4Btn.setImageResource (R.drawable.button_tyre_select_right_grey_76x66);
				break;
			case CHOSEN:              mTyre4Btn.setImageResource (R.drawable.button_tyre_select_right_red_76x66);
				break;
			case COMPLETE: mTyre4Btn.setImageResource (R.drawable.button_tyre_select_right_green_76x66);
				break;
		}
		//	Tyre 5, left
		mState = mAxleHandler.getTyreState (4);
		switch (mState)
		{
			case PENDING:             mTyre5Btn.setImageResource (R.drawable.button_tyre_select_left_grey_76x66);
				break;
			case CHOSEN:              mTyre5Btn.setImageResource (R.drawable.button_tyre_select_left_red_76x66);
				break;
			case COMPLETE: mTyre5Btn.setImageResource (R.drawable.button_tyre_select_left_green_76x66);
				break;
		}
		//	Tyre 6, left
		mState = mAxleHandler.getTyreState (5);
		switch (mState)
		{
			case PENDING:             mTyre6Btn.setImageResource (R.drawable.button_tyre_select_left_grey_76x66);
				break;
			case CHOSEN:              mTyre6Btn.setImageResource (R.drawable.button_tyre_select_left_red_76x66);
				break;
			case COMPLETE: mTyre6Btn.setImageResource (R.drawable.button_tyre_select_left_green_76x66);
				break;
		}
		//	Tyre 7, right
		mState = mAxleHandler.getTyreState (6);
		switch (mState)
		{
			case PENDING:             mTyre7Btn.setImageResource (R.drawable.button_tyre_select_right_grey_76x66);
				break;
			case CHOSEN:              mTyre7Btn.setImageResource (R.drawable.button_tyre_select_right_red_76x66);
				break;
			case COMPLETE: mTyre7Btn.setImageResource (R.drawable.button_tyre_select_right_green_76x66);
				break;
		}
		
		//	Tyre 8, right
		mState = mAxleHandler.getTyreState (7);
		switch (mState)
		{
			case PENDING:             mTyre8Btn.setImageResource (R.drawable.button_tyre_select_right_grey_76x66);
				break;
			case CHOSEN:              mTyre8Btn.setImageResource (R.drawable.button_tyre_select_right_red_76x66);
				break;
			case COMPLETE: mTyre8Btn.setImageResource (R.drawable.button_tyre_select_right_green_76x66);
				break;
		}
		//	Tyre 9, left
		mState = mAxleHandler.getTyreState (8);
		switch (mState)
		{
			case PENDING:             mTyre9Btn.setImageResource (R.drawable.button_tyre_select_left_grey_76x66);
				break;
			case CHOSEN:              mTyre9Btn.setImageResource (R.drawable.button_tyre_select_left_red_76x66);
				break;
			case COMPLETE: mTyre9Btn.setImageResource (R.drawable.button_tyre_select_left_green_76x66);
				break;
		}
		//	Tyre 10, left
		mState = mAxleHandler.getTyreState (9);
		switch (mState)
		{
			case PENDING:             mTyre10Btn.setImageResource (R.drawable.button_tyre_select_left_grey_76x66);
				break;
			case CHOSEN:              mTyre10Btn.setImageResource (R.drawable.button_tyre_select_left_red_76x66);
				break;
			case COMPLETE: mTyre10Btn.setImageResource (R.drawable.button_tyre_select_left_green_76x66);
				break;
		}
		//	Tyre 11, right
		mState = mAxleHandler.getTyreState (10);
		switch (mState)
		{
			case PENDING:             mTyre11Btn.setImageResource (R.drawable.button_tyre_select_right_grey_76x66);
				break;
			case CHOSEN:              mTyre11Btn.setImageResource (R.drawable.button_tyre_select_right_red_76x66);
				break;
			case COMPLETE: mTyre11Btn.setImageResource (R.drawable.button_tyre_select_right_green_76x66);
				break;
		}
		//	Tyre 12, right
		mState = mAxleHandler.getTyreState (11);
		switch (mState)
		{
			case PENDING:             mTyre12Btn.setImageResource (R.drawable.button_tyre_select_right_grey_76x66);
				break;
			case CHOSEN:              mTyre12Btn.setImageResource (R.drawable.button_tyre_select_right_red_76x66);
				break;
			case COMPLETE: mTyre12Btn.setImageResource (R.drawable.button_tyre_select_right_green_76x66);
				break;
		}
		// Continue is usable only while some tyre is chosen. The enabled state shows
		// button_continue_off and the disabled state button_continue_on.
		if (mAxleHandler.isAnyTyreChosen ())
		{
			// Enable button
			mContinueBtn.setImageResource (R.drawable.button_continue_off);
			mContinueBtn.setEnabled (true);
		}
		else
		{
			// Disable it
			mContinueBtn.setImageResource (R.drawable.button_continue_on);
			mContinueBtn.setEnabled (false);
		}
	}

	// Disables continue before launching, records the handler's current tyre in PclPdf, then
	// starts the inflation screen for a result. The target pressure "32" and mode "NORMAL" go as
	// string extras.
	public void show12htInflateActivity (View view)
	{

		mContinueBtn.setEnabled (false);
		mContinueBtn.setImageResource (R.drawable.button_continue_on);
        PclPdf.getInstance ().setCurrentTyre (mAxleHandler.getCurrentTyre ());
		Intent intent = new Intent (this, mInflateActivity.getClass ());
		intent.putExtra ("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
		intent.putExtra ("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
		mAxleHandler.getCurrentTyre ();
		startActivityForResult (intent, SET_TARGET_ACTIVITY);
		// startActivityForResult returns at once, so this runs before the inflation screen ends.
		// It re-enables the tyre buttons and keeps continue disabled until onActivityResult
		// repaints it.
		enableAll ();
	}
	// Starts FinalNotesActivity for a result with only the target pressure extra, then forces
	// every tyre done in the handler. Whatever that screen returns reaches the else branch of
	// onActivityResult and closes this one.
	public void show12htFinalNotesActivity (View view)
	{
	// Disable button
		mDoneButton.setEnabled (false);
		mDoneButton.setImageResource (R.drawable.button_done_on);
		enableAll ();
        PclPdf.getInstance ().setCurrentTyre (mAxleHandler.getCurrentTyre ());
        Intent intent = new Intent (this, mFinalNotesActivity.getClass ());
        intent.putExtra ("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
		startActivityForResult (intent, LAUNCH_FINAL_NOTES_ACTIVITY);
		mAxleHandler.forceAllTyresDone ();
	}
	// Turns on all twelve tyre buttons but always turns continue off; callers rely on a later
	// updateTyreDisplay or onActivityResult to turn it back on.
	private void enableAll ()
	{
		mTyre1Btn.setEnabled (true);
		mTyre2Btn.setEnabled (true);
		mTyre3Btn.setEnabled (true);
		mTyre4Btn.setEnabled (true);
		mTyre5Btn.setEnabled (true);
		mTyre6Btn.setEnabled (true);
		mTyre7Btn.setEnabled (true);
		mTyre8Btn.setEnabled (true);
		mTyre9Btn.setEnabled (true);
		mTyre10Btn.setEnabled (true);
		mTyre11Btn.setEnabled (true);
		mTyre12Btn.setEnabled (true);
		mContinueBtn.setEnabled (false);
	}
	
	// Inflation results update tyre state and may advance to final notes; any other request code
	// ends this screen.
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult (requestCode, resultCode, data);
		if (requestCode == SET_TARGET_ACTIVITY)
		{
			Log.i (Choose12hgvWheelsActivity.TAG, "onActivityResult() (SET_TARGET_ACTIVITY) result: " + Integer.toString (resultCode));
			// Only RESULT_OK marks the handler's current tyre complete. A cancel or any other code
			// leaves it in its prior state, though the display is repainted either way.
			if (resultCode == RESULT_OK)
			{
				//  This tyre has finished OK so set completed (green)
				mAxleHandler.setTyreComplete (mAxleHandler.getCurrentTyre ());
			}
			updateTyreDisplay ();
			// Show actual pressure from SetTargetPressureNActivity's activity
			if (data != null)
			{
				// If data lacks the REQUEST_RESULT extra, getStringExtra returns null and the
				// toast shows the text "null".
				Toast.makeText (this, "Actual Tyre pressure: " + data.getStringExtra (Choose12hgvWheelsActivity.REQUEST_RESULT), Toast.LENGTH_LONG).show ();
			}
			// When checkAllTyresDone reports true, for example after the twelfth tyre returns
			// RESULT_OK, final notes is started without a result and this screen finishes. This
			// differs from the done-button path, which launches it for a result.
			if (mAxleHandler.checkAllTyresDone ())
			{
				Intent intent = new Intent (this, mFinalNotesActivity.getClass ());
				startActivity (intent);
				finish ();
			}
		}
		else
		{
			// Reached for LAUNCH_FINAL_NOTES_ACTIVITY and any other code, and finishes regardless
			// of resultCode.
			Log.i (Choose12hgvWheelsActivity.TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString (resultCode));
			finish ();
		}
	}
}
