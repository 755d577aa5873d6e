package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import pl.pelvovik.extafreenew.R;

/**
 * Text entry dialogs of the push screens (service name, phone name, an action's message): saving
 * posts a TextChangedEvent with the entered text (and the action key, if any).
 */
public class DialogFactory {

    public static Dialog create(Context context, String text) {
        return createActionDialog(context, text, null, null);
    }

    /** The hint shows while the field is empty (the phone's default name). */
    public static Dialog create(Context context, String text, String hint) {
        AlertDialog dialog = createActionDialog(context, text, null, null);
        ((EditText) dialog.findViewById(android.R.id.edit)).setHint(hint);
        return dialog;
    }

    public static AlertDialog createActionDialog(Context context, String text, Integer actionKey, String title) {
        EditText input = new EditText(context);
        input.setId(android.R.id.edit);
        input.setText(text);
        input.setSelection(input.getText().length());
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(R.string.save, (d, w) -> EventBus.getDefault().post(new TextChangedEvent(input.getText().toString(), actionKey)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.create();
        return dialog;
    }
}
