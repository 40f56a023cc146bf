/*
 * Tests that each vehicle type button stores its axle type in PclPdf and opens the right next
 * screen. Host.start and the BleUtils device address give the activity a device to connect to, and
 * the main looper is idled so that work posted while the screen starts up runs before any click.
 * With the output flags unchanged, every button leads to MileageEtcActivity. When one of the two
 * outputs is set to be skipped, the same buttons go straight to their chooser screen. tearDown
 * clears PclPdf and the device address.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static uk.co.zentevio.PCLQube.ScreenSupport.click;
import static uk.co.zentevio.PCLQube.ScreenSupport.next;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.Host;
import standin.Inflator;

/** The vehicle type buttons record the axle type and open the next screen. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTypeRoutingTest {

    @After
    public void tearDown() throws Exception {
        ScreenSupport.resetPdf();
        // BleUtils is a singleton too, so the address set by the test is cleared so later tests
        // start without one.
        BleUtils.getInstance().setDevAddress(null);
    }

    @Test
    public void eachButtonRecordsItsAxleTypeAndOpensDetailsOrTheChooserWhenADocumentIsSkipped() {
        Host.start(30f);
        BleUtils.getInstance().setDevAddress(Inflator.ADDRESS);
        Activity a = Robolectric.buildActivity(VehicleTypeActivity.class).setup().get();
        // Runs the tasks queued on the main looper during setup, such as connection callbacks, so
        // the clicks meet a settled screen.
        ShadowLooper.idleMainLooper();
        Object[][] buttons = {{"select_car_button", PclPdf.axleType.CAR, ChooseCarTyreActivity.class},
                {"select_hgv_button", PclPdf.axleType.HGV, ChooseHgvAxleActivity.class},
                {"select_trailer_button", PclPdf.axleType.TRAILER, ChooseTrailerAxleActivity.class},
                {"select_single_nitro_button", PclPdf.axleType.SINGLE_NITRO, ChooseSingleNitroTyreActivity.class},
                {"select_dual_nitro_button", PclPdf.axleType.DUAL_NITRO, ChooseDualNitroTyreActivity.class},
                {"select_other_button", PclPdf.axleType.OTHER, ChooseOtherAxleActivity.class}};
        PclPdf pdf = PclPdf.getInstance();
        for (Object[] button : buttons) {
            click(a, (String) button[0]);
            assertEquals(button[1], pdf.getAxletype());
            // All six clicks reuse the same screen; each next call names the screen the latest
            // click must have started.
            next(a, MileageEtcActivity.class);
        }
        for (Object[] button : buttons) {
            // Exactly one output is skipped on each pass: the PDF for every type but OTHER, and
            // the CSV for OTHER.
            pdf.setSkipPdfCreation(button[1] != PclPdf.axleType.OTHER);
            pdf.setSkipCsvCreation(button[1] == PclPdf.axleType.OTHER);
            click(a, (String) button[0]);
            assertEquals(button[1], pdf.getAxletype());
            next(a, (Class<?>) button[2]);
        }
    }
}
