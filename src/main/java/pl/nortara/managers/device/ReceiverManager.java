/*
 * Sends receiver, sensor and logical-function commands to the controller and hands each answer
 * back through a caller-supplied listener. Every public static method follows the same steps. It
 * fills a fresh HashMap with the parameters the command needs, wraps the map and a Command in a
 * Request with an anonymous RequestCompleteListener, and passes the Request to the RequestCenter
 * singleton. Answers arrive asynchronously: errors are forwarded unchanged to the listener's
 * onFailure, and raw JSON answers are parsed with JsonMapper into model objects before onSuccess.
 * The only state kept across callbacks lives inside the anonymous listeners of the two
 * assigned-element fetches, which gather several partial answers into one result.
 */
package pl.nortara.managers.device;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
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
import pl.nortara.managers.device.jsonpojo.ExternalElementConfigJSON;
import pl.nortara.managers.device.jsonpojo.TransmitterReceiverConfigJSON;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.config.ConfigModeFactory;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceFromSearch;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.clock.ClockSchedule;
import pl.nortara.model.device.clock.ClockScheduleDay;
import pl.nortara.model.device.clock.Optimization;
import pl.nortara.model.device.clock.Schedule;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.receiver.conf.PinSettings;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.device.transmitter.RemoteTransmitter;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.temperature.TemperatureJson;

import unnamed.JsonMapper;
import unnamed.Logger2;

/**
 * Stateless static helpers; the class holds no fields besides the log tag, so calls may be made in
 * any order and each request is independent of the others.
 */
public class ReceiverManager {

    /**
     * Log tag shared by the Log.d calls in remoteProgrammingOfOpeningAndClosingTime and the
     * Logger2 calls in the two accumulating fetches.
     */
    private static final String TAG = "Receiver Manager";

