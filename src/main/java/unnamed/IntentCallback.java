package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Callback that receives an Intent along with a Context for handling it.
 */
public interface IntentCallback {

    void onIntentReceived(Context context, Intent intent);
}
