/*
 * Collects the old, new and repeated password in a bottom sheet and, once they pass checks, posts
 * a ChangePasswordEvent built from the old and new text and the target user. A factory stores the
 * user and the reset flag in arguments. initView reads them back, hides the old-password row when
 * it is not needed and attaches the byte counters. A save tap runs the empty-field check, then
 * savePasswordIfValid. Whether the old password is shown and required depends on the reset flag
 * and on the current user's permission from AppSettings2.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import pl.nortara.model.user.User;
import pl.nortara.model.user.UserType;
import pl.pelvovik.extafreenew.R;

import unnamed.InputValidator;
import de.greenrobot.event.EventBus;
import unnamed.ChangePasswordEvent;
import unnamed.BaseDialog;
import unnamed.MaxLengthWatcher;
import unnamed.AppSettings2;

/**
 * Bottom sheet for changing a user's password, or in reset mode for setting a new one without the
 * old. The result is handed to EventBus.getDefault().post as a ChangePasswordEvent.
 */
public class EditUserPassDialog extends BaseDialog {
	
	/**
	 * Both fields are filled only from arguments in initView; until then user is null and reset is
	 * false.
	 */
	public User user;
	public boolean reset;
	
	@BindView(R.id.pass_old_layout)
	LinearLayout mOldPassLayout;
	
	@BindView(R.id.pass_old_text)
	TextInputEditText mPassOldText;
	
	@BindView(R.id.pass_new_text)
	TextInputEditText mPassNewText;
	
	@BindView(R.id.pass_repeat_text)
	TextInputEditText mPassRepeatText;

	@BindView(R.id.byteCounterOld)
	TextView byteCounterOld;

	@BindView(R.id.byteCounterNew)
	TextView byteCounterNew;

	@BindView(R.id.byteCounterRepeat)
	TextView byteCounterRepeat;
	
	/**
	 * Builds the reset variant from a fixed User made with 0 and "root" twice, so the caller never
	 * supplies the target user.
	 */
	public static EditUserPassDialog newResetInstance() {
		EditUserPassDialog config = new EditUserPassDialog();
		Bundle args = new Bundle();
		User user = new User(0, "root", "root");
		args.putSerializable("arg_user", user);
		args.putBoolean("arg_reset", true);
		config.setArguments(args);
		return config;
	}
	
	public static EditUserPassDialog newInstance(User user) {
		EditUserPassDialog config = new EditUserPassDialog();
		Bundle args = new Bundle();
		args.putSerializable("arg_user", user);
		args.putBoolean("arg_reset", false);
		config.setArguments(args);
		return config;
	}

	@Override
	public Dialog setupDialog(Dialog dialog) {
		return dialog;
	}

	@Override
	public void initView() {
		if (getArguments() != null) {
			user = (User) getArguments().getSerializable("arg_user");
			reset = getArguments().getBoolean("arg_reset");
		}
		// Without a user nothing more is set up, including the byte counters.
		if (user == null) return;
		// The old-password row is hidden in reset mode, or when the current user is not STANDARD
		// and edits a different user id. In every other case it stays visible.
		if (reset) {
			mOldPassLayout.setVisibility(View.GONE);
		} else if (AppSettings2.getInstance().getCurrentUser().getPermission() != UserType.STANDARD && AppSettings2.getInstance().getCurrentUser().getId() != user.getId()) {
			mOldPassLayout.setVisibility(View.GONE);
		}

		addByteCounters();
	}

	@OnClick(R.id.save)
	public void savePassword() {
		// validatePasswords returns true on failure, so a true result ends the save here after its
		// toast.
		if (validatePasswords()) return;
		savePasswordIfValid();
	}

	// Returns true when a required field is empty.
	public final boolean validatePasswords() {
		boolean showToast;
		if (reset) {
			showToast = InputValidator.hasEmptyField(mPassNewText, mPassRepeatText);
		} else {
			// Outside reset mode, a non-STANDARD current user must fill only new and repeat, while
			// a STANDARD user must also fill the old password.
			showToast = AppSettings2.getInstance().getCurrentUser().getPermission() != UserType.STANDARD
				? InputValidator.hasEmptyField(mPassNewText, mPassRepeatText)
				: InputValidator.hasEmptyField(mPassOldText, mPassNewText, mPassRepeatText);
		}
		if (showToast) {
			Toast.makeText(getActivity(), R.string.pass_fields_not_empty, Toast.LENGTH_SHORT).show();
		}
		return showToast;
	}

	public final void savePasswordIfValid() {
		// The match check comes before the strength check. For example, new "abc1" with repeat
		// "abc2" stops here with the not-same toast.
		if (!InputValidator.areEqual(mPassNewText.getText().toString(), mPassRepeatText.getText().toString())) {
			Toast.makeText(getActivity(), R.string.pass_fields_not_same, Toast.LENGTH_SHORT).show();
			return;
		}
		// The new password is rejected if its lowercased text contains "root" anywhere or it has
		// fewer than 4 characters. For example, "MyRoot99" and "abc" both fail, while "abcd"
		// passes.
		if (mPassNewText.getText().toString().toLowerCase().contains("root") || mPassNewText.length() < 4) {
			Toast.makeText(getActivity(), R.string.password_is_insecure, Toast.LENGTH_LONG).show();
			return;
		}
		// The old field's text is always read, even when its row is hidden, so the event then
		// carries whatever that hidden field holds.
		EventBus.getDefault().post(new ChangePasswordEvent(mPassOldText.getText().toString(), mPassNewText.getText().toString(), user));
		dismiss();
	}

	private void addByteCounters() {
		// Each field gets its own MaxLengthWatcher, built with the same 19 and that field's own
		// counter view.
		mPassOldText.addTextChangedListener(new MaxLengthWatcher(19, byteCounterOld));
		mPassNewText.addTextChangedListener(new MaxLengthWatcher(19, byteCounterNew));
		mPassRepeatText.addTextChangedListener(new MaxLengthWatcher(19, byteCounterRepeat));
	}

	@Override
	public int getLayoutResId() {
		return R.layout.bottom_sheet_user_password;
	}
}
