/*
 * Shared factory that checks all three arguments are non-null and then never creates a worker,
 * returning null for every class name.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class NoOpWorkerFactory extends WorkerFactory {
   public static final NoOpWorkerFactory INSTANCE = new NoOpWorkerFactory();

   @Override
   public Void createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
      Intrinsics.checkNotNullParameter(context, "appContext");
      Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
      Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
      return null;
   }
}
