/*
 * Builds a confirmation dialog titled with the account login; only the positive button posts a
 * DeleteDirectEvent for that account, and cancel just closes the dialog. The dialog is returned
 * unshown, so the caller must show it.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.app.AlertDialog;
import android.content.Context;

import pl.nortara.managers.cloud.json.SingleClientAccount;

/** Asks whether to remove a cloud account from the controller (DeleteDirectEvent). */
public class RemoveClientDialog {

    public static AlertDialog create(Context context, SingleClientAccount client) {
        return new AlertDialog.Builder(context)
                .setTitle(client.getLogin())
                .setPositiveButton(R.string.remove, (dialog, which) -> EventBus.getDefault().post(new DeleteDirectEvent(client)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
