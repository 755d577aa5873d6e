/*
 * Sends device commands to a controller and reports the results to callers asynchronously. Each
 * public method builds a parameter map, wraps it in a Request with an anonymous completion
 * listener, and hands it to the RequestCenter singleton. Response bodies are parsed with
 * JsonMapper, and device lists are built through JSONToObjectAdapter before they reach one of the
 * listener interfaces declared here. The class holds no state of its own. The fetch methods keep
 * per-request state inside their anonymous listeners, so several responses to one request can be
 * gathered and checked before the caller gets a result.
 */
package pl.nortara.managers.device;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.command.response.OnSuccessResponseWithObjectListener;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.DeviceResponseJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.managers.device.jsonpojo.UserWithDevicesJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceFromSearch;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ExtaFreeReceiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.user.User;

import unnamed.GenericTypeToken;
import unnamed.JsonMapper;
import unnamed.StringUtils2;
import unnamed.Logger2;

public class DeviceManager {

    /**
     * Tag passed to Logger2 for every log line written here.
     */
    private static final String TAG = "Device Manager";

    /**
     * Callback for operations that end with a list of devices. Failures arrive through the
     * onFailure method that every listener here receives from OnResponseListener.
     */
    public interface OnDeviceResponseListener extends OnResponseListener {
        public void onSuccess(List<Device> elements);
    }

    /**
     * Callback for a device search. onSearching receives batches that arrive while the status is
     * SEARCHING, and onSuccess receives the batch that comes with SUCCESS.
     */
    public interface OnDeviceSearchResponseListener extends OnResponseListener {
        public void onSuccess(List<DeviceFromSearch> devices);
        public void onSearching(List<DeviceFromSearch> devices);
    }

    /**
     * Callback that receives one device per call; setFavoriteValue may call it once for each
     * device in a response.
     */
    public interface OnDevicesResponseListener extends OnResponseListener {
        public void onSuccess(Device device);
    }
    /**
     * Callback that receives the users from a UserWithDevicesJSON response together with that
     * response's selected list of integers.
     */
    public interface OnUsersWithDeviceResponse extends OnResponseListener {
        public void onSuccess(List<User> userList, List<Integer> selected);
    }

