/*
 * Implements ByteKeyContract; the constructor accepts a byte array and stores nothing.
 */
package unnamed;

public final class ByteBackedKey implements ByteKeyContract {
   public ByteBackedKey(byte[] bytes) {
   }
}
