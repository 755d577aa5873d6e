/*
 * Keeps the list of requests sent to the controller and matches each incoming message back to the
 * request that is waiting for it. Outgoing requests go through send or sendPlain, which refuse
 * commands blocked by isDemoRestricted. addRequest then queues the request, serializes it, wraps
 * it as a JWT in demo mode and hands it to the shared TCPClient. Replies arrive through the
 * message listener registered in the constructor: onMessageReceived unwraps them, reacts to
 * session errors, and either posts a notification or finds the queued requests by command and
 * command id. Listener callbacks are posted to the main looper, and requestQueue is the lock
 * shared by every reader and writer of the queue.
 */
package pl.nortara;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.Request;
import pl.nortara.command.Response;
import pl.nortara.command.Status;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.model.notifications.LogicalNotification;
import pl.nortara.model.notifications.LoginError;
import pl.nortara.model.notifications.SceneNotification;
import pl.nortara.model.notifications.UpdateNotification;

import unnamed.JsonMessage;
import unnamed.JwtCodec;
import unnamed.ConnectionEvents;
import unnamed.ConnectionState;
import unnamed.CrashReporter;
import unnamed.JsonSerializer;
import unnamed.JsonSerializerBuilder;
import unnamed.AppSettings;
import unnamed.ConnectionMonitor;
import unnamed.AppSettingsHolder;
import unnamed.Logger2;
import unnamed.SessionInfo;

/**
 * Klasa przechowująca zapytanie
 * oraz nadzorująca przebieg
 */

public class RequestCenter {

    /**
     * Gates the Log.d/Log.e output in this class and in RetryTimer; it is taken from
     * ConnectionState so both share one switch.
     */
    public static final boolean DEBUG = ConnectionState.DEBUG;
    static final String TAG = "Request Center";

    /**
     * Lazily created singleton, set by getInstance or reset; RetryTimer instead reaches its center
     * through the task it holds.
     */
    public static RequestCenter instance = null;

    /**
     * Pending requests awaiting a reply. The list itself is the monitor for addRequest, clearQueue
     * and onMessageReceived, so adding, matching and clearing never interleave.
     */
    public List requestQueue;
    public TCPClient tcpClient;

    /**
     * Each construction registers a fresh connection listener and message listener on the
     * TCPClient singleton, so incoming messages are routed into this instance's queue.
     */
    public RequestCenter() {
        requestQueue = new ArrayList<Request>();
        tcpClient = TCPClient.getInstance();
        setConnectionListener();
        setMessageListener();
    }

    /**
     * Static entry points used by RetryTimer. sendDelayed goes straight to addRequest, skipping
     * the demo and connection checks that send already made before scheduling.
     */
    public static void sendDelayed(RequestCenter requestCenter, Request request, JsonSerializer jsonSerializer) {
        requestCenter.addRequest(request, jsonSerializer);
    }

    public static void clearQueueFor(RequestCenter requestCenter) {
        requestCenter.clearQueue();
    }

    public static boolean isConnectedFor(RequestCenter requestCenter) {
        return requestCenter.isConnected();
    }

    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static RequestCenter getInstance() {
        if (instance == null) {
            instance = new RequestCenter();
        }
        return instance;
    }

    /**
     * Unlike getInstance, this never replaces an existing instance. With the flag set it fails
     * every pending request through clearQueue; otherwise pending requests stay queued.
     */
    public static void reset(boolean hasToClearRequestQueue) {
        if (instance == null) {
            instance = new RequestCenter();
        } else if (hasToClearRequestQueue) {
            instance.clearQueue();
        }
    }

