package unnamed;

/**
 * The chart library's Entry under its obfuscated name (stand-in, see Entry).
 */
public class ya1 extends Entry {
    public ya1(float x, float y) {
        super(x, y);
    }
}
