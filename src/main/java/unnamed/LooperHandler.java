/*
 * A Handler that runs on the looper it is given and also keeps the main looper, whichever looper
 * was passed in.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public final Looper mainLooper = Looper.getMainLooper();

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

}
