/*
 * An abstract ByteArraySource base whose constructor takes a byte array argument.
 */
package unnamed;

public abstract class ByteArrayHolder2 implements ByteArraySource {

    public ByteArrayHolder2(final byte[] bytes) {
    }
}
