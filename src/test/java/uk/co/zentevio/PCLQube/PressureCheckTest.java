/*
 * Runs PressureCheckActivity and the dual nitro tyre flow on Robolectric's main looper. inflator()
 * calls Host.start with the tyre's starting pressure, points BleUtils at the inflator's address
 * and sets the axle type, and the check screen is then built with its target extra. until()
 * advances the looper in 800 ms steps while the tests press conf1_img_btn at each prompt. Results
 * are read from the screen's result intent and from PclPdf's per-tyre string arrays, and the
 * PclPdf singleton is reset after each test.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.zentevio.PCLQube.ScreenSupport.click;
import static uk.co.zentevio.PCLQube.ScreenSupport.next;
import static uk.co.zentevio.PCLQube.ScreenSupport.reading;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.Host;

/** The pressure check against the inflator stand-in, and dual nitro. */
@RunWith(RobolectricTestRunner.class)
public class PressureCheckTest {

    @After
    public void tearDown() throws Exception {
        // PclPdf is a process singleton, so readings stored by one check must not reach the next
        // test.
        ScreenSupport.resetPdf();
    }

    /** Host and inflator (tyre at startPsi) ready, the inflator chosen, the axle type set. */
    private static void inflator(float startPsi, PclPdf.axleType type) {
        Host.start(startPsi);
        BleUtils.getInstance().setDevAddress(standin.Inflator.ADDRESS);
        PclPdf.getInstance().setAxleType(type);
    }

    /** Starts the check as the target screen does, for a target in display units. */
    private static ActivityController<PressureCheckActivity> started(float target) {
        // The target travels as a float extra under FTARGET_PRESSURE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PressureCheckActivity.class)
                .putExtra(PressureCheckActivity.FTARGET_PRESSURE, target);
        return Robolectric.buildActivity(PressureCheckActivity.class, intent).setup();
    }

    private static Activity check(float target) {
        return started(target).get();
    }

    private static String warning(Activity a) {
        return ((TextView) a.findViewById(R.id.warning_tv)).getText().toString();
    }

