/*
 * Shows the actions available on one user and posts the chosen one on the EventBus, as a
 * DeviceDialogAction paired with that user. initViews reads the user from the arguments, sets each
 * row's visibility from the current user's rights and both users' permission levels, and shows the
 * name. A click maps the view id to a UiAction through handleOption and then closes the dialog.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.nortara.model.user.EnhancedUser;
import pl.nortara.model.user.User;
import pl.nortara.model.user.UserType;
import pl.pelvovik.extafreenew.R;

import unnamed.AppSettings2;
import unnamed.BaseDialog;
import unnamed.DeviceDialogAction;
import de.greenrobot.event.EventBus;
import unnamed.UiAction;
import unnamed.UserPermissions;

public class EditUserDialog extends BaseDialog {

    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.remove_user)
    LinearLayout mRemoveUser;
    @BindView(R.id.change_config)
    LinearLayout mChangeConfig;
    @BindView(R.id.change_permissions)
    LinearLayout mChangePermissions;
    @BindView(R.id.change_name)
    LinearLayout mChangeName;
    @BindView(R.id.change_password)
    LinearLayout mChangePassword;

    /**
     * Stays null when no user argument is given; initViews then leaves every view as in the
     * layout.
     */
    public User user;

    public EditUserDialog() {
    }

    public static EditUserDialog newInstance(User user) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_user", user);
        EditUserDialog fragment = new EditUserDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_options;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable("arg_user");
        }
        if(user == null) return;

        updateVisibility();
        mUserName.setText(user.getName());
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    /**
     * Clicks come from the *_layout rows (as bound in EditUserDialog_ViewBinding), while updateVisibility
     * hides their container rows.
     */
    @OnClick({R.id.change_password_option, R.id.remove_user_option, R.id.change_permissions_option, R.id.change_name_option, R.id.change_config_option})
    public void onOptionsClick(View view) {
        // The dialog closes even when the id matches no case and nothing is posted.
        handleOption(view.getId());
        dismiss();
    }

    /**
     * Maps a row id to one UiAction and posts it with the user; an id matching no case posts
     * nothing.
     */
    public final void handleOption(int id) {
        switch (id) {
            case R.id.bottom_sheet_remove_user_layout:
                EventBus.getDefault().post(new DeviceDialogAction(user, UiAction.USERS_DIALOG_CHANGE_DELETE));
                break;

            case R.id.bottom_sheet_change_config_layout:
                EventBus.getDefault().post(new DeviceDialogAction(user, UiAction.USERS_DIALOG_CHANGE_CONFIG));
                break;

            case R.id.bottom_sheet_permissions_layout:
                EventBus.getDefault().post(new DeviceDialogAction(user, UiAction.USERS_DIALOG_CHANGE_PERMISSIONS));
                break;

            case R.id.bottom_sheet_change_name_layout:
                EventBus.getDefault().post(new DeviceDialogAction(user, UiAction.DIALOG_CHANGE_NAME));
                break;

            case R.id.bottom_sheet_change_pass_layout:
                EventBus.getDefault().post(new DeviceDialogAction(user, UiAction.USERS_DIALOG_CHANGE_PASSWORD));
                break;
        }
    }

    /**
     * Later steps override earlier ones. The manage check hides four rows, the next two lines set
     * config and remove again, and the last checks hide rows for ROOT and ADMIN targets.
     */
    public void updateVisibility() {
        if(!UserPermissions.canManage(AppSettings2.getInstance().getCurrentUser(), user)) {
            mChangePassword.setVisibility(View.GONE);
            mRemoveUser.setVisibility(View.GONE);
            mChangeName.setVisibility(View.GONE);
            mChangePermissions.setVisibility(View.GONE);
        }

        EnhancedUser currentUser = AppSettings2.getInstance().getCurrentUser();
        // These lines run after the permission check. Config is hidden on the
        // current user's own entry unless that user is ROOT. Remove is shown for any user other
        // than the current one that the current user can manage.
        mChangeConfig.setVisibility(currentUser.getId() == user.getId() && currentUser.getPermission() != UserType.ROOT ? View.GONE : View.VISIBLE);
        mRemoveUser.setVisibility(currentUser.getId() == user.getId() || !UserPermissions.canManage(currentUser, user) ? View.GONE : View.VISIBLE);
        // A ROOT target is left with at most the password and remove rows, whatever the earlier
        // steps set.
        if(user.getPermission() == UserType.ROOT) {
            mChangeName.setVisibility(View.GONE);
            mChangePermissions.setVisibility(View.GONE);
            mChangeConfig.setVisibility(View.GONE);
        }
        // For example, a ROOT current user opening an ADMIN they can manage gets config visible
        // above but hidden here, while remove stays visible.
        if(user.getPermission() == UserType.ADMIN) {
            mChangeConfig.setVisibility(View.GONE);
        }
    }
}
