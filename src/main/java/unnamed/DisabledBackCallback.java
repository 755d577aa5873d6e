/*
 * SwitchableCallback whose constructor always passes false to its superclass.
 */
package unnamed;

public final class DisabledBackCallback extends SwitchableCallback {
   public DisabledBackCallback() {
      super(false);
   }
}
