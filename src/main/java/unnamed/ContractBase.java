/*
 * A base for contracts that turn an input into an Intent to launch, and that parse the returned
 * result code and Intent into an output.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContractBase<I, O> {

    public static final class ContractResult<T> {

        public final T value;

        public ContractResult(T value) {
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }
    }

    public abstract Intent createIntent(Context context, I input);

    /**
     * By default there is no synchronous result, so it returns null. The context must still be
     * non-null.
     */
    public ContractResult<O> getSynchronousResult(Context context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract O parseResult(int resultCode, Intent intent);
}
