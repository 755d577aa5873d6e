/*
 * Holds a value produced by an initializer on the first getValue call and returns the stored
 * result after that. _value starts at the ay4.a marker, and a() reports whether it has been
 * replaced. Once _value is set, readers return it without locking; only the first computation
 * synchronizes on lock.
 */
package unnamed;

import java.io.Serializable;

/**
 * Lazy value that supports synchronization. This implementation guarantees
 * that the value is computed only once.
 */
public final class SynchronizedLazy implements pd2, Serializable {
  public ns1 initializer;
  public volatile Object _value;
  public final Object lock;

  public SynchronizedLazy(ns1 initializer, Object lock) {
    j42.e(initializer, "initializer");
    this.initializer = initializer;
    this._value = ay4.a;
    // A null lock falls back to this object, so callers may share an outside monitor or use the
    // instance itself.
    this.lock = lock == null ? this : lock;
  }

  @Override
  public boolean a() {
    return this._value != ay4.a;
  }

  @Override
  public Object getValue() {
    Object value = this._value;
    ay4 uninitialized = ay4.a;
    if (value != uninitialized) {
      return value;
    } else {
      // Double-checked: compute the value under the lock only if still uninitialized.
      synchronized(this.lock) {
        value = this._value;
        if (value == uninitialized) {
          ns1 initializer = this.initializer;
          j42.b(initializer);
          value = initializer.a();
          this._value = value;
          // Clearing the initializer after success lets it be released; if initializer.a() throws,
          // _value keeps the marker and the next call tries again.
          this.initializer = null;
        }
        return value;
      }
    }
  }

  @Override
  public String toString() {
    return this.a() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
  }

  public SynchronizedLazy(ns1 initializer, Object lock, int mask, vk0 marker) {
    // When bit 2 of mask is set, the given lock is discarded and the instance locks on itself.
    this(initializer, (mask & 2) != 0 ? null : lock);
  }
}
