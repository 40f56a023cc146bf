/*
 * Opens the nitro mode screen the way the dual nitro screen does after its low and high targets.
 * The test then checks that each mode button stores its code in the PclPdf singleton and closes
 * the screen.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.zentevio.PCLQube.ScreenSupport.click;
import static uk.co.zentevio.PCLQube.ScreenSupport.next;
import static uk.co.zentevio.PCLQube.ScreenSupport.reading;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nitro mode screen, reached from the dual nitro screen after both targets. */
@RunWith(RobolectricTestRunner.class)
public class SelectNitroModeTest {

    @After
    public void resetMode() throws Exception {
        // Resets the stored nitro mode and the rest of the singleton after each test.
        ScreenSupport.resetPdf();
    }

    /**
     * Continue is clicked without picking a tyre. The two target results, 20 and 30, are fed back
     * so the dual nitro screen starts the mode screen, whose intent is then run.
     */
    private SelectNitroModeActivity openFromDualNitro() {
        ChooseDualNitroTyreActivity dual = Robolectric.setupActivity(ChooseDualNitroTyreActivity.class);
        click(dual, "choose_dual_nitro_tyre_continue_btn");
        shadowOf(dual).receiveResult(next(dual, SetTargetPressureNActivity.class), Activity.RESULT_OK, reading("20"));
        shadowOf(dual).receiveResult(next(dual, SetTargetPressureNActivity.class), Activity.RESULT_OK, reading("30"));
        Intent mode = next(dual, SelectNitroModeActivity.class);
        return Robolectric.buildActivity(SelectNitroModeActivity.class, mode).setup().get();
    }

    @Test
    public void standardAndPurgeCyclesAreStoredInPclPdf() {
        SelectNitroModeActivity purge = openFromDualNitro();
        click(purge, "select_purge_button");
        // Purge is stored as 2.
        assertEquals(2, PclPdf.getInstance().getNitroMode());
        assertTrue(purge.isFinishing());

        // Reopened in the same test without a reset, so standard's 1 overwrites purge's 2.
        SelectNitroModeActivity standard = openFromDualNitro();
        click(standard, "select_standard_button");
        assertEquals(1, PclPdf.getInstance().getNitroMode());
        assertTrue(standard.isFinishing());
    }
}
