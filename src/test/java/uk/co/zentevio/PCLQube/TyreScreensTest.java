/*
 * Drives every tyre chooser screen under Robolectric. It checks that a tyre's image goes from grey
 * to red when picked and to green once the NORMAL target screen answers RESULT_OK, and that
 * FinalNotesActivity opens once all tyres are done or the done button is pressed. The inflate
 * helper links a continue button to SetTargetPressureNActivity and checks the tyre number held by
 * the PclPdf singleton. Because that singleton keeps its state between tests, tearDown resets it
 * after each one. Further tests cover single nitro, the other-vehicle prompts, the error report
 * layout and the other-vehicle setup screen.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.zentevio.PCLQube.ScreenSupport.click;
import static uk.co.zentevio.PCLQube.ScreenSupport.image;
import static uk.co.zentevio.PCLQube.ScreenSupport.next;
import static uk.co.zentevio.PCLQube.ScreenSupport.reading;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.zentevio.PCLQube.databinding.ActivityErrorReportBinding;

/** The tyre screens, single nitro, other vehicle and the error report screen. */
@RunWith(RobolectricTestRunner.class)
public class TyreScreensTest {

    @After
    public void tearDown() throws Exception {
        // PclPdf.getInstance is shared by every test in the run, so the tyre number, registration
        // and settings set here must be cleared before the next test reads them.
        ScreenSupport.resetPdf();
    }

