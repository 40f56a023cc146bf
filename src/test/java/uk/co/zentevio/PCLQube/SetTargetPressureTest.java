/*
 * Opens SetTargetPressureNActivity as the tyre screens' continue buttons do and checks its
 * NumberPicker: the range and step for each unit and axle type, and the prompt naming the tyre. It
 * also checks what the screen returns in normal, low and high modes. Normal mode starts
 * PressureCheckActivity with the picked target and passes that check's result back. Low and high
 * modes return the picked value at once, and the dual nitro screen starts the high picker from the
 * low result.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.zentevio.PCLQube.ScreenSupport.click;
import static uk.co.zentevio.PCLQube.ScreenSupport.next;
import static uk.co.zentevio.PCLQube.ScreenSupport.reading;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The target pressure picker, reached from the tyre screens. */
@RunWith(RobolectricTestRunner.class)
public class SetTargetPressureTest {

    @After
    public void tearDown() throws Exception {
        ScreenSupport.resetPdf();
    }

    /** Opens the target screen the way a tyre screen's continue button starts it. */
    private static Activity target(Class<? extends Activity> screen, String tyre, String continueId) {
        // Clicks a tyre button, then continue, and runs the target screen with the intent the tyre
        // screen started.
        Activity a = Robolectric.buildActivity(screen).setup().get();
        click(a, tyre);
        click(a, continueId);
        Intent intent = next(a, SetTargetPressureNActivity.class);
        return Robolectric.buildActivity(SetTargetPressureNActivity.class, intent).setup().get();
    }

    private static NumberPicker picker(Activity target) {
        return target.findViewById(R.id.pressure_picker_n);
    }

    private static void assertRange(Activity target, String first, String second, String last) {
        // Only the first two and the last displayed values are compared: the first gives the
        // start, the gap to the second gives the step, and the last gives the top of the range.
        String[] shown = picker(target).getDisplayedValues();
        assertArrayEquals(new String[] {first, second, last},
                new String[] {shown[0], shown[1], shown[shown.length - 1]});
    }

    private static Intent returned(Activity target) {
        // The screen must have finished with RESULT_OK before its result intent is returned.
        assertTrue(target.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(target).getResultCode());
        return shadowOf(target).getResultIntent();
    }

    @Test
    public void pickerRangeAndStepFollowUnitsAndAxleType() {
        PclPdf pdf = PclPdf.getInstance();
        // Bar runs from 0.3 to 3.1 in 0.1 steps.
        pdf.setPdfPressureUnits(PclPdf.pressureUnits.BAR);
        assertRange(target(ChooseCarTyreActivity.class, "choose_fl_btn", "choose_car_tyre_continue_btn"),
                "0.3", "0.4", "3.1");
        // kPa runs from 35.0 to 310.0 in steps of 5.
        pdf.setPdfPressureUnits(PclPdf.pressureUnits.KPA);
        assertRange(target(ChooseCarTyreActivity.class, "choose_fl_btn", "choose_car_tyre_continue_btn"),
                "35.0", "40.0", "310.0");
        pdf.setPdfPressureUnits(PclPdf.pressureUnits.PSI);
        // PSI with an HGV axle runs from 42.0 to 174.0 in steps of 1.
        pdf.setAxleType(PclPdf.axleType.HGV);
        assertRange(target(Choose4hgvWheelsActivity.class, "choose_4ht1_btn", "choose_4ht4_continue_btn"),
                "42.0", "43.0", "174.0");
    }

    @Test
    public void normalModeRunsThePressureCheckAndPassesItsResultBack() {
        PclPdf.getInstance().setPdfPressureUnits(PclPdf.pressureUnits.BAR);
        // The rear left button is named in the prompt as the Left Rear tyre.
        Activity target = target(ChooseCarTyreActivity.class, "choose_rl_button", "choose_car_tyre_continue_btn");
        TextView prompt = target.findViewById(R.id.target_pressureprompt_tv);
        assertTrue(prompt.getText().toString().contains("for the Left Rear tyre"));
        // The picker value counts steps from zero: 25 × 0.1 bar = 2.5, the target sent below.
        picker(target).setValue(25);
        click(target, "set_target_pressure_button");

        Intent check = next(target, PressureCheckActivity.class);
        // The check receives the target as a float, compared within 0.001.
        assertEquals(2.5f, check.getFloatExtra(SetTargetPressureNActivity.FTARGET_PRESSURE, 0), 0.001f);
        // The check's result, 2.4 rather than the 2.5 target, is what the screen passes back.
        shadowOf(target).receiveResult(check, Activity.RESULT_OK, reading("2.4"));
        assertEquals("2.4", returned(target).getStringExtra(SetTargetPressureNActivity.REQUEST_RESULT));
    }

