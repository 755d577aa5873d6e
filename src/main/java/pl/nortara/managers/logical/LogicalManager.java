/*
 * Wraps server operations on logical functions, temperature controllers and time conditions in
 * static methods. Most methods build a parameter map, pair it with a Command in a Request and send
 * it through RequestCenter.getInstance(). The anonymous completion listener parses the response
 * string with JsonMapper where needed and forwards the result or error to the caller's listener.
 * The class keeps no state of its own, so calls are independent and may be made in any order.
 * OnLogicalFunctionResponseListener supplies empty success overloads, so a caller overrides only
 * the one its request triggers.
 */
package pl.nortara.managers.logical;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.UserWithDevicesJSON;
import pl.nortara.managers.logical.jsonpojo.AstronomicalTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.BaseTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.DatesRangeTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.DaysRangeTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.DaysTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.HoursTimeConditionJson;
import pl.nortara.managers.logical.jsonpojo.TimeConditionType;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.JSONToObjectAdapter;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.LogicalFunctionConfiguration;
import pl.nortara.model.logical.json.State;
import pl.nortara.model.logical.json.temperature.StateParserJSON;
import pl.nortara.model.logical.json.temperature.TemperatureJson;

import unnamed.JsonMapper;
import unnamed.TextTruncator;

public class LogicalManager {
    private static final String TAG = "LogicalManager";

    /**
     * Sends the function id and the requested active flag. Any success reply, whatever its status,
     * is reported through the no-argument onSuccess, and its body is ignored.
     */
    public static void activateLogicalFunction(int i, boolean active, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", Integer.valueOf(i));
        hashMap.put("active", Boolean.valueOf(active));
        RequestCenter.getInstance().send(new Request(Command.ACTIVATE_LOGICAL_FUNCTION, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                onLogicalFunctionResponseListener.onSuccess();
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                // Errors from the request go to the caller's onFailure unchanged, as in every
                // method here.
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    public static void changeIcon(LogicalFunction logicalFunction, int i, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", Integer.valueOf(logicalFunction.getId()));
        hashMap.put("icon", Integer.valueOf(i));
        RequestCenter.getInstance().send(new Request(Command.LOGIC_CHANGE_ICON, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                // The body is parsed before the status is checked. Only Status.SUCCESS delivers
                // the parsed function. Any other status becomes an UNKNOWN error with the message
                // "Cannot change icon", even though the request itself completed.
                LogicalFunction logicalFunction2 = (LogicalFunction) new JsonMapper().fromJson(str, LogicalFunction.class);
                if (status == Status.SUCCESS) {
                    onLogicalFunctionResponseListener.onSuccess(logicalFunction2);
                } else {
                    onLogicalFunctionResponseListener.onFailure(new pl.nortara.command.Error(ErrorCode.UNKNOWN, "Cannot change icon"));
                }
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    public static void createLogicalFunction(String str, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        // The alias is passed through TextTruncator.truncate with a limit of 20 before sending.
        // Rename and temperature controller creation do the same.
        hashMap.put("alias", TextTruncator.truncate(str, 20));
        RequestCenter.getInstance().send(new Request(Command.CREATE_LOGICAL_FUNCTION, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                // The reply is read as DeviceJSON and turned into a model object by
                // JSONToObjectAdapter; the cast assumes that object is a LogicalFunction.
                onLogicalFunctionResponseListener.onSuccess((LogicalFunction) JSONToObjectAdapter.adaptJSONObject((DeviceJSON) new JsonMapper().fromJson(response, DeviceJSON.class)));
            }
        }));
    }

    /**
     * Uses the same alias handling as createLogicalFunction, plus func_type. func_type is put into
     * the map exactly as given, still a boxed Integer, and the reply is adapted the same way.
     */
    public static void createLogicalTempController(String str, Integer num, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("alias", TextTruncator.truncate(str, 20));
        hashMap.put("func_type", num);
        RequestCenter.getInstance().send(new Request(Command.CREATE_LOGIC_TEMP_CONTROLLER, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                onLogicalFunctionResponseListener.onSuccess((LogicalFunction) JSONToObjectAdapter.adaptJSONObject((DeviceJSON) new JsonMapper().fromJson(response, DeviceJSON.class)));
            }
        }));
    }

    public static void deleteLogicalFunction(int i, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", Integer.valueOf(i));
        RequestCenter.getInstance().send(new Request(Command.DELETE_LOGICAL_FUNCTION, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }

            // Status is not checked, so any success reply is reported as done.
            @Override
            public void onRequestSuccess(Status status, String str) {
                onLogicalFunctionResponseListener.onSuccess();
            }
        }));
    }

