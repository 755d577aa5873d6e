/*
 * Holds a pair of ints that can be read in normal or swapped order. Values are resolved from
 * stored overrides, which win when set, and otherwise from defaults. Integer.MIN_VALUE marks an
 * unset value in every setter, so that side is left unchanged.
 */
package unnamed;

public class DualValue {
    public int currentFirst = 0;
    public int currentSecond = 0;
    /**
     * Integer.MIN_VALUE is the sentinel for "no stored value", and setSwapped falls back to the
     * default on that side.
     */
    public int storedFirst = Integer.MIN_VALUE;
    public int storedSecond = Integer.MIN_VALUE;
    public int defaultFirst = 0;
    public int defaultSecond = 0;
    public boolean swapped = false;
    public boolean hasOverride = false;

    /**
     * Returns the second slot while swapped. Example: with setStored(5, 7) while swapped,
     * currentFirst is 7 and currentSecond is 5, so getFirst returns 5. With defaults (1, 2), no
     * override and swapped, it returns 2.
     */
    public int getFirst() {
        return this.swapped ? this.currentSecond : this.currentFirst;
    }

    public int getFirstUnswapped() {
        return this.currentFirst;
    }

    public int getSecondUnswapped() {
        return this.currentSecond;
    }

    public int getSecond() {
        return this.swapped ? this.currentFirst : this.currentSecond;
    }

    /**
     * Clears the override flag but keeps storedFirst and storedSecond. It writes the current slots
     * directly, without regard to the swap state.
     */
    public void setDefaults(int first, int second) {
        this.hasOverride = false;
        if (first != Integer.MIN_VALUE) {
            this.defaultFirst = first;
            this.currentFirst = first;
        }
        if (second != Integer.MIN_VALUE) {
            this.defaultSecond = second;
            this.currentSecond = second;
        }
    }

    /**
     * Calling it again with the same state returns early. Without an override, both slots reset to
     * the unswapped defaults whatever the direction.
     */
    public void setSwapped(boolean swapped) {
        if (swapped == this.swapped) {
            return;
        }
        this.swapped = swapped;
        if (!this.hasOverride) {
            this.currentFirst = this.defaultFirst;
            this.currentSecond = this.defaultSecond;
        } else {
            if (!swapped) {
                int value = this.storedFirst;
                this.currentFirst = value != Integer.MIN_VALUE ? value : this.defaultFirst;
                value = this.storedSecond;
                this.currentSecond = value != Integer.MIN_VALUE ? value : this.defaultSecond;
                return;
            }
            // While swapped, the stored values are written crosswise: stored second into the first
            // slot and stored first into the second slot. An unset side falls back to that slot's
            // default.
            int value = this.storedSecond;
            this.currentFirst = value != Integer.MIN_VALUE ? value : this.defaultFirst;
            value = this.storedFirst;
            this.currentSecond = value != Integer.MIN_VALUE ? value : this.defaultSecond;
        }
    }

    /**
     * Sets the override flag even when both arguments are MIN_VALUE. In that case the current
     * slots keep their previous values.
     */
    public void setStored(int first, int second) {
        this.storedFirst = first;
        this.storedSecond = second;
        this.hasOverride = true;
        if (this.swapped) {
            if (second != Integer.MIN_VALUE) {
                this.currentFirst = second;
            }
            if (first != Integer.MIN_VALUE) {
                this.currentSecond = first;
            }
        } else {
            if (first != Integer.MIN_VALUE) {
                this.currentFirst = first;
            }
            if (second != Integer.MIN_VALUE) {
                this.currentSecond = second;
            }
        }
    }
}
