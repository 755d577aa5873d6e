/*
 * Builds the data map for each user operation, sends it to the controller through the
 * RequestCenter singleton and adapts the generic reply callback to a typed listener. Replies that
 * describe users are parsed from JSON text with JsonMapper; the others only signal success. The
 * listener's declared type picks the private send overload at compile time: operations that return
 * a user take OnUserResponseListener, the others OnSuccessResponseListener. Listeners are used
 * without a null check, so each must be non-null.
 */
package pl.nortara.managers.users;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.user.User;

import unnamed.JsonMapper;
import unnamed.JsonTypeToken;

/**
 * Static entry points for the controller's user accounts. Permissions are sent as numbers
 * (1 admin, 2 standard user); replies carry users as JSON objects.
 */
public class UsersManager {

    /** Receives the list of the controller's users. */
    public interface OnUserListResponseListener extends OnResponseListener {
        void onSuccess(List<User> users);
    }

    /** Receives the user as the controller stored it. */
    public interface OnUserResponseListener extends OnResponseListener {
        void onSuccess(User user);
    }

    /** The reply is the array of users. */
    public static void userList(final OnUserListResponseListener listener) {
        RequestCenter.getInstance().send(new Request(Command.USER_LIST, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String response) {
                // Any status counts as success here, and the reply text is parsed as a list of
                // User.
                List<User> users = new JsonMapper().fromJson(response, new JsonTypeToken<List<User>>() {
                }.getType());
                listener.onSuccess(users);
            }

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
        }));
    }

    /**
     * The new account's login, password and permission code go in one map, and the controller's
     * reply is read back as the stored User.
     */
    public static void createUser(String login, String password, boolean isAdmin, OnUserResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("login", login);
        data.put("password", password);
        data.put("permissions", permission(isAdmin));
        send(Command.USER_CREATE, data, listener);
    }

    public static void renameUser(User user, String name, OnUserResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", user.getId());
        // The new name is sent under the login key.
        data.put("login", name);
        send(Command.USER_CHANGE_NAME, data, listener);
    }

    public static void changeUserPermission(User user, boolean isAdmin, OnUserResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", user.getId());
        data.put("permissions", permission(isAdmin));
        send(Command.USER_CHANGE_PERMISSION, data, listener);
    }

    public static void removeUser(User user, OnSuccessResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", user.getId());
        send(Command.USER_REMOVE, data, listener);
    }

    /** Sets a password without the current one (an administrator changing another user's). */
    public static void changeUserPassword(User user, String password, OnSuccessResponseListener listener) {
        // Passes a null old password, so the four-argument form leaves old_password out of the
        // data.
        changeUserPassword(user, password, null, listener);
    }

    public static void changeUserPassword(User user, String password, String oldPassword, OnSuccessResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", user.getId());
        data.put("password", password);
        // old_password is sent only when given; a null leaves the key out rather than putting a
        // null value in the map.
        if (oldPassword != null) {
            data.put("old_password", oldPassword);
        }
        send(Command.USER_CHANGE_PASSWORD, data, listener);
    }

    /** Copies the configuration of source (its cards and objects) to target. */
    public static void changeUserConfiguration(User target, User source, OnSuccessResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        // The source user goes under id and the target under destination_id, the reverse of the
        // method's argument order.
        data.put("id", source.getId());
        data.put("destination_id", target.getId());
        send(Command.SET_CONFIGURATION, data, listener);
    }

    private static int permission(boolean isAdmin) {
        // For example, isAdmin false gives 2, the standard user code.
        return isAdmin ? 1 : 2;
    }

    private static void send(Command command, Map<String, Object> data, final OnUserResponseListener listener) {
        RequestCenter.getInstance().send(new Request(command, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String response) {
                // The status is not checked; the reply text is parsed as a single User and passed
                // on.
                listener.onSuccess(new JsonMapper().fromJson(response, User.class));
            }

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
        }));
    }

    /**
     * The reply text and status are ignored; only the fact of success reaches the listener.
     */
    private static void send(Command command, Map<String, Object> data, final OnSuccessResponseListener listener) {
        RequestCenter.getInstance().send(new Request(command, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
        }));
    }
}
