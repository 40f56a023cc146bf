/*
 * Runs the same select-inflate-complete flow as the twelve-tyre screen for a two-tyre layout: two
 * image buttons select index 0 or 1 in an AxleHandler, updateTyreDisplay repaints both from its
 * states, continue sends the current tyre through PclPdf to SetTargetPressureNActivity, and a
 * RESULT_OK reply marks it complete. When all tyres are done, or done is tapped,
 * FinalNotesActivity takes over and this activity finishes.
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

public class Choose2trlWheelsActivity extends AppCompatActivity
{
   private static final String TAG = "Choose2trlWheelsActivity";
   private ImageButton       mTyre1Btn;
   private ImageButton       mTyre2Btn;
   private ImageButton       mContinueBtn;
   private ImageButton       mDoneButton;
   /**
    * Per-tyre selection and completion state for this screen; button 1 uses index 0 and button 2
    * uses index 1.
    */
   private AxleHandler       mAxleHandler = new AxleHandler();

   // For Intent of new activity
   public static final String REQUEST_RESULT = "REQUEST_RESULT";
   /**
    * Only code 2 is tested in onActivityResult; any other code, including 1, ends this screen.
    */
   private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;
   private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;

   /**
    * Used only for getClass() when building launch intents.
    */
   private SetTargetPressureNActivity                 mInflateActivity;
   private FinalNotesActivity                         mFinalNotesActivity;

   @Override
   protected void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      setContentView( R.layout.activity_choose2_trl_wheels );

      // Grab handles to the program buttons
      this.mTyre1Btn          = findViewById( R.id.choose_2trl1_btn);
      this.mTyre2Btn          = findViewById( R.id.choose_2trl2_btn );
      this.mContinueBtn       = findViewById( R.id.choose_2trl_continue_btn );
      this.mContinueBtn.setImageResource( R.drawable.button_continue_on );
      this.mDoneButton       = findViewById( R.id.choose_2trl_done_btn );
      this.mDoneButton.setImageResource( R.drawable.button_done_off );

      this.mInflateActivity           = new SetTargetPressureNActivity();
      this.mFinalNotesActivity        = new FinalNotesActivity();

      // The count is set before the first updateTyreDisplay reads states 0 and 1.
      this.mAxleHandler.setTotalTyres( 2 );
      this.enableAll();
      this.updateTyreDisplay();

      // Init the object
      PclPdf.getInstance().setmTotalTyres( 2 );
      // Stores the wheelbase type value 20 as given, next to the tyre count of 2.
      PclPdf.getInstance().setWheelbaseType( 20 );
   }

   // Handle user selection of tyre
   public void select_2trl_tyre1( View v )
   {
      this.mAxleHandler.selectTyreN( 0 );
      this.updateTyreDisplay();
   }

   // Handle user selection of tyre
   public void select_2trl_tyre2( View v )
   {
      this.mAxleHandler.selectTyreN( 1 );
      this.updateTyreDisplay();
   }

   /**
    * Tyre 1 uses left-facing images and tyre 2 right-facing ones: green for COMPLETE, red for
    * CHOSEN, grey for PENDING. Any other state keeps the current image.
    */
   private void updateTyreDisplay()
   {
      switch( this.mAxleHandler.getTyreState( 0 ) )
      {
         case COMPLETE:
            this.mTyre1Btn.setImageResource( R.drawable.button_tyre_select_left_green_76x66 );
            break;

         case CHOSEN:
            this.mTyre1Btn.setImageResource( R.drawable.button_tyre_select_left_red_76x66 );
            break;

         case PENDING:
            this.mTyre1Btn.setImageResource( R.drawable.button_tyre_select_left_grey_76x66 );
            break;

         default:
            break;
      }

      switch( this.mAxleHandler.getTyreState( 1 ) )
      {
         case COMPLETE:
            this.mTyre2Btn.setImageResource( R.drawable.button_tyre_select_right_green_76x66 );
            break;

         case CHOSEN:
            this.mTyre2Btn.setImageResource( R.drawable.button_tyre_select_right_red_76x66 );
            break;

         case PENDING:
            this.mTyre2Btn.setImageResource( R.drawable.button_tyre_select_right_grey_76x66 );
            break;

         default:
            break;
      }

      // Anything selected?
      if( this.mAxleHandler.isAnyTyreChosen() )
      {
         // Continue is enabled, with the button_continue_off image, only while some tyre is
         // chosen.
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
   public void show2trlInflateActivity( View v )
   {
      // Disabled before launching so repeated taps do not stack pressure screens.
      mContinueBtn.setEnabled(false );
      mContinueBtn.setImageResource(R.drawable.button_continue_on );

      PclPdf.getInstance().setCurrentTyre( this.mAxleHandler.getCurrentTyre() );

      Intent intent = new Intent( this, mInflateActivity.getClass() );
      intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
      intent.putExtra("uk.co.zentevio.pclqube.TARGET_MODE", "NORMAL");
      startActivityForResult( intent, LAUNCH_SET_TARGET_ACTIVITY );
      // Runs straight after the launch request, re-enabling both tyre buttons and leaving continue
      // disabled.
      enableAll();
   }

   // Handle user request to finish and write final notes
   public void show2trlFinalNotesActivity( View v )
   {
      // The done button is never re-enabled here, since enableAll covers only the tyre and
      // continue buttons.
      mDoneButton.setEnabled(false );
      mDoneButton.setImageResource(R.drawable.button_done_on );
      enableAll();

      PclPdf.getInstance().setCurrentTyre( this.mAxleHandler.getCurrentTyre() );

      Intent intent = new Intent( this, mFinalNotesActivity.getClass() );
      intent.putExtra("uk.co.zentevio.pclqube.TARGET_PRESSURE", "32");
      startActivityForResult( intent, LAUNCH_FINAL_NOTES_ACTIVITY );
      // Marks every tyre done immediately after requesting the final-notes screen, without waiting
      // for its result.
      this.mAxleHandler.forceAllTyresDone();
   }

   // Set all of the buttons to states so user can click and select anything
   private void enableAll()
   {
      this.mTyre1Btn.setEnabled(true);
      this.mTyre2Btn.setEnabled(true);
      this.mContinueBtn.setEnabled(false);
   }

   @Override protected void onActivityResult( int requestCode, int resultCode, @Nullable Intent data )
   {
      super.onActivityResult( requestCode, resultCode, data );

      if( requestCode == LAUNCH_SET_TARGET_ACTIVITY )
      {
         Log.i( TAG, "onActivityResult() (SET_TARGET_ACTIVITY) result: " + Integer.toString( resultCode ) );

         // A non-OK reply leaves the tyre's state unchanged, so it can be selected and inflated
         // again.
         if( Activity.RESULT_OK == resultCode )
         {
            // Set current tyre complete
            this.mAxleHandler.setTyreComplete( this.mAxleHandler.getCurrentTyre() );
         }

         // Update the screen display
         this.updateTyreDisplay();

         // The toast depends only on a returned Intent, not on the result code.
         if( data != null )
         {
            Toast.makeText( this, "Actual Tyre pressure: " + data.getStringExtra( REQUEST_RESULT ), Toast.LENGTH_LONG ).show();
         }

         // All done?
         if( this.mAxleHandler.checkAllTyresDone() == true )
         {
            // Move to the FinalNotes activity
            Intent intent = new Intent( this, mFinalNotesActivity.getClass() );
            // Started without a result request, so this screen closes rather than waiting for the
            // reply.
            startActivity( intent );
            finish();
         }
      }
      else
      {
         // Any non-pressure request code lands here, and the screen finishes whatever the result
         // code.
         Log.i( TAG, "onActivityResult() (LAUNCH_FINAL_NOTES_ACTIVITY) result: " + Integer.toString( resultCode ) );
         // close this activity
         finish();
      }
   }

}
