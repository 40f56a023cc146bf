package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.zentevio.PCLQube.databinding.ActivityFinalNotesBinding;

/**
 * Takes the final notes into the shared PclPdf report and, unless the PDF is skipped, opens the
 * certificate screen. It then closes, which also closes a tyre screen that started it for a
 * result.
 */
public class FinalNotesActivity extends AppCompatActivity {

    private static final String TAG = "FinalNotesActivity";

    private ActivityFinalNotesBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFinalNotesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    public void saveFinalNotes(View view) {
        PclPdf.getInstance().SetFinalNotes(String.valueOf(mBinding.finalNotesEt.getText()));

        if (!PclPdf.getInstance().getSkipPdfCreation()) {
            Log.i(TAG, "saveFinalNotes() opening the certificate");
            startActivity(new Intent(this, pdfActivity.class));
        }
        finish();
    }
}
