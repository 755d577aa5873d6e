/*
 * Singleton pool of char arrays: callers borrow a buffer with obtainBuffer and hand it back with
 * put.
 */
package unnamed;

public final class CharArrayPool extends BaseCharArrayPool {
   public static final CharArrayPool INSTANCE = new CharArrayPool();

   public final void put(char[] array) {
      Intrinsics.e(array, "array");
      releaseArray(array);
   }

   public final char[] obtainBuffer() {
      // Every buffer request passes 128 to the base pool.
      return super.obtainArray(128);
   }
}
