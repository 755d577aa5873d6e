package unnamed;

import de.greenrobot.event.EventBus;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.R;

/**
 * Adds a direct link to an object: asks for the link's name (the object's name to start with)
 * and posts a CreateLinkEvent.
 */
public class EfObjectDialog {

    public static AlertDialog create(Context context, EfObject efObject) {
        EditText input = new EditText(context);
        input.setText(efObject.getName());
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_add_direct)
                .setView(input)
                .setPositiveButton(R.string.save, (dialog, which) ->
                        EventBus.getDefault().post(new CreateLinkEvent(efObject, input.getText().toString())))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
