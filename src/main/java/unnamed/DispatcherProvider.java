/*
 * Single-method interface whose implementations supply a bc0.
 */
package unnamed;

public interface DispatcherProvider {
  bc0 getDispatcher();
}
