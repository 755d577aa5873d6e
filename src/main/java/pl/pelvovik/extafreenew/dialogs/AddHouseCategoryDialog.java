/*
 * Dialog that asks for a category name and hands it on as a TextHolder on EventBus. An empty name
 * shows a toast and leaves the dialog open; otherwise the event is posted and the dialog
 * dismissed.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import pl.nortara.model.EfObject;
import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

import unnamed.BaseDialog;
import unnamed.TextHolder;
import de.greenrobot.event.EventBus;

public class AddHouseCategoryDialog extends BaseDialog {

    @BindView(R.id.textInputLayout)
    ByteCountingTextInputLayout textInputLayout;

    public EfObject card;
    public TextInputEditText nameInput;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_category;
    }

    @Override
    public void initViews() {
        card = new Card();
        // The edit text is looked up inside the bound layout, so textInputLayout must already be
        // bound when initViews runs.
        nameInput = textInputLayout.findViewById(R.id.edit_text);
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.add_category_save_button)
    public void onSave(View v){
        // The text is not trimmed, so a name made only of spaces passes the empty check.
        String nazwa = nameInput.getText().toString();
        if (nazwa.isEmpty()) {
            Toast.makeText(getContext(), R.string.category_name_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        // Posting happens before dismiss, while the dialog is still showing.
        EventBus.getDefault().post(new TextHolder(nazwa));
        dismiss();
    }
}
