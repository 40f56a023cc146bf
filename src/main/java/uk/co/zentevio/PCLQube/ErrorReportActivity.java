package uk.co.zentevio.PCLQube;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Error report screen on layout activity_error_report. ChooseSingleNitroTyreActivity holds an
 * instance; nothing launches it.
 */
public class ErrorReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_report);
    }
}
