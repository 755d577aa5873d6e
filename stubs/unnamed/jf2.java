package unnamed;

/**
 * The chart library's LineData under its obfuscated name (stand-in, see LineData).
 */
public class jf2 extends LineData {
    public jf2(qz1... sets) {
        super(sets);
    }
}
