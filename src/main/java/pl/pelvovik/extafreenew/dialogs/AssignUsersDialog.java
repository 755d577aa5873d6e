/*
 * Lets the user choose which users are assigned to a device and saves that choice to the device.
 * The factory stores the user list, the assigned ids and the device in the arguments. bindViews
 * reads them back and either shows a no-data message or builds a UsersAssignAdapter from both
 * lists. Save passes the adapter's selected ids to DeviceManager.updateDeviceWithUsersId. The
 * dialog closes only on success; on failure an error toast appears and the dialog stays open.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.adapters.UsersAssignAdapter;

import unnamed.BaseDialog;
import unnamed.ErrorToaster;

/**
 * Dialog used to present list of existing users on device and their state presented in
 * {@link UsersAssignAdapter}
 */
public class AssignUsersDialog extends BaseDialog {
    /**
     * Both lists must be Serializable at runtime, or the cast throws ClassCastException.
     */
    public static AssignUsersDialog newUsersDialog(List users, List userIds, Device airalarmDevice) {
        final AssignUsersDialog assignUsersDialog = new AssignUsersDialog();
        final Bundle args = new Bundle();
        args.putSerializable("arg_users", (Serializable) users);
        args.putSerializable("arg_ids", (Serializable) userIds);
        args.putSerializable("arg_device", airalarmDevice);
        assignUsersDialog.setArguments(args);
        return assignUsersDialog;
    }

    @BindView(2131361945)
    RecyclerView mUsersList;
    @BindView(2131361947)
    TextView mSaveText;
    @BindView(2131361946)
    TextView mNoDataTextView;
    @BindView(2131361948)
    View mSeparator;
    public List users;
    public List userIds;
    public UsersAssignAdapter adapter;
    public Device device;

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return 2131558473;
    }

    @Override
    public void bindViews() {
        if (getArguments() != null) {
            users = (List) getArguments().getSerializable("arg_users");
            userIds = (List) getArguments().getSerializable("arg_ids");
            device = (Device) getArguments().getSerializable("arg_device");
        }

        // Both lists are needed. If either is null, nothing is filled in and adapter stays null.
        if (users != null && userIds != null) {
            if (users.isEmpty()) {
                mNoDataTextView.setVisibility(View.VISIBLE);
                mUsersList.setVisibility(View.GONE);
                mSaveText.setVisibility(View.GONE);
                mSeparator.setVisibility(View.GONE);
            } else {
                adapter = new UsersAssignAdapter(getActivity(), users, userIds);
                mUsersList.setAdapter(adapter);
            }
        }
    }

    @OnClick(2131361947)
    public void onSaveClick() {
        // adapter is null when the list was empty or the arguments were missing, and then the
        // click does nothing.
        if (adapter != null) {
            DeviceManager.updateDeviceWithUsersId(adapter.getSelectedIds(), device, new OnSuccessResponseListener() {
                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    // On failure the dialog stays open, so the user can press save again.
                    ErrorToaster.showFolderError(error);
                }

                @Override
                public void onSuccess() {
                    dismiss();
                }
            });
        }
    }
}