    /**
     * Saves one day of a logical function's schedule. Only the schedule's temperature list is
     * sent, not the whole Schedule object, and no channel is included. The answer body is ignored,
     * and onSuccess runs for any non-error answer.
     */
    public static void saveScheduleLogical(int id, int day, Schedule schedule, OnUpdateReceiverListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("day", day);
        params.put("temperatures", schedule.getTemperatures());

        Request request = new Request(Command.SAVE_SCHEDULE_LOGICAL, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Adds one time slot to a channel's day schedule. The slot is sent field by field instead of
     * as an object: start and end hours, the schedule type's API number, colour, and the
     * temperature as "value".
     */
    public static void addNewHourToSchedule(int dayNumber, int id, int channel, ClockSchedule clockSchedule, OnUpdateReceiverListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("day", dayNumber);
        params.put("channel", channel);
        params.put("start_hour", clockSchedule.getStartTime());
        params.put("end_hour", clockSchedule.getEndTime());
        // The server expects the numeric API code of the schedule type rather than the enum
        // itself, so getmApiNumber is used here.
        params.put("type", clockSchedule.getScheduleType().getmApiNumber());
        params.put("color", clockSchedule.getColor());
        params.put("value", clockSchedule.getTemperature());

        Request request = new Request(Command.EDIT_RGT_SCHEDULE_NEW_HOUR, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Unlike editScheduleGCK, this overload has no Receiver to read a channel from, so the channel
     * is always sent as 1, whatever the device. The mode is passed through unchanged.
     */
    public static void saveScheduleGCK(int id, int day, Schedule schedule, int mode, OnUpdateReceiverListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("channel", 1);
        params.put("day", day);
        params.put("schedule", schedule);
        params.put("mode", mode);

        Request request = new Request(Command.EDIT_GCK_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Replaces a receiver's schedule for one day with the whole Schedule object. The id and
     * channel are taken from the receiver.
     */
    public static void editSchedule(Receiver receiver, int day, Schedule schedule, OnUpdateReceiverListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());
        params.put("day", day);
        params.put("schedule", schedule);

        Request request = new Request(Command.EDIT_RGT_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Generic variant for any EfObject. The channel is added only for temperature-device, RGT and
     * receiver function types; any other object sends just id, day and schedule.
     */
    public static void editSchedule(EfObject object, int day, Schedule schedule, OnUpdateReceiverListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", object.getId());
        if (object.getFuncType().equals(FuncType.TEMPERATURE_DEVICE) || object.getFuncType().equals(FuncType.RGT)
                || object.getFuncType().equals(FuncType.RECEIVER)) {
            // The cast requires every object with one of those three function types to be a
            // Receiver instance; otherwise a ClassCastException is thrown before any request is
            // sent.
            params.put("channel", ((Receiver) object).getChannel());
        }
        params.put("day", day);
        params.put("schedule", schedule);

        Request request = new Request(Command.EDIT_RGT_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * GCK counterpart of editSchedule(Receiver, ...). It adds the mode parameter and uses a
     * different command, but the id and channel come from the receiver as before.
     */
    public static void editScheduleGCK(Receiver receiver, int day, Schedule schedule, int mode, OnUpdateReceiverListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());
        params.put("day", day);
        params.put("schedule", schedule);
        params.put("mode", mode);

        Request request = new Request(Command.EDIT_GCK_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Asks the controller to copy the source device's RGT settings onto the destination device,
     * identified only by its id.
     */
    public static void copyRgtConfiguration(Device source, Device destination, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", source.getId());
        params.put("destination_id", destination.getId());

        Request request = new Request(Command.COPY_RGT_SETTINGS, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                // onSuccess fires only for Status.SUCCESS. A non-error answer with any other
                // status reaches neither callback, so the caller gets no signal in that case.
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Fetches one day's RGT schedule for a receiver channel and parses the answer into a
     * ClockScheduleDay.
     */
    public static void fetchSchedule(Receiver receiver, int day, OnFetchScheduleListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());
        params.put("day", day);

        Request request = new Request(Command.FETCH_RGT_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                ClockScheduleDay clockScheduleDay = (ClockScheduleDay) new JsonMapper().fromJson(plainResponse, ClockScheduleDay.class);
                listener.onSuccess(clockScheduleDay);
            }
        }, day);
        RequestCenter.getInstance().send(request);
    }

    /**
     * Same as the Receiver overload, but the channel is added only when the function type is
     * temperature device, RGT or receiver. For those types the object must be a Receiver, or the
     * cast throws.
     */
    public static void fetchSchedule(EfObject object, int day, OnFetchScheduleListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", object.getId());
        if (object.getFuncType().equals(FuncType.TEMPERATURE_DEVICE) || object.getFuncType().equals(FuncType.RGT)
                || object.getFuncType().equals(FuncType.RECEIVER)) {
            params.put("channel", ((Receiver) object).getChannel());
        }
        params.put("day", day);

        Request request = new Request(Command.FETCH_RGT_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                ClockScheduleDay clockScheduleDay = (ClockScheduleDay) new JsonMapper().fromJson(plainResponse, ClockScheduleDay.class);
                listener.onSuccess(clockScheduleDay);
            }
        }, day);
        RequestCenter.getInstance().send(request);
    }

    /**
     * Fetches a GCK schedule for a receiver's channel. The mode selects which schedule to read,
     * and the answer is parsed the same way as the RGT fetch.
     */
    public static void fetchScheduleGCK(Receiver receiver, int day, int mode, OnFetchScheduleListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());
        params.put("day", day);
        params.put("mode", mode);

        Request request = new Request(Command.FETCH_GCK_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                ClockScheduleDay clockScheduleDay = (ClockScheduleDay) new JsonMapper().fromJson(plainResponse, ClockScheduleDay.class);
                listener.onSuccess(clockScheduleDay);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Identical to the Receiver overload of fetchScheduleGCK, but the caller supplies the id and
     * channel directly.
     */
    public static void fetchScheduleGCK(int id, int channel, int day, int mode, OnFetchScheduleListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("channel", channel);
        params.put("day", day);
        params.put("mode", mode);

        Request request = new Request(Command.FETCH_GCK_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                ClockScheduleDay clockScheduleDay = (ClockScheduleDay) new JsonMapper().fromJson(plainResponse, ClockScheduleDay.class);
                listener.onSuccess(clockScheduleDay);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Fetches a logical function's day schedule but keeps only its temperatures. These are written
     * into the caller's existing clockScheduleDay, and that same instance, now changed, is handed
     * back to onSuccess instead of a new object.
     */
    public static void fetchScheduleLogical(int id, int day, ClockScheduleDay clockScheduleDay, OnFetchScheduleListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("day", day);

        Request request = new Request(Command.FETCH_LOGICAL_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                // The answer is read as an Optimization, not as a ClockScheduleDay, because the
                // logical schedule command returns a different shape.
                Optimization optimization = (Optimization) new JsonMapper().fromJson(plainResponse, Optimization.class);
                clockScheduleDay.getSchedule().setTemperatures(optimization.getTemperatures());
                listener.onSuccess(clockScheduleDay);
            }

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Builds a complete ClockScheduleDay for a logical function from two sources: the fetched
     * Optimization supplies the time, temperatures, id and day, and the local TemperatureJson
     * supplies the four set-point values.
     */
    public static void fetchSchedule(LogicalFunction logicalFunction, TemperatureJson temperatureJson, int day, OnFetchScheduleListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", logicalFunction.getId());
        params.put("day", day);

        Request request = new Request(Command.FETCH_LOGICAL_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                Optimization optimization = (Optimization) new JsonMapper().fromJson(plainResponse, Optimization.class);

                // The four set-points are ordered T0, T1, T2, T3. Position in this list is what
                // pairs each value with a colour in the list below.
                List<Integer> temperatureValues = Arrays.asList(temperatureJson.getT0(), temperatureJson.getT1(), temperatureJson.getT2(), temperatureJson.getT3());
                // Fixed colour values, one per set-point in the same order: index 0 goes with T0,
                // index 3 with T3. Both lists must keep four entries in step.
                List<Integer> temperatureColors = Arrays.asList(10092339, 10092531, 16773887, 2236979);

                // The current temperature comes from the logical function's weekly temperature
                // state, not from the server answer.
                Schedule schedule = new Schedule(optimization.getTime(), logicalFunction.getWeeklyTempStateJso().getTemperature(), temperatureValues, temperatureColors, optimization.getTemperatures());
                ClockScheduleDay day = new ClockScheduleDay(optimization.getId(), optimization.getDay(), schedule);
                listener.onSuccess(day);
            }

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Fetches an RGT schedule from a raw id and channel. It has no extra day argument in the
     * Request constructor.
     */
    public static void fetchSchedule(int id, int channel, int day, OnFetchScheduleListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("channel", channel);
        params.put("day", day);

        Request request = new Request(Command.FETCH_RGT_SCHEDULE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                ClockScheduleDay clockScheduleDay = (ClockScheduleDay) new JsonMapper().fromJson(plainResponse, ClockScheduleDay.class);
                listener.onSuccess(clockScheduleDay);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Links another element, such as a receiver, temperature device or sensor channel, to a
     * receiver channel. The element is described by its own id and, where it has one, its channel.
     * The conf map carries the action code chosen by getStringObjectMap.
     */
    public static void assignNewElement(Receiver receiver, Device device, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());
        Map<String, Object> deviceMap = new HashMap<>();
        deviceMap.put("id", device.getId());

        // Receivers and temperature devices are cast to Receiver and sensors to Sensor to read
        // their channel. Any other function type sends the element with its id only.
        if (device.getFuncType() == FuncType.RECEIVER || device.getFuncType() == FuncType.TEMPERATURE_DEVICE) {
            deviceMap.put("channel", ((Receiver) device).getChannel());
        } else if (device.getFuncType() == FuncType.SENSOR) {
            deviceMap.put("channel", ((Sensor) device).getChannel());
        }
        params.put("element", deviceMap);
        params.put("conf", getStringObjectMap(device));

        Request request = new Request(Command.ASSIGN_NEW_ELEMENT, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Builds the conf map for assignNewElement, holding a single "action" entry.
     */
    private static Map<String, Object> getStringObjectMap(Device device) {
        Map<String, Object> params = new HashMap<>();
        int action;

        // The action code is chosen by the model's position in DeviceModel
        switch (device.getModel().ordinal()) {
            case 34:
                action = 1;
                break;
            case 40:
            case 41:
            case 42:
            case 44:
            case 45:
            case 46:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
                action = 2;
                break;
            default:
                action = 0;
                break;
        }

        params.put("action", action);
        return params;
    }

    /**
     * Assigns a remote control to a receiver channel with a fixed configuration. The id and
     * channel belong to the receiver and remote_id to the remote. The device argument must be a
     * Receiver, or the cast for the channel throws a ClassCastException.
     */
    public static void configWithLOM(Receiver remoteControl, Device receiver, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", ((Receiver) receiver).getChannel());
        params.put("remote_id", remoteControl.getId());

        Map<String, Object> configMap = new HashMap<>();
        // ROT21 remotes get type 4 with no value_3 and value_4 entries. Every other model gets
        // type 3 with both of those set to 0. Every model then shares value_1 = 1, value_2 = 1 and
        // time = 0.
        if (remoteControl.getModel() == DeviceModel.ROT21) {
            configMap.put("type", 4);
        } else {
            configMap.put("type", 3);
            configMap.put("value_3", 0);
            configMap.put("value_4", 0);
        }

        configMap.put("value_1", 1);
        configMap.put("value_2", 1);
        configMap.put("time", 0);

        params.put("conf", configMap);
        Request request = new Request(Command.ADD_TRAN_TO_RECEIVER, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Uses the same add-transmitter command as configReceiverWithTransmitter, but sends no conf
     * map at all, only the receiver id, channel and remote id.
     */
    public static void configReceiverWithSensor(Receiver receiver, Device remoteControl, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());
        params.put("remote_id", remoteControl.getId());

        Request request = new Request(Command.ADD_TRAN_TO_RECEIVER, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * The conf payload is produced by the ConfigMode itself, with the removal flag false.
     * removeConfFromReceiver calls the same builder with true, so the two stay paired through one
     * ConfigMode implementation.
     */
    public static void configReceiverWithTransmitter(Receiver receiver, Device remoteControl, ConfigMode mode, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());
        params.put("remote_id", remoteControl.getId());

        Map<String, Object> modeMap = mode.buildConfig(receiver, false);
        params.put("conf", modeMap);

        Request request = new Request(Command.ADD_TRAN_TO_RECEIVER, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Reads a device's PIN settings. Receivers and sensors both send only the id; a device of any
     * other type sends an empty parameter map.
     */
    public static void fetchDevicePin(Device device, OnPinResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        if (device instanceof Receiver) {
            params.put("id", device.getId());
        } else if (device instanceof Sensor) {
            params.put("id", device.getId());
        }

        Request request = new Request(Command.FETCH_PIN_SETTINGS, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                PinSettings pinSettings = (PinSettings) new JsonMapper().fromJson(plainResponse, PinSettings.class);
                listener.onSuccess(pinSettings);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Clears stored energy counters on a device. Each flag adds its key only when it is true, so
     * with both false or pvEnergyClear null the request carries just the id.
     */
    public static void resetDeviceValues(Device device, Boolean energyClear, Boolean pvEnergyClear, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", device.getId());
        // energyClear must not be null, because unboxing a null Boolean throws
        // NullPointerException. pv_energy_clear is sent as true when pvEnergyClear is true.
        if (energyClear) {
            params.put("energy_clear", energyClear);
        }
        if (Boolean.TRUE.equals(pvEnergyClear)) {
            params.put("pv_energy_clear", true);
        }
        Request request = new Request(Command.RESET_ENERGY_VALUE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                // As in the other reset and set calls, only Status.SUCCESS reaches onSuccess.
                // Other non-error statuses produce no callback.
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Resets the device's accumulated event state. Only the id is sent.
     */
    public static void resetAccEvent(Device device, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", device.getId());

        Request request = new Request(Command.RESET_ACC_EVENT, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }


    /**
     * Sends the threshold_counter value taken from the given configuration, which is usually one
     * fetched earlier with fetchDeviceFullConfiguration, together with the device id.
     */
    public static void resetThresholdCounter(Device device, FullDeviceConfiguration fullDeviceConfiguration, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", device.getId());
        params.put("threshold_counter", fullDeviceConfiguration.getThreshold_counter());

        Request request = new Request(Command.RESET_COUNTER_VALUE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Writes a new PIN for the device. The pin string is sent as given, without any checking here.
     */
    public static void setDevicePin(Device device, String pin, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", device.getId());
        params.put("pin", pin);

        Request request = new Request(Command.SET_PIN_SETTINGS, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                if (status == Status.SUCCESS) {
                    listener.onSuccess();
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Starts the remote programming of opening and closing times on a receiver or sensor channel.
     * Other device types send the id only.
     */
    public static void remoteProgrammingOfOpeningAndClosingTime(Device device, OnUpdateReceiverListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", device.getId());
        if (device instanceof Receiver) {
            params.put("channel", ((Receiver) device).getChannel());
        } else if (device instanceof Sensor) {
            params.put("channel", ((Sensor) device).getChannel());
        }

        Request request = new Request(Command.TIME_CONFIGURATION, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                // Both outcomes are logged under TAG before the listener runs, which is the only
                // logging in the schedule and configuration calls.
                Log.d(TAG, "onRequestError: " + error.toString());
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                Log.d(TAG, "onRequestSuccess: " + plainResponse.toString());
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Fetches the full configuration of a receiver or sensor channel and parses it into
     * FullDeviceConfiguration.
     */
    public static void fetchDeviceFullConfiguration(Device device, OnConfigConfigurationListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", device.getId());
        if (device instanceof Receiver) {
            params.put("channel", ((Receiver) device).getChannel());
        } else if (device instanceof Sensor) {
            params.put("channel", ((Sensor) device).getChannel());
        }

        Request request = new Request(Command.FETCH_RECEIVER_CONFIG, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                String response = plainResponse;
                // For RGT21 the answer's lock_mode key is renamed in the raw text so that it maps
                // to the boolean field. saveDeviceConfiguration converts it back before saving.
                // The replace is plain text over the whole body, so every occurrence of that
                // substring is rewritten, including any inside other keys or values.
                if (device.getModel() == DeviceModel.RGT21) {
                    response = plainResponse.replace("lock_mode", "lock_mode_boolean");
                }
                FullDeviceConfiguration fullDeviceConfiguration = (FullDeviceConfiguration) new JsonMapper().fromJson(response, FullDeviceConfiguration.class);
                listener.onSuccess(fullDeviceConfiguration);
            }

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Fetches the shorter configuration details (Configuration) rather than the full
     * configuration. The id and channel are added only for receivers and sensors, so any other
     * device type sends an empty map.
     */
    public static void fetchReceiversUpdateInfo(Device device, OnConfigResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        if (device instanceof Receiver) {
            params.put("id", device.getId());
            params.put("channel", ((Receiver) device).getChannel());
        } else if (device instanceof Sensor) {
            params.put("id", device.getId());
            params.put("channel", ((Sensor) device).getChannel());
        }

        Request request = new Request(Command.FETCH_RECEIVER_CONFIG_DETAILS, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                Configuration configuration = (Configuration) new JsonMapper().fromJson(plainResponse, Configuration.class);
                listener.onSuccess(configuration);
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Changes the caller's configuration object in place before sending it: the battery value is
     * cleared, and any lock_mode_boolean is folded back into the integer lock_mode. After this
     * call, the caller's object no longer holds the boolean form.
     */
    public static void saveDeviceConfiguration(final FullDeviceConfiguration fullDeviceConfiguration, Device device, OnConfigurationSaveListener listener) {
        fullDeviceConfiguration.setBattery_value(null);
        // This reverses the RGT21 renaming done on fetch. For example, lock_mode_boolean true
        // becomes lock_mode 1 and false becomes 0, and the boolean is then nulled so only one form
        // is serialised.
        if (fullDeviceConfiguration.getLock_mode_boolean() != null) {
            fullDeviceConfiguration.setLock_mode(fullDeviceConfiguration.getLock_mode_boolean() ? 1 : 0);
            fullDeviceConfiguration.setLock_mode_boolean(null);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("conf", fullDeviceConfiguration);
        params.put("id", device.getId());
        if (device instanceof Receiver) {
            params.put("channel", ((Receiver) device).getChannel());
        } else if (device instanceof Sensor) {
            params.put("channel", ((Sensor) device).getChannel());
        }

        Request request = new Request(Command.SAVE_RECEIVER_CONFIG, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                // The status and raw answer are passed through without checking, so the caller
                // decides what counts as success.
                listener.onSuccess(status, plainResponse);
            }
        });
        // This is the only call here that uses sendPlain instead of send.
        RequestCenter.getInstance().sendPlain(request);
    }

    /**
     * Removes an element linked to a receiver channel. The element and conf are sent back exactly
     * as they appear in the ExternalElementConfigJSON, which is the type listed by
     * fetchAssignedElements.
     */
    public static void removeElement(Receiver receiver, ExternalElementConfigJSON externalConfig, OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());
        params.put("element", externalConfig.getElement());
        params.put("conf", externalConfig.getConf());

        Request request = new Request(Command.REMOVE_ASSIGNED_ELEMENT, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Unlinks a transmitter from a receiver channel. Here remote_id is the transmitter's serial,
     * whereas the add calls use a device id. The conf comes from the same ConfigMode builder as
     * configReceiverWithTransmitter, with the flag set to true.
     */
    public static void removeConfFromReceiver(Receiver receiver, final RemoteTransmitter remote, ConfigMode mode, final OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());
        params.put("remote_id", remote.getSerial());

        Map<String, Object> modeMap = mode.buildConfig(receiver, true);
        params.put("conf", modeMap);

        Request request = new Request(Command.REMOVE_ASSIGN_TRANSMITTER, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Sets the test state of a receiver found by search, using its serial number and the pressed
     * flag. The Request has no completion listener, so the caller gets no result or error.
     */
    public static void testReceiver(DeviceFromSearch device, boolean isChecked) {
        Map<String, Object> params = new HashMap<>();
        params.put("serial_no", device.getSerialNo());
        params.put("pressed", isChecked);

        Request request = new Request(Command.TEST_RECEIVER, params);
        RequestCenter.getInstance().send(request);
    }

    /**
     * Asks the controller to update the receiver with the given id. The answer body is ignored.
     */
    public static void updateReceiver(int id, OnUpdateReceiverListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        Request request = new Request(Command.UPDATE_RECEIVER, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Lists the elements linked to a receiver channel. The answer arrives as several partial
     * callbacks, one per element, which are gathered in the listener's own list until the final
     * SUCCESS.
     */
    public static void fetchAssignedElements(Receiver receiver, OnExternalElementResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());

        Request request = new Request(Command.FETCH_ASSIGNED_ELEMENTS, params, new Request.RequestCompleteListener() {
            // Each call creates its own anonymous listener, so this list belongs to one request
            // only and starts empty.
            private ArrayList<ExternalElementConfigJSON> response = new ArrayList<>();

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                // Validation answers are skipped entirely: nothing is parsed, and the result is
                // not delivered.
                if (status == Status.VALIDATION) {
                    return;
                }

                ExternalElementConfigJSON device = (ExternalElementConfigJSON) new JsonMapper().fromJson(plainResponse, ExternalElementConfigJSON.class);
                // Partial answers that fail to parse, or that have no element, are dropped, so the
                // delivered list can be shorter than the number of answers.
                if (device != null && device.getElement() != null) {
                    this.response.add(device);
                }

                // Only the SUCCESS answer ends the gathering and delivers the list. If no such
                // answer arrives, onSuccess is never called. The final answer's own element is
                // added first, then the list is delivered.
                if (status == Status.SUCCESS) {
                    Logger2.log(TAG, "Number of found devices: " + this.response.size());
                    listener.onSuccess(this.response);
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Lists the transmitters linked to a receiver channel. Each transmitter is paired with the
     * ConfigMode rebuilt from its stored config, and the pairs are gathered across partial answers
     * like fetchAssignedElements. The idStart value gives the first local id handed to
     * getTransmitter.
     */
    public static void fetchAssignedTransmitters(Receiver receiver, final int idStart, OnTransmittersFetchResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", receiver.getId());
        params.put("channel", receiver.getChannel());

        Request request = new Request(Command.FETCH_ASSIGN_TRANSMITTERS, params, new Request.RequestCompleteListener() {
            // Keyed by RemoteTransmitter in a HashMap, so a transmitter equal to one already
            // present replaces that entry instead of adding another.
            private Map<RemoteTransmitter, ConfigMode> response = new HashMap<>();
            // Each partial response gets the next id
            private int id = idStart;

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String plainResponse) {
                TransmitterReceiverConfigJSON transmitterReceiverConfig = (TransmitterReceiverConfigJSON) new JsonMapper().fromJson(plainResponse, TransmitterReceiverConfigJSON.class);
                if (transmitterReceiverConfig != null) {
                    RemoteTransmitter remoteTransmitter = transmitterReceiverConfig.getTransmitter(id, receiver);
                    // The ConfigMode is rebuilt from the receiver, the transmitter and the raw
                    // config, so it matches what configReceiverWithTransmitter would have sent.
                    ConfigMode configMode = ConfigModeFactory.restoreConfigMode(receiver, remoteTransmitter, transmitterReceiverConfig.getConfig());
                    this.response.put(remoteTransmitter, configMode);
                }

                if (status == Status.SUCCESS) {
                    Logger2.log(TAG, "Number of found devices: " + this.response.size());
                    listener.onSuccess(this.response);
                }
                // The counter advances after every success callback, including ones that failed to
                // parse. With idStart 5, the first answer uses id 5 and the second uses 6, even if
                // the first was null.
                id++;
            }
        });
        RequestCenter.getInstance().send(request);
    }

    /**
     * Callback for calls whose answer carries no data. Failures arrive through onFailure inherited
     * from OnResponseListener.
     */
    public interface OnUpdateReceiverListener extends OnResponseListener {
        void onSuccess();
    }

    /**
     * Receives the transmitter-to-ConfigMode map once, at the final SUCCESS of
     * fetchAssignedTransmitters.
     */
    public interface OnTransmittersFetchResponseListener extends OnResponseListener {
        void onSuccess(Map<RemoteTransmitter, ConfigMode> response);
    }

    /**
     * Receives the gathered element list once, at the final SUCCESS of fetchAssignedElements.
     */
    public interface OnExternalElementResponseListener extends OnResponseListener {
        void onSuccess(ArrayList<ExternalElementConfigJSON> response);
    }

    /**
     * Receives the parsed Configuration from fetchReceiversUpdateInfo.
     */
    public interface OnConfigResponseListener extends OnResponseListener {
        void onSuccess(Configuration configuration);
    }

    /**
     * Receives the parsed FullDeviceConfiguration. For RGT21 its lock state is already in
     * lock_mode_boolean.
     */
    public interface OnConfigConfigurationListener extends OnResponseListener {
        void onSuccess(FullDeviceConfiguration fullDeviceConfiguration);
    }

    /**
     * Receives the PinSettings parsed by fetchDevicePin.
     */
    public interface OnPinResponseListener extends OnResponseListener {
        void onSuccess(PinSettings pinSettings);
    }

    /**
     * Shared by every schedule fetch. The logical fetch that takes a ClockScheduleDay hands back
     * the same instance, while the other fetches hand back a newly parsed or newly built one.
     */
    public interface OnFetchScheduleListener extends OnResponseListener {
        void onSuccess(ClockScheduleDay clockScheduleDay);
    }

    /**
     * Used only by saveDeviceConfiguration, which passes the unchecked status and the raw answer
     * text.
     */
    public interface OnConfigurationSaveListener extends OnResponseListener {
        void onSuccess(Status status, String response);
    }
}
