/*
 * Shows users in a dialog in one of two modes set by the "arg_type" argument. In type 0 the user
 * picks another user's configuration to apply to the target user. In types 1 and 2 several users
 * are ticked and saved against a scene or a logical function. A factory packs the target, the user
 * list, the type and, for assignment, the already assigned ids into the arguments. initViews
 * unpacks them, drops the target from the list and builds the matching adapter; picks arrive
 * through onUserSelected and saves through onSaveClick.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.logical.LogicalManager;
import pl.nortara.managers.scene.SceneManager;
import pl.nortara.managers.users.UsersManager;
import pl.nortara.model.EfObject;
import pl.nortara.model.user.User;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.UsersAssignAdapter;
import pl.pelvovik.extafreenew.adapters.UsersListConfigAdapter;

import unnamed.AddUserView;
import unnamed.BaseDialog;
import unnamed.ErrorToaster;
import unnamed.ToastHelper;

public class EditConfigDialog extends BaseDialog implements UsersListConfigAdapter.OnUserClickListener {

    @BindView(R.id.users_list)
    RecyclerView mUsersList;
    @BindView(R.id.save_text)
    TextView mSaveText;
    @BindView(R.id.assign_config)
    LinearLayout mAssignConfig;
    @BindView(R.id.no_config_text)
    TextView mNoDataText;
    @BindView(R.id.separator)
    View mSeparator;

    public EfObject target;
    public List users;
    public RecyclerView.Adapter adapter = null;
    public int type;
    /**
     * Ids handed to UsersAssignAdapter as the current assignment; null when the dialog was built
     * by newInstanceWithListener, since that factory stores no "arg_ids".
     */
    public List assignedIds;
    /**
     * Static, so the listener set by the latest factory call is seen by every instance until
     * onDismiss sets it to null.
     */
    public static AddUserView dismissListener;

    public EditConfigDialog() {
    }

    /**
     * The target is stored only when non-null, and users must be Serializable or the cast throws
     * ClassCastException.
     */
    public static EditConfigDialog newInstanceWithListener(EfObject object, List users, int type, AddUserView dismissListener) {
        EditConfigDialog fragment = new EditConfigDialog();
        fragment.dismissListener = dismissListener;
        Bundle bundle = new Bundle();
        if(object != null) {
            bundle.putSerializable("arg_user", object);
        }
        bundle.putSerializable("arg_list", (Serializable) users);
        bundle.putInt("arg_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds an assignment dialog with no listener. The ids are copied into an ArrayList because
     * the bundle stores integer lists only in that type; a null ids list makes the copy throw
     * NullPointerException.
     */
    public static EditConfigDialog newInstanceWithIds(EfObject object, List users, List ids, int type) {
        EditConfigDialog fragment = new EditConfigDialog();
        fragment.dismissListener = null;
        Bundle bundle = new Bundle();
        if(object != null) {
            bundle.putSerializable("arg_user", object);
        }
        bundle.putSerializable("arg_list", (Serializable) users);
        bundle.putInt("arg_type", type);
        bundle.putIntegerArrayList("arg_ids", new ArrayList<>(ids));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_users_config;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            target = (EfObject) getArguments().getSerializable("arg_user");
            users = (List) getArguments().getSerializable("arg_list");
            type = getArguments().getInt("arg_type", 0);
            assignedIds = getArguments().getIntegerArrayList("arg_ids");
        }

        if (target != null && users != null) {
            // Removal works on a fresh list so the edited object is not offered as its own choice;
            // it relies on the object's equals, and nothing is removed when no element matches.
            users = new ArrayList(users);
            users.remove(target);
        }

        // type 0: pick a user's configuration, types 1 and 2: assign users to a scene or logical function
        switch (type) {
            case 0:
                // Without users the method returns before the adapter and labels are set, so the
                // views keep their layout defaults.
                if (users == null) return;
                adapter = new UsersListConfigAdapter(getContext(), users, this);
                break;

            case 1:
            case 2:
                if (users == null) return;
                adapter = new UsersAssignAdapter(getContext(), users, assignedIds);
                break;
        }

        // For a type outside 0 to 2 the adapter is still null here, so the list shows nothing.
        mUsersList.setAdapter(adapter);

        // The save label set here doubles as the mode marker that onSaveClick checks. With no
        // users to assign, only the empty-state text stays visible.
        if(type == 1 || type == 2) {
            mAssignConfig.setVisibility(View.GONE);
            mSaveText.setText(R.string.button_generic_save);
            if(users.isEmpty()) {
                mNoDataText.setVisibility(View.VISIBLE);
                mUsersList.setVisibility(View.GONE);
                mSaveText.setVisibility(View.GONE);
                mSeparator.setVisibility(View.GONE);
            }
        } else {
            // With the select label, onSaveClick ignores clicks, so in type 0 choices happen only
            // through onUserSelected.
            mSaveText.setText(R.string.button_generic_select);
        }
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel tells the listener to restore its empty state; onDismiss then clears the static
        // reference.
        if(dismissListener != null) {
            dismissListener.onEmptyState();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissListener = null;
    }

    @OnClick(R.id.save_text)
    public void onSaveClick() {
        // The button label decides the mode: only the save label from types 1 and 2 passes, so a
        // type 0 click does nothing. In those types the adapter is a UsersAssignAdapter, so the
        // cast holds.
        if (adapter != null && mSaveText.getText().equals(getContext().getResources().getString(R.string.button_generic_save))) {
            if(type == 1) {
                // The dialog closes only on success; on failure it stays open with an error toast,
                // so the user can save again.
                SceneManager.updateSceneWithUsersId(((UsersAssignAdapter) adapter).getSelectedIds(), target, new OnSuccessResponseListener() {
                    @Override
                    public void onSuccess() {
                        dismiss();
                    }

                    @Override
                    public void onFailure(Error error) {
                        ErrorToaster.showFolderError(error);
                    }
                });
            } else if(type == 2) {
                // Same flow as type 1, but through LogicalManager for a logical function target.
                LogicalManager.updateSceneWithUsersId(((UsersAssignAdapter) adapter).getSelectedIds(), target, new OnSuccessResponseListener() {
                    @Override
                    public void onSuccess() {
                        dismiss();
                    }

                    @Override
                    public void onFailure(Error error) {
                        ErrorToaster.showFolderError(error);
                    }
                });
            }
        }
    }

    @Override
    public void onUserSelected(User user) {
        // The target is cast to User, so type 0 requires the edited object to be a user. The
        // dialog does not wait for the response: it notifies the listener and closes right after
        // issuing the request, and the toast comes later from the callback.
        UsersManager.changeUserConfiguration((User) target, user, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                ToastHelper.showMessage(R.string.text_config_changed);
            }
            @Override
            public void onFailure(Error error) {
                ToastHelper.showError(error.getMessage());
            }
        });

        if (dismissListener != null) {
            dismissListener.onEmptyState();
        }
        getDialog().dismiss();
    }
}
