/*
 * Dialog that collects a login, a password entered twice and an admin toggle, and emits them as an
 * AddUserEvent. The add handler validates in a fixed order and stops with a toast at the first
 * failed check; only when all pass does it post the event and dismiss. Both password fields get a
 * MaxLengthWatcher tied to their byte-counter text view.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import pl.pelvovik.extafreenew.R;

import unnamed.AddUserEvent;
import unnamed.BaseDialog;
import unnamed.MaxLengthWatcher;
import unnamed.InputValidator;
import de.greenrobot.event.EventBus;

public class AddUserDialog extends BaseDialog {

    @BindView(R.id.login_edit_text)
    TextInputEditText mLoginEditText;
    @BindView(R.id.password_edit_text)
    TextInputEditText mPasswordEditText;
    @BindView(R.id.repeat_password_edit_text)
    TextInputEditText mRepeatPasswordEditText;
    @BindView(R.id.admin_checkbox)
    ImageView mAdminCheckbox;
    @BindView(R.id.byte_counter_new)
    TextView byteCounterNew;
    @BindView(R.id.byte_counter_repeat)
    TextView byteCounterRepeat;

    /**
     * false until the checkbox row or label is tapped; onAdminCheckboxClick flips it and the add
     * handler sends it as is.
     */
    public boolean admin;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_user;
    }

    @Override
    public void initViews() {
        // Each watcher is built with 19 and the counter view shown under its own field.
        mPasswordEditText.addTextChangedListener(new MaxLengthWatcher(19, byteCounterNew));
        mRepeatPasswordEditText.addTextChangedListener(new MaxLengthWatcher(19, byteCounterRepeat));
    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.add_button)
    public void onAddButtonClick() {

        // Check one: any of the three fields empty shows the empty-field toast.
        if (InputValidator.isAnyEmpty(mLoginEditText, mPasswordEditText, mRepeatPasswordEditText)) {
            Toast.makeText(getContext(), R.string.user_password_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // Check two, case-insensitive: for example, "MyRootPw" and "abc" are both rejected, the
        // first for containing root and the second for being shorter than 4 characters.
        if (mPasswordEditText.getText().toString().toLowerCase().contains("root") || mPasswordEditText.length() < 4) {
            Toast.makeText(getActivity(), R.string.invalid_pass, Toast.LENGTH_LONG).show();
            return;
        }

        String login = mLoginEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();

        // Check three: the repeat field must match, so "abcd" repeated as "abce" fails here.
        if (!InputValidator.areEqual(password, mRepeatPasswordEditText.getText().toString())) {
            Toast.makeText(getActivity(), R.string.password_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        EventBus.getDefault().post(new AddUserEvent(login, password, admin));
        dismiss();
    }

    /**
     * The layout and its label share this handler, so tapping either toggles the flag; the icon is
     * reset on every tap to mirror the new value.
     */
    @OnClick({R.id.admin_checkbox_layout, R.id.admin_label_text_view})
    public void onAdminCheckboxClick() {
        admin = !admin;
        if (admin) {
            mAdminCheckbox.setImageResource(R.drawable.ic_checkbox_on);
        } else {
            mAdminCheckbox.setImageResource(R.drawable.ic_checkbox_off);
        }
    }
}
