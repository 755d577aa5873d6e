/*
 * Holds the integer resource identifier zxing_beep as a compile-time constant.
 */
package unnamed;

public abstract class BeepResourceIds {

    public static final int zxing_beep = 2131951622;
}
