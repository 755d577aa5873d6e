package standin;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: logic functions (events and temperature controllers), their
 * configs, time conditions, day schedules and users. Activation and temperature changes push the
 * function (LogicalNotification commands 72, 105, 107).
 */
final class LogicalHandlers {
    private LogicalHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.GET_LOGICAL_FUNCTIONS, x -> x.frames(x.st.logicals));
        s.on(Command.CREATE_LOGICAL_FUNCTION, x -> x.ok(x.st.addLogical(Codes.LOGIC_EVENT, x.s("alias", "")).deepCopy()));
        s.on(Command.CREATE_LOGIC_TEMP_CONTROLLER, x ->
                x.ok(x.st.addLogical(x.i("func_type", Codes.LOGIC_SIMPLE_TEMP), x.s("alias", "")).deepCopy()));
        s.on(Command.RENAME_LOGICAL_FUNCTION, x -> {
            JsonObject l = x.in(x.st.logicals);
            if (l != null) {
                l.add("alias", x.get("alias"));
                l.getAsJsonObject("state").add("alias", x.get("alias"));
                x.ok(l.deepCopy());
            }
        });
        s.on(Command.LOGIC_CHANGE_ICON, x -> {
            JsonObject l = x.in(x.st.logicals);
            if (l != null) {
                l.getAsJsonObject("state").add("icon", x.get("icon"));
                x.ok(l.deepCopy());
            }
        });
        s.on(Command.DELETE_LOGICAL_FUNCTION, x -> {
            JsonObject l = x.in(x.st.logicals);
            if (l != null) {
                x.st.logicals.remove(l);
                x.st.conf.keySet().removeIf(k -> k.matches("(logic|timeCond|tempConf|access|sched:logic):" + State.id(l) + "(:.*)?"));
                CategoryHandlers.forget(x.st, 3, State.id(l));
                x.ok();
            }
        });
        s.on(Command.ACTIVATE_LOGICAL_FUNCTION, x -> change(x, State.obj("active", x.get("active"))));
        s.on(Command.LOGIC_CHANGE_TEMPERATURE, x -> change(x, x.d().getAsJsonObject("state")));
        s.on(Command.SAVE_LOGIC_TEMP_CONFIG, x -> {
            JsonObject l = x.in(x.st.logicals);
            if (l != null) {
                x.st.conf.put("tempConf:" + State.id(l), x.get("state").deepCopy());
                if (x.has("func_type")) {
                    l.add("device", x.get("func_type"));
                    l.add("func_type", x.get("func_type"));
                }
                change(x, new JsonObject());
            }
        });
        s.on(Command.FETCH_LOGIC_TEMP_CONTROLLER, x -> {
            JsonObject l = x.in(x.st.logicals);
            if (l != null) {
                JsonElement saved = x.st.conf.get("tempConf:" + State.id(l));
                x.ok(State.obj("id", State.id(l), "func_type", l.get("func_type"), "state", saved != null ? saved.deepCopy()
                        : State.obj("device_in", State.arr(), "device_out", State.arr(), "hysteresis", 5, "inverse", false,
                        "range_min", 50, "range_max", 350, "T0", 150, "T1", 180, "T2", 210, "T3", 230,
                        "time_day", "06:00", "time_night", "22:00")));
            }
        });
        s.on(Command.GET_LOGICAL_FUNCTION_CONFIG, x -> {
            JsonElement c = x.st.conf.get("logic:" + x.i("id"));
            x.ok(c == null ? State.obj("id", x.i("id"), "conditions", State.arr(), "results", new JsonObject()) : c.deepCopy());
        });
        s.on(Command.UPDATE_LOGICAL_FUNCTION_CONFIG, x -> {
            JsonObject l = x.in(x.st.logicals);
            if (l != null) {
                x.st.conf.put("logic:" + State.id(l), x.d().deepCopy());
                JsonObject state = l.getAsJsonObject("state");
                if (x.get("conditions").isJsonArray()) {
                    state.addProperty("conditions_count", x.arr("conditions").size());
                }
                JsonObject results = x.get("results").isJsonObject() ? x.d().getAsJsonObject("results") : new JsonObject();
                state.addProperty("results_count", (results.has("sceneObject") && !results.get("sceneObject").isJsonNull() ? 1 : 0)
                        + (results.has("alarmObject") && !results.get("alarmObject").isJsonNull() ? 1 : 0));
                x.ok();
            }
        });
        s.on(Command.GET_TIME_CONDITION_CONFIG, x -> {
            JsonElement c = x.st.conf.get("timeCond:" + x.i("id"));
            x.ok(c == null ? State.obj("type", 0) : c.deepCopy());
        });
        s.on(Command.EDIT_TIME_CONDITION, x -> {
            JsonObject l = x.in(x.st.logicals);
            if (l != null) {
                JsonObject c = x.d().getAsJsonObject("object");
                x.st.conf.put("timeCond:" + State.id(l), c.deepCopy());
                int type = c.has("type") && !c.get("type").isJsonNull() ? c.get("type").getAsInt() : 0;
                l.getAsJsonObject("state").addProperty("time_condition_active", type > 0);
                l.getAsJsonObject("state").addProperty("time_condition_id", type);
                x.ok();
            }
        });
        s.on(Command.FETCH_USER_FROM_LOGICAL, x -> x.ok(x.st.usersWith(x.i("id"))));
        s.on(Command.ADD_USER_TO_LOGICAL, x -> {
            x.st.conf.put("access:" + x.i("id"), x.arr("users").deepCopy());
            x.ok();
        });
        s.on(Command.FETCH_LOGICAL_SCHEDULE, x -> {
            JsonElement t = x.st.conf.get("sched:logic:" + x.i("id") + ":" + x.i("day"));
            x.ok(State.obj("id", x.i("id"), "day", x.i("day"), "time", ControllerHandlers.clock(x.st, "HH:mm"),
                    "temperatures", t == null ? ReceiverHandlers.slots() : t.deepCopy()));
        });
        s.on(Command.SAVE_SCHEDULE_LOGICAL, x -> {
            x.st.conf.put("sched:logic:" + x.i("id") + ":" + x.i("day"), x.arr("temperatures").deepCopy());
            x.ok();
        });
    }

    /** Sets state keys of the function, replies and pushes the function with this command. */
    private static void change(Exchange x, JsonObject changes) {
        JsonObject l = State.find(x.st.logicals, x.i("id"));
        if (l == null) {
            x.fail(Codes.NO_SUCH_DATA, "No such function");
            return;
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            l.getAsJsonObject("state").add(e.getKey(), e.getValue());
        }
        x.ok();
        x.server.push(x.command, l.deepCopy());
    }
}
