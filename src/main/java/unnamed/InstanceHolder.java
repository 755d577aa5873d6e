/*
 * Holds a swappable, volatile global Delegate that starts as a shared DefaultDelegate.
 */
package unnamed;

public abstract class InstanceHolder {
   public static final Delegate defaultInstance = new DefaultDelegate(null);
   public static volatile Delegate instance = InstanceHolder.defaultInstance;
   public static Delegate getInstance() {
      return instance;
   }
}
