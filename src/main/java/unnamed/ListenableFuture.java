package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * {@link Future} to which listeners can be attached.
 */
public interface ListenableFuture<T> extends Future<T> {

  /**
   * Registers a listener to be run on the given executor.
   */
  void addListener(Runnable listener, Executor executor);
}
