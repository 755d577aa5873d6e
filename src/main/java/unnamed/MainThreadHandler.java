/*
 * Handler that runs on the given looper and also stores the main looper separately.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {
	public final Looper mainLooper;

	public MainThreadHandler(Looper looper) {
		super(looper);
		this.mainLooper = Looper.getMainLooper();
	}
}
