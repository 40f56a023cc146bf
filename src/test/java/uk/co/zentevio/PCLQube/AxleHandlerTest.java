/*
 * Runs AxleHandler through the tyre selection sequences that the screens use, and after each step
 * compares the whole state array via states.
 */
package uk.co.zentevio.PCLQube;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.zentevio.PCLQube.AxleHandler.InflationState.CHOSEN;
import static uk.co.zentevio.PCLQube.AxleHandler.InflationState.COMPLETE;
import static uk.co.zentevio.PCLQube.AxleHandler.InflationState.PENDING;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tyre state rules the tyre screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AxleHandlerTest {

    /**
     * Snapshot of every tyre's state in index order, for array comparison.
     */
    private static AxleHandler.InflationState[] states(AxleHandler h) {
        AxleHandler.InflationState[] s = new AxleHandler.InflationState[h.getTotalTyres()];
        for (int i = 0; i < s.length; i++) {
            s[i] = h.getTyreState(i);
        }
        return s;
    }

    @Test
    public void onlyOneTyreIsChosenAtATimeAndCompleteTyresStayComplete() {
        AxleHandler h = new AxleHandler();
        h.setTotalTyres(4);
        assertFalse(h.isAnyTyreChosen());
        // Trace: tyre 1 is chosen, then COMPLETE; tyre 2 is chosen; then choosing 3 returns 2 to
        // PENDING and leaves 1 COMPLETE.
        h.selectRightFront();
        h.setTyreComplete(h.getCurrentTyre());
        h.selectLeftRear();
        h.selectTyreN(3);
        assertEquals(3, h.getCurrentTyre());
        assertArrayEquals(new Object[] {PENDING, COMPLETE, PENDING, CHOSEN}, states(h));
        h.setTyreComplete(3);
        assertFalse(h.isAnyTyreChosen());
        // selectAll skips COMPLETE tyres, so only 0 and 2 become CHOSEN and the axle is not done.
        h.selectAll();
        assertArrayEquals(new Object[] {CHOSEN, COMPLETE, CHOSEN, COMPLETE}, states(h));
        assertFalse(h.checkAllTyresDone());
    }

    @Test
    public void dualNitroPairsFollowBitOneOfTheTyreNumber() {
        AxleHandler h = new AxleHandler();
        h.setTotalTyres(4);
        // Current tyre 2, and 2 & 2 = 2 picks the rear pair 2 and 3. Tyre 1 gives 1 & 2 = 0, the
        // front pair, still PENDING.
        h.select_high_pressure();
        h.setTwoTyresChosen(h.getCurrentTyre());
        assertArrayEquals(new Object[] {PENDING, PENDING, CHOSEN, CHOSEN}, states(h));
        assertTrue(h.checkTwoTyresChosen(3));
        assertFalse(h.checkTwoTyresChosen(1));
        h.select_low_pressure();
        assertEquals(0, h.getCurrentTyre());
        // 1 & 2 = 0, so tyre 1 chooses the front pair 0 and 1.
        h.setTwoTyresChosen(1);
        assertTrue(h.checkTwoTyresChosen(0));
        h.setAllTyresComplete(2);
        assertTrue(h.checkAllTyresDone());
    }

    @Test
    public void forcedDoneCompletesEveryTyre() {
        AxleHandler h = new AxleHandler();
        // The current tyre is kept apart from the array: setTotalTyres does not reset it, so the
        // increment gives 1.
        h.setCurrentTyre(0);
        h.setTotalTyres(6);
        h.incCurrentTyre();
        assertEquals(1, h.getCurrentTyre());
        h.selectTyreN(5);
        // Forcing done overwrites the CHOSEN tyre 5 as well, leaving no tyre chosen.
        h.forceAllTyresDone();
        assertTrue(h.checkAllTyresDone());
        assertFalse(h.isAnyTyreChosen());
    }
}
