/*
 * Builder subclass whose base is constructed from a16.F().
 */
package unnamed;

public final class ByteStringWrapper extends ProtoBuilderBase
   implements gg6 {
   public ByteStringWrapper(byte[] bytes) {
      super(a16.F());
   }
}
