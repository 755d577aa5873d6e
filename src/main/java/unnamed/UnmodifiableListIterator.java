/*
 * Makes add and set throw UnsupportedOperationException for every subclass, and marks them final
 * so no subclass can change that.
 */
package unnamed;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends ReadOnlyIterator implements ListIterator {
  /** @throws UnsupportedOperationException always */
  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }

  /** @throws UnsupportedOperationException always */
  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }
}
