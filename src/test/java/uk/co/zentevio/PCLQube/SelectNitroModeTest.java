package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the nitro mode screen, reached from the dual nitro screen after both targets. */
@RunWith(RobolectricTestRunner.class)
public class SelectNitroModeTest {

    @After
    public void resetMode() throws Exception {
        ScreenSupport.resetPdf();
    }

    private SelectNitroModeActivity openFromDualNitro() {
        ChooseDualNitroTyreActivity dual = Robolectric.setupActivity(ChooseDualNitroTyreActivity.class);
        dual.findViewById(R.id.choose_dual_nitro_tyre_continue_btn).performClick();
        Intent low = shadowOf(dual).getNextStartedActivity();
        shadowOf(dual).receiveResult(low, Activity.RESULT_OK, new Intent().putExtra("REQUEST_RESULT", "20"));
        Intent high = shadowOf(dual).getNextStartedActivity();
        shadowOf(dual).receiveResult(high, Activity.RESULT_OK, new Intent().putExtra("REQUEST_RESULT", "30"));
        Intent mode = shadowOf(dual).getNextStartedActivity();
        assertEquals(SelectNitroModeActivity.class.getName(), mode.getComponent().getClassName());
        return Robolectric.buildActivity(SelectNitroModeActivity.class, mode).setup().get();
    }

    @Test
    public void standardAndPurgeCyclesAreStoredInPclPdf() {
        SelectNitroModeActivity purge = openFromDualNitro();
        purge.findViewById(R.id.select_purge_button).performClick();
        assertEquals(2, PclPdf.getInstance().getNitroMode());
        assertTrue(purge.isFinishing());

        SelectNitroModeActivity standard = openFromDualNitro();
        standard.findViewById(R.id.select_standard_button).performClick();
        assertEquals(1, PclPdf.getInstance().getNitroMode());
        assertTrue(standard.isFinishing());
    }
}