    /** Runs the 800 ms ping loop until the warning shows text (or, for null, the check ends). */
    private static void until(Activity a, String text) {
        // At most 100 steps of 800 ms, 80 seconds of looper time. The loop exits early once the
        // condition holds, and the assert below names what the warning shows if it never does.
        for (int i = 0; i < 100 && !(text == null ? a.isFinishing() : warning(a).contains(text)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        assertTrue("waiting for " + text + ", shows " + warning(a),
                text == null ? a.isFinishing() : warning(a).contains(text));
    }

    /** Runs a started check to its end, confirming the hose and the stand-clear warning. */
    private static Activity confirmAll(Activity a) {
        // Each click on conf1_img_btn answers the prompt the warning shows, so the waits and
        // clicks must alternate in this order.
        until(a, "Connect the hose"); // reached once the inflator's target matches
        click(a, "conf1_img_btn");
        until(a, "Stand Clear");
        click(a, "conf1_img_btn");
        until(a, "Keep Clear While Inflating");
        // A null target waits until the screen finishes itself after inflating.
        until(a, null);
        return a;
    }

    private static String pdf(String field, int tyre) {
        // Reads a private String[] of PclPdf by field name; the tyre index picks its entry.
        String[] values = ReflectionHelpers.getField(PclPdf.getInstance(), field);
        return values[tyre];
    }

    @Test
    public void carTyreInflatesTo30AndRecordsStartTargetAndEnd() {
        inflator(12f, PclPdf.axleType.CAR);
        // The tyre starts at 12 psi, and the check inflates it to the 30 target.
        Activity a = confirmAll(check(30f));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result string carries the end pressure with one decimal.
        assertEquals("30.0", shadowOf(a).getResultIntent().getStringExtra("REQUEST_RESULT"));
        // PclPdf stores each reading with its label prefix.
        assertEquals("Target: 30.0", pdf("mTargetValues", 0));
        assertEquals("Start: 12.0", pdf("mStartValues", 0));
        assertEquals("End: 30.0", pdf("mEndValues", 0));
    }

    @Test
    public void stopWhileInflatingCancels() {
        inflator(12f, PclPdf.axleType.CAR);
        Activity a = check(30f);
        until(a, "Connect the hose");
        click(a, "conf1_img_btn");
        until(a, "Stand Clear");
        click(a, "conf1_img_btn");
        until(a, "Keep Clear While Inflating");
        // While inflating, the same button stops the check, which then finishes with
        // RESULT_CANCELED.
        click(a, "conf1_img_btn"); // Stop
        until(a, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void pressureUnder20PercentOfTargetWarnsAndWaitsForConfirm() {
        // 20 percent of a 30 target is 6.0, so 5 psi trips the low-pressure warning once the hose
        // is confirmed.
        inflator(5f, PclPdf.axleType.CAR); // under 6.0 for a 30.0 target
        Activity a = check(30f);
        until(a, "Connect the hose");
        click(a, "conf1_img_btn");
        until(a, "is very low");
        // Eight more seconds without a click leave the warning up: it waits for the confirm, not a
        // timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(warning(a).contains("is very low"));
        click(a, "conf1_img_btn");
        until(a, "Stand Clear");
    }

    @Test
    public void carTargetOver45WarnsUntilConfirmed() {
        inflator(20f, PclPdf.axleType.CAR);
        // 46 is over the car limit of 45, so the high warning shows before the hose prompt.
        Activity a = check(46f);
        until(a, "higher than normal");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(warning(a).contains("higher than normal"));
        click(a, "conf1_img_btn");
        until(a, "Connect the hose");
    }

    @Test
    public void dualNitroRunsLowHighModeAndBothChecksToFinalNotes() {
        // Starting at 5 psi, below both targets.
        inflator(5f, PclPdf.axleType.DUAL_NITRO);
        Activity d = Robolectric.buildActivity(ChooseDualNitroTyreActivity.class).setup().get();
        click(d, "choose_fl_dual_nitro_button");
        click(d, "choose_dual_nitro_tyre_continue_btn");
        // Continue asks for the low target first, then, after its result, for the high one.
        Intent low = next(d, SetTargetPressureNActivity.class);
        assertEquals("LOW", low.getStringExtra(SetTargetPressureNActivity.TARGET_MODE));
        shadowOf(d).receiveResult(low, Activity.RESULT_OK, reading("10.0"));
        Intent high = next(d, SetTargetPressureNActivity.class);
        assertEquals("HIGH", high.getStringExtra(SetTargetPressureNActivity.TARGET_MODE));
        shadowOf(d).receiveResult(high, Activity.RESULT_OK, reading("15.0"));

        // After both targets the nitro mode screen opens, and its result is fed back to the dual
        // nitro screen.
        Intent mode = next(d, SelectNitroModeActivity.class);
        Activity m = Robolectric.buildActivity(SelectNitroModeActivity.class, mode).setup().get();
        click(m, "select_purge_button");
        shadowOf(d).receiveResult(mode, shadowOf(m).getResultCode(), null);
        // Two checks run in order, low then high, each ending at its own target.
        for (String end : new String[] {"10.0", "15.0"}) {
            Intent intent = next(d, PressureCheckActivity.class);
            Activity a = confirmAll(Robolectric.buildActivity(PressureCheckActivity.class, intent).setup().get());
            assertEquals(end, shadowOf(a).getResultIntent().getStringExtra("REQUEST_RESULT"));
            // Each check's result goes back to the dual nitro screen, which then starts the next
            // screen.
            shadowOf(d).receiveResult(intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        // After the high check, the dual nitro screen starts final notes and finishes.
        next(d, FinalNotesActivity.class);
        assertTrue(d.isFinishing());
        // For the front left dual nitro tyre, the low end lands at index 1 and the high end at
        // index 3.
        assertEquals("End: 10.0", pdf("mEndValues", 1));
        assertEquals("End: 15.0", pdf("mEndValues", 3));
    }

    /** Back on the nitro mode screen, or a cancelled low check, starts no further check. */
    @Test
    public void dualNitroGoesNoFurtherWhenTheModeOrTheLowCheckIsCancelled() {
        // Host is not started; the flow stops before any check needs the inflator.
        PclPdf.getInstance().setAxleType(PclPdf.axleType.DUAL_NITRO);
        Activity d = Robolectric.buildActivity(ChooseDualNitroTyreActivity.class).setup().get();
        click(d, "choose_fl_dual_nitro_button");
        click(d, "choose_dual_nitro_tyre_continue_btn");
        shadowOf(d).receiveResult(next(d, SetTargetPressureNActivity.class), Activity.RESULT_OK, reading("10.0"));
        shadowOf(d).receiveResult(next(d, SetTargetPressureNActivity.class), Activity.RESULT_OK, reading("15.0"));
        Intent mode = next(d, SelectNitroModeActivity.class);
        // A cancelled mode screen starts nothing.
        shadowOf(d).receiveResult(mode, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(d).getNextStartedActivity());

        // The same mode intent replayed as OK starts the low check.
        shadowOf(d).receiveResult(mode, Activity.RESULT_OK, null);
        Intent low = next(d, PressureCheckActivity.class);
        // A cancelled low check starts no high check and leaves the dual nitro screen open, even
        // with a reading attached.
        shadowOf(d).receiveResult(low, Activity.RESULT_CANCELED, reading("8.0"));
        assertNull(shadowOf(d).getNextStartedActivity());
        assertFalse(d.isFinishing());
    }

    /** Back during a check ends its ping loop and releases the receivers, the link and the binding. */
    @Test
    public void backDuringTheCheckStopsThePingsAndReleasesTheLink() {
        inflator(12f, PclPdf.axleType.CAR);
        ActivityController<PressureCheckActivity> c = started(30f);
        PressureCheckActivity a = c.get();
        until(a, "Connect the hose");
        // Taken while the screen is live so the service's connection state can be checked after
        // destroy.
        BleService service = ReflectionHelpers.getField(a, "mBleService");
        a.getOnBackPressedDispatcher().onBackPressed();
        // Drives the screen through pause, stop and destroy after back.
        c.pause().stop().destroy();

        // No ping is left queued on the handler.
        assertFalse(a.pingHandler.hasCallbacks(a.pingRunnable));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Every broadcast receiver has been unregistered.
        assertTrue(app.getRegisteredReceivers().isEmpty());
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, service.mConnectionState);
        // The service connection was unbound once.
        assertEquals(1, app.getUnboundServiceConnections().size());
    }
}
