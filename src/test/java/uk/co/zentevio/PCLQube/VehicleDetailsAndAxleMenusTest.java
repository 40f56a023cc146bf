/*
 * Tests the vehicle details screen and the axle menus. The first test runs MileageEtcActivity once
 * for each axle type. It checks that the mileage field formats its digits, that the registration,
 * mileage and notes reach the PclPdf singleton, that the current tyre's target is reset, and that
 * the chooser for that axle type opens. The second test clicks every HGV and trailer menu button
 * and checks that each opens its wheel screen. The last checks where the cursor lands after an
 * edit inside the notes. tearDown resets the shared PclPdf state.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.zentevio.PCLQube.ScreenSupport.click;
import static uk.co.zentevio.PCLQube.ScreenSupport.next;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The vehicle details screen and the HGV and trailer axle menus. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailsAndAxleMenusTest {

    @After
    public void tearDown() throws Exception {
        ScreenSupport.resetPdf();
    }

    @Test
    public void startStoresDetailsResetsReadingsAndOpensTheChooserForTheAxleType() {
        PclPdf pdf = PclPdf.getInstance();
        // Each row pairs an axle type with the chooser screen the start button must open for it.
        Object[][] routes = {{PclPdf.axleType.CAR, ChooseCarTyreActivity.class},
                {PclPdf.axleType.HGV, ChooseHgvAxleActivity.class},
                {PclPdf.axleType.TRAILER, ChooseTrailerAxleActivity.class},
                {PclPdf.axleType.SINGLE_NITRO, ChooseSingleNitroTyreActivity.class},
                {PclPdf.axleType.DUAL_NITRO, ChooseDualNitroTyreActivity.class},
                {PclPdf.axleType.OTHER, ChooseOtherAxleActivity.class}};
        for (Object[] route : routes) {
            pdf.setAxleType((PclPdf.axleType) route[0]);
            // Tyre 3 of 4 is given a target of 30 before the screen opens, so the later check on
            // mTargetValues[3] shows the start button reset it.
            pdf.setmTotalTyres(4);
            pdf.setCurrentTyre(3);
            pdf.setTargetValue(30f);
            Activity a = Robolectric.buildActivity(MileageEtcActivity.class).setup().get();
            EditText mileage = a.findViewById(R.id.mileageText);
            // Seven digits typed as one string come back with thousands separators: 1234567
            // becomes "1,234,567".
            mileage.setText("1234567");
            assertEquals("1,234,567", mileage.getText().toString());
            ((EditText) a.findViewById(R.id.vehicleRegText)).setText("AB12 CDE");
            ((EditText) a.findViewById(R.id.general_notes)).setText("Valve cap missing");
            click(a, "imageButtonStart");

            next(a, (Class<?>) route[1]);
            assertTrue(a.isFinishing());
            assertEquals("AB12 CDE", pdf.GetCustRegValue(""));
            // The mileage, notes and targets have no getter used here, so they are read straight
            // from PclPdf's private fields by reflection.
            assertEquals("1,234,567", ReflectionHelpers.getField(pdf, "mCustMileageValue"));
            // Stored notes carry the "General Notes: " prefix in front of the typed text.
            assertEquals("General Notes: Valve cap missing", ReflectionHelpers.getField(pdf, "mGeneralNotes"));
            String[] targets = ReflectionHelpers.getField(pdf, "mTargetValues");
            // The failure message names the axle type, showing which row of routes went wrong.
            assertEquals(route[0].toString(), "Not Done", targets[3]);
        }
    }

    @Test
    public void axleMenusOpenEachWheelScreen() {
        Activity hgv = Robolectric.buildActivity(ChooseHgvAxleActivity.class).setup().get();
        Object[][] hgvScreens = {{"4", Choose4hgvWheelsActivity.class}, {"6a", Choose6ahgvWheelsActivity.class},
                {"6b", Choose6bhgvWheelsActivity.class}, {"8", Choose8hgvWheelsActivity.class},
                {"10", Choose10hgvWheelsActivity.class}, {"12", Choose12hgvWheelsActivity.class}};
        for (Object[] screen : hgvScreens) {
            // Menu ids are built as "button_axel_hgv_" plus the row key plus "_off". For example,
            // key "6a" gives button_axel_hgv_6a_off.
            click(hgv, "button_axel_hgv_" + screen[0] + "_off");
            next(hgv, (Class<?>) screen[1]);
        }
        // The same menu screen takes every click in the loop, and is only checked for finishing
        // after the last one.
        assertTrue(hgv.isFinishing());

        Activity trailer = Robolectric.buildActivity(ChooseTrailerAxleActivity.class).setup().get();
        Object[][] trailerScreens = {{"2", Choose2trlWheelsActivity.class}, {"4", Choose4trlWheelsActivity.class},
                {"8", Choose8trlWheelsActivity.class}, {"12", Choose12trlWheelsActivity.class}};
        for (Object[] screen : trailerScreens) {
            // Trailer ids follow the same pattern with "button_axel_trailer_".
            click(trailer, "button_axel_trailer_" + screen[0] + "_off");
            next(trailer, (Class<?>) screen[1]);
        }
        assertTrue(trailer.isFinishing());
    }

    @Test
    public void anEditInsideTheNotesLeavesTheCursorAfterIt() {
        Activity a = Robolectric.buildActivity(MileageEtcActivity.class).setup().get();
        EditText notes = a.findViewById(R.id.general_notes);
        notes.setText("Valve cap");
        // With the cursor after "Valve", inserting "s" at position 5 gives "Valves cap". The
        // cursor must then sit at 6, just after the new letter, not at the end of the text.
        notes.setSelection(5);
        notes.getText().insert(5, "s");
        assertEquals("Valves cap", notes.getText().toString());
        assertEquals(6, notes.getSelectionStart());
    }
}
