/*
 * Builds an AlertDialog without showing it: the title is the delete string and the message is the
 * link's alias. Only the positive button posts to the default EventBus; cancel just closes the
 * dialog.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.app.AlertDialog;
import android.content.Context;

import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.pelvovik.extafreenew.R;

/**
 * Asks to confirm removing a direct link; confirming posts a DeleteDirectEvent.
 */
public class DeleteDirectDialog {

    public static AlertDialog create(Context context, DirectsLogObject direct) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_delete)
                .setMessage(direct.getAlias())
                .setPositiveButton(R.string.yes, (dialog, which) -> EventBus.getDefault().post(new DeleteDirectEvent(direct)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
