/*
 * Runs user login, logout and password reset as asynchronous requests. Each static method builds a
 * Request from a Command and an optional parameter map, then passes it to the RequestCenter
 * singleton. On a successful login, the reply is parsed into a LoginResponse and turned into an
 * EnhancedUser. The credentials are then stored in AppSettings before the caller's listener runs.
 * Logout clears the stored credentials, and every error goes to onFailure unchanged.
 */
package pl.nortara.managers.login;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.user.EnhancedUser;

import unnamed.AppSettings;
import unnamed.JsonMapper;

public class LoginManager {
    private static final String TAG = "Login Manager";

    /**
     * Credentials are stored only from the success callback, so a rejected login leaves whatever
     * AppSettings held untouched.
     */
    public static void login(String login, String password, OnLoginResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("login", login);
        data.put("password", password);

        Request request = new Request(Command.LOGIN, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String body) {
                // The user gets its id, permissions and cards from the reply, but its login name
                // comes from the argument, not from the reply.
                LoginResponse loginResponse = new JsonMapper().fromJson(body, LoginResponse.class);

                EnhancedUser user = new EnhancedUser(loginResponse.getId(),
                    login,
                    loginResponse.getPermissions().getValue(),
                    loginResponse.getCards());

                // Passing null here is the only difference from loginFromList, which passes the
                // chosen name instead.
                AppSettings.getInstance().saveCredentials(login, password, null);

                // The save call comes first, so listener code runs only after the credentials have
                // been handed to AppSettings.
                listener.onSuccess(user);
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends the same LOGIN request and handles the reply the same way as login; nameSelected is
     * used only when the credentials are saved.
     */
    public static void loginFromList(String login, String password, final String nameSelected, OnLoginResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("login", login);
        data.put("password", password);

        Request request = new Request(Command.LOGIN, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String body) {
                LoginResponse loginResponse = new JsonMapper().fromJson(body, LoginResponse.class);

                EnhancedUser user = new EnhancedUser(loginResponse.getId(),
                    login,
                    loginResponse.getPermissions().getValue(),
                    loginResponse.getCards());

                AppSettings.getInstance().saveCredentials(login, password, nameSelected);

                listener.onSuccess(user);
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * LOGOUT carries no parameter map, and the stored credentials are cleared only after the
     * server confirms, so a failed logout keeps them.
     */
    public static void logout(final OnSuccessResponseListener listener) {
        Request request = new Request(Command.LOGOUT, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String body) {
                AppSettings.getInstance().clearCredentials();
                listener.onSuccess();
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Uses the LOGIN command with fixed login and password values plus restore_password set to
     * true. The reply body is ignored, and no credentials are saved or cleared.
     */
    public static void resetPassword(final OnSuccessResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("login", "root");
        data.put("password", "");
        data.put("restore_password", true);

        Request request = new Request(Command.LOGIN, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String body) {
                listener.onSuccess();
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                listener.onFailure(error);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * onFailure comes from OnResponseListener; this interface adds the success callback that
     * carries the built user.
     */
    public interface OnLoginResponseListener extends OnResponseListener {
        void onSuccess(EnhancedUser user);
    }


}
