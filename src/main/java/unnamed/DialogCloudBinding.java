/*
 * Holds the views of the cloud confirmation dialog, looked up once by id when the binding is
 * built: a title, a message, and cancel and confirm buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/** View binding for R.layout.dialog_cloud: a confirmation dialog of the cloud screens. */
public final class DialogCloudBinding {

    public final View root;
    public final TextView titleText;
    public final TextView messageText;
    public final Button cancelButton;
    public final Button confirmButton;

    private DialogCloudBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.title_text);
        messageText = root.findViewById(R.id.message_text);
        cancelButton = root.findViewById(R.id.cancel_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place the root view
     * itself, for example as a dialog's content.
     */
    public static DialogCloudBinding inflate(LayoutInflater inflater) {
        return new DialogCloudBinding(inflater.inflate(R.layout.dialog_cloud, null, false));
    }
}
