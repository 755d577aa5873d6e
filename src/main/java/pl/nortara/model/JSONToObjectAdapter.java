/*
 * Turns DeviceJSON and TimerConfigJSON records into model objects. adaptJSONObjects picks a
 * converter from the FuncType found for the device field. Transmitter, receiver and sensor devices
 * carry a JSON array of state entries, while scene, timer and the logical-function kinds map the
 * whole state onto one state class. adaptReceiver rewrites some receiver fields in each entry
 * before mapping it, then picks a receiver class from the device model. adaptJSONObject and
 * adaptTimerConfig turn any exception into null, while adaptJSONObjects lets through whatever the
 * converters do not catch. Each call builds its own JsonMapper, so no state is shared between
 * calls.
 */
package pl.nortara.model;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateEnegrgyMeterJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.managers.device.jsonpojo.StateSensorJSON;
import pl.nortara.managers.device.jsonpojo.StateTransmitterJSON;
import pl.nortara.managers.logical.jsonpojo.LogicalDailyTempStateJson;
import pl.nortara.managers.logical.jsonpojo.LogicalFunctionStateJson;
import pl.nortara.managers.logical.jsonpojo.LogicalSimpleTempStateJson;
import pl.nortara.managers.logical.jsonpojo.LogicalWeeklyTempStateJson;
import pl.nortara.managers.scene.jsonpojo.StateSceneJSON;
import pl.nortara.managers.timer.jsonpojo.AstronomicConfigJSON;
import pl.nortara.managers.timer.jsonpojo.Monthly8DaysTimeConfigJSON;
import pl.nortara.managers.timer.jsonpojo.MonthlyDaysTimeConfigJSON;
import pl.nortara.managers.timer.jsonpojo.MonthlyTimeConfigJSON;
import pl.nortara.managers.timer.jsonpojo.OneTimeConfigJSON;
import pl.nortara.managers.timer.jsonpojo.StateTimerJSON;
import pl.nortara.managers.timer.jsonpojo.TimerConfigJSON;
import pl.nortara.managers.timer.jsonpojo.WeekTimeConfigJSON;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.DRS985Receiver;
import pl.nortara.model.device.receiver.ExtaFreeReceiver;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.nortara.model.device.receiver.RDP21Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROG21Receiver;
import pl.nortara.model.device.receiver.ROP21Receiver;
import pl.nortara.model.device.receiver.ROP22Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.RTN21Retransmitter;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.nortara.model.device.sensor.EnergyMeter;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.device.sensor.TemperatureSensor;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.AstronomicTimeConfig;
import pl.nortara.model.timer.configs.Monthly8DaysTimerConfig;
import pl.nortara.model.timer.configs.MonthlyDaysTimerConfig;
import pl.nortara.model.timer.configs.MonthlyTimerConfig;
import pl.nortara.model.timer.configs.OneTimeConfig;
import pl.nortara.model.timer.configs.TimerConfig;
import pl.nortara.model.timer.configs.WeekTimerConfig;

import unnamed.JsonMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;

public class JSONToObjectAdapter {

    /**
     * Parses the whole state, not an array entry, as LogicalDailyTempStateJson; the state class
     * decides which LogicalFunction constructor overload runs.
     */
    private static LogicalFunction adaptDailyLogicalFunction(DeviceJSON json) {
        JsonMapper jsonMapper = new JsonMapper();
        LogicalDailyTempStateJson perDayTemp = jsonMapper.fromJson(json.getState(), LogicalDailyTempStateJson.class);
        return new LogicalFunction(json,perDayTemp);
    }

