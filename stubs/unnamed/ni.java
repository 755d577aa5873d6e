package unnamed;

/**
 * The chart library's BarEntry under its obfuscated name (stand-in, see MultiValueEntry).
 */
public class ni extends MultiValueEntry {
    public ni(float x, float y) {
        super(x, y);
    }
}
