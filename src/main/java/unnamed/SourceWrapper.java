/*
 * Holds a RootJobNode and returns it from b, while a always reports false; toString uses the
 * default Object form.
 */
package unnamed;

public final class SourceWrapper implements b12 {
   public final RootJobNode source;

   public SourceWrapper(RootJobNode source) {
      this.source = source;
   }

   @Override
   public boolean a() {
      return false;
   }

   @Override
   public RootJobNode b() {
      return this.source;
   }

   @Override
   public String toString() {
      return super.toString();
   }
}
