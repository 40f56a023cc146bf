/*
 * Lets the user pick a trailer axle layout of 2, 4, 8 or 12 wheels from the buttons in
 * activity_choose_trailer_axle. Each click handler opens the matching wheel-selection screen and
 * then finishes this one, so Back from that screen does not return to the layout choice.
 */
package uk.co.zentevio.PCLQube;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseTrailerAxleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_trailer_axle);

    }
    public void select2TWheels(View v) {
        Intent intentObj = new Intent(this, Choose2trlWheelsActivity.class);
        startActivity(intentObj);
        finish();
    }
    public void select4TWheels(View v) {
        Intent intentObj = new Intent(this, Choose4trlWheelsActivity.class);
        startActivity(intentObj);
        finish();
    }
    public void select8TWheels(View v) {
        Intent intentObj = new Intent(this, Choose8trlWheelsActivity.class);
        startActivity(intentObj);
        finish();
    }
    public void select12TWheels(View v) {
        Intent intentObj = new Intent(this, Choose12trlWheelsActivity.class);
        startActivity(intentObj);
        finish();
    }
}
