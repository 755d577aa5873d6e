package unnamed;

import de.greenrobot.event.EventBus;
import android.app.AlertDialog;
import android.content.Context;

import pl.pelvovik.extafreenew.R;

/** Told the index of a long-pressed list row; also builds the dialog that removes a saved SSID. */
public interface ItemLongClickCallback {

    void onItemLongClick(int index);

    /** Asks whether to remove the SSID from the list of the fragment. */
    static AlertDialog create(Context context, SsidListFragment fragment, String ssid) {
        return new AlertDialog.Builder(context)
                .setTitle(ssid)
                .setPositiveButton(R.string.delete, (dialog, which) -> EventBus.getDefault().post(new SsidEvent(ssid, true)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