    /**
     * Returns the first object adaptJSONObjects builds. It returns null when none is built,
     * because get(0) on the empty list throws and is caught, and also when any step throws.
     * Receiver and sensor devices can yield several objects from one DeviceJSON, and all but the
     * first are dropped here.
     */
    public static EfObject adaptJSONObject(DeviceJSON json){
        try {
            return adaptJSONObjects(json).get(0);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Returns a new list. It is empty for a null json, for a FuncType with no case below, or when
     * the converter skips every entry.
     */
    public static <T extends EfObject> List<T> adaptJSONObjects(DeviceJSON json){
        List<EfObject> objects = new ArrayList<>();

        if(json != null){
            switch (FuncType.findFunc(json.getDevice())){
                case TRANSMITTER:
                    Transmitter transmitter = adaptTransmitter(json);
                    // adaptTransmitter returns null for an empty state array, and that case adds
                    // nothing; the other single-object converters always construct an object.
                    if(transmitter != null)objects.add(transmitter);
                    break;

                // EXTAFREE and RECEIVER share the receiver path. Inside adaptReceiver the model
                // choice depends on the type field, not on which of these two cases matched.
                case EXTAFREE:
                case RECEIVER:
                    objects.addAll(adaptReceiver(json));
                    break;

                case SENSOR:
                    objects.addAll(adaptSensor(json));
                    break;

                case SCENE:
                    Scene scene = adaptScene(json);
                    if(scene != null) objects.add(scene);
                    break;

                case TIME_EVENT:
                    Timer timer = adaptTimer(json);
                    if(timer != null) objects.add(timer);
                    break;

                case LOGIC_EVENT:
                    LogicalFunction logic = adaptLogicalFunction(json);
                    if(logic != null) objects.add(logic);
                    break;

                case LOGIC_SIMPLE_TEMP:
                    LogicalFunction logicSimp = adaptSimpleLogicalFunction(json);
                    if(logicSimp != null) objects.add(logicSimp);
                    break;

                case LOGIC_DAILY_TEMP:
                    LogicalFunction logiDaily = adaptDailyLogicalFunction(json);
                    if(logiDaily != null) objects.add(logiDaily);
                    break;
                case LOGIC_WEEKLY_TEMP:
                    LogicalFunction logicWeekly = adaptWeeklyLogicalFunction(json);
                    if(logicWeekly != null) objects.add(logicWeekly);
                    break;
            }
        }
        // T is not checked here. Callers must name a T that fits every object the device's
        // FuncType produces, or reading an element fails with a ClassCastException.
        return (List<T>) objects;
    }

    /**
     * Maps the numeric type in the state to a TimerConfigType, then parses the separate config
     * element with the matching JSON class. Example: type 2 gives WEEKLY, so config is read as
     * WeekTimeConfigJSON and wrapped in WeekTimerConfig. A code findType does not know becomes
     * UNKNOWN, reaches the default and returns null.
     */
    private static TimerConfig adaptJSONTimerConfig(TimerConfigJSON json){
        switch (TimerConfigType.findType(json.getState().getType())){
            case ONE_TIME:
                OneTimeConfigJSON timeConfigJSON = new JsonMapper().fromJson(json.getConfig(), OneTimeConfigJSON.class);
                return new OneTimeConfig(timeConfigJSON);
            case WEEKLY:
                WeekTimeConfigJSON weekTimeConfigJSON = new JsonMapper().fromJson(json.getConfig(), WeekTimeConfigJSON.class);
                return new WeekTimerConfig(weekTimeConfigJSON);
            case MONTHLY_DATE:
                MonthlyTimeConfigJSON monthlyTimeConfigJSON = new JsonMapper().fromJson(json.getConfig(), MonthlyTimeConfigJSON.class);
                return new MonthlyTimerConfig(monthlyTimeConfigJSON);
            case MONTHLY_DAYS:
                MonthlyDaysTimeConfigJSON monthlyDaysTimeConfigJSON = new JsonMapper().fromJson(json.getConfig(), MonthlyDaysTimeConfigJSON.class);
                return new MonthlyDaysTimerConfig(monthlyDaysTimeConfigJSON);
            case MONTHLY_8_DAYS:
                Monthly8DaysTimeConfigJSON monthly8DaysTimeConfigJSON = new JsonMapper().fromJson(json.getConfig(), Monthly8DaysTimeConfigJSON.class);
                return new Monthly8DaysTimerConfig(monthly8DaysTimeConfigJSON);
            case ASTRONOMIC:
                AstronomicConfigJSON astronomicConfigJSON = new JsonMapper().fromJson(json.getConfig(), AstronomicConfigJSON.class);
                return new AstronomicTimeConfig(astronomicConfigJSON);
            default:
                return null;
        }
    }

    /**
     * Generic logic event: the whole state object is parsed as LogicalFunctionStateJson.
     */
    private static LogicalFunction adaptLogicalFunction(DeviceJSON json) {
        JsonMapper jsonMapper = new JsonMapper();
        LogicalFunctionStateJson stateJson = jsonMapper.fromJson(json.getState(), LogicalFunctionStateJson.class);
        return new LogicalFunction(json, stateJson);
    }

    /**
     * Converting DeviceJSON state entries to receivers
     */
    private static List<Receiver> adaptReceiver(DeviceJSON json) {
        // Throws ClassCastException if the state is not a JsonArray. Only adaptJSONObject turns
        // that into null; adaptJSONObjects passes it on.
        JsonArray stateList = (JsonArray) json.getState();
        // One DeviceJSON can give several receivers, one per state entry. An entry that fails to
        // normalize or map, or whose model has no case below, is skipped and the loop goes on.
        List<Receiver> receivers = new ArrayList<>();

        for (JsonElement stateEntry : stateList) {
            // Only entries holding at least one of these three keys are rewritten; the rest go
            // straight to mapping. The edits act on stateEntry itself, which the mapper reads
            // next.
            if (stateEntry.getAsJsonObject().has("battery_status") || stateEntry.getAsJsonObject().has("output") || stateEntry.getAsJsonObject().has("work_mode")) {
                try {
                    // tester is an org.json copy of the entry, used only to test each value's Java
                    // type. All edits go to the Gson entry, so tester keeps the original values
                    // throughout. A quoted or fractional value fails the instanceof tests and is
                    // left unchanged.
                    JSONObject tester = new JSONObject(stateEntry.getAsJsonObject().toString());
                    // Worked mapping: battery_status 1 becomes false, 0 becomes true, and 2
                    // becomes true and also adds battery_kaput true. The key's value changes from
                    // a number to a boolean.
                    if (tester.has("battery_status") && tester.get("battery_status") instanceof Integer) {
                        int status = tester.getInt("battery_status");
                        boolean result = status == 1 ? false : true;
                        // status 2 marks a dead battery
                        if (status == 2) {
                            stateEntry.getAsJsonObject().addProperty("battery_kaput", true);
                        }
                        stateEntry.getAsJsonObject().remove("battery_status");
                        stateEntry.getAsJsonObject().addProperty("battery_status", result);
                    }
                    // Opposite direction for output: boolean true becomes 1 and false becomes 0,
                    // so the mapper sees a number under the same key.
                    if (tester.has("output") && tester.get("output") instanceof Boolean) {
                        boolean value = tester.getBoolean("output");
                        int result = value ? 1 : 0;
                        stateEntry.getAsJsonObject().remove("output");
                        stateEntry.getAsJsonObject().addProperty("output", result);
                    }
                    // An integer work_mode is moved to the key temp_work_mode with the same value,
                    // so work_mode no longer appears in the entry. A non-integer work_mode stays
                    // under its own name.
                    if (tester.has("work_mode") && tester.get("work_mode") instanceof Integer) {
                        int value = tester.getInt("work_mode");
                        stateEntry.getAsJsonObject().remove("work_mode");
                        stateEntry.getAsJsonObject().addProperty("temp_work_mode", value);
                    }
                } catch (JSONException e) {
                    // A JSONException while building or reading tester skips only this entry.
                    e.printStackTrace();
                    continue;
                }
            }

            StateReceiverJSON stateReceiverJSON;
            try {
                // A mapping failure of one entry is printed and that entry is skipped. Exceptions
                // other than JsonSyntaxException are not caught here and end the whole conversion.
                stateReceiverJSON = new JsonMapper().fromJson(stateEntry, StateReceiverJSON.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                continue;
            }
            //ExtaFree device has a special code
            DeviceModel model = null;
            // For type 80 the model comes from each entry: getModel is asked for 300 plus
            // exta_free_type, so exta_free_type 5 looks up 305. Every other type uses the
            // device-level getModel().
            if(json.getType() == 80){
                model = json.getModel(300+stateReceiverJSON.getExta_free_type());
            }else{
                model = json.getModel();
            }

            // A model with no case adds no receiver for this entry. Many cases pass a base model
            // plus the actual model; for example, LGT21 is built as an RpwRbwReceiver given RGT21
            // and LGT21.
            switch (model) {
                case ROT21:
                    receivers.add(new ROT21Receiver(json, stateReceiverJSON));
                    break;

                case LOT21:
                    receivers.add(new ROT21Receiver(json, stateReceiverJSON, model));
                    break;
                case LLM21:
                    receivers.add(new LomReceiver(json, stateReceiverJSON, DeviceModel.LOM21, model));
                    break;

                case LOM21:
                    receivers.add(new LomReceiver(json, stateReceiverJSON, model));
                    break;

                case LGT21:
                    receivers.add(new RpwRbwReceiver(json, stateReceiverJSON, DeviceModel.RGT21, model));
                    break;
                case LPW21:
                    receivers.add(new RpwRbwReceiver(json, stateReceiverJSON, DeviceModel.RPW21, model));
                    break;
                case LPW22:
                    receivers.add(new RpwRbwReceiver(json, stateReceiverJSON, DeviceModel.RPW22, model));
                    break;
                case LPW23:
                    receivers.add(new RpwRbwReceiver(json, stateReceiverJSON, DeviceModel.RPW23, model));
                    break;
                case LBW21:
                    receivers.add(new RpwRbwReceiver(json, stateReceiverJSON, DeviceModel.RBW21, model));
                    break;
                case LBW22:
                    receivers.add(new RpwRbwReceiver(json, stateReceiverJSON, DeviceModel.RBW22, model));
                    break;
                case LBW23:
                    receivers.add(new RpwRbwReceiver(json, stateReceiverJSON, DeviceModel.RBW23, model));
                    break;


                // These models are their own base, so only model is passed.
                case RPW21:
                case RPW22:
                case RPW23:
                case RBW21:
                case RBW22:
                case RBW23:
                case RGT21:
                    receivers.add(new RpwRbwReceiver(json, stateReceiverJSON, model));
                    break;
                case ROB21:
                    receivers.add(new ROB21Receiver(json, stateReceiverJSON));
                    break;
                // binding to ROB21
                case TOB21:
                    receivers.add(new ROB21Receiver(json, stateReceiverJSON, model));
                    break;

                case SLR21:
                case SLR22:
                case SLN21:
                case SLN22:
                    receivers.add(new SLRReceiver(json, stateReceiverJSON, model));
                    break;
                case RGT01:
                    receivers.add(new RGT01Receiver(json, stateReceiverJSON));
                    break;
                case GCK01:
                    receivers.add(new GCK01Receiver(json, stateReceiverJSON));
                    break;

                // SRP22 through TFP22 pass json.getModel() rather than model. The two can differ
                // only on the type 80 path.
                case SRP22:
                case SRM22:
                    receivers.add(new ReceiverWithClosingOption(json, stateReceiverJSON,json.getModel()));
                    break;
                case SRP22_E:
                case TRP22:
                case TRM22:
                case SRP22_Z_E:
                    // The trailing true selects a different ReceiverWithClosingOption overload for
                    // these four models.
                    receivers.add(new ReceiverWithClosingOption(json, stateReceiverJSON, json.getModel(),true));
                    break;

                case SFP22:
                    receivers.add(new ReceiverFacadeSFP22(json, stateReceiverJSON, json.getModel()));
                    break;
                case TFP22:
                    receivers.add(new ReceiverFacadeSFP22(json, stateReceiverJSON, DeviceModel.SFP22, json.getModel()));
                    break;

                case ROP21:
                    receivers.add(new ROP21Receiver(json, stateReceiverJSON));
                    break;
                case ROP21_E:
                case ROP21_Z_E:
                case ROP23_E:
                case TOP21:
                    receivers.add(new ROP21Receiver(json, stateReceiverJSON, model));
                    break;
                case ROP22_Z_E:
                case ROM24:
                case TOP22:
                case TOM24:
                case ROP27:
                case ROM22:
                    receivers.add(new ROP22Receiver(json, stateReceiverJSON, model));
                    break;
                case ROP01:
                case ROM01:
                case ROM10:
                case ROP05:
                case ROP06:
                case ROP07:
                case RWG01:
                case ROB01:
                case SRP02:
                case SRP03:
                case RDP01:
                case RDP02:
                case ROP02:
                case RDP11:
                    // A missing exta_free_mode is passed as -1 instead of null.
                    receivers.add(new ExtaFreeReceiver(json, stateReceiverJSON, model,stateReceiverJSON.getExta_free_mode() != null ? stateReceiverJSON.getExta_free_mode() : -1));
                    break;
                case ROP22:
                    receivers.add(new ROP22Receiver(json, stateReceiverJSON));
                    break;
                case REP21_Z_E:
                    receivers.add(new RTN21Retransmitter(json, stateReceiverJSON, model));
                    break;
                case DRS_985:
                    // DRS985 related receivers
                    receivers.add(new DRS985Receiver(json, stateReceiverJSON));
                    break;
                case RTN_21:
                    // RTN21 related receivers
                    receivers.add(new RTN21Retransmitter(json, stateReceiverJSON));
                    break;
                case ROG21:
                    // ROG21 entries are parsed a second time, as StateEnegrgyMeterJSON, including
                    // any rewrites made above. stateReceiverJSON is still built first, so the
                    // entry must also map as StateReceiverJSON or it is skipped before reaching
                    // this case.
                    StateEnegrgyMeterJSON state = new JsonMapper().fromJson(stateEntry, StateEnegrgyMeterJSON.class);
                    receivers.add(new ROG21Receiver(json, state));
                    break;
                case ROG_21_Z_E:
                    StateEnegrgyMeterJSON state2 = new JsonMapper().fromJson(stateEntry, StateEnegrgyMeterJSON.class);
                    receivers.add(new ROG21Receiver(json, state2, model));
                    break;
                case RDP21_E:
                case TDP21:
                case RDP21_Z_E:
                    // RDP21 related receivers
                    receivers.add(new RDP21Receiver(json, stateReceiverJSON, model));
                    break;
                case RDP21:
                    // RDP21 related receivers
                    receivers.add(new RDP21Receiver(json, stateReceiverJSON));
                    break;
            }

        }
        return receivers;
    }

    private static Scene adaptScene(DeviceJSON json) {
        JsonMapper jsonMapper = new JsonMapper();
        StateSceneJSON sceneJSON = jsonMapper.fromJson(json.getState(), StateSceneJSON.class);
        return new Scene(json, sceneJSON);
    }

    /**
     * Unlike adaptReceiver, entries are not rewritten and nothing is caught, so one bad entry
     * makes the whole call throw. Every entry uses the device-level model, and a model with no
     * case adds nothing.
     */
    private static List<Sensor> adaptSensor(DeviceJSON json) {
        List<Sensor> sensors = new ArrayList<>();

        JsonArray stateList = (JsonArray) json.getState();

        for (JsonElement stateEntry : stateList) {
            JsonMapper jsonMapper = new JsonMapper();
            StateSensorJSON sensorJSON = jsonMapper.fromJson(stateEntry, StateSensorJSON.class);

            DeviceModel model = json.getModel();

            // Constructor overloads are told apart by argument order and type. Some cases pass a
            // base model before the real one; for example, RCT22_E passes RCT22 and RCT22_E, and
            // TCK21 passes RCK21 after sensorJSON.
            switch (model) {
                case RNK24_T_E:
                case TNK22_T:
                case TNK24_T:
                case RNK24_TEMPERATURE_SENSOR:
                    // sensor from rnk24
                    sensors.add(new TemperatureSensor(json,DeviceModel.TEMPERATURE_SENSOR,model, sensorJSON));
                    break;
                case TEMPERATURE_SENSOR:
                case RCT22:
                    sensors.add(new TemperatureSensor(json,sensorJSON,model));
                    break;
                case RCT22_E:
                case RCT22_Z_E:
                    sensors.add(new TemperatureSensor(json, DeviceModel.RCT22, model, sensorJSON));
                    break;
                case RCT21:
                    sensors.add(new TemperatureSensor(json,sensorJSON,model));
                    break;
                case RCW21:
                    sensors.add(new TemperatureSensor(model,json,sensorJSON));
                    break;
                case RCK21:
                    // RCK21, RCZ21, RCM21 and RCR21 pass Boolean.FALSE, which selects the
                    // four-argument overload taking a Boolean.
                    sensors.add(new TemperatureSensor(json,sensorJSON,model,Boolean.FALSE));
                    break;
                case TCK21:
                    sensors.add(new TemperatureSensor(json,sensorJSON,DeviceModel.RCK21,model));
                    break;
                case RCZ21:
                    sensors.add(new TemperatureSensor(json,sensorJSON,model,Boolean.FALSE));
                    break;
                case RCM21:
                    sensors.add(new TemperatureSensor(json,sensorJSON,model,Boolean.FALSE));
                    break;
                case RCR21:
                    sensors.add(new TemperatureSensor(json,sensorJSON,model,Boolean.FALSE));
                    break;
                case MEM21:
                    // Energy meters parse the same entry again as StateEnegrgyMeterJSON.
                    // sensorJSON is still built first, so a failure there throws before this case
                    // is reached.
                    StateEnegrgyMeterJSON stateEnegrgyMeterJSON = jsonMapper.fromJson(stateEntry,StateEnegrgyMeterJSON.class);
                    sensors.add(new EnergyMeter(json, stateEnegrgyMeterJSON));
                    break;
                case MEM21_Z_E:
                case TEM21:
                    StateEnegrgyMeterJSON stateEnegrgyMeterJSON2 = jsonMapper.fromJson(stateEntry,StateEnegrgyMeterJSON.class);
                    // MEM21_Z_E and TEM21 are built with MEM21 passed as the base model.
                    sensors.add(new EnergyMeter(json, stateEnegrgyMeterJSON2, DeviceModel.MEM21));
                    break;
            }
        }

        return sensors;
    }

    /**
     * Simple-temperature logic: the whole state is parsed as LogicalSimpleTempStateJson.
     */
    private static LogicalFunction adaptSimpleLogicalFunction(DeviceJSON json) {
        JsonMapper jsonMapper = new JsonMapper();
        LogicalSimpleTempStateJson tempStateJson = jsonMapper.fromJson(json.getState(), LogicalSimpleTempStateJson.class);
        return new LogicalFunction(json,tempStateJson);
    }

    private static Timer adaptTimer(DeviceJSON json) {
        JsonMapper jsonMapper = new JsonMapper();
        // Timer state is the whole state object, not an array entry.
        StateTimerJSON sceneJSON = jsonMapper.fromJson(json.getState(), StateTimerJSON.class);
        return new Timer(json, sceneJSON);
    }

    /**
     * Any exception from the type switch or the mapper yields null, including one from a null
     * json. That is the same result as an unknown type code, so callers cannot tell the two apart.
     */
    public static TimerConfig adaptTimerConfig(TimerConfigJSON json){
        try {
            return adaptJSONTimerConfig(json);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Converting DeviceJSON state to Transmitter
     */
    private static Transmitter adaptTransmitter(DeviceJSON json) {
        // Only the first state entry is used; any others are ignored. An empty array returns null,
        // which adaptJSONObjects leaves out of the list.
        JsonArray stateList = (JsonArray) json.getState();
        if (stateList.size() <= 0)
            return null;

        StateTransmitterJSON stateTransmitterJSON = new JsonMapper().fromJson(stateList.get(0), StateTransmitterJSON.class);
        // Some models are passed with a base model: RNP21_Z_E, RNP21_E and TNP21 get RNP21; TNK22
        // and RNP22_Z_E get RNP22; TNK24 and RNK24_E get RNK24_T. Any other model uses the
        // two-argument constructor.
        switch (json.getModel()){
            case RNP21_Z_E:
            case RNP21_E:
            case TNP21:
                return new Transmitter(json, stateTransmitterJSON,DeviceModel.RNP21);
            case TNK22:
            case RNP22_Z_E:
                return new Transmitter(json, stateTransmitterJSON,DeviceModel.RNP22);
            case TNK24:
            case RNK24_E:
                return new Transmitter(json, stateTransmitterJSON,DeviceModel.RNK24_T);

            default:
                return new Transmitter(json, stateTransmitterJSON);
        }

    }

    /**
     * Weekly counterpart of the daily adapter: the whole state is parsed as
     * LogicalWeeklyTempStateJson.
     */
    private static LogicalFunction adaptWeeklyLogicalFunction(DeviceJSON json) {
        JsonMapper jsonMapper = new JsonMapper();
        LogicalWeeklyTempStateJson perWeekTemp = jsonMapper.fromJson(json.getState(), LogicalWeeklyTempStateJson.class);
        return new LogicalFunction(json,perWeekTemp);

    }

}
