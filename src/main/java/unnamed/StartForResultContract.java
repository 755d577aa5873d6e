package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

/**
 * Result contract of the history export screen: starts an activity for its result. It is the
 * same contract as StartActivityForResult (a final class, so this one hands over to it).
 */
public class StartForResultContract extends ActivityResultContract<Intent, ActivityResult> {
    private final StartActivityForResult contract = new StartActivityForResult();

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
