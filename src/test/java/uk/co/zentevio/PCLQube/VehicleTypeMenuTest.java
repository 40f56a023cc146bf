/*
 * Tests the vehicle type screen's options menu. Before each test, Host.start grants the Bluetooth
 * permissions, enables the adapter and registers BleService for binding, and only then is
 * VehicleTypeActivity created. The spanner item opens SettingsActivity, where choices of units,
 * date format and outputs are checked against the PclPdf singleton and again on a second visit.
 * The logo item is checked to send a view intent for a web address.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.zentevio.PCLQube.ScreenSupport.click;
import static uk.co.zentevio.PCLQube.ScreenSupport.next;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Host;

/** The vehicle type screen's menu, settings and the maker's site. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTypeMenuTest {

    private VehicleTypeActivity vehicleType;

    @Before
    public void startVehicleType() {
        // Host must be ready before the activity is created, as it binds to the service and scans
        // on start.
        Host.start(12f);
        vehicleType = Robolectric.setupActivity(VehicleTypeActivity.class);
    }

    @After
    public void resetSettings() throws Exception {
        ScreenSupport.resetPdf();
    }

    private SettingsActivity openSettings() {
        // The spanner press only records an intent; the settings screen is then built from that
        // intent so any extras it carries reach it.
        shadowOf(vehicleType).clickMenuItem(R.id.spanner);
        Intent intent = next(vehicleType, SettingsActivity.class);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void settingsChooseUnitsDateFormatAndOutputs() {
        SettingsActivity settings = openSettings();
        click(settings, "radioBtnKpa");
        click(settings, "radioBtnUS");
        click(settings, "producePdf");
        assertEquals(PclPdf.pressureUnits.KPA, PclPdf.getInstance().getPressureUnits());
        // After the producePdf click, PDF creation is skipped while CSV creation is still made.
        assertTrue(PclPdf.getInstance().getSkipPdfCreation());
        assertFalse(PclPdf.getInstance().getSkipCsvCreation());
        // The date format lives in prefs.cfg: read back from the file, it shows on the next visit.
        assertEquals(PclPdf.dateFormat.US, PclPdf.getInstance().getmDateFormat());
        // Finishing and reopening shows that the radio buttons are restored from saved settings,
        // not from the first screen's views.
        settings.finish();

        SettingsActivity again = openSettings();
        assertTrue(((RadioButton) again.findViewById(R.id.radioBtnUS)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.radioBtnKpa)).isChecked());
        // Switching back to bar and UK must update PclPdf at once, without leaving the screen.
        click(again, "radioBtnBar");
        click(again, "radioBtnUK");
        assertEquals(PclPdf.pressureUnits.BAR, PclPdf.getInstance().getPressureUnits());
        assertEquals(PclPdf.dateFormat.UK, PclPdf.getInstance().getmDateFormat());
    }

    @Test
    public void logoOpensTheMakersSite() {
        shadowOf(vehicleType).clickMenuItem(R.id.logo);
        // The logo starts no app screen: the recorded intent is ACTION_VIEW with the site address
        // as its data.
        Intent intent = shadowOf(vehicleType).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.pclairtechnology.com/", intent.getDataString());
    }
}
