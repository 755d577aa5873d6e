/*
 * Sends controller commands through the shared RequestCenter and reports each outcome to a
 * listener supplied by the caller. Each static method builds a Request from a Command, an optional
 * parameter map and an anonymous completion listener, then hands it to
 * RequestCenter.getInstance().send. On error, the Error is passed unchanged to the listener's
 * onFailure. On success, the response text is either ignored or parsed by a new JsonMapper into a
 * model object for onSuccess, and the Status argument is not inspected by any handler. The class
 * keeps no state of its own; only resetController also touches the AppSettings singleton.
 */
package pl.nortara.managers.controller;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.controller.json.ConfigEFC;
import pl.nortara.model.settings.NetworkSettings;
import pl.nortara.model.settings.TimeSettings;
import pl.nortara.model.settings.VersionObject;

import unnamed.AppSettings;
import unnamed.JsonMapper;

public class ControllerManager {

    /**
     * Callback for getEfcConfig. The onFailure method that the error paths call is inherited from
     * OnResponseListener.
     */
    public interface OnConfigResponse extends OnResponseListener {
        void onSuccess(ConfigEFC config);
    }

    public interface OnVersionResponse extends OnResponseListener {
        void onSuccess(VersionObject version);
    }

    public interface OnNetworkSettingsResponse extends OnResponseListener {
        void onSuccess(NetworkSettings settings);
    }

    public interface OnTimeSettingsResponse extends OnResponseListener {
        void onSuccess(TimeSettings settings);
    }

    /**
     * Success carries no payload, because changeSoftVersion discards the response text.
     */
    public interface OnBetaResponse extends OnResponseListener {
        void onSuccess();
    }

    /**
     * Sends beta_software as the only parameter, and the listener is told of success without any
     * parsing.
     */
    public static void changeSoftVersion(final boolean isBeta, OnBetaResponse listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("beta_software", isBeta);
        Request request = new Request(Command.CHANGE_CONTROLLER_SOFT, params, new Request.RequestCompleteListener() {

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
     * The check_web_version flag is passed through as given, and the response is parsed into a
     * VersionObject.
     */
    public static void checkControllerVersion(final boolean checkWebVersion, OnVersionResponse listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("check_web_version", checkWebVersion);
        Request request = new Request(Command.CHECK_VERSION, params, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper mapper = new JsonMapper();
                VersionObject version = mapper.fromJson(response, VersionObject.class);
                listener.onSuccess(version);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Uses the Request constructor without a parameter map, so the command goes out with no
     * parameters.
     */
    public static void fetchNetworkSettings(OnNetworkSettingsResponse listener) {
        Request request = new Request(Command.FETCH_NETWORK_SETTINGS, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper mapper = new JsonMapper();
                NetworkSettings settings = mapper.fromJson(response, NetworkSettings.class);
                listener.onSuccess(settings);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    public static void fetchTimeSettings(OnTimeSettingsResponse listener) {
        Request request = new Request(Command.FETCH_TIME_SETTINGS, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper mapper = new JsonMapper();
                TimeSettings settings = mapper.fromJson(response, TimeSettings.class);

                // Both coordinates are divided by 100 before the listener sees them; for example,
                // a latitude of 5223 becomes 52.23. Float division keeps the fractional part, so
                // callers receive the divided values rather than the raw ones.
                settings.setLatitude(settings.getLatitude() / 100.0F);
                settings.setLongitude(settings.getLongitude() / 100.0F);
                // Altitude is a boxed value that may be null, so it is scaled only when present;
                // without this check, unboxing a null would throw.
                if (settings.getAltitude() != null) {
                    settings.setAltitude(settings.getAltitude() / 100.0F);
                }

                listener.onSuccess(settings);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Parses the whole response into ConfigEFC, with its cloud, memory, network, time and version
     * sections.
     */
    public static void getEfcConfig(OnConfigResponse listener) {
        Request request = new Request(Command.GET_EFC_CONFIG_DETAILS, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper mapper = new JsonMapper();
                ConfigEFC efc = mapper.fromJson(response, ConfigEFC.class);
                listener.onSuccess(efc);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends RESET, and on success also resets the local AppSettings before notifying the listener.
     */
    public static void resetController(OnSuccessResponseListener listener) {
        Request request = new Request(Command.RESET, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                // The isReset check skips the local reset when AppSettings already reports being
                // reset.
                if (!AppSettings.getInstance().isReset()) {
                    AppSettings.getInstance().reset();
                }
                // Runs after the local reset, so the listener sees AppSettings already reset.
                listener.onSuccess();
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Every entry of settings.toMap() becomes a request parameter, and the response body is
     * ignored.
     */
    public static void setNetworkSettings(NetworkSettings settings, OnSuccessResponseListener listener) {
        Map<String, Object> params = settings.toMap();
        Request request = new Request(Command.SET_NETWORK_SETTINGS, params, new Request.RequestCompleteListener() {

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
     * Sends settings.toMap() as given; this method applies none of the coordinate division done in
     * fetchTimeSettings.
     */
    public static void setTimeSettings(TimeSettings settings, OnSuccessResponseListener listener) {
        Map<String, Object> params = settings.toMap();
        Request request = new Request(Command.SET_TIME_SETTINGS, params, new Request.RequestCompleteListener() {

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
     * Sends UPDATE_CONTROLLER with no parameters. Success here means only that the request
     * completed without an error, since the response text is not read.
     */
    public static void updateController(OnSuccessResponseListener listener) {
        Request request = new Request(Command.UPDATE_CONTROLLER, new Request.RequestCompleteListener() {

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
}
