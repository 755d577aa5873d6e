/*
 * Sends cloud-account and controller requests to the server through RequestCenter and reports each
 * outcome to a caller-supplied listener. Each static method builds an argument map or passes a
 * JSON model, wraps it in a Request tagged with a Command, and sends it; the method returns at
 * once and the listener fires later from the request's completion callbacks. Account creation,
 * authorization, password reset and cloud login pack login, secret and a Unix time in seconds into
 * a JSON object, encode it with PayloadEncoder and send it under a single argument key. These
 * calls also write credentials into AppSettingsHolder before sending. Login stores a token or
 * session on success, and logout or a failed cloud login clears stored settings.
 */
package pl.nortara.managers.cloud;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.json.CloudClientListJSON;
import pl.nortara.managers.cloud.json.CloudClientSettingsJSON;
import pl.nortara.managers.cloud.json.ControllerDetailsJSON;
import pl.nortara.managers.cloud.json.ObjectListEfcJSON;
import pl.nortara.managers.cloud.json.SelectedEfc;
import pl.nortara.managers.login.LoginManager;
import pl.nortara.managers.login.LoginResponse;
import pl.nortara.model.user.EnhancedUser;

import unnamed.AppSettings;
import unnamed.AppSettingsHolder;
import unnamed.CrashReporter;
import unnamed.JsonMapper;
import unnamed.PayloadEncoder;

public class CloudManager {

