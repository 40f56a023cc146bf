/*
 * Shows a pressure picker whose entries are indices into a list of steps in the user's pressure
 * unit, bounded by the axle type and, for dual nitro, by the mode. onCreate fills the picker
 * first, then sets its starting value from the TARGET_PRESSURE extra, read as psi, and builds the
 * prompt from the TARGET_MODE extra. On Set the chosen index is turned back into a pressure. In
 * LOW or HIGH mode it is returned straight away in REQUEST_RESULT; otherwise PressureCheckActivity
 * is started and its answer is passed back through onActivityResult.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SetTargetPressureNActivity extends AppCompatActivity {
    /**
     * Extra holding a pressure as a string; it is parsed as a float in psi and converted to the
     * display unit.
     */
    public static final String TARGET_PRESSURE = "uk.co.zentevio.pclqube.TARGET_PRESSURE";
    public static final String TARGET_MODE = "uk.co.zentevio.pclqube.TARGET_MODE";
    /**
     * Key under which the chosen pressure, a float in the display unit, is sent to
     * PressureCheckActivity.
     */
    public static final String FTARGET_PRESSURE = "uk.co.zentevio.pclqube.FTARGET_PRESSURE";
    /**
     * Key of the reply extra: the formatted pressure in LOW and HIGH mode, the check screen's
     * answer when relayed, or "000" on cancel.
     */
    public static final String REQUEST_RESULT = "REQUEST_RESULT";

    private NumberPicker mPressurepicker;
    private TextView mPromptText;
    private ImageButton mSetButton;
    private float mRequestedTargetPressure;
    private String mRequestedTyre;
    private float mInitialTargetPressure;

    /**
     * Tyre pressure limits are in psi; populatePicker converts them to the display unit and
     * divides by the step to get picker indices.
     */
    private final float mMinimumCarTyrePressure = 5.0f;
    private final float mMaximumCarTyrePressure = 45.0f;
    private final float mMinimumHgvTyrePressure = 42.0f;
    private final float mMaximumHgvTyrePressure = 174.0f;
    private final float mMinimumTrailerTyrePressure = 42.0f;
    private final float mMaximumTrailerTyrePressure = 174.0f;
    private final float mMinimumOtherTyrePressure = 0.0f;
    private final float mMaximumOtherTyrePressure = 174.0f;
    private String mTargetPoint, mTargetInt;
    /**
     * Label list where position i holds i times the step, so a picker index can be used directly
     * as a position.
     */
    private final List<String> values = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_target_pressure_n);

        mSetButton = findViewById(R.id.set_target_pressure_button);
        mSetButton.setImageResource(R.drawable.button_set_off);
        mPromptText = findViewById(R.id.target_pressureprompt_tv);
        mPressurepicker = findViewById(R.id.pressure_picker_n);

        // The step per picker index is 5 kPa, 0.1 bar, or 1 for any other unit.
        // getRequestedTargetPressure and setInitialPressure use the same steps to map indices
        // back, so all three must change together.
        if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
            populatePicker(5.0f);
        } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
            populatePicker(0.1f);
        } else {
            populatePicker(1.0f);
        }

        // setInitialPressure runs after populatePicker because the picker has wrap off and
        // NumberPicker clamps setValue to its min and max, which must already be set.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String value = extras.getString(TARGET_PRESSURE);
            if (value != null) {
                setInitialPressure(value);
            }

            String mode = extras.getString(TARGET_MODE);
            if (mode != null) {
                if ("NORMAL".equals(mode)) {
                    mRequestedTyre = PclPdf.getInstance().getTyreLabel(PclPdf.getInstance().getmTyreNumber());
                } else {
                    // Bit 1 of the tyre number picks the axle: tyres 0 and 1 have it clear and
                    // give Front Tyres, while tyres 2 and 3 have it set and give Rear Tyres.
                    if ((PclPdf.getInstance().getmTyreNumber() & 0x02) < 2) {
                        mRequestedTyre = "Front Tyres";
                    } else {
                        mRequestedTyre = "Rear Tyres";
                    }
                }
            }
        }
        mPromptText.setText("\n\n\nSet the Target Pressure\n\nfor " + mRequestedTyre + "\n\n\n");
    }

    /**
     * Computes the first and last picker index for the axle type and unit, then builds the labels.
     * For a car in bar with step 0.1, 5 psi gives round(3.447) = 3 and 45 psi gives round(31.03) =
     * 31, so the picker runs from 0.3 to 3.1 bar. In kPa with step 5 it runs from index 7 to 62,
     * that is 35 to 310 kPa.
     */
    private void populatePicker(float step) {
        int firstIndex;
        int lastIndex;

        if (PclPdf.getInstance().getAxletype() == PclPdf.axleType.CAR) {
            if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
                firstIndex = (int) round(mMinimumCarTyrePressure * 0.0689476f / step, 0);
                lastIndex = (int) round(mMaximumCarTyrePressure * 0.0689476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
                firstIndex = (int) round(mMinimumCarTyrePressure * 6.89476f / step, 0);
                lastIndex = (int) round(mMaximumCarTyrePressure * 6.89476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.PSI) {
                firstIndex = (int) round(mMinimumCarTyrePressure / step, 0);
                lastIndex = (int) round(mMaximumCarTyrePressure / step, 0);
            } else {
                firstIndex = 0;
                lastIndex = 174;
            }
        } else if (PclPdf.getInstance().getAxletype() == PclPdf.axleType.SINGLE_NITRO) { // single axle
            if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
                firstIndex = (int) round(mMinimumCarTyrePressure * 0.0689476f / step, 0);
                lastIndex = (int) round(mMaximumCarTyrePressure * 0.0689476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
                firstIndex = (int) round(mMinimumCarTyrePressure * 6.89476f / step, 0);
                lastIndex = (int) round(mMaximumCarTyrePressure * 6.89476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.PSI) {
                firstIndex = (int) round(mMinimumCarTyrePressure / step, 0);
                lastIndex = (int) round(mMaximumCarTyrePressure / step, 0);
            } else {
                firstIndex = 0;
                lastIndex = 174;
            }
        } else if (PclPdf.getInstance().getAxletype() == PclPdf.axleType.DUAL_NITRO) { // dual axle
            // With no extras the mode is empty, which takes the non-LOW branch below.
            Bundle extras = getIntent().getExtras();
            String mode;
            if (extras != null) {
                mode = extras.getString(TARGET_MODE);
            } else {
                mode = "";
            }
            // LOW mode uses the car limits. Any other mode starts the range at the incoming
            // TARGET_PRESSURE, so the user can only choose that pressure or higher. For example,
            // HIGH with "30" in psi gives indices 30 to 45. Without that extra,
            // mInitialTargetPressure is still 0 here and the range starts at 0.
            if ("LOW".equals(mode)) {
                if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
                    firstIndex = (int) round(mMinimumCarTyrePressure * 0.0689476f / step, 0);
                    lastIndex = (int) round(mMaximumCarTyrePressure * 0.0689476f / step, 0);
                } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
                    firstIndex = (int) round(mMinimumCarTyrePressure * 6.89476f / step, 0);
                    lastIndex = (int) round(mMaximumCarTyrePressure * 6.89476f / step, 0);
                } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.PSI) {
                    firstIndex = (int) round(mMinimumCarTyrePressure / step, 0);
                    lastIndex = (int) round(mMaximumCarTyrePressure / step, 0);
                } else {
                    firstIndex = 0;
                    lastIndex = 174;
                }
            } else {
                String load = extras != null ? extras.getString(TARGET_PRESSURE) : null;
                if (load != null) {
                    mInitialTargetPressure = Float.parseFloat(load);
                }
                if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
                    firstIndex = (int) round(mInitialTargetPressure * 0.0689476f / step, 0);
                    lastIndex = (int) round(mMaximumCarTyrePressure * 0.0689476f / step, 0);
                } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
                    firstIndex = (int) round(mInitialTargetPressure * 6.89476f / step, 0);
                    lastIndex = (int) round(mMaximumCarTyrePressure * 6.89476f / step, 0);
                } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.PSI) {
                    firstIndex = (int) round(mInitialTargetPressure * 1.0f / step, 0);
                    lastIndex = (int) round(mMaximumCarTyrePressure / step, 0);
                } else {
                    firstIndex = 0;
                    lastIndex = 174;
                }
            }
        } else if (PclPdf.getInstance().getAxletype() == PclPdf.axleType.HGV) {
            // HGV limits of 42 to 174 psi give, for example, indices 29 to 120 in bar, shown as
            // 2.9 to 12.0 bar.
            if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
                firstIndex = (int) round(mMinimumHgvTyrePressure * 0.0689476f / step, 0);
                lastIndex = (int) round(mMaximumHgvTyrePressure * 0.0689476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
                firstIndex = (int) round(mMinimumHgvTyrePressure * 6.89476f / step, 0);
                lastIndex = (int) round(mMaximumHgvTyrePressure * 6.89476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.PSI) {
                firstIndex = (int) round(mMinimumHgvTyrePressure / step, 0);
                lastIndex = (int) round(mMaximumHgvTyrePressure / step, 0);
            } else {
                firstIndex = 0;
                lastIndex = 174;
            }
        } else if (PclPdf.getInstance().getAxletype() == PclPdf.axleType.OTHER) {
            // The OTHER range starts at 0 and ends at 174 psi converted, so in psi it covers
            // indices 0 to 174.
            if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
                firstIndex = (int) round(mMinimumOtherTyrePressure * 0.0689476f / step, 0);
                lastIndex = (int) round(mMaximumHgvTyrePressure * 0.0689476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
                firstIndex = (int) round(mMinimumOtherTyrePressure * 6.89476f / step, 0);
                lastIndex = (int) round(mMaximumHgvTyrePressure * 6.89476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.PSI) {
                firstIndex = (int) round(mMinimumOtherTyrePressure / step, 0);
                lastIndex = (int) round(mMaximumHgvTyrePressure / step, 0);
            } else {
                firstIndex = 0;
                lastIndex = 174;
            }
            Bundle extras = getIntent().getExtras();
            String value = extras != null ? extras.getString(TARGET_PRESSURE) : null;
            if (value != null) {
                mInitialTargetPressure = Float.parseFloat(value);
            }
        } else if (PclPdf.getInstance().getAxletype() == PclPdf.axleType.TRAILER) {
            if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
                firstIndex = (int) round(mMinimumTrailerTyrePressure * 0.0689476f / step, 0);
                lastIndex = (int) round(mMaximumTrailerTyrePressure * 0.0689476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
                firstIndex = (int) round(mMinimumTrailerTyrePressure * 6.89476f / step, 0);
                lastIndex = (int) round(mMaximumTrailerTyrePressure * 6.89476f / step, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.PSI) {
                firstIndex = (int) round(mMinimumTrailerTyrePressure / step, 0);
                lastIndex = (int) round(mMaximumTrailerTyrePressure / step, 0);
            } else {
                firstIndex = 0;
                lastIndex = 174;
            }
        } else {
            // Any other axle type, and any unit not matched in a branch, gets indices 0 to 174
            // whatever the step.
            firstIndex = 0;
            lastIndex = 174;
        }

        // Labels are built from index 0, not firstIndex, so list position equals picker index;
        // each call appends to values, which onCreate fills once. They are formatted in the
        // default locale, so index 31 at step 0.1 shows as 3.1, or 3,1 where the locale uses a
        // decimal comma.
        for (int i = 0; i <= lastIndex; i++) {
            values.add(String.format(Locale.getDefault(), "%3.1f", i * step));
        }

        // Displayed values are indexed from the picker's min value, so element 0 of this subset is
        // shown when the value is firstIndex.
        List<String> subset = values.subList(firstIndex, lastIndex + 1);
        String[] shownValues = subset.toArray(new String[subset.size()]);

        List<String> fullSubset = values.subList(0, lastIndex + 1);
        String[] fullValues = fullSubset.toArray(new String[fullSubset.size()]);

        mPressurepicker.setMinValue(firstIndex);
        mPressurepicker.setMaxValue(lastIndex);
        mPressurepicker.setDisplayedValues(fullValues);

        // The last setDisplayedValues leaves the subset in place, so index firstIndex + k is
        // labelled with subset element k, that is (firstIndex + k) times the step.
        mPressurepicker.setMinValue(firstIndex);
        mPressurepicker.setMaxValue(lastIndex);
        mPressurepicker.setDisplayedValues(shownValues);

        // With wrap off the wheel stops at both ends and setValue clamps instead of wrapping.
        mPressurepicker.setWrapSelectorWheel(false);
    }

    /**
     * Receives the answer from PressureCheckActivity, the only screen started here, and finishes
     * this screen in every case. On RESULT_OK the returned intent is read without a null check, so
     * that screen must return data with it. Any other result, including Back, is reported as
     * RESULT_CANCELED with "000".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        Intent reply = new Intent();
        super.onActivityResult(requestCode, resultCode, returnIntent);
        if (resultCode == RESULT_OK) {
            reply.putExtra(REQUEST_RESULT, returnIntent.getStringExtra(REQUEST_RESULT));
            setResult(RESULT_OK, reply);
        } else
        {
            reply.putExtra(REQUEST_RESULT, "000");
            setResult(RESULT_CANCELED, reply);
        }
        finish();
    }

    /**
     * Converts the picker index to a pressure in the display unit: index 31 in bar gives 3.1,
     * index 44 in kPa gives 220, and in psi the index is the value. Rounding to 2 places clears
     * binary noise such as 0.1 × 3 = 0.30000000000000004. Any other unit leaves
     * mRequestedTargetPressure unchanged.
     */
    public void getRequestedTargetPressure(View v) {
        int value = mPressurepicker.getValue();
        if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
            mRequestedTargetPressure = (float) round(0.1 * value, 2);
        } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
            mRequestedTargetPressure = (float) round(5 * value, 2);
        } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.PSI) {
            mRequestedTargetPressure = (float) value;
        }
    }

    /**
     * Rounds half up at the given number of decimal places, starting from the double's
     * Double.toString form, so at 0 places 2.5 becomes 3 and 3.447 becomes 3. Negative places
     * throw IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Converts the psi value to a picker index with the same steps as onCreate; for example, 32
     * psi in kPa gives round(44.13) = 44, shown as 220 kPa. HGV and TRAILER axles, and unmatched
     * units, keep index 0, which the picker clamps to its first index, the lowest pressure
     * offered. A value that is not a number makes Float.parseFloat throw NumberFormatException.
     */
    public void setInitialPressure(String value) {
        // set initial picker value
        mInitialTargetPressure = Float.parseFloat(value);
        int index = 0;
        if ((PclPdf.getInstance().getAxletype() == PclPdf.axleType.CAR) ||
                (PclPdf.getInstance().getAxletype() == PclPdf.axleType.SINGLE_NITRO) ||
                (PclPdf.getInstance().getAxletype() == PclPdf.axleType.DUAL_NITRO) ||
                (PclPdf.getInstance().getAxletype() == PclPdf.axleType.OTHER)) {
            if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.BAR) {
                index = (int) round(mInitialTargetPressure * 0.0689476f / 0.1f, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.KPA) {
                index = (int) round(mInitialTargetPressure * 6.89476f / 5.0f, 0);
            } else if (PclPdf.getInstance().getPressureUnits() == PclPdf.pressureUnits.PSI) {
                index = (int) round(mInitialTargetPressure * 1.0f / 1.0f, 0);
            }
        }
        mPressurepicker.setValue(index);
    }


    /**
     * Handler for the Set button that turns the index back into a pressure. In LOW or HIGH mode it
     * returns the pressure to the caller, formatted as in the labels. Any other mode, including
     * the empty mode used without extras and a missing TARGET_MODE, sends the float to
     * PressureCheckActivity with request code 1 and waits for onActivityResult.
     */
    public void setRequestedTargetPressure(View v) {
        String mode;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mode = extras.getString(TARGET_MODE);
        } else {
            mode = "";
        }

        mRequestedTyre = PclPdf.getInstance().getTyreLabel(PclPdf.getInstance().getmTyreNumber());
        mSetButton.setImageResource(R.drawable.button_set_on);
        getRequestedTargetPressure(v);
        if (mode != null) {
            if (mode.equals("LOW")) {
                final Intent reply = new Intent();
                reply.putExtra(REQUEST_RESULT, String.format(Locale.getDefault(), "%3.1f", mRequestedTargetPressure));
                setResult(RESULT_OK, reply);
                finish();
            } else if (mode.equals("HIGH")) {
                final Intent reply = new Intent();
                reply.putExtra(REQUEST_RESULT, String.format(Locale.getDefault(), "%3.1f", mRequestedTargetPressure));
                setResult(RESULT_OK, reply);
                finish();
            } else {
                final Intent checkIntent = new Intent(this, PressureCheckActivity.class);
                checkIntent.putExtra(FTARGET_PRESSURE, mRequestedTargetPressure);
                startActivityForResult(checkIntent, 1);
            }
        } else {
            final Intent checkIntent = new Intent(this, PressureCheckActivity.class);
            checkIntent.putExtra(FTARGET_PRESSURE, mRequestedTargetPressure);
            startActivityForResult(checkIntent, 1);
        }
    }
}
