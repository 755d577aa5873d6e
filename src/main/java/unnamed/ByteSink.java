/*
 * Abstract target that accepts a slice of a byte array, given by offset and length.
 */
package unnamed;

public abstract class ByteSink {
   public abstract void write(byte[] bytes, int offset, int length);
}
