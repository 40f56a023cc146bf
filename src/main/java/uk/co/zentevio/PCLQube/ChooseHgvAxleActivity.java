/*
 * Lets the user pick an HGV axle layout (4, 6a, 6b, 8, 10 or 12 wheels) from the buttons in
 * activity_choose_hgv_axle. Each public handler takes the clicked View, as layout click handlers
 * must, and opens the matching wheel-selection screen.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseHgvAxleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_hgv_axle);
    }
    public void select4HgvWheels(View v) {
        Intent intentObj = new Intent(this, Choose4hgvWheelsActivity.class);
        startActivity(intentObj);
        // Finishing here removes this chooser from the back stack, so Back from the wheel screen
        // skips past the layout choice instead of returning to it.
        finish();
    }
    public void select6aHgvWheels(View v) {
        Intent intentObj = new Intent(this, Choose6ahgvWheelsActivity.class);
        startActivity(intentObj);
        finish();
    }
    public void select6bHgvWheels(View v) {
        Intent intentObj = new Intent(this, Choose6bhgvWheelsActivity.class);
        startActivity(intentObj);
        finish();
    }
    public void select8HgvWheels(View v) {
        Intent intentObj = new Intent(this, Choose8hgvWheelsActivity.class);
        startActivity(intentObj);
        finish();
    }
    public void select10HgvWheels(View v) {
        Intent intentObj = new Intent(this, Choose10hgvWheelsActivity.class);
        startActivity(intentObj);
        finish();
    }
    public void select12HgvWheels(View v) {
        Intent intentObj = new Intent(this, Choose12hgvWheelsActivity.class);
        startActivity(intentObj);
        finish();
    }
}
