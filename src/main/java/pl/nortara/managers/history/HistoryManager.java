/*
 * Sends history requests for devices through the shared RequestCenter and hands parsed results
 * back to caller-supplied listeners. Each static method builds a parameter map, wraps it in a
 * Request whose completion callback maps the JSON response with JsonMapper, and sends it; results
 * arrive only through the listener, never as a return value. getSavedHistory also post-processes
 * the decoded histories per device model, shifting dates by the given offsets and marking gaps
 * against the requested window before reporting. The nested interfaces extend OnResponseListener,
 * which supplies onFailure, and each adds one onSuccess shape.
 */
package pl.nortara.managers.history;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.managers.history.json.ConfigurationObject;
import pl.nortara.managers.history.json.DataJSON;
import pl.nortara.managers.history.json.ExportObject;
import pl.nortara.managers.history.json.HistoryRangeJSON;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.JSONtoHistoryObj;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.history.History;
import pl.nortara.model.history.HistoryRangeObj;
import pl.nortara.model.history.energy.MEM21History;
import pl.nortara.model.history.energy.ROG21History;

import unnamed.AppSettings;
import unnamed.JsonMapper;

public class HistoryManager {
    private static final String TAG = "History Manager";

    /**
     * Requests an export for the serial, passing the default locale's language code such as "en";
     * on success the response text is mapped to ExportObject whatever the Status value.
     */
    public static void exportHistory(int serial, OnExportResponseListener listener) {
        Map<String, Object> params = new HashMap<>();

        params.put("serial_id", serial);
        params.put("language", Locale.getDefault().getLanguage());

        Request request = new Request(Command.EXPORT_HISTORY, params, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper mapper = new JsonMapper();
                ExportObject exportObject = mapper.fromJson(response, ExportObject.class);

                listener.onSuccess(exportObject);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    public static void getConfiguration(EfObject efObject, OnConfigResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        // Only receivers, sensors and temperature devices are cast to Device for their serial; for
        // any other function type the method returns before sending anything and the listener is
        // never called.
        if (efObject.getFuncType().equals(FuncType.RECEIVER) || efObject.getFuncType().equals(FuncType.SENSOR) || efObject.getFuncType().equals(FuncType.TEMPERATURE_DEVICE)) {
            params.put("serial_id", ((Device) efObject).getSerial());
        } else {
            return;
        }

        Request request = new Request(Command.GET_HISTORY_SETTINGS, params, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper mapper = new JsonMapper();
                ConfigurationObject configurationObject = mapper.fromJson(response, ConfigurationObject.class);

                listener.onSuccess(configurationObject);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Loads stored history points for one device between two bounds, with dataAverage sent as
     * data_average and dataType not sent but used only when processing the reply.
     */
    public static void getSavedHistory(final Device device, Long data_start, Long data_end, Integer dataAverage, Integer dataType, Integer offsetReceiver, Integer offsetSensor, final OnDeviceResponseListener listener) {
        Map<String, Object> params = new HashMap<>();

        // Serial mode picks which identifier the server receives: serial_id from the serial,
        // otherwise id from the device id.
        if (AppSettings.getInstance().isSerialMode()) {
            params.put("serial_id", device.getSerial());
        } else {
            params.put("id", device.getId());
        }
        // The channel key is always present; it stays null unless the device is a receiver,
        // temperature device or sensor, whose channel replaces it.
        params.put("channel", null);
        if (device.getFuncType() == FuncType.RECEIVER || device.getFuncType() == FuncType.TEMPERATURE_DEVICE) {
            params.put("channel", ((Receiver) device).getChannel());
        } else if(device.getFuncType() == FuncType.SENSOR){
            params.put("channel", ((Sensor) device).getChannel());
        }
        // Subtraction unboxes both operands, so bounds and offsets must be non-null; with
        // data_start 10000 and offsetReceiver 3600 the server gets 6600.
        params.put("data_start", data_start - offsetReceiver );
        params.put("data_end", data_end - offsetSensor );
        params.put("data_average", dataAverage);

        Request request = new Request(Command.GET_SAVED_HISTORY, params, new Request.RequestCompleteListener() {

            boolean onlyOneIn = false;

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                // A VALIDATION status calls no listener method at all; any other status is parsed
                // and processed, but onSuccess is reached only for SUCCESS, and other statuses end
                // with no callback.
                if (status != Status.VALIDATION) {
                    JsonMapper mapper = new JsonMapper();
                    DataJSON dataJSON = mapper.fromJson(response, DataJSON.class);
                    List<History> histories = JSONtoHistoryObj.adaptJSONHistory(dataJSON);
                    // An empty conversion result is reported as failure with a fresh Error, before
                    // any model-specific processing or casting.
                    if (histories.size()<1){
                        Log.i(TAG,"Kuba ogarnij tablicę!");
                        listener.onFailure(new Error());
                        return;
                    }

                    // The model decides the post-processing: MEM21 treats every history as
                    // MEM21History, ROG21 only the first as ROG21History, and other models pass
                    // through unchanged; the casts rely on the adapter producing the matching
                    // subclass.
                    switch (device.getModel()) {
                        case MEM21: {
                            for (History history : histories) {
                                ((MEM21History) history).setAvengePoint();
                                ((MEM21History) history).moveDateByOffset(offsetReceiver, offsetSensor);
                                // Window checks compare against the unshifted data_start and
                                // data_end arguments: if returned data starts later,
                                // setEmptyPoints gets false with the start; if it ends earlier,
                                // true with the end.
                                if (((MEM21History) history).getData_start() > data_start) ((MEM21History) history).setEmptyPoints(false, data_start, dataType);
                                if (((MEM21History) history).getData_end() < data_end) ((MEM21History) history).setEmptyPoints(true, data_end, dataType);
                            }
                            break;
                        }
                        case ROG21: {
                            ((ROG21History) histories.get(0)).setAvengePoint();
                            ((ROG21History) histories.get(0)).moveDateByOffset(offsetReceiver, offsetSensor);
                            // Checked after the averaging and offset steps; an empty point list
                            // fails the request just like an empty history list.
                            if (((ROG21History) histories.get(0)).getPointsFloat().isEmpty()){
                                Log.i(TAG,"Kuba, znowu pusta Tablica!");
                                listener.onFailure(new Error());
                                return;
                            }
                            if (((ROG21History) histories.get(0)).getData_start() > data_start) ((ROG21History) histories.get(0)).setEmptyPoints(false,data_start,dataType);
                            if (((ROG21History) histories.get(0)).getData_end() < data_end)((ROG21History) histories.get(0)).setEmptyPoints(true,data_end,dataType);
                            break;
                        }
                        default:
                            break;
                    }

                    if (status == Status.SUCCESS) {
                        listener.onSuccess(histories);
                    }

                }
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Asks for the stored time range of one device's history, using the same identifier and
     * channel parameters as getSavedHistory but no bounds.
     */
    public static void getSavedHistoryRange(Device device, final OnRangeResponseListener listener) {
        Map<String, Object> params = new HashMap<>();

        if (AppSettings.getInstance().isSerialMode()) {
            params.put("serial_id", device.getSerial());
        } else {
            params.put("id", device.getId());
        }
        params.put("channel", null);
        if (device.getFuncType() == FuncType.RECEIVER || device.getFuncType() == FuncType.TEMPERATURE_DEVICE) {
            params.put("channel", ((Receiver) device).getChannel());
        } else if(device.getFuncType() == FuncType.SENSOR){
            params.put("channel", ((Sensor) device).getChannel());
        }

        Request request = new Request(Command.GET_HISTORY_RANGE, params, new Request.RequestCompleteListener() {

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                JsonMapper mapper = new JsonMapper();

                // The status is not inspected here; the mapped JSON is wrapped in HistoryRangeObj
                // before being handed on.
                HistoryRangeJSON historyRangeJSON = (HistoryRangeJSON) mapper.fromJson(response, HistoryRangeJSON.class);
                HistoryRangeObj historyRangeObj = new HistoryRangeObj(historyRangeJSON);

                listener.onSuccess(historyRangeObj);
            }
        });

        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends DELETE_HISTORY for the serial; any completed request counts as success, since the
     * response body and status are not inspected.
     */
    public static void resetHistoryCharts(int serial, final OnSuccessResponse listener){
        Map<String, Object> params = new HashMap<>();

        params.put("serial_id", serial);

        Request request = new Request(Command.DELETE_HISTORY, params, new Request.RequestCompleteListener() {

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

    public static void saveConfiguration(ConfigurationObject confObject, final OnSuccessResponse listener){
        // The parameters come entirely from the object's own toMap, so whatever it includes is
        // what the server receives; success likewise ignores status and body.
        Map<String, Object> params = confObject.toMap();

        Request request = new Request(Command.SET_HISTORY_SETTINGS, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) { listener.onFailure(error); }

            @Override
            public void onRequestSuccess(Status status, String response) { listener.onSuccess(); }
        });

        RequestCenter.getInstance().send(request);
    }

// =============================== INTERFACES ==========================================================================

    public interface OnRangeResponseListener extends OnResponseListener {

        void onSuccess(HistoryRangeObj historyRangeObj);
    }

    public interface OnDeviceResponseListener extends OnResponseListener {

        /**
         * Receives the non-empty, model-processed history list, and only when the status is
         * SUCCESS.
         */
        void onSuccess(List<History> historyList);
    }

    public interface OnSuccessResponse extends OnResponseListener {

        void onSuccess();
    }

    public interface OnExportResponseListener extends OnResponseListener {

        void onSuccess(ExportObject exportObject);
    }

    public interface OnConfigResponseListener extends OnResponseListener {

        void onSuccess(ConfigurationObject configurationObject);
    }
}
