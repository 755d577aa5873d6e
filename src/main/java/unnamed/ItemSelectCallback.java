package unnamed;

import de.greenrobot.event.EventBus;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.CreateUserActivity;

/** Told the index of a selected list row; also builds the dialog that edits or forgets a saved controller. */
public interface ItemSelectCallback {

    void onItemSelect(int index);

    /** Edits or forgets the saved controller; a local root login can also restore its password. */
    static AlertDialog create(Context context, LocalEfcsListFragment fragment, String controllerId, boolean rootLogin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(controllerId)
                // editing opens the form of CreateUserActivity type 12 with the saved entry's name
                .setItems(new CharSequence[]{context.getString(R.string.device_config_fragment2_status_text)},
                        (dialog, which) -> context.startActivity(new Intent(context, CreateUserActivity.class)
                                .putExtra(CreateUserActivity.argActualType, 12).putExtra(CreateUserActivity.argActualName, controllerId)))
                .setPositiveButton(R.string.delete, (dialog, which) -> EventBus.getDefault().post(new RemoveControllerEvent(controllerId)))
                .setNegativeButton(android.R.string.cancel, null);
        if (rootLogin) {
            builder.setNeutralButton(R.string.password, (dialog, which) -> fragment.onPasswordRestore(controllerId));
        }
        return builder.create();
    }
}
