package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Collects registration, mileage and notes and copies them into the shared PclPdf report. It then
 * resets every tyre's target, start and end readings to "Not Done" and opens the tyre screen for
 * the report's axle type.
 */
public class MileageEtcActivity extends AppCompatActivity {
	PclPdf mPdfReport;
	private String mVehicleRegistration = "";
	private String mVehicleMileage = "";
	private String mNotes = "";

	private EditText mMileageView;
	private EditText mRegistrationView;
	private EditText mNotesView;

	private ImageButton mStartBtn;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mileage_etc);

		mMileageView = findViewById(R.id.mileageText);
		mRegistrationView = findViewById(R.id.vehicleRegText);
		mNotesView = findViewById(R.id.general_notes);
		mStartBtn = findViewById(R.id.imageButtonStart);

		/* Show the stored mileage and registration in the edit fields if they are set */
		if (mVehicleMileage != "")
			mMileageView.setText(mVehicleMileage);

		if (mVehicleRegistration != "") {
			mRegistrationView.setText(mVehicleRegistration);
		}

		// Only mileage and notes get watchers. The registration text is read as typed when an axle
		// screen is chosen.
		mMileageView.addTextChangedListener(onMileageTextChangedListener());
		mNotesView.addTextChangedListener(onNotesTextChangedListener());
	}

	/**
	 * Call from UI button Choose Tyre Axle, call the activity based on the selected axle type
	 *
	 * @param view the view instance
	 */
	public void chooseAxleType(View view) {
		// The axle type comes from the shared report, so it must be set before this button is
		// pressed (OtherActivity sets OTHER). Any type not listed below leaves the user on this
		// screen.
		PclPdf.axleType axletype = PclPdf.getInstance().getAxletype();
		switch (axletype) {
			case CAR:
				chooseCarAxle(view);
				break;
			case HGV:
				chooseHgvAxle(view);
				break;
			case TRAILER:
				chooseTrailerAxle(view);
				break;

			case SINGLE_NITRO:
				chooseSingleNitro(view);
				break;
			case DUAL_NITRO:
				chooseDualNitro(view);
				break;

			case OTHER:
				chooseOtherAxle(view);
				break;
			default:
				break;
		}
	}

	/**
	 * Call from UI button Choose Car Axle, Choose Car Tyre activity will be initiate
	 *
	 * @param view the view instance
	 */
	public void chooseCarAxle(View view) {
		// Start the Car Tyre Activity
		mStartBtn.setImageResource(R.drawable.button_start_on);

		// Update Vehicle registration & mileage into PclPdf for report
		mVehicleRegistration = String.valueOf(mRegistrationView.getText());
		// Mileage is read as displayed, so it carries the UK grouping commas added by the watcher,
		// e.g. "12,345".
		mVehicleMileage = String.valueOf(mMileageView.getText());
		mNotes = String.valueOf(mNotesView.getText());

		// These must be stored before startActivity, because finish() drops this screen and its
		// fields.
		PclPdf.getInstance().SetCustMileageValue(mVehicleMileage);
		PclPdf.getInstance().SetCustRegValue(mVehicleRegistration);
		PclPdf.getInstance().SetGeneralNotes(mNotes);

		// The reset covers only slots 0 to total-1, so the tyre count must already be set in the
		// report.
		int total_tyre = PclPdf.getInstance().getmTotalTyres();
		for (int i = 0; i < total_tyre; i++) {
			PclPdf.getInstance().setmTargetTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmStartTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmEndTyreNValue(i, "Not Done");
		}

		Intent carIntent = new Intent(this, ChooseCarTyreActivity.class);
		startActivity(carIntent);
		// finish() removes this screen from the back stack, so Back from the tyre screen does not
		// return here.
		finish();
	}

	/**
	 * Call from UI button Choose HGV Axle, Choose HGV Axle activity will be initiate
	 *
	 * @param view the view instance
	 */
	public void chooseHgvAxle(View view) {
		// Start the HGV Tyre Activity
		mStartBtn.setImageResource(R.drawable.button_start_on);

		mVehicleRegistration = String.valueOf(mRegistrationView.getText());
		mVehicleMileage = String.valueOf(mMileageView.getText());
		mNotes = String.valueOf(mNotesView.getText());

		PclPdf.getInstance().SetCustMileageValue(mVehicleMileage);
		PclPdf.getInstance().SetCustRegValue(mVehicleRegistration);
		PclPdf.getInstance().SetGeneralNotes(mNotes);

		// Resets exactly ten slots, whatever the report's tyre count.
		for (int i = 0; i < 10; i++) {
			PclPdf.getInstance().setmTargetTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmStartTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmEndTyreNValue(i, "Not Done");
		}

		Intent hgvIntent = new Intent(this, ChooseHgvAxleActivity.class);
		startActivity(hgvIntent);
		finish();
	}

	/**
	 * Call from UI button Choose Trailer Axle, Choose Trailer Axle activity will be initiate
	 *
	 * @param view the view instance
	 */
	public void chooseTrailerAxle(View view) {
		// Start the Trailer Tyre Activity
		mStartBtn.setImageResource(R.drawable.button_start_on);

		mVehicleRegistration = String.valueOf(mRegistrationView.getText());
		mVehicleMileage = String.valueOf(mMileageView.getText());
		mNotes = String.valueOf(mNotesView.getText());

		PclPdf.getInstance().SetCustMileageValue(mVehicleMileage);
		PclPdf.getInstance().SetCustRegValue(mVehicleRegistration);
		PclPdf.getInstance().SetGeneralNotes(mNotes);

		int total_tyre = PclPdf.getInstance().getmTotalTyres();
		for (int i = 0; i < total_tyre; i++) {
			PclPdf.getInstance().setmTargetTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmStartTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmEndTyreNValue(i, "Not Done");
		}

		Intent trailerIntent = new Intent(this, ChooseTrailerAxleActivity.class);
		startActivity(trailerIntent);
		finish();
	}

	/**
	 * Call from UI button Choose Other Axle, Choose Other Axle activity will be initiate
	 *
	 * @param view the view instance
	 */
	public void chooseOtherAxle(View view) {
		mStartBtn.setImageResource(R.drawable.button_start_on);

		mVehicleRegistration = String.valueOf(mRegistrationView.getText());
		mVehicleMileage = String.valueOf(mMileageView.getText());
		mNotes = String.valueOf(mNotesView.getText());

		PclPdf.getInstance().SetCustMileageValue(mVehicleMileage);
		PclPdf.getInstance().SetCustRegValue(mVehicleRegistration);
		PclPdf.getInstance().SetGeneralNotes(mNotes);

		int total_tyre = PclPdf.getInstance().getmTotalTyres();
		for (int i = 0; i < total_tyre; i++) {
			PclPdf.getInstance().setmTargetTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmStartTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmEndTyreNValue(i, "Not Done");
		}

		Intent otherIntent = new Intent(this, ChooseOtherAxleActivity.class);
		startActivity(otherIntent);
		finish();
	}

	/**
	 * Call from UI button Choose Single Nitro, Choose Single Nitro Tyre activity will be initiate
	 *
	 * @param view the view instance
	 */
	public void chooseSingleNitro(View view) {
		// Start the Single Nitro Tyre Activity
		mStartBtn.setImageResource(R.drawable.button_start_on);

		mVehicleRegistration = String.valueOf(mRegistrationView.getText());
		mVehicleMileage = String.valueOf(mMileageView.getText());
		mNotes = String.valueOf(mNotesView.getText());

		PclPdf.getInstance().SetCustMileageValue(mVehicleMileage);
		PclPdf.getInstance().SetCustRegValue(mVehicleRegistration);
		PclPdf.getInstance().SetGeneralNotes(mNotes);

		int total_tyre = PclPdf.getInstance().getmTotalTyres();
		for (int i = 0; i < total_tyre; i++) {
			PclPdf.getInstance().setmTargetTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmStartTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmEndTyreNValue(i, "Not Done");
		}

		Intent singleNitroIntent = new Intent(this, ChooseSingleNitroTyreActivity.class);
		startActivity(singleNitroIntent);
		finish();
	}

	/**
	 * Call from UI button Choose Dual Nitro, Choose Dual Nitro Tyre activity will be initiate
	 *
	 * @param view the view instance
	 */
	public void chooseDualNitro(View view) {
		// Start the Dual Nitro Tyre Activity
		mStartBtn.setImageResource(R.drawable.button_start_on);

		mVehicleRegistration = String.valueOf(mRegistrationView.getText());
		mVehicleMileage = String.valueOf(mMileageView.getText());
		mNotes = String.valueOf(mNotesView.getText());

		PclPdf.getInstance().SetCustMileageValue(mVehicleMileage);
		PclPdf.getInstance().SetCustRegValue(mVehicleRegistration);
		PclPdf.getInstance().SetGeneralNotes(mNotes);

		int total_tyre = PclPdf.getInstance().getmTotalTyres();
		for (int i = 0; i < total_tyre; i++) {
			PclPdf.getInstance().setmTargetTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmStartTyreNValue(i, "Not Done");
			PclPdf.getInstance().setmEndTyreNValue(i, "Not Done");
		}

		Intent dualNitroIntent = new Intent(this, ChooseDualNitroTyreActivity.class);
		startActivity(dualNitroIntent);
		finish();
	}

	/**
	 * Call from UI edit text vehicle registration, clears the focus of the view
	 *
	 * @param view instance view
	 */
	public void updateVehicleRegistration(View view) {
		view.clearFocus();
	}


	/**
	 * Call from UI edit text vehicle mileage, clears the focus of the view
	 *
	 * @param view instance of view
	 */
	public void updateVehicleMileage(View view) {
		view.clearFocus();
	}

	/**
	 * Reformats mileage with thousands separators as the user types, e.g. "1234567" becomes
	 * "1,234,567".
	 */
	private TextWatcher onMileageTextChangedListener() {
		return new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The watcher is detached while rewriting the text, since setText would otherwise
				// call afterTextChanged again without end. It is reattached at the end on every
				// path.
				mMileageView.removeTextChangedListener(this);


				try {
					String originalString = s.toString();

					Long longval;
					// Commas from the previous formatting must go before parsing, because
					// Long.parseLong rejects them.
					if (originalString.contains(",")) {
						originalString = originalString.replaceAll(",", "");
					}
					// Empty text, a lone minus sign, non-digits or values beyond Long.MAX_VALUE
					// throw here and leave the text as typed.
					longval = Long.parseLong(originalString);

					// Locale.UK gives a comma grouping separator, matching the comma stripped
					// above.
					DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.UK);
					formatter.applyPattern("#,###,###,###");
					String formattedString = formatter.format(longval);

					//setting text after format to EditText
					mMileageView.setText(formattedString);
					// setText puts the cursor at the start. This moves it back to the end so
					// typing continues after the last digit.
					mMileageView.setSelection(mMileageView.getText().length());
				} catch (NumberFormatException nfe) {
					nfe.printStackTrace();
				}

				mMileageView.addTextChangedListener(this);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
		};
	}

	/**
	 * Rewrites the notes with the same text and keeps the cursor where the user is typing.
	 */
	private TextWatcher onNotesTextChangedListener() {
		return new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Detached for the same reason as the mileage watcher: setText here would trigger
				// it again.
				mNotesView.removeTextChangedListener(this);

				try {
					String originalString = s.toString();
					int cursor = mNotesView.getSelectionStart();

					mNotesView.setText(originalString);
					mNotesView.setSelection(cursor);
				} catch (NumberFormatException nfe) {
					nfe.printStackTrace();
				}

				mNotesView.addTextChangedListener(this);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
		};
	}
}
