package unnamed;

import de.greenrobot.event.EventBus;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.pelvovik.extafreenew.R;

/**
 * Asks for a new name of a direct link. Saving gives the link that name and posts a
 * RenameDirectEvent.
 */
public class RenameDirectDialog {

    public static AlertDialog create(Context context, DirectsLogObject direct) {
        EditText input = new EditText(context);
        input.setText(direct.getAlias());
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dlg_change_name)
                .setView(input)
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    direct.setAlias(input.getText().toString());
                    EventBus.getDefault().post(new RenameDirectEvent(direct));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