    /**
     * Sends the login and verification code as one encoded "verification" argument; the listener
     * gets no response data, only success or the request Error.
     */
    public static void claudAuthorizationKey(String login, String code, OnSuccessResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("login", login);
        data.put("code", code);
        // getTimeInMillis counts from the Unix epoch whatever the zone, so dividing by 1000 gives
        // whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        data.put("time", calendar.getTimeInMillis() / 1000L);
        JSONObject jsonObject = new JSONObject(data);

        Map<String, Object> map = new HashMap<>();
        map.put("verification", PayloadEncoder.encode(jsonObject.toString()));

        // The code is stored in the credentials' password slot, with a null login, only when no
        // session is active; it is written before the server answers, and nothing on the error
        // path resets it.
        if(!AppSettingsHolder.getInstance().isSessionActive()){
            AppSettingsHolder.getInstance().setCredentials(null,
                    code);
        }

        Request request = new Request(Command.CLOUD_AUTHORIZATION, map, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                // The response body is ignored; success means only that the request completed
                // without an Error.
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Registers a cloud account, sending login, password, language and the marketing flag plus the
     * current Unix time as one encoded "create_account" argument.
     */
    public static void createNewClaudAccount(String login, String newPassword, String EN,
                                             Boolean marketingParamValue, OnSuccessResponseListener listener) {

        Map<String, Object> data = new HashMap<>();
        data.put("login", login);
        data.put("password", newPassword);
        data.put("language", EN);
        data.put("marketing", marketingParamValue);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        data.put("time", calendar.getTimeInMillis() / 1000L);
        JSONObject jsonObject = new JSONObject(data);


        // Unlike the authorization call, this overwrites stored credentials regardless of session
        // state, with a null login, before the request is sent.
        AppSettingsHolder.getInstance().setCredentials(null,
                newPassword);

        Map<String, Object> args = new HashMap<>();
        args.put("create_account", PayloadEncoder.encode(jsonObject.toString()));

        Request request = new Request(Command.CREATE_CLOUD_ACCOUNT, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {

                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * The settings model itself is handed to Request as the arguments, so its fields define what
     * is sent; no map or encoding is built here.
     */
    public static void editCloudParameters(CloudClientSettingsJSON cloudClientSettings, OnSuccessResponseListener listener) {

        Request request = new Request(Command.EDIT_CLOUD_PARAMS, cloudClientSettings, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Both passwords go as plain map entries, without PayloadEncoder or a time field, unlike the
     * account-creation and reset calls.
     */
    public static void editCloudPassword(String password_old, String password_new, OnSuccessResponseListener listener) {
        Map<String, Object> map = new HashMap<>();

        map.put("password_old", password_old);
        map.put("password_new", password_new);

        Request request = new Request(Command.EDIT_CLOUD_PASSWORD, map, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Renames a controller connection; the server identifies it by connection_id and the new text
     * goes under "name".
     */
    public static void editEFCName(int connection_id, String connection_name,
                                       OnSuccessResponseListener listener) {

        Map<String, Object> args = new HashMap<>();
        args.put("connection_id", connection_id);
        args.put("name", connection_name);

        Request request = new Request(Command.EDIT_EFC_NAME, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {

                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Sets a connection's password, keyed by connection_id; nothing is stored locally on success.
     */
    public static void editEFCPassword(final int efc_id, String password,
                                          OnSuccessResponseListener listener) {

        Map<String, Object> args = new HashMap<>();
        args.put("connection_id", efc_id);
        args.put("password", password);

        Request request = new Request(Command.UPDATE_CONNECTION_PASSWORD, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {

                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * The list model is passed directly as the request arguments; success delivers no data back.
     */
    public static void editEfcParams(ObjectListEfcJSON params,
                                      OnSuccessResponseListener listener) {

        Request request = new Request(Command.REMOVE_EFC_FROM_CLOUD_ACCOUNT, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);

    }

    /**
     * On success the raw response is mapped by JsonMapper into ObjectListEfcJSON inside the
     * callback and handed to the listener's typed onSuccess.
     */
    public static void getCloudListEFCs(OnLoginCloudListResponseListener listener) {
        Request request = new Request(Command.GET_AVAILABLE_LIST_EFC_IN_CLOUD, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                ObjectListEfcJSON cloudParameters = new JsonMapper().fromJson(response, ObjectListEfcJSON.class);
                listener.onSuccess(cloudParameters);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Reads the account settings; the response is mapped to CloudClientSettingsJSON, the same type
     * editCloudParameters sends back.
     */
    public static void getCloudParameters(OnCloudSettings listener) {
        Request request = new Request(Command.GET_CLOUD_PARAMS, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                CloudClientSettingsJSON cloudParameters = new JsonMapper().fromJson(response, CloudClientSettingsJSON.class);
                listener.onSuccess(cloudParameters);
            }
        });
        RequestCenter.getInstance().send(request);


    }

    /**
     * Fetches one controller's cloud settings by connection_id and maps the response to
     * SelectedEfc.
     */
    public static void getEFCCloudParameters(int efc_id, OnEFCCloudSettings listener) {


        Map<String, Object> args = new HashMap<>();
        args.put("connection_id", efc_id);
        Request request = new Request(Command.GET_EFC_PARAMS_CLOUD, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                SelectedEfc cloudParameters = new JsonMapper().fromJson(response, SelectedEfc.class);
                listener.onSuccess(cloudParameters);
            }
        });
        RequestCenter.getInstance().send(request);

    }

    /**
     * Lists cloud clients connected to the controller, mapped from the response into
     * CloudClientListJSON.
     */
    public static void getListOfCloudsClients(OnEFCCloudClientListSettings listener) {
        Request request = new Request(Command.GET_EFC_LIST_CLOUD_CONNECTED, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                CloudClientListJSON cloudParameters = new JsonMapper().fromJson(response, CloudClientListJSON.class);
                listener.onSuccess(cloudParameters);
            }
        });
        RequestCenter.getInstance().send(request);


    }

    /**
     * Logs into a controller connection by id; only the id is sent, and cloudLogin is used locally
     * to build the user and the saved session.
     */
    public static void loginCloud(String cloudLogin, int connection_id, LoginManager.OnLoginResponseListener listener) {

        Map<String, Object> args = new HashMap<>();
        args.put("id", connection_id);

        Request request = new Request(Command.LOGIN, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String response) {
                LoginResponse loginResponse = new JsonMapper().fromJson(response, LoginResponse.class);

                // Permissions are unwrapped with getValue before building the user, so the
                // response must contain a permissions object or this line throws inside the
                // callback.
                EnhancedUser user = new EnhancedUser(loginResponse.getId(), cloudLogin, loginResponse.getPermissions().getValue()
                        , loginResponse.getCards());
                // The session is saved before the listener runs, so listener code already sees the
                // stored login and connection id.
                AppSettings.getInstance().saveSession(cloudLogin, connection_id);

                listener.onSuccess(user);
            }

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
        });
        RequestCenter.getInstance().send(request);
    }


    /**
     * Signs into the cloud server with login and password; the request is sent only after the NTP
     * lookup finishes, so this method returns before anything is sent.
     */
    public static void loginCloudServer(String cloudLogin, String cloudPassword, OnSuccessResponseListener listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("login", cloudLogin);
        data.put("password", cloudPassword);
        // This lambda runs on NtpClient's worker thread, so storing credentials, building the
        // request and calling send all happen off the caller's thread; despite the parameter name,
        // the value is NTP time in Unix seconds.
        NtpClient.getNtpTimeDifferenceInSeconds(ntpTimeDifference -> {
            // -1 means every NTP server failed, so the device clock supplies the Unix seconds
            // instead.
            if (ntpTimeDifference == -1) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                ntpTimeDifference = calendar.getTimeInMillis() / 1000L;
            }
            data.put("time", ntpTimeDifference);
            JSONObject jsonObject = new JSONObject(data);

            // Login and password are stored before the server replies; the failure branches below
            // clear them again, but a request Error does not.
            AppSettingsHolder.getInstance().setCredentials(cloudLogin,
                    cloudPassword);
            Map<String, Object> args = new HashMap<>();
            args.put("authorization", PayloadEncoder.encode(jsonObject.toString()));

            Request request = new Request(Command.LOGIN_CLOUD_WITH_AUTHORIZATION, args, new Request.RequestCompleteListener() {
                @Override
                public void onRequestError(Error error) {
                    listener.onFailure(error);
                }

                @Override
                public void onRequestSuccess(Status status, String response) {
                    // The login is recorded as the crash reporter's user before the response is
                    // checked, so it is set even when no token comes back.
                    CrashReporter.getInstance().setUserEmail(cloudLogin);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // A reply counts as a login only if it carries "token"; any other JSON
                        // object takes the failure branch.
                        if (jsonResponse.has("token")) {
                            String token = jsonResponse.getString("token");
                            AppSettingsHolder.getInstance().setToken(token);
                            listener.onSuccess();
                        } else {
                            // Both the session holder and AppSettings are cleared so no
                            // half-stored credentials remain, then a new empty Error is reported.
                            AppSettingsHolder.getInstance().clearSession();
                            AppSettings.getInstance().clear();
                            listener.onFailure(new Error());
                        }
                    } catch (JSONException e) {
                        // Unparsable JSON is handled exactly like a missing token: clear both
                        // stores and report a new Error.
                        e.printStackTrace();
                        AppSettingsHolder.getInstance().clearSession();
                        AppSettings.getInstance().clear();
                        listener.onFailure(new Error());
                    }
                }
            });
            RequestCenter.getInstance().send(request);
        });
    }

    /**
     * Logs out of a controller connection by id; AppSettings is cleared only after the server
     * confirms, so a failed logout keeps the saved session.
     */
    public static void logoutCloud(int connection_id, OnSuccessResponseListener listener) {

        Map<String, Object> args = new HashMap<>();
        args.put("id", connection_id);

        Request request = new Request(Command.LOGOUT, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                AppSettings.getInstance().clear();
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);


    }

    /**
     * Ends the cloud client session on the server; no local settings are cleared here.
     */
    public static void logoutCloudSession(OnSuccessResponseListener listener) {

        Request request = new Request(Command.LOGOUT_CLOUD_CLIENT, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);


    }

    /**
     * Pairs the controller with a cloud account, sending login, password and the controller name
     * as plain arguments.
     */
    public static void pairEFCtoCloudAccount(String controllerName, String login, String password,
                                             OnSuccessResponseListener listener) {

        Map<String, Object> args = new HashMap<>();
        args.put("login", login);
        args.put("name", controllerName);
        args.put("password", password);
        Request request = new Request(Command.PAIR_EFC_TO_CLOUD, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);

            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);

    }


    /**
     * Deletes the cloud client on the server; the request has no arguments and local settings are
     * left as they are.
     */
    public static void removeClaudAccount(OnSuccessResponseListener listener) {

        Request request = new Request(Command.REMOVE_CLOUD_CLIENT, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);

    }

    public static void removeDeviceEmail(String login,
                                         OnSuccessResponseListener listener) {

        Map<String, Object> args = new HashMap<>();
        args.put("connection_id", login);
        Request request = new Request(Command.REMOVE_CLOUD_CLIENT_FROM_EFC, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);

    }

    /**
     * Unlinks a controller from the cloud account, identified by connection_id.
     */
    public static void removeEfcFromCloudClient(int efc_id,
                                        OnSuccessResponseListener listener) {

        Map<String, Object> args = new HashMap<>();
        args.put("connection_id", efc_id);
        Request request = new Request(Command.REMOVE_EFC_FROM_CLOUD_ACCOUNT, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);

    }

    /**
     * Resets the cloud password, sending login, new password and current Unix seconds as one
     * encoded "reset_password" argument.
     */
    public static void resetClaudAccount(String login, String newPassword,
                                         OnSuccessResponseListener listener) {

        Map<String, Object> data = new HashMap<>();
        data.put("login", login);
        data.put("password", newPassword);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        data.put("time", calendar.getTimeInMillis() / 1000L);
        JSONObject jsonObject = new JSONObject(data);


        // The new password is stored with a null login before sending and stays stored if the
        // request fails.
        AppSettingsHolder.getInstance().setCredentials(null, newPassword);

        Map<String, Object> args = new HashMap<>();
        args.put("reset_password", PayloadEncoder.encode(jsonObject.toString()));

        Request request = new Request(Command.CLOUD_PASSWORD_RESET, args, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);


    }


    /**
     * Each interface adds a typed onSuccess to OnResponseListener, from which the onFailure(Error)
     * called by the methods above comes.
     */
    public interface OnLoginCloudListResponseListener extends OnResponseListener {
        void onSuccess(ObjectListEfcJSON value);
    }

    public interface OnDetailsEFC extends OnResponseListener {
        void onSuccess(ControllerDetailsJSON details);
    }

    public interface OnCloudSettings extends OnResponseListener {
        void onSuccess(CloudClientSettingsJSON cloudClientSettings);
    }

    public interface OnEFCCloudClientListSettings extends OnResponseListener {
        void onSuccess(CloudClientListJSON cloudClientSettings);
    }

    public interface OnEFCCloudSettings extends OnResponseListener {
        void onSuccess(SelectedEfc cloudClientSettings);
    }
}