    /**
     *  Method to fetch the selected devices.
     *
     * @param elements - objects.
     * @param listener - callback with result.
     */
    public static void getSelectedDevice(final List<Device> elements, final OnDeviceResponseListener listener) {
        final Command command = Command.GET_SELECTED_SENSORS;
        Map<String, Object> params = new HashMap<>();

        List<Map<String, Object>> devices = new ArrayList<>();
        // Each device becomes a map holding its id and a channel. The channel starts as null;
        // receivers and sensors replace it with their own channel and LOM devices use 0.
        for (Device device : elements) {
            Map<String, Object> devMap = new HashMap<>();
            devMap.put("id", device.getId());
            devMap.put("channel", null);
            if (device.getFuncType() == FuncType.RECEIVER) {
                Receiver receiver = (Receiver) device;
                devMap.put("channel", receiver.getChannel());
            }
            if (device.getFuncType() == FuncType.LOM_DEVICE) {
                devMap.put("channel", 0);
                // One LOM device anywhere in the list sets full_device_request for the whole
                // request, and no later device clears it.
                params.put("full_device_request", true);
            } else if (device.getFuncType() == FuncType.SENSOR) {
                Sensor sensor = (Sensor) device;
                devMap.put("channel", sensor.getChannel());
            }
            devices.add(devMap);
        }

        params.put("device", devices);

        final Request request = new Request(command, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                // Only a SUCCESS status leads to a callback; any other status that reaches this
                // method is dropped without notifying the listener.
                if (status == Status.SUCCESS) {
                    JsonMapper jsonMapper = new JsonMapper();
                    DeviceJSON devices = jsonMapper.fromJson(body, DeviceJSON.class);
                    List<Device> elements = JSONToObjectAdapter.adaptJSONObjects(devices);
                    listener.onSuccess(elements);
                }
            }

        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Picks a fetch command from the function type. RECEIVER, TEMPERATURE_DEVICE and LOM_DEVICE
     * all map to FETCH_RECEIVERS; any other type fails at once with UNSUPPORTED_OPERATION and
     * sends no request.
     */
    public static void fetchDevices(final FuncType funcType, boolean do_not_synchronize, final OnDeviceResponseListener listener) {
        Command command = Command.NONE;
        switch (funcType) {
            case RECEIVER:
            case TEMPERATURE_DEVICE:
            case LOM_DEVICE:
                command = Command.FETCH_RECEIVERS;
                break;
            case TRANSMITTER:
                command = Command.FETCH_TRANSMITTERS;
                break;
            case SENSOR:
                command = Command.FETCH_SENSORS;
                break;
            case EXTAFREE:
                command = Command.FETCH_EXTAFREE_DEVICES;
                break;
            default:
                listener.onFailure(new Error(ErrorCode.UNSUPPORTED_OPERATION, "This type is not supported"));
                return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("do_not_synchronize", do_not_synchronize);

        Request request = new Request(command, params, new Request.RequestCompleteListener() {
            // These fields belong to the listener instance, so they survive across repeated
            // onRequestSuccess calls for the same request and collect pages until SUCCESS arrives.
            List<Device> elements = new ArrayList<>();
            ArrayList<Integer> validationList = new ArrayList<>();
            // A value of -1 means no VALIDATION message has been received yet; it is also the last
            // index used in validationList.
            int objectNumber = -1;

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                if (status == Status.VALIDATION) {
                    // A VALIDATION body holds a single integer that is stored at the next
                    // position, starting at 0. No device parsing happens for these calls. A body
                    // that is not an integer makes parseInt throw here.
                    validationList.add(++objectNumber, Integer.parseInt(body));
                    return;
                }
                DeviceResponseJSON response = null;
                // A body that fails to parse is printed and skipped, so that page adds no devices,
                // but a SUCCESS status still goes on to finish the request.
                try {
                    JsonMapper jsonMapper = new JsonMapper();
                    response = jsonMapper.fromJson(body, DeviceResponseJSON.class);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                if (response != null) {
                    this.elements.addAll(response.getDevices());
                }

                // Statuses other than SUCCESS only add their devices, and the listener hears
                // nothing until SUCCESS arrives.
                if (status == Status.SUCCESS) {
                    Logger2.log(TAG, "Number of found elements: " + elements.size());
                    boolean validList = true;
                    // Every recorded index must equal its position. For example, [0,1,2] passes,
                    // while [0,2,1] fails at positions 1 and 2. When no VALIDATION message was
                    // received, the list counts as valid.
                    if (objectNumber != -1) {
                        int j = 0;
                        for (int i : validationList) {
                            if (i != j) {
                                Logger2.log(TAG, " No valid object list:  " + i + " != " + j);
                                validList = false;
                            }
                            j++;
                        }
                    }
                    if (validList) {
                        Logger2.log(TAG, "All devices pages valid:  " + validationList.size());
                        // The list passed on holds the devices from every page received so far,
                        // including the final SUCCESS page.
                        listener.onSuccess(elements);
                    } else {
                        Logger2.log(TAG, "No valid devices list:  " + validationList.size());
                        listener.onFailure(new Error(ErrorCode.NO_VALID_LIST, "No valid list of devices!"));
                    }

                }
            }

        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Same as the three-argument fetchDevices, except that full_device_request is sent as well.
     * Its anonymous listener repeats the paging and validation logic above, so a change to one
     * copy has to be matched in the other.
     */
    public static void fetchDevices(final FuncType funcType, boolean do_not_synchronize, boolean full_device_request, final OnDeviceResponseListener listener) {
        Command command = Command.NONE;
        switch (funcType) {
            case RECEIVER:
            case TEMPERATURE_DEVICE:
            case LOM_DEVICE:
                command = Command.FETCH_RECEIVERS;
                break;
            case TRANSMITTER:
                command = Command.FETCH_TRANSMITTERS;
                break;
            case SENSOR:
                command = Command.FETCH_SENSORS;
                break;
            case EXTAFREE:
                command = Command.FETCH_EXTAFREE_DEVICES;
                break;
            default:
                listener.onFailure(new Error(ErrorCode.UNSUPPORTED_OPERATION, "This type is not supported"));
                return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("do_not_synchronize", do_not_synchronize);
        params.put("full_device_request", full_device_request);

        Request request = new Request(command, params, new Request.RequestCompleteListener() {
            List<Device> elements = new ArrayList<>();
            ArrayList<Integer> validationList = new ArrayList<>();
            int objectNumber = -1;

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                if (status == Status.VALIDATION) {
                    // Same index bookkeeping as the other fetchDevices: positions start at 0, and
                    // the body must be an integer.
                    validationList.add(++objectNumber, Integer.parseInt(body));
                    return;
                }
                DeviceResponseJSON response = null;
                try {
                    JsonMapper jsonMapper = new JsonMapper();
                    response = jsonMapper.fromJson(body, DeviceResponseJSON.class);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                if (response != null) {
                    this.elements.addAll(response.getDevices());
                }

                if (status == Status.SUCCESS) {
                    Logger2.log(TAG, "Number of found elements: " + elements.size());
                    boolean validList = true;
                    // Same position check as the other overload. For example, indices [0,1] pass
                    // and [1,0] fail.
                    if (objectNumber != -1) {
                        int j = 0;
                        for (int i : validationList) {
                            if (i != j) {
                                Logger2.log(TAG, " No valid object list:  " + i + " != " + j);
                                validList = false;
                            }
                            j++;
                        }
                    }
                    if (validList) {
                        Logger2.log(TAG, "All devices pages valid:  " + validationList.size());
                        listener.onSuccess(elements);
                    } else {
                        Logger2.log(TAG, "No valid devices list:  " + validationList.size());
                        listener.onFailure(new Error(ErrorCode.NO_VALID_LIST, "No valid list of devices!"));
                    }

                }
            }

        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Asks for the users linked to the device id.
     */
    public static void fetchUsersWithDevice(Device device, final OnUsersWithDeviceResponse listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", device.getId());

        Request request = new Request(Command.FETCH_USER_FROM_DEVICE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                // The body is parsed and delivered whatever the status is.
                JsonMapper jsonMapper = new JsonMapper();
                UserWithDevicesJSON users = jsonMapper.fromJson(body, UserWithDevicesJSON.class);
                listener.onSuccess(users.getUsers(), users.getSelected());
            }

        });
        RequestCenter.getInstance().send(request);
    }


    /**
     * Sends the new icon id together with the device id and channel. Receivers, temperature
     * devices and LOM devices are cast to Receiver to read their channel, and sensors are cast to
     * Sensor. For every other type the channel stays null.
     */
    public static void changeDeviceIcon(Device device, int iconId, final OnDeviceResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", device.getId());
        params.put("icon_id", iconId);
        params.put("channel", null);
        // The cast assumes that any device with one of these three function types is a Receiver
        // instance; any other instance makes the cast throw ClassCastException.
        if (device.getFuncType() == FuncType.RECEIVER || device.getFuncType() == FuncType.TEMPERATURE_DEVICE || device.getFuncType() == FuncType.LOM_DEVICE) {
            Receiver receiver = (Receiver) device;
            params.put("channel", receiver.getChannel());
        } else if (device.getFuncType() == FuncType.SENSOR) {
            Sensor sensor = (Sensor) device;
            params.put("channel", sensor.getChannel());
        }
        Request request = new Request(Command.CHANGE_DEVICE_ICON, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                // The response is turned into a device list without checking the status.
                JsonMapper jsonMapper = new JsonMapper();
                List<Device> devices = null;
                devices = JSONToObjectAdapter.adaptJSONObjects(jsonMapper.fromJson(body, DeviceJSON.class));
                listener.onSuccess(devices);
            }

        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Method is used to rename device.
     *
     * @param element - device to rename.
     * @param newName - new name of the device.
     * @param listener - callback with result.
     */
    public static void renameDevice(Device element, String newName, final OnDeviceResponseListener listener) {
        // Request parameters follow the same id/channel scheme as changeDeviceIcon, with the new
        // name sent as alias.
        Map<String, Object> params = new HashMap<>();
        params.put("id", element.getId());
        params.put("alias", newName);
        params.put("channel", null);
        // Receivers, temperature devices and LOM devices take their channel through the Receiver
        // cast, and sensors through the Sensor cast. Any other type keeps a null channel.
        if (element.getFuncType() == FuncType.RECEIVER || element.getFuncType() == FuncType.TEMPERATURE_DEVICE || element.getFuncType() == FuncType.LOM_DEVICE) {
            Receiver receiver = (Receiver) element;
            params.put("channel", receiver.getChannel());
        } else if (element.getFuncType() == FuncType.SENSOR) {
            Sensor sensor = (Sensor) element;
            params.put("channel", sensor.getChannel());
        }
        Request request = new Request(Command.RENAME_DEVICE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }


            @Override
            public void onRequestSuccess(Status status, String body) {
                // As in changeDeviceIcon, the body is parsed and passed on whatever the status is.
                JsonMapper jsonMapper = new JsonMapper();
                List<Device> devices = null;
                devices = JSONToObjectAdapter.adaptJSONObjects(jsonMapper.fromJson(body, DeviceJSON.class));
                listener.onSuccess(devices);
            }

        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Only RECEIVER, TRANSMITTER and SENSOR can be searched. Any other type fails with
     * UNSUPPORTED_OPERATION before a request is built. The search request carries no parameters.
     */
    public static void searchForDevices(final FuncType funcType, final OnDeviceSearchResponseListener listener) {
        Command command = Command.NONE;
        switch (funcType) {
            case RECEIVER:
                command = Command.SEARCH_FOR_RECEIVER;
                break;
            case TRANSMITTER:
                command = Command.SEARCH_FOR_TRANSMITTER;
                break;
            case SENSOR:
                command = Command.SEARCH_FOR_SENSORS;
                break;
            default:
                listener.onFailure(new Error(ErrorCode.UNSUPPORTED_OPERATION, "This type is not supported"));
                return;
        }
        Request request = new Request(command, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                // The type token keeps the generic element type, so JsonMapper can build a list of
                // DeviceFromSearch objects instead of raw maps.
                Type t = new GenericTypeToken<ArrayList<DeviceFromSearch>>() {}.getType();
                JsonMapper jsonMapper = new JsonMapper();
                List<DeviceFromSearch> devices = jsonMapper.fromJson(body, t);
                // Each found device is tagged with the function type that was searched for, so
                // later pairing code can tell its kind.
                for (DeviceFromSearch d: devices) {
                    d.setDeviceType(funcType);
                }
                // SEARCHING batches go to onSearching and the SUCCESS batch goes to onSuccess.
                // Other statuses are parsed but produce no callback.
                if (status == Status.SEARCHING) {
                    listener.onSearching(devices);
                } else if (status == Status.SUCCESS) {
                    Logger2.log(TAG, "Number of found devices: " + devices.size());
                    listener.onSuccess(devices);
                }
            }

        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Sends STOP_SEARCH with no parameters and no listener, so the caller gets no confirmation.
     */
    public static void stopSearchForDevices() {
        Command command = Command.STOP_SEARCH;
        Request request = new Request(command);
        RequestCenter.getInstance().send(request);
    }

    /**
     * Shared by both pairDevices methods. The list of serial_no/alias maps is sent as the request
     * payload, and success is reported on any status without reading the body.
     */
    private static void pair(List<Map<String, Object>> devices, final OnSuccessResponseListener listener) {
        Request request = new Request(Command.PAIR_DEVICES, devices, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                listener.onSuccess();
            }

        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Builds one serial_no/alias map for each found device and sends them all in one pairing
     * request.
     */
    public static void pairDevices(List<DeviceFromSearch> devices, OnSuccessResponseListener listener) {
        List<Map<String, Object>> toPair = new ArrayList<>();
        for (DeviceFromSearch device : devices) {
            Map<String, Object> device1ToPair = new HashMap<>();
            device1ToPair.put("serial_no", device.getSerialNo());
            String deviceName;
            // The alias falls back to the model's device name plus " #" plus the serial when the
            // found name is null or empty. For example, a model named "Relay" with serial 123
            // gives "Relay #123". The result is then passed through StringUtils2.limit with 20.
            if (device.getName() != null && !device.getName().equals("")) {
                deviceName = device.getName();
            } else {
                deviceName = device.getModel().getDeviceName() + " #" + device.getSerialNo();
            }
            String limit = StringUtils2.limit(deviceName, 20);
            device1ToPair.put("alias", limit);
            toPair.add(device1ToPair);
        }

        pair(toPair, listener);

    }

    /**
     * Pairs a single found device under a name chosen by the caller. The map is wrapped in a
     * one-element list so that pair sends the same shape as a batch.
     */
    public static void pairDevices(DeviceFromSearch device, String deviceName, OnSuccessResponseListener listener) {
        Map<String, Object> deviceToPair = new HashMap<>();
        deviceToPair.put("serial_no", device.getSerialNo());
        // The alias is the caller's name, or when it is null or empty the found device's name, or
        // the model name plus " #" plus the serial, and is passed to StringUtils2.limit with 20.
        if (deviceName == null || deviceName.equals("")) {
            if (device.getName() != null && !device.getName().equals("")) {
                deviceName = device.getName();
            } else {
                deviceName = device.getModel().getDeviceName() + " #" + device.getSerialNo();
            }
        }
        String limit = StringUtils2.limit(deviceName, 20);
        deviceToPair.put("alias", limit);

        List<Map<String, Object>> toPair = new ArrayList<>();
        toPair.add(deviceToPair);

        pair(toPair, listener);
    }

    /**
     * Pairs an EXTAFREE device by mode, type and alias. The response is built into one
     * ExtaFreeReceiver that is passed to the listener.
     */
    public static void pairExtafreeDevice(int mode, int type, String name, final OnSuccessResponseWithObjectListener listener) {
        Map<String, Object> deviceToPair = new HashMap<>();
        deviceToPair.put("exta_free_mode", mode);
        deviceToPair.put("exta_free_type", type);
        deviceToPair.put("alias", name);

        Request request = new Request(Command.PAIR_EXTAFREE_DEVICE, deviceToPair, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String body) {
                ExtaFreeReceiver device = null;
                try {
                    JsonMapper jsonMapper = new JsonMapper();
                    DeviceJSON deviceJson = jsonMapper.fromJson(body, DeviceJSON.class);
                    StateReceiverJSON receiverJSON;
                    DeviceModel model;
                    // The state field can be either a JSON array or a single object. For an array,
                    // only the first element is used to pick the model and the receiver state.
                    if (deviceJson.getState().isJsonArray()) {
                        // An empty array makes get(0) throw, which the catch below turns into a
                        // failure.
                        List<StateReceiverJSON> stateList = jsonMapper.fromJson(String.valueOf(deviceJson.getState()), new GenericTypeToken<List<StateReceiverJSON>>() {}.getType());
                        model = deviceJson.getModel(stateList.get(0).getExta_free_type());
                        receiverJSON = stateList.get(0);
                    } else {
                        receiverJSON = jsonMapper.fromJson(deviceJson.getState().toString(), StateReceiverJSON.class);
                        model = deviceJson.getModel(receiverJSON.getExta_free_type());
                    }
                    // The EXTAFREE mode given to the receiver comes from the response state, not
                    // from the mode argument.
                    device = new ExtaFreeReceiver(deviceJson, receiverJSON, model, receiverJSON.getExta_free_mode());
                } catch (Throwable t) {
                    t.printStackTrace();

                }

                if (device != null) {
                    listener.onSuccess(device);
                } else {
                    listener.onFailure(new Error(ErrorCode.NO_VALID_LIST, "No valid device in response!"));
                }
            }

        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Sets a favorite for a receiver channel. The time argument is sent as mode_val and
     * favoriteNumber as order.
     */
    public static void setFavoriteValue(Receiver receiver, int value, int favoriteNumber, int mode, long time, final OnDevicesResponseListener listener) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", receiver.getId());
        paramsMap.put("channel", receiver.getChannel());
        paramsMap.put("value", value);
        paramsMap.put("mode", mode);
        paramsMap.put("mode_val", time);
        paramsMap.put("order", favoriteNumber);
        Request request = new Request(Command.SET_FAVORITE_VALUE_OF_RECEIVER, paramsMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }


            @Override
            public void onRequestSuccess(Status status, String body) {
                JsonMapper jsonMapper = new JsonMapper();
                List<Device> devices = null;
                // The body is parsed before the status is checked, so a body that does not parse
                // throws even when the status is not SUCCESS.
                devices = JSONToObjectAdapter.adaptJSONObjects(jsonMapper.fromJson(body, DeviceJSON.class));
                // The listener is called once for each device in the response, and only when the
                // status is SUCCESS.
                if (status == Status.SUCCESS) {
                    for (Device device : devices) {
                        listener.onSuccess(device);
                    }
                }
            }

        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Gathers the ids of all given devices into one list sent under "id", so one request unpairs
     * them all. Success is reported on any status.
     */
    public static void unpairDavices(List<Device> devices, OnSuccessResponseListener listener) {

        Map<String, Object> params = new HashMap<>();
        List<Integer> deviceIds = new ArrayList<>();
        for (Device device : devices) {
            deviceIds.add(device.getId());
        }
        params.put("id", deviceIds);

        Request request = new Request(Command.UNPAIR_DEVICES, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }


            @Override
            public void onRequestSuccess(Status status, String body) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Converts the users to their ids and delegates, so both entry points send the same request.
     */
    public static void updateDeviceWithUsers(List<User> users, Device device, OnSuccessResponseListener listener) {
        List<Integer> userIds = new ArrayList<>();
        for (User user : users) {
            userIds.add(user.getId());
        }
        updateDeviceWithUsersId(userIds, device, listener);
    }

    /**
     * Sends the device id together with the full list of user ids using ADD_USER_TO_DEVICE.
     * Success is reported on any status without reading the body.
     */
    public static void updateDeviceWithUsersId(List<Integer> users, Device device, OnSuccessResponseListener listener) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", device.getId());
        paramsMap.put("users", users);

        Request request = new Request(Command.ADD_USER_TO_DEVICE, paramsMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }


            @Override
            public void onRequestSuccess(Status status, String body) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }
}
