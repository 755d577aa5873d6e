/*
 * Dialog that names a new function. A non-empty name dismisses the dialog and posts a
 * CreateFunctionEvent carrying the name and true; an empty name only shows the category-name
 * toast.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

import unnamed.BaseDialog;
import unnamed.CreateFunctionEvent;
import de.greenrobot.event.EventBus;

public class AddLogicalDialog extends BaseDialog {

    @BindView(R.id.textInputLayout)
    ByteCountingTextInputLayout textInputLayout;
    public TextInputEditText nameInput;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_function;
    }

    @Override
    public void initViews() {
        // Relies on textInputLayout having been bound before initViews.
        nameInput = textInputLayout.findViewById(R.id.edit_text);
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.add_function_save_button)
    public void onSaveClick() {
        // Not trimmed: whitespace-only names pass the empty check.
        String newName = nameInput.getText().toString();
        if (newName.isEmpty()) {
            Toast.makeText(getContext(), R.string.category_name_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        // Here dismiss runs before the post, the reverse of the save handlers in the other add
        // dialogs.
        dismiss();
        EventBus.getDefault().post(new CreateFunctionEvent(newName, true));
    }
}
