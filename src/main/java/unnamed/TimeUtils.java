/*
 * Converts milliseconds to whole seconds by truncating division, passing -1 through unchanged.
 */
package unnamed;

public abstract class TimeUtils {
    public static int toSeconds(int milliseconds) {
        if (milliseconds == -1) {
            return -1;
        }
        return milliseconds / 1000;
    }
}
