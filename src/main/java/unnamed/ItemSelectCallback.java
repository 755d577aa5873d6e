package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import pl.pelvovik.extafreenew.R;

/** Told the index of a selected list row; also builds the dialog that forgets a saved controller. */
public interface ItemSelectCallback {

    void onItemSelect(int index);

    /** Asks whether to forget the controller; a local root login can also restore its password. */
    static AlertDialog create(Context context, LocalEfcsListFragment fragment, String controllerId, boolean rootLogin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(controllerId)
                .setPositiveButton(R.string.delete, (dialog, which) -> ep.b().c(new RemoveControllerEvent(controllerId)))
                .setNegativeButton(android.R.string.cancel, null);
        if (rootLogin) {
            builder.setNeutralButton(R.string.password, (dialog, which) -> fragment.onPasswordRestore(controllerId));
        }
        return builder.create();
    }
}
