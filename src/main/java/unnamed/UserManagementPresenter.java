/*
 * Presenter for the user list screen: it loads, creates, renames, changes permission and password
 * for, and removes users through UsersManager, and pushes the results to the view. It registers
 * with the default EventBus in the constructor and unregisters in onDestroy, which also drops the
 * view. Success callbacks check view for null, so responses that arrive after onDestroy update
 * nothing on screen. The users list is the shared state: replaced on each load, appended on
 * create, pruned on remove, and handed to the view and to the config dialog bundle.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.users.UsersManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.user.User;
import pl.nortara.model.user.UserType;
import pl.pelvovik.extafreenew.ExtaFreeApp;

/**
 * User management presenter
 */
public class UserManagementPresenter implements AddUserView{

    public UserView view;
    /**
     * onEmptyState replaces this with the loaded list, so later adds and removes act on that
     * returned list object.
     */
    public List<User> users = new ArrayList<>();

    public UserManagementPresenter(UserView view){
        this.view = view;
        // Registration lets the public onEvent overloads receive posted events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume(){
        // Each resume reloads the full list from UsersManager.
        onEmptyState();
    }

    @Override
    public void onEmptyState(){
        if (view != null){
            view.setSplashBusy(true);
        }

        // On success the list is replaced and the view refreshed; the splash is hidden only while
        // a view is still attached.
        UsersManager.userList(new UsersManager.OnUserListResponseListener() {
            @Override
            public void onSuccess(List<User> data) {
                users = data;
                if (view != null) {
                    view.showUsers(users);
                    view.setSplashBusy(false);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showUploadError(error, view);
            }
        });
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        view = null;
    }

    public final void createUser(String login, String password, boolean isAdmin){
        if (view != null){
            view.setSplashBusy(true);
        }

        UsersManager.createUser(login, password, isAdmin, new UsersManager.OnUserResponseListener() {
            @Override
            public void onSuccess(User data) {
                if (view != null) {
                    view.setSplashBusy(false);
                    // The new user is appended locally instead of reloading the whole list.
                    users.add(data);
                    view.showUsers(users);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null){
                    view.setSplashBusy(false);
                }
                ErrorToaster.showGroupError(error, view);
            }
        });
    }

    @Override
    public void onAddUserClick() {
        // Uses view without a null check, so this must not run after onDestroy.
        view.showAddUserDialog();
    }

    /**
     * EventBus picks the onEvent overload by the event's parameter type.
     */
    public void onEvent(CreateUserEvent createUseObject) {
        // Forwards the dialog's input unchanged to createUser.
        createUser(createUseObject.getLogin(), createUseObject.getPassword(), createUseObject.isAdmin());

    }

    public void onEvent(ShowUserEvent userManagementObject) {
        view.showUserDetails(userManagementObject.getUser());
    }

    public void onEvent(IndexedEfObject scopeObject) {
        // The wrapped object is cast to User, so a wrapper holding any other type fails here.
        view.showUserDetails((User) scopeObject.getObject());
    }

    public void onEvent(RenameUserEvent changeUserNameObject){
        if (view != null){
            view.setSplashBusy(true);
        }
        UsersManager.renameUser(changeUserNameObject.getUser(), changeUserNameObject.getName(), new UsersManager.OnUserResponseListener() {
            @Override
            public void onSuccess(User data) {
                if (view != null) {
                    // A successful rename reloads the whole list, so the renamed entry is fetched
                    // again rather than patched locally.
                    onEmptyState();
                    view.setSplashBusy(false);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showUserManagementError(error, view);
            }
        });
    }

    public void onEvent(ChangePermissionEvent changeUserPermissionObject){
        if (view != null){
            view.setSplashBusy(true);
        }
        UsersManager.changeUserPermission(changeUserPermissionObject.getUser(), changeUserPermissionObject.getPermission(), new UsersManager.OnUserResponseListener() {
            @Override
            public void onSuccess(User data) {
                if (view != null) {
                    view.setSplashBusy(false);
                    // Like a rename, a permission change refreshes by reloading the full list.
                    onEmptyState();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showRecordError(error, view);
            }
        });

    }



    public final void removeUser(User user){
        if (view != null){
            view.setSplashBusy(true);
        }
        UsersManager.removeUser(user, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // remove matches by equals on the local list, so the view updates without a
                // reload.
                users.remove(user);
                if (view != null) {
                    view.showUsers(users);
                    view.setSplashBusy(false);
                    view.dismissDialog();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showAccountError(error, view);
            }
        });
    }

    public void onEvent(ChangePasswordEvent changePasswordObject){
        if (view != null){
            view.setSplashBusy(true);
        }

        OnSuccessResponseListener onSuccessResponse = new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setSplashBusy(false);
                    // A short confirmation toast uses the application context, so it does not
                    // depend on the view.
                    Toast.makeText(ExtaFreeApp.getAppContext(), ExtaFreeApp.getAppContext().getString(2132018741), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showRestoreError(error, view);
            }
        };

        // An empty current password selects the overload without it; otherwise the current
        // password is sent as well.
        if (changePasswordObject.getCurrentPassword().isEmpty()){
            UsersManager.changeUserPassword(changePasswordObject.getUser(), changePasswordObject.getPassword(), onSuccessResponse  );
        } else {
            UsersManager.changeUserPassword(changePasswordObject.getUser(), changePasswordObject.getPassword(), changePasswordObject.getCurrentPassword(), onSuccessResponse);
        }
    }


    public void onEvent(UserScopedSession scopeObj) {
        // Users with ROOT permission are never removed through this event.
        if (((User) scopeObj.getObject()).getPermission() != UserType.ROOT) {
            removeUser((User) scopeObj.getObject());
        }
    }

    public void onEvent(DeviceDialogAction deviceDialogAction) {
        // Dialog actions whose object is not a user are ignored.
        if (deviceDialogAction.getObject().getFuncType() != FuncType.USER) {
            return;
        }

        if (deviceDialogAction.getAction() == UiAction.USERS_DIALOG_CHANGE_CONFIG) {
            Bundle bundle = new Bundle();
            // The change-config action passes the current user list under ARG_USER_LIST, so the
            // list object must be Serializable.
            bundle.putSerializable("ARG_USER_LIST", (Serializable) users);
            view.onDialogAction((User) deviceDialogAction.getObject(), deviceDialogAction.getAction(), bundle);
            return;
        }

        view.onDialogAction((User) deviceDialogAction.getObject(), deviceDialogAction.getAction(), null);

    }

    /**
     * UserScopedSession instances are excluded here. For other events only the view is updated:
     * the user is deleted there and the local users list is redisplayed unchanged.
     */
    public void onEvent(BaseEvent event){
        if (!(event instanceof UserScopedSession)) {
            view.deleteUser((User) event.getObject());
            view.showUsers(users);
        }
    }


}