    /**
     * Wysyła zapytanie do serwera,
     * jeśli nie istnieje połączenie, czeka na nie przed wysłaniem
     *
     * @param request zapytanie
     */
    public void send(Request request) {
        // configure() is applied here but not in sendPlain, so the two entry points may serialize
        // the same request differently.
        JsonSerializer jsonSerializer = new JsonSerializerBuilder()
                .configure()
                .build();
        if (isDemoRestricted(request)) {
            respondDemoUnavailable(jsonSerializer, request);
        } else {
            // isConnected means logged in, so before login only the commands accepted by
            // isAllowedWhileDisconnected, such as LOGIN, go out at once. For example,
            // RENAME_DEVICE while logged out is handed to scheduleRequest and retried by a timer
            // instead of being queued now.
            if (!isConnected() && !isAllowedWhileDisconnected(request.getCommand())) {
                scheduleRequest(request, jsonSerializer);
            } else {
                addRequest(request, jsonSerializer);
            }
        }
    }


    /**
     * Queues the request before sending so that a reply can be matched in onMessageReceived. The
     * request is taken back out, after its listener gets an error, when the client is shut down or
     * the socket is not connected.
     */
    public final void addRequest(Request request, JsonSerializer jsonSerializer) {
        synchronized (requestQueue) {
            requestQueue.add(request);
            String jsonRequest = jsonSerializer.toJson(request);
            // Round-trips through JsonMessage so that commandId can be dropped. The resulting
            // string replaces jsonRequest, so it is both the logged text and the text sent below.
            JsonMessage dataToCrashReporter = jsonSerializer.fromJson(jsonRequest, JsonMessage.class);
            if (dataToCrashReporter.contains("commandId")) {
                dataToCrashReporter.remove("commandId");
            }
            jsonRequest = dataToCrashReporter.toString();
            // LOGIN requests are kept out of the crash log unless the app is in demo mode; the
            // prefix only marks which mode produced the entry.
            if (AppSettingsHolder.get().isDemo() || !request.getCommand().equals(Command.LOGIN)) {
                String mark = AppSettingsHolder.get().isDemo() ? "\u26c5\ufe0f" : "\uD83E\uDDCA";
                CrashReporter.get().log(mark + jsonRequest);
            }
            // In demo mode the payload is sent as {"jwt": <encoded request>}. If building that
            // object throws, the exception is printed and the unwrapped JSON is sent instead.
            if (AppSettingsHolder.get().isDemo()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.putOpt("jwt", JwtCodec.encode(new JSONObject(jsonRequest)));
                    jsonRequest = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (DEBUG) {
                Log.d(TAG, "addRequest: " + jsonRequest);
            }
            // A shut-down client rejects the request at once with USERS_LIMIT, the same code that
            // makes onMessageReceived stop the client.
            if (TCPClient.getInstance().shutdown) {
                Logger2.w(TAG, "Session is busy don't try connect!");
                if (request.getListener() != null) {
                    request.getListener().onRequestError(new Error(ErrorCode.USERS_LIMIT, "Connection limit exceeded"));
                }
                requestQueue.remove(request);
            } else {
                try {
                    TCPClient.getInstance().sendMessage(jsonRequest);
                    Logger2.i(TAG, "Message send");
                } catch (TCPClient.NotConnectedException e) {
                    Logger2.w(TAG, "Socket is not connected!");
                    if (request.getListener() != null) {
                        request.getListener().onRequestError(new Error());
                    }
                    requestQueue.remove(request);
                    Logger2.d(TAG, "Number of request in queue = " + requestQueue.size());
                }
            }
        }
    }

    /**
     * Sends without configure() on the serializer and without the login check in send, so the
     * request goes out even before login and fails in addRequest if sendMessage throws
     * NotConnectedException.
     */
    public void sendPlain(Request request) {
        JsonSerializer jsonSerializer = new JsonSerializerBuilder().build();
        if (isDemoRestricted(request)) {
            respondDemoUnavailable(jsonSerializer, request);
        } else addRequest(request, jsonSerializer);
    }

    /**
     * Fails every pending request. Each listener's onRequestError is posted to the main looper
     * rather than called while the lock is held. The final clear() empties the list even when the
     * iterator loop stops on an exception.
     */
    public final void clearQueue() {
        synchronized (requestQueue) {
            Iterator<Request> iterator = requestQueue.iterator();
            try {
                while (iterator.hasNext()) {
                    final Request request = iterator.next();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        if (request.getListener() != null) {
                            request.getListener().onRequestError(new Error());
                        }
                    });
                    iterator.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestQueue.clear();
            Logger2.d(TAG, "Request in queue size = " + requestQueue.size() + " After clear");
        }
    }

    /**
     * Reports DEMO_UNAVAILABLE straight to the listener without queueing or sending; the
     * serializer round trip only feeds the debug log.
     */
    public void respondDemoUnavailable(JsonSerializer jsonSerializer, Request request) {
        String deserializeRequest = jsonSerializer.toJson(request);
        JsonMessage requestObject = jsonSerializer.fromJson(deserializeRequest, JsonMessage.class);
        if (request.getListener() != null) {
            request.getListener().onRequestError(new Error(ErrorCode.DEMO_UNAVAILABLE, "Demo unavailable!"));
        }
        if (DEBUG) {
            Log.e(TAG, "Demo unavailable! : " + requestObject.toString() + " Answer! DEMO_UNAVAILABLE ERROR 500");
        }
    }

    /**
     * Notifications have no waiting request. They are posted on the main thread to
     * ConnectionMonitor, with the notification type chosen by the command's ordinal, so reordering
     * the Command enum changes the routing.
     */
    public void dispatchNotification(Response response, JSONObject responseData) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // cases are ordinals of the Command enum
            switch (response.getCommand().ordinal()) {
                case 20:
                    ConnectionMonitor.get().post(new DeviceNotification(response, responseData));
                    break;
                case 107:
                case 72:
                case 105:
                    ConnectionMonitor.get().post(new LogicalNotification(response, responseData));
                    break;
                case 44:
                    ConnectionMonitor.get().post(new SceneNotification(response, responseData));
                    break;
                case 1:
                    ConnectionMonitor.get().post(new LoginError(response, responseData));
                    break;
                case 65:
                    ConnectionMonitor.get().post(new UpdateNotification(response, responseData));
                    break;
                // Any other ordinal is logged and the notification is dropped.
                default:
                    Logger2.v(TAG, "Unrecognized notification");
            }
        });
    }

    /**
     * Runs on the main thread and turns a matched reply into listener calls; a request without a
     * listener is only logged.
     */
    public void handleResponse(Response response, Request request, JSONObject responseData) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            Request.RequestCompleteListener listener = request.getListener();
            if (listener == null) {
                Logger2.w(TAG, "Request listener is null in handleFoundRequest");
                CrashReporter.get().log("Request listener is null in handleFoundRequest");
                return;
            }
            Error responseError;
            try {
                // For SUCCESS and PARTIAL a listener can receive two calls. The first is
                // VALIDATION with the page, given as "page/id_category" when a category is present
                // (page 3 with category 7 gives "3/7"); the second carries the real status with
                // data.
                if (response.getStatus() == Status.SUCCESS || response.getStatus() == Status.PARTIAL) {
                    if (responseData.has("page")) {
                        if (responseData.has("id_category")) {
                            listener.onRequestSuccess(Status.VALIDATION, responseData.getString("page") + "/" + responseData.getString("id_category"));
                        } else
                            listener.onRequestSuccess(Status.VALIDATION, responseData.getString("page"));
                    }
                    // max_frame_send takes priority over data and is passed on as its decimal
                    // string.
                    if (responseData.has("max_frame_send")) {
                        listener.onRequestSuccess(response.getStatus(), String.valueOf(responseData.getInt("max_frame_send")));
                    } else {
                        listener.onRequestSuccess(response.getStatus(), responseData.getString("data"));
                    }
                } else if (response.getStatus() == Status.SEARCHING) {
                    // SEARCHING replies follow the same page rule and then always report
                    // SEARCHING; onMessageReceived leaves such requests queued so later replies
                    // still find them.
                    if (responseData.has("page")) {
                        if (responseData.has("id_category")) {
                            listener.onRequestSuccess(Status.VALIDATION, responseData.getString("page") + "/" + responseData.getString("id_category"));
                        } else
                            listener.onRequestSuccess(Status.VALIDATION, responseData.getString("page"));
                    }
                    listener.onRequestSuccess(Status.SEARCHING, responseData.getString("data"));
                } else if (response.getStatus() == Status.PROGRESS) {
                    // PROGRESS passes the whole message, minus command and status, as the payload;
                    // this mutates the same JSONObject the caller holds.
                    responseData.remove("command");
                    responseData.remove("status");
                    listener.onRequestSuccess(Status.PROGRESS, responseData.toString());
                } else {
                    // Every other status is treated as a failure whose data field is deserialized
                    // into an Error.
                    JsonSerializer jsonSerializer = new JsonSerializer();
                    responseError = jsonSerializer.fromJson(responseData.getString("data"), Error.class);
                    if (DEBUG) {
                        Logger2.w(TAG, responseError.toString());
                    }
                    listener.onRequestError(responseError);
                }
            } catch (JSONException e) {
                // A missing data field or a non-numeric max_frame_send ends here as a default
                // Error, possibly after a VALIDATION call has already gone out.
                Logger2.w(TAG, "Response doesn't have data object");
                CrashReporter.get().log("JSONException in handleFoundRequest");
                listener.onRequestError(new Error());
            }
        });
    }

    /**
     * Holds the queue lock for the whole message, so matching cannot race addRequest or
     * clearQueue; listener callbacks themselves are posted to the main looper.
     */
    public void onMessageReceived(String message) {
        synchronized (requestQueue) {

            try {
                JSONObject responseData = new JSONObject(message);
                try {
                    if (responseData.has("jwt")) {
                        // A JWT-wrapped message is replaced by its decoded payload. A null result
                        // drops the message, and any request awaiting it stays queued.
                        responseData = JwtCodec.decode(responseData.getString("jwt"));
                        if (responseData == null) {
                            Logger2.w(TAG, "JWT null error");
                            CrashReporter.get().setValue("message_jwt_null_error", message);
                            return;
                        }
                    }
                    CrashReporter.get().log("\uD83D\uDCE9" + responseData);
                    CrashReporter.get().setValue("message_last", String.valueOf(responseData));
                    // A LOGIN failure whose data code maps to USERS_LIMIT stops the shared client;
                    // the reply is still matched to the login request below.
                    if (responseData.has("command") &&
                        responseData.getInt("command") == Command.LOGIN.getValue() &&
                        responseData.has("data") &&
                        responseData.getJSONObject("data").has("code") &&
                        responseData.has("status") &&
                        responseData.getString("status").equals("failure")) {
                        if (ErrorCode.findError(responseData.getJSONObject("data").getInt("code")) == ErrorCode.USERS_LIMIT) {
                            Logger2.w(TAG, "User limit exceeded!");
                            TCPClient.getInstance().stop();
                        }
                    }
                    if (responseData.has("command") &&
                        responseData.getInt("command") == Command.CLOSE_SOCKET_ERROR.getValue()) {
                        CrashReporter.get().setValue("message_error_close_connection", String.valueOf(responseData));
                        TCPClient.getInstance().logSocketEndError();
                    }
                    // getString throws when status is missing. The catch below only logs, and
                    // processing continues to Response construction.
                    if (responseData.getString("status").equals("error")) {
                        // SESSION_INVALID asks the client to log in again; the reply is still
                        // matched below like any other error.
                        if (ErrorCode.findError(responseData.getJSONObject("data").getInt("code")) == ErrorCode.SESSION_INVALID) {
                            TCPClient.getInstance().reloginIfNeeded();
                        }
                    }
                } catch (JSONException e) {
                    Logger2.w(TAG, "Error check limit exceeded!");
                    CrashReporter.get().setValue("message_error_check_limit_exceeded", String.valueOf(responseData));
                    e.printStackTrace();
                }
                Response response = new Response(responseData);
                // Notifications bypass the queue entirely.
                if (response.getStatus() == Status.NOTIFICATION) {
                    Logger2.d(TAG, "Notification received");
                    dispatchNotification(response, responseData);
                } else {
                    // The loop does not stop at the first match, so every queued request that
                    // passes the test below gets this reply.
                    for (Iterator<Request> iterator = requestQueue.iterator(); iterator.hasNext(); ) {
                        Request r = iterator.next();
                        // A request matches on the same command and either the same command id or
                        // a FAILED status. A FAILED reply therefore resolves every queued request
                        // of that command: two pending RENAME_SCENE requests with ids 4 and 5 both
                        // get the error.
                        if (response.getCommand() == r.getCommand() &&
                                (Objects.equals(r.getCommandId(), response.getCommandId()) ||
                                        response.getStatus() == Status.FAILED)) {
                            if (response.getStatus() != Status.SEARCHING && response.getStatus() != Status.PROGRESS) {
                                iterator.remove();// Remove request from the queue ignored when is searching // or progressing
                            }
                            handleResponse(response, r, responseData);// Handle response to right request
                        }
                    }
                    Logger2.d(TAG, "Number of request in queue = " + requestQueue.size());
                }

            } catch (JSONException e) {
                // A message that cannot be parsed as JSON is dropped here, with its text recorded
                // in the crash reporter.
                Logger2.w(TAG, "Response isn't json ");
                CrashReporter.get().setValue("message_response_is_not_json", message);
                CrashReporter.get().recordException(e);
            }
        }
    }

    /**
     * Connected here means logged in according to AppSettings, not that the socket is open.
     */
    public final boolean isConnected() {
        return AppSettings.get().isLoggedIn();
    }

    /**
     * Commands refused in demo mode. Any other command returns false, and a null command makes the
     * enum switch throw NullPointerException.
     */
    public boolean isUnavailableInDemo(Command commandType) {
        switch (commandType) {
            case EDIT_CLOUD_PASSWORD:
            case UNPAIR_DEVICES:
            case REMOVE_EFC_FROM_CLOUD_ACCOUNT:
            case EDIT_EFC_NAME:
            case EDIT_CLOUD_PARAMS:
            case REMOVE_CLOUD_CLIENT:
            case UPDATE_CONNECTION_PASSWORD:
            case REMOVE_CLOUD_CLIENT_FROM_EFC:
            case CLOUD_PASSWORD_RESET:
            case CONFIG_SINGLE_DEVICE_PUSH:
            case CHANGE_CONTROLLER_SOFT:
            case ATTACH_BUTTON_TO_SCENE:
            case REMOVE_BUTTON_FROM_SCENE:
            case PAIR_EXTAFREE_DEVICE:
            case EDIT_CLOUD_CONFIG:
            case PAIR_EFC_TO_CLOUD:
            case RESTORE_CLOUD_BACKUP:
            case CONFIG_SINGLE_DEVICE_PUSH_LIST:
            case RELOAD_BACKUP:
            case DOWNLOAD_BACKUP:
            case RENAME_LOGICAL_FUNCTION:
            case PAIR_DEVICES:
            case SEND_NOTIFICATION_TOKEN:
            case ADD_USER_TO_DEVICE:
            case ADD_TO_CATEGORY:
            case ADD_USER_TO_SCENE:
            case ADD_USER_TO_LOGICAL:
            case UPDATE_RECEIVER:
            case SET_HISTORY_SETTINGS:
            case SET_AS_MAIN_CATEGORY:
            case SET_AS_BOOKMARK_CATEGORY:
            case RESET_ENERGY_VALUE:
            case DELETE_HISTORY:
            case FETCH_NETWORK_SETTINGS:
            case SET_TIME_SETTINGS:
            case UPDATE_LOGICAL_FUNCTION_CONFIG:
            case CREATE_LOGIC_TEMP_CONTROLLER:
            case SAVE_LOGIC_TEMP_CONFIG:
            case EDIT_RGT_SCHEDULE_NEW_HOUR:
            case EDIT_TIME_CONDITION:
            case DELETE_LOGICAL_FUNCTION:
            case CREATE_LOGICAL_FUNCTION:
            case RENAME_TIMER:
            case REMOVE_TIMER:
            case CREATE_TIMER:
            case EDIT_TIMER_CONFIG:
            case SAVE_SCENE:
            case COPY_SCENE:
            case REMOVE_FROM_CATEGORY:
            case SET_CONFIGURATION:
            case RENAME_SCENE:
            case REMOVE_SCENE:
            case CREATE_SCENE:
            case RENAME_CATEGORY:
            case REMOVE_CATEGORY:
            case CREATE_CATEGORY:
            case SAVE_RECEIVER_CONFIG_DETAILS:
            case SAVE_RECEIVER_CONFIG:
            case REMOVE_ASSIGN_TRANSMITTER:
            case ADD_TRAN_TO_RECEIVER:
            case CHANGE_DEVICE_ICON:
            case RENAME_DEVICE:
            case USER_CHANGE_PASSWORD:
            case USER_CHANGE_NAME:
            case USER_REMOVE:
            case USER_CHANGE_PERMISSION:
            case USER_CREATE:
            case SET_NETWORK_SETTINGS:
            case LOGIC_CHANGE_ICON:
            case RESET:
            case REMOVE_PHONE_TOKEN:
                return true;
        }
        return false;
    }

    /**
     * Blocks a command only when ConnectionState reports online and the command is on the list in
     * isUnavailableInDemo.
     */
    public final boolean isDemoRestricted(Request request) {
        return ConnectionState.get().isOnline() && isUnavailableInDemo(request.getCommand());
    }

    /**
     * Commands that send passes on without the login check: login, logout and the cloud account
     * operations. Everything else waits in scheduleRequest until login.
     */
    public boolean isAllowedWhileDisconnected(Command commandType) {
        switch (commandType) {
            case LOGIN:
            case LOGOUT:
            case USER_CHANGE_PASSWORD:
            case EDIT_EFC_NAME:
            case GET_EFC_PARAMS_CLOUD:
            case REMOVE_EFC_FROM_CLOUD_ACCOUNT:
            case EDIT_CLOUD_PASSWORD:
            case UPDATE_CONNECTION_PASSWORD:
            case REMOVE_CLOUD_CLIENT:
            case REMOVE_CLOUD_CLIENT_FROM_EFC:
            case CLOUD_PASSWORD_RESET:
            case EDIT_CLOUD_PARAMS:
            case CLOUD_AUTHORIZATION:
            case CREATE_CLOUD_ACCOUNT:
            case LOGOUT_CLOUD_CLIENT:
            case GET_AVAILABLE_LIST_EFC_IN_CLOUD:
            case LOGIN_CLOUD_WITH_AUTHORIZATION:
            case GET_CLOUD_PARAMS:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only a failed connection acts here, failing and removing every pending request through
     * clearQueue.
     */
    public final void setConnectionListener() {
        tcpClient.addConnectionListener(new ConnectionEvents.Listener() {
            @Override
            public void onConnectionEstablished(SessionInfo sessionInfo) {
            }

            @Override
            public void onConnectionFailed() {
                clearQueue();
            }

            @Override
            public void onConnectionSearch() {
            }
        });
    }

    /**
     * Every raw message from the client is routed to onMessageReceived, with a debug echo first.
     */
    public final void setMessageListener() {
        tcpClient.setListener(new TCPClient.MessageListener() {
            @Override
            public void onMessage(String message) {
                if (DEBUG) {
                    Log.d(TAG, "messageReceived: " + message);
                }
                onMessageReceived(message);
            }
        });
    }

    /**
     * Posts the retry task to the main looper so its CountDownTimer is created on a thread with a
     * Looper; the request is not queued until the timer sends it.
     */
    public final void scheduleRequest(Request request, JsonSerializer jsonSerializer) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new RequestRetryTask(this, request, jsonSerializer));
    }
}
