/*
 * Dialog that names a new time-based function. A non-empty name posts a CreateFunctionEvent with
 * the name and true, then dismisses. An empty name keeps the dialog open and shows the
 * category-name toast.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

import unnamed.BaseDialog;
import unnamed.CreateFunctionEvent;
import de.greenrobot.event.EventBus;

public class AddTimeDialog extends BaseDialog {

    @BindView(R.id.textInputLayout)
    ByteCountingTextInputLayout textInputLayout;
    public TextInputEditText nameInput;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_time;
    }

    @Override
    public void initViews() {
        // Requires textInputLayout to be bound before initViews.
        nameInput = textInputLayout.findViewById(R.id.edit_text);
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.add_time_save_button)
    public void onSave(View v) {
        // The text is taken as typed, without trimming.
        String nazwa = nameInput.getText().toString();
        if (nazwa.isEmpty()) {
            Toast.makeText(getContext(), R.string.category_name_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        // Posts the same event and flag as AddLogicalDialog, but before dismiss rather than after.
        EventBus.getDefault().post(new CreateFunctionEvent(nazwa, true));
        dismiss();
    }
}