    /**
     * Builds 1-based button ids from a format. For example, tyres("choose_4ht%d_btn", 4) gives
     * choose_4ht1_btn through choose_4ht4_btn, matching the zero-based index i used elsewhere plus
     * one.
     */
    private static String[] tyres(String format, int count) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = String.format(format, i + 1);
        }
        return names;
    }

    /** Continue opens the NORMAL target screen for the chosen tyre; a RESULT_OK answer marks it. */
    private static void inflate(Activity a, String continueId, int tyre) {
        // The tyre argument is the zero-based index, compared with getmTyreNumber, so tyre 0 is
        // the first button in the screen's list.
        click(a, continueId);
        Intent target = next(a, SetTargetPressureNActivity.class);
        assertEquals("NORMAL", target.getStringExtra(SetTargetPressureNActivity.TARGET_MODE));
        assertEquals(tyre, PclPdf.getInstance().getmTyreNumber());
        // Hands the captured intent back to the screen as if the target screen had finished with
        // RESULT_OK and the reading built by reading("32.0"). The screen's result handling is what
        // turns the tyre green.
        shadowOf(a).receiveResult(target, Activity.RESULT_OK, reading("32.0"));
    }

    /**
     * The buttons prefix has "continue_btn" or "done_btn" appended to form the ids, so it must end
     * with the underscore the layout ids use.
     */
    private static void runWheelScreen(Class<? extends Activity> screen, String[] tyres, String buttons) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < tyres.length; i++) {
            // The image is matched by substring, so any drawable name containing "grey", "red" or
            // "green" passes. The screen name and index in the message show which tyre failed.
            assertTrue(screen + " " + i, image(a, tyres[i]).contains("grey"));
            click(a, tyres[i]);
            assertTrue(screen + " " + i, image(a, tyres[i]).contains("red"));
            inflate(a, buttons + "continue_btn", i);
            assertTrue(screen + " " + i, image(a, tyres[i]).contains("green"));
        }
        // No extra click is made after the last tyre: inflating the final tyre alone must start
        // FinalNotesActivity and finish the chooser.
        next(a, FinalNotesActivity.class);
        assertTrue(a.isFinishing());

        // A fresh screen with no tyre inflated checks that the done button skips straight to the
        // notes screen.
        Activity b = Robolectric.buildActivity(screen).setup().get();
        click(b, buttons + "done_btn");
        next(b, FinalNotesActivity.class);
    }

    @Test
    public void everyWheelScreenInflatesEachTyreThenOpensFinalNotes() {
        // Each call takes the screen class, its tyre button ids in on-screen order, and the id
        // prefix of its continue and done buttons.
        runWheelScreen(ChooseCarTyreActivity.class, new String[] {"choose_fl_btn", "choose_fr_button",
                "choose_rl_button", "choose_rr_button"}, "choose_car_tyre_");
        runWheelScreen(Choose4hgvWheelsActivity.class, tyres("choose_4ht%d_btn", 4), "choose_4ht4_");
        runWheelScreen(Choose6ahgvWheelsActivity.class, tyres("choose_6aht%d_btn", 6), "choose_6aht6_");
        runWheelScreen(Choose6bhgvWheelsActivity.class, tyres("choose_6bht%d_btn", 6), "choose_6bht6_");
        runWheelScreen(Choose8hgvWheelsActivity.class, tyres("choose_8ht%d_btn", 8), "choose_8ht6_");
        runWheelScreen(Choose10hgvWheelsActivity.class, tyres("choose_10ht%d_btn", 10), "choose_10ht_");
        runWheelScreen(Choose12hgvWheelsActivity.class, tyres("choose_12ht%d_btn", 12), "choose_12ht_");
        runWheelScreen(Choose2trlWheelsActivity.class, tyres("choose_2trl%d_btn", 2), "choose_2trl_");
        runWheelScreen(Choose4trlWheelsActivity.class, tyres("choose_4trl%d_btn", 4), "choose_4trl_");
        runWheelScreen(Choose8trlWheelsActivity.class, tyres("choose_8trl%d_btn", 8), "choose_8trl_");
        runWheelScreen(Choose12trlWheelsActivity.class, tyres("choose_12trl%d_btn", 12), "choose_12trl_");
    }

    @Test
    public void singleNitroInflatesAllFourTyresInOneCheck() {
        String[] tyres = {"choose_fl_single_nitro_button", "choose_fr_single_nitro_button",
                "choose_rl_single_nitro_button", "choose_rr_single_nitro_button"};
        Activity a = Robolectric.buildActivity(ChooseSingleNitroTyreActivity.class).setup().get();
        // Pressing only the third tyre (index 2) must turn all four red. The single check then
        // records tyre 2 as the one being inflated.
        click(a, tyres[2]);
        for (String tyre : tyres) {
            assertTrue(tyre, image(a, tyre).contains("red"));
        }
        inflate(a, "choose_single_nitro_tyre_continue_btn", 2);
        // One inflate is enough here: after the single RESULT_OK the screen moves on to the notes
        // and finishes.
        next(a, FinalNotesActivity.class);
        assertTrue(a.isFinishing());

        Activity b = Robolectric.buildActivity(ChooseSingleNitroTyreActivity.class).setup().get();
        click(b, "choose_single_nitro_tyre_done_btn");
        next(b, FinalNotesActivity.class);
    }

    @Test
    public void otherVehiclePromptsEachTyreInTurnThenOpensFinalNotes() {
        Activity a = Robolectric.buildActivity(ChooseOtherAxleActivity.class).setup().get();
        // The prompt numbers tyres from 1 while inflate uses a 0-based index. On pass 0 the prompt
        // reads "Please Prepare Tyre 1" and the expected tyre number is 0.
        TextView prompt = a.findViewById(R.id.choose_comm_tyre_prompt);
        for (int tyre = 0; tyre < 4; tyre++) {
            assertEquals("Please Prepare Tyre " + (tyre + 1), prompt.getText().toString());
            inflate(a, "choose_comm_tyre_continue_btn", tyre);
        }
        // After the fourth answer the screen opens the notes without another click.
        next(a, FinalNotesActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void errorReportScreenStartsOnItsLayout() {
        Activity a = Robolectric.buildActivity(ErrorReportActivity.class).setup().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        // The generated binding's bind throws if the inflated root lacks a view it requires, so
        // this fails when the activity shows some other layout.
        ActivityErrorReportBinding.bind(content.getChildAt(0));
    }

    /** The other vehicle's setup screen stays open, as typed, until it has a tyre count. */
    @Test
    public void otherSetupWithoutATyreCountStaysOpen() {
        Activity a = Robolectric.buildActivity(OtherActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.commercial_reg_text)).setText("AB12 CDE");
        // Only the registration is filled in, so this press must neither finish the screen nor
        // start any activity.
        click(a, "image_button_commercial_start");
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.editTotalTyres)).setText("4");
        // With a tyre count present, the same press opens ChooseOtherAxleActivity and the typed
        // registration is stored in PclPdf.
        click(a, "image_button_commercial_start");
        next(a, ChooseOtherAxleActivity.class);
        assertEquals("AB12 CDE", PclPdf.getInstance().GetCustRegValue(""));
    }
}
