package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Setup screen for the OTHER axle type. Records registration, notes and tyre count into the shared
 * report and resets each tyre to "Not Done".
 */
public class OtherActivity extends AppCompatActivity {
	private static final String TAG = "OtherActivity";

	private static final int LAUNCH_FINAL_NOTES_ACTIVITY = 1;
	private static final int LAUNCH_SET_TARGET_ACTIVITY = 2;

	public static final String REQUEST_RESULT = "REQUEST_RESULT";


	PclPdf mPdfReport;

	private String mVehicleRegistration = "";
	private String mNotes = "";
	private int mTotalTyres;

	private EditText mRegistrationView;
	private EditText mNotesView;
	private EditText mTotalTyresView;

	private RadioButton mSinglePressureInflationBtn;
	private RadioButton mDualPressureInflationBtn;

	private ImageButton mStartBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other);
		mRegistrationView = findViewById(R.id.commercial_reg_text);
		mNotesView = findViewById(R.id.commercial_notes);
		mTotalTyresView = findViewById(R.id.editTotalTyres);
		mStartBtn = findViewById(R.id.image_button_commercial_start);


		mPdfReport = new PclPdf(this);
		// Marks the report as OTHER, so MileageEtcActivity.chooseAxleType routes to
		// ChooseOtherAxleActivity.
		PclPdf.getInstance().setAxleType(PclPdf.axleType.OTHER);
		/* Show the stored registration in the edit field if it is set */
		if (mVehicleRegistration != "") {
			mRegistrationView.setText(mVehicleRegistration);
		}
	}

	/**
	 * Call from UI Choose Commercial Tyre button
	 *
	 * @param view instance of view
	 */
	public void chooseCommercialTyre(View view) {
		mStartBtn.setImageResource(R.drawable.button_start_on);
		// Update Vehicle registration into PclPdf for report
		mVehicleRegistration = String.valueOf(mRegistrationView.getText());
		mNotes = String.valueOf(mNotesView.getText());
		// The field must hold a whole number. Empty or non-numeric text keeps this screen open,
		// with what was typed, until the count is corrected.
		try {
			mTotalTyres = Integer.valueOf(String.valueOf(mTotalTyresView.getText()));
		} catch (NumberFormatException e) {
			Toast.makeText(this, "Please enter the number of tyres", Toast.LENGTH_SHORT).show();
			return;
		}
		// Caps the count at 16 tyres, e.g. 20 becomes 16. Zero or negative counts pass through,
		// and the reset loop below then does nothing.
		if (mTotalTyres > 16)
			mTotalTyres = 16;

		PclPdf.getInstance().setmTotalTyres(mTotalTyres);
		// Starts the inspection again from the first tyre.
		PclPdf.getInstance().setCurrentTyre(0);

		PclPdf.getInstance().SetCustRegValue(mVehicleRegistration);
		PclPdf.getInstance().SetGeneralNotes(mNotes);

		/* Mark every tyre as not done yet */
		for (int i = 0; i < mTotalTyres; i++) {
			PclPdf.getInstance().setmTargetTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmStartTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmEndTyreNValue(i, "Not Done");
		}

		Intent otherIntent = new Intent(this, ChooseOtherAxleActivity.class);
		startActivity(otherIntent);
		finish();
	}

	/**
	 * Call from UI Choose Tyre Pressure radio button
	 *
	 * @param view instance of view
	 */
	public void selectSinglePressureInflation(View view) {
		mStartBtn.setImageResource(R.drawable.button_start_on);
		mVehicleRegistration = String.valueOf(mRegistrationView.getText());
		mNotes = String.valueOf(mNotesView.getText());
		// Fixed four-tyre layout. Unlike the dual handler, this one finishes without opening
		// another screen.
		mTotalTyres = 4;

		PclPdf.getInstance().setmTotalTyres(mTotalTyres);
		PclPdf.getInstance().setCurrentTyre(0);

		PclPdf.getInstance().SetCustRegValue(mVehicleRegistration);
		PclPdf.getInstance().SetGeneralNotes(mNotes);

		/* Mark every tyre as not done yet */
		for (int i = 0; i < mTotalTyres; i++) {
			PclPdf.getInstance().setmTargetTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmStartTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmEndTyreNValue(i, "Not Done");
		}
		finish();
	}

	/**
	 * Call from UI Choose Tyre Pressure radio button
	 *
	 * @param view instance of view
	 */
	public void selectDualPressureInflation(View view) {
		mStartBtn.setImageResource(R.drawable.button_start_on);
		mVehicleRegistration = String.valueOf(mRegistrationView.getText());
		mNotes = String.valueOf(mNotesView.getText());
		// Also four tyres, after which ChooseOtherAxleActivity is opened.
		mTotalTyres = 4;

		PclPdf.getInstance().setmTotalTyres(mTotalTyres);
		PclPdf.getInstance().setCurrentTyre(0);

		PclPdf.getInstance().SetCustRegValue(mVehicleRegistration);
		PclPdf.getInstance().SetGeneralNotes(mNotes);

		/* Mark every tyre as not done yet */
		for (int i = 0; i < mTotalTyres; i++) {
			PclPdf.getInstance().setmTargetTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmStartTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmEndTyreNValue(i, "Not Done");
		}

		Intent singlePressure = new Intent(this, ChooseOtherAxleActivity.class);
		startActivity(singlePressure);
		finish();
	}

	/**
	 * Call from UI Commercial Registration Text Edit
	 *
	 * @param view instance of view
	 */
	public void updateCommercialRegistration(View view) {
	}
}
