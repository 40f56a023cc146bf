/*
 * Drives the tyre-selection screen for a twelve-tyre layout: each of twelve image buttons selects
 * one tyre index in an AxleHandler, and updateTyreDisplay repaints every button from that
 * handler's per-tyre state and enables or disables the continue button. Continue hands the
 * handler's current tyre to the PclPdf singleton and launches SetTargetPressureNActivity for a
 * result, and a RESULT_OK reply marks that tyre complete. Once checkAllTyresDone reports true, or
 * the done button is used, control passes to FinalNotesActivity and this screen finishes. onCreate
 * must run first, because it binds the buttons and sets the tyre count that every later call
 * relies on.
 */
package uk.co.zentevio.PCLQube;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class Choose12trlWheelsActivity extends AppCompatActivity
{
    private static final String TAG = "Choose12trlWheelsActivity";
    /**
     * Tyre buttons 1 to 12; button N always maps to handler index N-1, both in the select
     * callbacks and in updateTyreDisplay.
     */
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
    /**
     * Continue launches the pressure screen for the current tyre; done jumps straight to the final
     * notes.
     */
    private ImageButton mContinueBtn;
    private ImageButton mDoneButton;
    /**
     * Holds the per-tyre selection and completion state for this screen; it is created with the
     * activity, so a new activity instance starts with fresh state.
     */
    private AxleHandler mAxleHandler = new AxleHandler();

    // For Intent of new activity
    public static final String REQUEST_RESULT = "REQUEST_RESULT";
    /**
     * Request codes told apart in onActivityResult; only 2 is tested there, and any other code
     * falls to the finishing branch.
     */
    private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;
    private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;

    /**
     * Built in onCreate only so that getClass() can name the launch target; no other method is
     * called on them.
     */
    private SetTargetPressureNActivity mInflateActivity;
    private FinalNotesActivity mFinalNotesActivity;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // The layout must be set before findViewById, or the button lookups below return null.
        setContentView( R.layout.activity_choose12trl_wheels );

        // Grab handles to the program buttons
        this.mTyre1Btn = findViewById( R.id.choose_12trl1_btn);
        this.mTyre2Btn = findViewById( R.id.choose_12trl2_btn );
        this.mTyre3Btn = findViewById( R.id.choose_12trl3_btn );
        this.mTyre4Btn = findViewById( R.id.choose_12trl4_btn );
        this.mTyre5Btn = findViewById( R.id.choose_12trl5_btn );
        this.mTyre6Btn = findViewById( R.id.choose_12trl6_btn );
        this.mTyre7Btn = findViewById( R.id.choose_12trl7_btn);
        this.mTyre8Btn = findViewById( R.id.choose_12trl8_btn );
        this.mTyre9Btn = findViewById( R.id.choose_12trl9_btn );
        this.mTyre10Btn = findViewById( R.id.choose_12trl10_btn );
        this.mTyre11Btn = findViewById( R.id.choose_12trl11_btn );
        this.mTyre12Btn = findViewById( R.id.choose_12trl12_btn );
        this.mContinueBtn = findViewById( R.id.choose_12trl_continue_btn );
        // Initial image only; updateTyreDisplay below recomputes the continue button's image and
        // enabled state from the handler.
        this.mContinueBtn.setImageResource( R.drawable.button_continue_on );
        this.mDoneButton = findViewById( R.id.choose_12trl_done_btn );
        this.mDoneButton.setImageResource( R.drawable.button_done_off );

        this.mInflateActivity   = new SetTargetPressureNActivity();
        this.mFinalNotesActivity= new FinalNotesActivity();
        // The tyre count is set before the first updateTyreDisplay reads states for indices 0 to
        // 11.
        this.mAxleHandler.setTotalTyres( 12 );
        this.enableAll();
        this.updateTyreDisplay();

        // Init the object
        PclPdf.getInstance().setmTotalTyres( 12 );
        // Stores the wheelbase type value 120 as given on the shared PclPdf singleton, alongside
        // the tyre count of 12 set just above.
        PclPdf.getInstance().setWheelbaseType( 120 );
    }

    // Handle user selection of tyre
    public void select_12trl_tyre1( View v )
    {
        // Layout click callback: tyre 1 is index 0, and the repaint shows the new selection
        // immediately.
        this.mAxleHandler.selectTyreN( 0 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre2( View v )
    {
        this.mAxleHandler.selectTyreN( 1 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre3( View v )
    {
        this.mAxleHandler.selectTyreN( 2 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre4( View v )
    {
        this.mAxleHandler.selectTyreN( 3 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre5( View v )
    {
        this.mAxleHandler.selectTyreN( 4 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre6( View v )
    {
        this.mAxleHandler.selectTyreN( 5 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre7( View v )
    {
        this.mAxleHandler.selectTyreN( 6 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre8( View v )
    {
        this.mAxleHandler.selectTyreN( 7 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre9( View v )
    {
        this.mAxleHandler.selectTyreN( 8 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre10( View v )
    {
        this.mAxleHandler.selectTyreN( 9 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre11( View v )
    {
        this.mAxleHandler.selectTyreN( 10 );
        this.updateTyreDisplay();
    }

    // Handle user selection of tyre
    public void select_12trl_tyre12( View v )
    {
        // Tyre 12 is the last index, 11.
        this.mAxleHandler.selectTyreN( 11 );
        this.updateTyreDisplay();
    }

    /**
     * Maps each tyre's state to an image: COMPLETE is green, CHOSEN is red and PENDING is grey. It
     * then sets the continue button from isAnyTyreChosen. It is called after every selection, on
     * create and after each pressure result, so the buttons always mirror the handler.
     */
    private void updateTyreDisplay()
    {
        // Image side follows the layout in pairs: indices 0–1, 4–5 and 8–9 use left-facing images,
        // while 2–3, 6–7 and 10–11 use right-facing ones.
        switch( this.mAxleHandler.getTyreState( 0 ) )
        {
            case COMPLETE:
                this.mTyre1Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;

            case CHOSEN:
                this.mTyre1Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;

            case PENDING:
                this.mTyre1Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;

            // Any other state leaves the button's current image untouched.
            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 1 ) )
        {
            case COMPLETE:
                this.mTyre2Btn.setImageResource( R.drawable.button_tyre_select_left_green_76x66 );
                break;

            case CHOSEN:
                this.mTyre2Btn.setImageResource( R.drawable.button_tyre_select_left_red_76x66 );
                break;

            case PENDING:
                this.mTyre2Btn.setImageResource( R.drawable.button_tyre_select_left_grey_76x66 );
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 2 ) )
        {
            case COMPLETE:
                this.mTyre3Btn.setImageResource( R.drawable.button_tyre_select_right_green_76x66 );
                break;

            case CHOSEN:
                this.mTyre3Btn.setImageResource( R.drawable.button_tyre_select_right_red_76x66 );
                break;

            case PENDING:
                this.mTyre3Btn.setImageResource( R.drawable.button_tyre_select_right_grey_76x66 );
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 3 ) )
        {
            case COMPLETE:
                this.mTyre4Btn.setImageResource( R.drawable.button_tyre_select_right_green_76x66 );
                break;

            case CHOSEN:
                this.mTyre4Btn.setImageResource( R.drawable.button_tyre_select_right_red_76x66);
                break;

            case PENDING:
                this.mTyre4Btn.setImageResource( R.drawable.button_tyre_select_right_grey_76x66 );
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 4 ) )
        {
            case COMPLETE:
                this.mTyre5Btn.setImageResource( R.drawable.button_tyre_select_left_green_76x66 );
                break;

            case CHOSEN:
                this.mTyre5Btn.setImageResource( R.drawable.button_tyre_select_left_red_76x66);
                break;

            case PENDING:
                this.mTyre5Btn.setImageResource( R.drawable.button_tyre_select_left_grey_76x66 );
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 5 ) )
        {
            case COMPLETE:
                this.mTyre6Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;

            case CHOSEN:
                this.mTyre6Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;

            case PENDING:
                this.mTyre6Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 6 ) )
        {
            case COMPLETE:
                this.mTyre7Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66 );
                break;

            case CHOSEN:
                this.mTyre7Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66 );
                break;

            case PENDING:
                this.mTyre7Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66 );
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 7 ) )
        {
            case COMPLETE:
                this.mTyre8Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66 );
                break;

            case CHOSEN:
                this.mTyre8Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;

            case PENDING:
                this.mTyre8Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66 );
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 8 ) )
        {
            case COMPLETE:
                this.mTyre9Btn.setImageResource( R.drawable.button_tyre_select_left_green_76x66 );
                break;

            case CHOSEN:
                this.mTyre9Btn.setImageResource( R.drawable.button_tyre_select_left_red_76x66 );
                break;

            case PENDING:
                this.mTyre9Btn.setImageResource( R.drawable.button_tyre_select_left_grey_76x66 );
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 9 ) )
        {
            case COMPLETE:
                this.mTyre10Btn.setImageResource(R.drawable.button_tyre_select_left_green_76x66);
                break;

            case CHOSEN:
                this.mTyre10Btn.setImageResource(R.drawable.button_tyre_select_left_red_76x66);
                break;

            case PENDING:
                this.mTyre10Btn.setImageResource(R.drawable.button_tyre_select_left_grey_76x66);
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 10 ) )
        {
            case COMPLETE:
                this.mTyre11Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66 );
                break;

            case CHOSEN:
                this.mTyre11Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66 );
                break;

            case PENDING:
                this.mTyre11Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66 );
                break;

            default:
                break;
        }

        switch( this.mAxleHandler.getTyreState( 11 ) )
        {
            case COMPLETE:
                this.mTyre12Btn.setImageResource(R.drawable.button_tyre_select_right_green_76x66 );
                break;

            case CHOSEN:
                this.mTyre12Btn.setImageResource(R.drawable.button_tyre_select_right_red_76x66);
                break;

            case PENDING:
                this.mTyre12Btn.setImageResource(R.drawable.button_tyre_select_right_grey_76x66 );
                break;

            default:
                break;
        }

        // Anything selected?
        if( this.mAxleHandler.isAnyTyreChosen() )
        {
            // With a tyre chosen, continue is enabled and shows button_continue_off; with none
            // chosen, it is disabled and shows button_continue_on.
            this.mContinueBtn.setImageResource(R.drawable.button_continue_off );
            this.mContinueBtn.setEnabled(true );
        }
        else
        {
            this.mContinueBtn.setImageResource(R.drawable.button_continue_on );
            this.mContinueBtn.setEnabled( false );
        }
    }

    // Handle user request to inflate the chosen tyre
    public void show12trlInflateActivity( View v )
    {
        // Continue is disabled before the launch so a second tap cannot start the pressure screen
        // twice.
        mContinueBtn.setEnabled(false );
        mContinueBtn.setImageResource(R.drawable.button_continue_on );

        // The chosen tyre is recorded on the shared singleton before the next screen starts; the
        // handler's current tyre is also reused in onActivityResult.
        PclPdf.getInstance().setCurrentTyre( this.mAxleHandler.getCurrentTyre() );

        Intent intent = new Intent( this, mInflateActivity.getClass() );
        // The target pressure and mode travel as string extras, "32" and "NORMAL".
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
        startActivityForResult( intent, LAUNCH_SET_TARGET_ACTIVITY );
        // startActivityForResult returns at once, so this re-enables the tyre buttons and leaves
        // continue disabled while the pressure screen is shown.
        enableAll();
    }

    // Handle user request to finish and write final notes
    public void show12trlFinalNotesActivity( View v )
    {
        // The done button is disabled and changes image; enableAll does not touch it, so it stays
        // disabled for the rest of this activity.
        mDoneButton.setEnabled(false );
        mDoneButton.setImageResource(R.drawable.button_done_on );
        enableAll();

        // The current tyre is handed over as for continue, even if nothing is selected.
        PclPdf.getInstance().setCurrentTyre( this.mAxleHandler.getCurrentTyre() );
        Intent intent = new Intent( this, mFinalNotesActivity.getClass() );
        intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
        startActivityForResult( intent, LAUNCH_FINAL_NOTES_ACTIVITY );

        // Runs right after the launch request, before any result arrives, so every tyre counts as
        // done from this point.
        this.mAxleHandler.forceAllTyresDone();
    }

    // Set all of the buttons to states so user can click and select anything
    private void enableAll()
    {
        // Re-enables all twelve tyre buttons and disables continue; a later updateTyreDisplay can
        // enable continue again if a tyre is still chosen.
        this.mTyre1Btn.setEnabled(true);
        this.mTyre2Btn.setEnabled(true);
        this.mTyre3Btn.setEnabled(true);
        this.mTyre4Btn.setEnabled(true);
        this.mTyre5Btn.setEnabled(true);
        this.mTyre6Btn.setEnabled(true);
        this.mTyre7Btn.setEnabled(true);
        this.mTyre8Btn.setEnabled(true);
        this.mTyre9Btn.setEnabled(true);
        this.mTyre10Btn.setEnabled(true);
        this.mTyre11Btn.setEnabled(true);
        this.mTyre12Btn.setEnabled(true);
        this.mContinueBtn.setEnabled(false);
    }


    @Override protected void onActivityResult( int requestCode, int resultCode, @Nullable Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Pressure-screen replies are handled here; every other request code, including the
        // final-notes code 1, takes the else branch.
        if( requestCode == LAUNCH_SET_TARGET_ACTIVITY )
        {
            Log.i( TAG, "onActivityResult() (SET_TARGET_ACTIVITY) result: " + Integer.toString( resultCode ) );

            // Only RESULT_OK completes the tyre; a cancelled or failed reply leaves its state as
            // it was.
            if( Activity.RESULT_OK == resultCode )
            {
                // Set current tyre complete
                this.mAxleHandler.setTyreComplete( this.mAxleHandler.getCurrentTyre() );
            }

            // Update the screen display
            this.updateTyreDisplay();

            // The toast shows even when the result is not OK, as long as an Intent came back; a
            // missing extra prints as "null" through string concatenation.
            if( data != null )
            {
                Toast.makeText( this, "Actual Tyre pressure: " + data.getStringExtra( REQUEST_RESULT ), Toast.LENGTH_LONG ).show();
            }

            // All done?
            if( this.mAxleHandler.checkAllTyresDone() == true )
            {
                // Move to the FinalNotes activity
                Intent intent = new Intent( this, mFinalNotesActivity.getClass() );
                // Final notes is started without a result request and this screen finishes, so
                // there is no return here from that path.
                startActivity( intent );
                finish();
            }
        }
        else
        {
            // Reached when the final-notes screen returns, with any result code, and closes this
            // screen.
            Log.i( TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString( resultCode ) );
            // close this activity
            finish();
        }
    }

}