    /** In kPa the low result comes back in kPa, and the high picker must still start at it. */
    @Test
    public void lowAndHighModesReturnThePickedValueAndHighStartsAtLowInKpa() {
        PclPdf.getInstance().setAxleType(PclPdf.axleType.DUAL_NITRO);
        PclPdf.getInstance().setPdfPressureUnits(PclPdf.pressureUnits.KPA);
        Activity dual = Robolectric.buildActivity(ChooseDualNitroTyreActivity.class).setup().get();
        click(dual, "choose_fl_dual_nitro_button");
        click(dual, "choose_dual_nitro_tyre_continue_btn");
        Intent lowIntent = next(dual, SetTargetPressureNActivity.class);
        assertEquals("LOW", lowIntent.getStringExtra(SetTargetPressureNActivity.TARGET_MODE));
        Activity low = Robolectric.buildActivity(SetTargetPressureNActivity.class, lowIntent).setup().get();
        // 31 steps of 5 kPa give 155.0, returned at once without a pressure check.
        picker(low).setValue(31);
        click(low, "set_target_pressure_button");
        Intent lowResult = returned(low);
        assertEquals("155.0", lowResult.getStringExtra(SetTargetPressureNActivity.REQUEST_RESULT));

        // Feeding the low result back makes the dual nitro screen start the high picker with it.
        shadowOf(dual).receiveResult(lowIntent, Activity.RESULT_OK, lowResult);
        Intent highIntent = next(dual, SetTargetPressureNActivity.class);
        assertEquals("HIGH", highIntent.getStringExtra(SetTargetPressureNActivity.TARGET_MODE));
        Activity high = Robolectric.buildActivity(SetTargetPressureNActivity.class, highIntent).setup().get();
        // The high picker starts at the low target, 155.0, keeps the kPa step, and opens on that
        // same value, 31.
        assertRange(high, "155.0", "160.0", "310.0");
        assertEquals(31, picker(high).getValue());
        // 40 steps of 5 kPa give 200.0.
        picker(high).setValue(40);
        click(high, "set_target_pressure_button");
        Intent highResult = returned(high);
        assertEquals("200.0", highResult.getStringExtra(SetTargetPressureNActivity.REQUEST_RESULT));
        shadowOf(dual).receiveResult(highIntent, Activity.RESULT_OK, highResult);
        // With both targets in, the nitro mode screen is next.
        next(dual, SelectNitroModeActivity.class);
    }

    /** Opened with no extras, or with a target but no mode, the dual nitro and other pickers open. */
    @Test
    public void pickerOpensWithoutExtrasOrMode() {
        PclPdf.getInstance().setAxleType(PclPdf.axleType.DUAL_NITRO);
        // With no extras and a dual nitro axle, the range is 0.0 to 45.0 in steps of 1.
        assertRange(Robolectric.buildActivity(SetTargetPressureNActivity.class).setup().get(), "0.0", "1.0", "45.0");
        // A target of 20 with no mode makes the range start at 20.0.
        Intent noMode = new Intent(RuntimeEnvironment.getApplication(), SetTargetPressureNActivity.class)
                .putExtra(SetTargetPressureNActivity.TARGET_PRESSURE, "20");
        assertRange(Robolectric.buildActivity(SetTargetPressureNActivity.class, noMode).setup().get(),
                "20.0", "21.0", "45.0");
        PclPdf.getInstance().setAxleType(PclPdf.axleType.OTHER);
        // With the OTHER axle type, the range tops out at 174.0.
        assertRange(Robolectric.buildActivity(SetTargetPressureNActivity.class).setup().get(), "0.0", "1.0", "174.0");
    }
}
