/*
 * Offers grant and remove choices for one user, posts a ChangePermissionEvent carrying that user
 * and true for grant or false for remove, and then closes. newInstance stores the user in
 * arguments, and initView reads it back.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import pl.nortara.model.user.User;
import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.ChangePermissionEvent;
import unnamed.BaseDialog;

public class EditUserPermissionsDialog extends BaseDialog {
	
	public User user;
	
	public static EditUserPermissionsDialog newInstance(User user) {
		EditUserPermissionsDialog config = new EditUserPermissionsDialog();
		Bundle args = new Bundle();
		args.putSerializable("arg_user", user);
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
			// The user stays null if arguments are missing, and the posted event then carries
			// null.
			user = (User) getArguments().getSerializable("arg_user");
		}
	}

	@OnClick({R.id.grant_permission, R.id.remove_permission})
	public void onPermissionClick(View view) {
		// The event is posted before dismiss. An id other than the two handled below posts
		// nothing, but the sheet still closes.
		handlePermissionChoice(view.getId());
		dismiss();
	}

	private void handlePermissionChoice(int viewId) {
		switch (viewId) {
			case R.id.grant_permission:
				EventBus.getDefault().post(new ChangePermissionEvent(user, true));
				break;
			case R.id.remove_permission:
				EventBus.getDefault().post(new ChangePermissionEvent(user, false));
				break;
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.bottom_sheet_user_permissions;
	}
}
