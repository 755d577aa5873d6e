/*
 * Handler on a given Looper that passes every message it receives, with its owner, to
 * MessageTarget.onHandlerMessage on that looper's thread.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class CallbackHandler extends BaseHandler {
    public final MessageTarget owner;

    public CallbackHandler(MessageTarget owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        MessageTarget.onHandlerMessage(this.owner, message);
    }
}
