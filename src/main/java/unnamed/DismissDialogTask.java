/*
 * Closes a dialog for its host. It first calls ViewRefresher.refresh on the host's target, then
 * dismisses the dialog only if it is still showing.
 */
package unnamed;

import android.app.Dialog;

public final class DismissDialogTask extends DialogTask {
    public final DialogHost host;
    public final Dialog dialog;

    public DismissDialogTask(DialogHost host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void dismiss() {
        ViewRefresher.refresh(host.target);

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
