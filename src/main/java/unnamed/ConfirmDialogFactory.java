package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** Asks whether to overwrite the saved controller connection of the same name. */
public class ConfirmDialogFactory {

    public static AlertDialog create(Context context, DeviceConfigFragment2 fragment) {
        return new AlertDialog.Builder(context)
                .setTitle(fragment.getDeviceName())
                .setPositiveButton(R.string.save, (dialog, which) -> fragment.saveConfig())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
