/*
 * Lets the user choose one of two cycles. Each handler stores its choice on the shared PclPdf
 * instance as nitro mode 1 or 2, marks its button as pressed and closes the screen with RESULT_OK.
 * The handlers take a View, the signature an XML onClick attribute needs.
 */
package uk.co.zentevio.PCLQube;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class SelectNitroModeActivity extends AppCompatActivity {
    private ImageButton mStandardCycleButton;
    private ImageButton mPurgeCycleButton;

    public static final String NITRO_MODE = "uk.co.zentevio.pclqube.NITRO_MODE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_select_nitro_mode);

        mStandardCycleButton = findViewById(R.id.select_standard_button);
        mPurgeCycleButton = findViewById(R.id.select_purge_button);

        // With edge-to-edge drawing on, the root view is padded by the system bar insets so its
        // content is not drawn under the status or navigation bar. The insets are returned
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    public void selectStandardCycle(View v) {
        // Disabling the button stops a second tap from running the handler again while the screen
        // is closing.
        mStandardCycleButton.setEnabled(false);
        mStandardCycleButton.setImageResource(R.drawable.button_iniciar_on);
        PclPdf.getInstance().setNitroMode(1);
        // RESULT_OK tells the dual nitro screen that a mode was chosen; Back leaves RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    public void selectPurgeCycle(View v) {
        mPurgeCycleButton.setEnabled(false);
        mPurgeCycleButton.setImageResource(R.drawable.button_n2_on);
        PclPdf.getInstance().setNitroMode(2);
        setResult(RESULT_OK);
        finish();
    }
}
