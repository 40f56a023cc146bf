/*
 * Shows the current pressure unit, date format and document options from the shared PclPdf
 * instance and writes each change straight back to it. There is no save step, so each handler
 * takes effect when its control is tapped. Pressure and date choices are written through the PDF
 * setters, and the PDF and CSV checkboxes map to inverted skip flags.
 */
package uk.co.zentevio.PCLQube;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {

    CompoundButton mPressureBarBtn;
    CompoundButton mPressurePsiBtn;
    CompoundButton mPressureKpaBtn;
    CompoundButton mDateFormatUKBtn;
    CompoundButton mDateFormatUSBtn;
    CheckBox mProducePdfCB;
    CheckBox mProduceCsvCB;

    PclPdf.pressureUnits mPressureUnits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        mPressureBarBtn = findViewById(R.id.radioBtnBar);
        mPressurePsiBtn = findViewById(R.id.radioBtnPsi);
        mPressureKpaBtn = findViewById(R.id.radioBtnKpa);
        mDateFormatUKBtn = findViewById(R.id.radioBtnUK);
        mDateFormatUSBtn = findViewById(R.id.radioBtnUS);
        mProducePdfCB = findViewById(R.id.producePdf);
        mProduceCsvCB = findViewById(R.id.produceCsv);

        // Seeds the PDF unit from the current unit so it matches the checked button even if the
        // user changes nothing. A unit not listed leaves every button unchecked and the PDF unit
        // as it was.
        switch (PclPdf.getInstance().getPressureUnits()) {
            case PSI: {
                mPressurePsiBtn.setChecked(true);
                PclPdf.getInstance().setPdfPressureUnits(PclPdf.pressureUnits.PSI);
                break;
            }
            case KPA: {
                mPressureKpaBtn.setChecked(true);
                PclPdf.getInstance().setPdfPressureUnits(PclPdf.pressureUnits.KPA);
                break;
            }
            case BAR: {
                mPressureBarBtn.setChecked(true);
                PclPdf.getInstance().setPdfPressureUnits(PclPdf.pressureUnits.BAR);
                break;
            }
        }

        // Same seeding for the date format, with the same result for an unlisted format.
        switch (PclPdf.getInstance().getmDateFormat()) {
            case US: {
                mDateFormatUSBtn.setChecked(true);
                PclPdf.getInstance().setPdfDateFormat(PclPdf.dateFormat.US);
                break;
            }
            case UK: {
                mDateFormatUKBtn.setChecked(true);
                PclPdf.getInstance().setPdfDateFormat(PclPdf.dateFormat.UK);
                break;
            }
        }

        // The stored flags say whether to skip a document, so a checked box means skip is false.
        boolean skipPdf = PclPdf.getInstance().getSkipPdfCreation();
        mProducePdfCB.setChecked(!skipPdf);

        boolean skipCsv = PclPdf.getInstance().getSkipCsvCreation();
        mProduceCsvCB.setChecked(!skipCsv);
    }

    public void setUkDateFormat(View view) {
        PclPdf.getInstance().setPdfDateFormat(PclPdf.dateFormat.UK);
    }

    public void setUsDateFormat(View view) {
        PclPdf.getInstance().setPdfDateFormat(PclPdf.dateFormat.US);
    }

    public void setPressureUnitsPsi(View view) {
        PclPdf.getInstance().setPdfPressureUnits(PclPdf.pressureUnits.PSI);
    }

    public void setPressureUnitsKpa(View view) {
        PclPdf.getInstance().setPdfPressureUnits(PclPdf.pressureUnits.KPA);
    }

    public void setPressureUnitsBar(View view) {
        PclPdf.getInstance().setPdfPressureUnits(PclPdf.pressureUnits.BAR);
    }

    public void setProducePdfDoc(View view) {
        // The box is read after the tap has toggled it, so checked means produce and is stored as
        // skip false.
        boolean skip = !mProducePdfCB.isChecked();
        PclPdf.getInstance().setSkipPdfCreation(skip);
    }

    public void setProduceCsvDoc(View view) {
        boolean skip = !mProduceCsvCB.isChecked();
        PclPdf.getInstance().setSkipCsvCreation(skip);
    }
}
