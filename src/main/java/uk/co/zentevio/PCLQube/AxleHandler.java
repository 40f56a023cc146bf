package uk.co.zentevio.PCLQube;

/**
 * Inflation state of each tyre on the chosen axle layout and the tyre being worked on. Tyres are
 * indexed from 0; on four-tyre layouts 0 is left front, 1 right front, 2 left rear and 3 right rear.
 * For dual nitro the tyres go in pairs 0,1 (front) and 2,3 (rear), told apart by bit 1 of the
 * tyre number, as PclPdf and SetTargetPressureNActivity read it.
 */
public class AxleHandler {

    public enum InflationState {PENDING, CHOSEN, COMPLETE}

    private static final int PAIR_BIT = 0x02;

    private InflationState[] mTyreStates = new InflationState[0];
    private int mCurrentTyre = 0;

    /**
     * Sizes the handler to n tyres, all PENDING.
     */
    public void setTotalTyres(int n) {
        mTyreStates = new InflationState[n];
        for (int i = 0; i < n; i++) {
            mTyreStates[i] = InflationState.PENDING;
        }
    }

    public int getTotalTyres() {
        return mTyreStates.length;
    }

    public InflationState getTyreState(int n) {
        return mTyreStates[n];
    }

    public int getCurrentTyre() {
        return mCurrentTyre;
    }

    public void setCurrentTyre(int n) {
        mCurrentTyre = n;
    }

    public void incCurrentTyre() {
        mCurrentTyre++;
    }

    /**
     * Makes tyre n the current one and CHOSEN. Only one tyre is chosen at a time, so any other
     * CHOSEN tyre goes back to PENDING.
     */
    public void selectTyreN(int n) {
        for (int i = 0; i < mTyreStates.length; i++) {
            if (mTyreStates[i] == InflationState.CHOSEN) {
                mTyreStates[i] = InflationState.PENDING;
            }
        }
        mTyreStates[n] = InflationState.CHOSEN;
        mCurrentTyre = n;
    }

    public void selectLeftFront() {
        selectTyreN(0);
    }

    public void selectRightFront() {
        selectTyreN(1);
    }

    public void selectLeftRear() {
        selectTyreN(2);
    }

    public void selectRightRear() {
        selectTyreN(3);
    }

    /**
     * Marks every tyre that is not COMPLETE as CHOSEN.
     */
    public void selectAll() {
        for (int i = 0; i < mTyreStates.length; i++) {
            if (mTyreStates[i] != InflationState.COMPLETE) {
                mTyreStates[i] = InflationState.CHOSEN;
            }
        }
    }

    public boolean isAnyTyreChosen() {
        for (InflationState state : mTyreStates) {
            if (state == InflationState.CHOSEN) {
                return true;
            }
        }
        return false;
    }

    public void setTyreComplete(int n) {
        mTyreStates[n] = InflationState.COMPLETE;
    }

    /**
     * Marks every tyre COMPLETE, so checkAllTyresDone then holds.
     */
    public void forceAllTyresDone() {
        for (int i = 0; i < mTyreStates.length; i++) {
            mTyreStates[i] = InflationState.COMPLETE;
        }
    }

    public boolean checkAllTyresDone() {
        for (InflationState state : mTyreStates) {
            if (state != InflationState.COMPLETE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dual nitro: marks both tyres of tyre n's pair CHOSEN.
     */
    public void setTwoTyresChosen(int n) {
        int first = n & PAIR_BIT;
        mTyreStates[first] = InflationState.CHOSEN;
        mTyreStates[first + 1] = InflationState.CHOSEN;
    }

    /**
     * Dual nitro: true when both tyres of tyre n's pair are CHOSEN.
     */
    public boolean checkTwoTyresChosen(int n) {
        int first = n & PAIR_BIT;
        return mTyreStates[first] == InflationState.CHOSEN
                && mTyreStates[first + 1] == InflationState.CHOSEN;
    }

    /**
     * Dual nitro: the low pressure pass works on the front pair.
     */
    public void select_low_pressure() {
        mCurrentTyre = 0;
    }

    /**
     * Dual nitro: the high pressure pass works on the rear pair.
     */
    public void select_high_pressure() {
        mCurrentTyre = 2;
    }

    /**
     * Dual nitro: once the high pass is set, every tyre is COMPLETE, whichever pair n is in.
     */
    public void setAllTyresComplete(int n) {
        forceAllTyresDone();
    }
}