    public static void editTimeCondition(BaseTimeConditionJson baseTimeConditionJson, Integer num, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", num);
        // The condition is sent as the nested map from its own toMap, under "object", alongside
        // the id it belongs to.
        hashMap.put("object", baseTimeConditionJson.toMap());
        RequestCenter.getInstance().send(new Request(Command.EDIT_TIME_CONDITION, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                onLogicalFunctionResponseListener.onSuccess();
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    public static void fetchUsersWithLogical(LogicalFunction logicalFunction, final DeviceManager.OnUsersWithDeviceResponse onUsersWithDeviceResponse) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", Integer.valueOf(logicalFunction.getId()));
        RequestCenter.getInstance().send(new Request(Command.FETCH_USER_FROM_LOGICAL, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                // Reuses DeviceManager's listener type: the reply is read as UserWithDevicesJSON,
                // and its users list and selected value are passed on together.
                UserWithDevicesJSON userWithDevicesJSON = (UserWithDevicesJSON) new JsonMapper().fromJson(str, UserWithDevicesJSON.class);
                onUsersWithDeviceResponse.onSuccess(userWithDevicesJSON.getUsers(), userWithDevicesJSON.getSelected());
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onUsersWithDeviceResponse.onFailure(error);
            }
        }));
    }

    public static void getLogicalFunctionConfig(int i, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", Integer.valueOf(i));
        RequestCenter.getInstance().send(new Request(Command.GET_LOGICAL_FUNCTION_CONFIG, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                LogicalFunctionConfiguration logicalFunctionConfiguration = (LogicalFunctionConfiguration) new JsonMapper().fromJson(str, LogicalFunctionConfiguration.class);
                // A State is built only when both results and its scene object are present. It
                // takes the scene's running flag and elements and is attached back to the scene,
                // so consumers can read them through getState. Otherwise the configuration is
                // forwarded exactly as parsed.
                if (!(logicalFunctionConfiguration.getResults() == null || logicalFunctionConfiguration.getResults().getSceneObject() == null)) {
                    State state = new State();
                    state.setRunning(logicalFunctionConfiguration.getResults().getSceneObject().getRunning());
                    state.setElements(logicalFunctionConfiguration.getResults().getSceneObject().getElements());
                    logicalFunctionConfiguration.getResults().getSceneObject().setState(state);
                }
                onLogicalFunctionResponseListener.onSuccess(logicalFunctionConfiguration);
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    public static void getLogicalFunctions(final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        // No parameters are sent, so the Request gets null in place of a map.
        RequestCenter.getInstance().send(new Request(Command.GET_LOGICAL_FUNCTIONS, null, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                // A VALIDATION status drops the reply silently: neither onSuccess nor onFailure
                // runs, so the caller hears nothing. Any other status is parsed and passed on with
                // the status, which the caller must check.
                if (status != Status.VALIDATION) {
                    Log.i("functionsList", str);
                    // The whole body is read as one DeviceJSON and expanded by adaptJSONObjects
                    // into a list of model objects.
                    List list = JSONToObjectAdapter.adaptJSONObjects((DeviceJSON) new JsonMapper().fromJson(str, DeviceJSON.class));
                    onLogicalFunctionResponseListener.onSuccess(list, status);
                }
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    /**
     * Fetches a temperature controller's settings. Unlike getLogicalFunctionConfig, which returns
     * the generic configuration, this method answers through onSuccess(TemperatureJson).
     */
    public static void getLogicalTemperatureFunctionConfig(int i, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", Integer.valueOf(i));
        RequestCenter.getInstance().send(new Request(Command.FETCH_LOGIC_TEMP_CONTROLLER, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                // The reply is read as a StateParserJSON wrapper, and only its TemperatureJson
                // part is handed on.
                onLogicalFunctionResponseListener.onSuccess(((StateParserJSON) new JsonMapper().fromJson(str, StateParserJSON.class)).getTemperatureJson());
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    /**
     * Fetches the time condition with the given id. It answers either with a typed condition
     * object or, when no condition is set, with no argument.
     */
    public static void getTimeConditionConfig(Integer num, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", num);
        RequestCenter.getInstance().send(new Request(Command.GET_TIME_CONDITION_CONFIG, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                // This first parse is needed to read the type field. Its result is delivered only
                // when no subclass case below matches.
                BaseTimeConditionJson baseTimeConditionJson = (BaseTimeConditionJson) new JsonMapper().fromJson(str, BaseTimeConditionJson.class);
                Integer type = baseTimeConditionJson.getType();
                // A missing type, or a type of zero or below, means no condition is set, and the
                // caller gets the no-argument onSuccess. Example: type 0 goes here and nothing is
                // parsed again.
                if (type == null || type.intValue() <= 0) {
                    onLogicalFunctionResponseListener.onSuccess();
                    return;
                }
                // Parse again into the concrete condition class for the reported type
                switch (TimeConditionType.fromInt(type)) {
                    case TIME:
                        baseTimeConditionJson = (HoursTimeConditionJson) new JsonMapper().fromJson(str, HoursTimeConditionJson.class);
                        break;
                    case DAYS_OF_WEEK:
                        baseTimeConditionJson = (DaysTimeConditionJson) new JsonMapper().fromJson(str, DaysTimeConditionJson.class);
                        break;
                    case DAYS_RANGE:
                        baseTimeConditionJson = (DaysRangeTimeConditionJson) new JsonMapper().fromJson(str, DaysRangeTimeConditionJson.class);
                        break;
                    case DATES_RANGE:
                        baseTimeConditionJson = (DatesRangeTimeConditionJson) new JsonMapper().fromJson(str, DatesRangeTimeConditionJson.class);
                        break;
                    // Selected days share DaysTimeConditionJson with days of the week, so both
                    // arrive as the same class.
                    case SELECTED_DAYS:
                        baseTimeConditionJson = (DaysTimeConditionJson) new JsonMapper().fromJson(str, DaysTimeConditionJson.class);
                        break;
                    case ASTRONOMICAL:
                        baseTimeConditionJson = (AstronomicalTimeConditionJson) new JsonMapper().fromJson(str, AstronomicalTimeConditionJson.class);
                        break;
                    // Any other type keeps the base object from the first parse, so callers must
                    // handle a plain BaseTimeConditionJson.
                    default:
                        break;
                }
                onLogicalFunctionResponseListener.onSuccess(baseTimeConditionJson);
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    public static void renameLogicalFunction(String str, Integer num, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", num);
        hashMap.put("alias", TextTruncator.truncate(str, 20));
        RequestCenter.getInstance().send(new Request(Command.RENAME_LOGICAL_FUNCTION, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String response) {
                // Returns the renamed function, built from the reply the same way as on creation.
                onLogicalFunctionResponseListener.onSuccess((LogicalFunction) JSONToObjectAdapter.adaptJSONObject((DeviceJSON) new JsonMapper().fromJson(response, DeviceJSON.class)));
            }
        }));
    }

    public static void resetTemperature(int i, Integer num, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        // The temperature is nested one level down: i=21 and num=5 produce {id=5,
        // state={temperature_set=21}}.
        hashMap.put("temperature_set", Integer.valueOf(i));
        HashMap hashMap2 = new HashMap();
        hashMap2.put("id", num);
        hashMap2.put("state", hashMap);
        RequestCenter.getInstance().send(new Request(Command.LOGIC_CHANGE_TEMPERATURE, hashMap2, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                onLogicalFunctionResponseListener.onSuccess();
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    /**
     * Saves a temperature controller's configuration by id. The reply body is ignored, and any
     * success reply is reported through the no-argument onSuccess.
     */
    public static void saveLogicalFunctionConfig(int i, FuncType funcType, TemperatureJson temperatureJson, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", Integer.valueOf(i));
        // The same funcType supplies both the func_type code and the argument to getFullMap, so
        // the state map is built for the type being saved.
        hashMap.put("func_type", Integer.valueOf(funcType.getValue()));
        hashMap.put("state", temperatureJson.getFullMap(funcType));
        System.out.println("MAP" + hashMap);
        RequestCenter.getInstance().send(new Request(Command.SAVE_LOGIC_TEMP_CONFIG, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                onLogicalFunctionResponseListener.onSuccess();
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    public static void updateLogicalFunctionConfig(LogicalFunctionConfiguration logicalFunctionConfiguration, final OnLogicalFunctionResponseListener onLogicalFunctionResponseListener) {
        // Passes the configuration object itself as the request parameters instead of a map; the
        // reply body is ignored.
        RequestCenter.getInstance().send(new Request(Command.UPDATE_LOGICAL_FUNCTION_CONFIG, logicalFunctionConfiguration, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                onLogicalFunctionResponseListener.onSuccess();
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onLogicalFunctionResponseListener.onFailure(error);
            }
        }));
    }

    public static void updateSceneWithUsersId(List<Integer> list, EfObject efObject, final OnSuccessResponseListener onSuccessResponseListener) {
        HashMap hashMap = new HashMap();
        // The id comes from the generic EfObject, and the users list is sent as given. Results go
        // to a plain OnSuccessResponseListener rather than the logical listener.
        hashMap.put("id", efObject.getId());
        hashMap.put("users", list);
        RequestCenter.getInstance().send(new Request(Command.ADD_USER_TO_LOGICAL, hashMap, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String str) {
                onSuccessResponseListener.onSuccess();
            }

            @Override
            public void onRequestError(pl.nortara.command.Error error) {
                onSuccessResponseListener.onFailure(error);
            }
        }));
    }

    /**
     * Every overload here is empty except the configuration one, so a subclass overrides only the
     * success form its request calls. onFailure is not defined here and comes from
     * OnResponseListener.
     */
    public static abstract class OnLogicalFunctionResponseListener implements OnResponseListener {
        public void onSuccess(TemperatureJson temperatureJson) {
        }

        public void onSuccess(LogicalFunction logicalFunction) {
        }

        public void onSuccess(BaseTimeConditionJson baseTimeConditionJson) {
        }

        public void onSuccess(List<LogicalFunction> list, Status status) {
        }

        public void onSuccess() {
        }

        public void onSuccess(LogicalFunctionConfiguration logicalFunctionConfiguration) {
            // The default logs the configuration under the tag "logicalFuncConf"; overriding this
            // method replaces that logging.
            Log.i("logicalFuncConf", logicalFunctionConfiguration.toString());
        }
    }
}
