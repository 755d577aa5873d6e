package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: per-receiver settings. Full configs, PIN, counters, firmware update
 * (with update pushes), SFP calibration, RGT/GCK day schedules (48 half-hour slots holding the
 * level 0..3), transmitters assigned to a channel and external elements assigned to it.
 */
final class ReceiverHandlers {
    private ReceiverHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.FETCH_RECEIVER_CONFIG, x -> {
            if (x.device() != null) {
                x.ok(config(x, key(x)).deepCopy());
            }
        });
        s.on(Command.SAVE_RECEIVER_CONFIG, x -> {
            if (x.device() != null) {
                JsonObject c = config(x, key(x));
                for (Map.Entry<String, JsonElement> e : x.d().getAsJsonObject("conf").entrySet()) {
                    c.add(e.getKey(), e.getValue());
                }
                x.ok(c.deepCopy());
            }
        });
        s.on(Command.SAVE_RECEIVER_CONFIG_DETAILS, x -> {
            if (x.device() != null) {
                x.st.conf.put("rcvDetails:" + key(x), x.d().deepCopy());
                x.ok();
            }
        });
        s.on(Command.FETCH_RECEIVER_CONFIG_DETAILS, x -> {
            JsonObject dev = x.device();
            if (dev != null) {
                JsonObject d = State.obj("id", State.id(dev), "channel", x.i("channel", 1), "serial", dev.get("serial"),
                        "type", dev.get("type"), "version", "1.0", "new_version", "1.0", "update_available", false, "update_version", "1.0");
                JsonElement saved = x.st.conf.get("rcvDetails:" + key(x));
                x.ok(saved == null ? d : with(d, saved.getAsJsonObject()));
            }
        });
        s.on(Command.UPDATE_RECEIVER, x -> {
            JsonObject dev = x.device();
            if (dev != null) {
                x.ok();
                JsonObject n = State.obj("id", State.id(dev), "alias", dev.get("alias"), "version", "1.0");
                x.later(200, () -> x.server.push(Command.UPDATE_RECEIVER, with(n, "state", 4, "progress_value", 50)));
                x.later(400, () -> {
                    JsonElement offer = x.st.conf.get("rcvDetails:" + key(x));
                    if (offer != null && offer.getAsJsonObject().has("update_version")) { // the app shows new_version as installed
                        JsonElement v = offer.getAsJsonObject().get("update_version");
                        x.st.conf.put("rcvDetails:" + key(x), with(offer.getAsJsonObject(), "version", v, "new_version", v,
                                "update_available", false));
                    }
                    x.server.push(Command.UPDATE_RECEIVER, with(n, "state", 0, "progress_value", 100));
                });
            }
        });
        s.on(Command.FETCH_PIN_SETTINGS, x -> {
            JsonElement pin = x.st.conf.get("pin:" + x.i("id"));
            x.ok(State.obj("id", x.i("id"), "pin", pin == null ? 0 : pin));
        });
        s.on(Command.SET_PIN_SETTINGS, x -> {
            x.st.conf.put("pin:" + x.i("id"), x.get("pin"));
            x.ok();
        });
        s.on(Command.RESET_ENERGY_VALUE, x -> {
            JsonObject dev = x.device();
            if (dev != null) {
                // the counter since the last reset (consumption, or "pv_" production) starts again now
                for (JsonElement e : dev.getAsJsonArray("state")) {
                    for (String p : new String[]{x.b("energy_clear", false) ? "" : null, x.b("pv_energy_clear", false) ? "pv_" : null}) {
                        if (p != null) {
                            e.getAsJsonObject().addProperty(p + "manual_energy", 0);
                            e.getAsJsonObject().addProperty(p + "manual_energy_sync_time", System.currentTimeMillis() / 1000);
                            e.getAsJsonObject().addProperty(p + "manual_energy_last_sync", 0);
                        }
                    }
                }
                x.ok();
            }
        });
        s.on(Command.RESET_ACC_EVENT, x -> x.ok());
        s.on(Command.RESET_COUNTER_VALUE, x -> {
            if (x.device() != null) {
                config(x, x.i("id") + ":1").add("threshold_counter", x.get("threshold_counter"));
                x.ok();
            }
        });
        // SFP-22 calibration steps (TIME_CONFIGURATION "state" = CalibrationSFP.CalibrationCommand code). The status
        // "calibration" is 2 while a step runs, 0 when idle, 1 once calibrated (angle type chosen) and idle.
        s.on(Command.TIME_CONFIGURATION, x -> {
            JsonObject dev = x.device();
            if (dev == null) {
                return;
            }
            JsonObject e = State.entry(dev, x.i("channel", 1));
            String k = key(x);
            switch (x.i("state", 1)) {
                case 1: // automatic run: moves for 2 s, then waits at 75 % for the slat angle calibration
                    x.st.conf.put("calib:" + k, State.el(2));
                    x.st.conf.put("calibEnd:" + k, State.el(System.currentTimeMillis() + 2000));
                    config(x, k).addProperty("calibration_time", true);
                    break;
                case 2: // slat angle calibration started
                    x.st.conf.put("calib:" + k, State.el(2));
                    break;
                case 5: // first (closed) angle saved: the angle calibration is over
                    x.st.conf.put("calib:" + k, State.el(0));
                    config(x, k).addProperty("calibration_slat", true);
                    break;
                case 7: // stop
                    x.st.conf.remove("calibEnd:" + k);
                    x.st.conf.put("calib:" + k, State.el(e.has("shutter_type") && e.get("shutter_type").getAsInt() >= 0 ? 1 : 0));
                    break;
                case 8: // angle type chosen: calibrated
                    e.add("shutter_type", x.d().getAsJsonObject("conf").get("shutter_type"));
                    config(x, k).add("shutter_type", e.get("shutter_type"));
                    x.st.conf.put("calib:" + k, State.el(1));
                    break;
                default: // 0 direction change, 3/4 one slat step, 6 last angle saved
                    break;
            }
            x.ok();
        });
        s.on(Command.GET_CALIBRATION_STATUS, x -> {
            JsonObject dev = x.device();
            if (dev != null) {
                JsonObject e = State.entry(dev, x.i("channel", 1));
                String k = key(x);
                JsonElement end = x.st.conf.get("calibEnd:" + k);
                boolean moving = end != null && System.currentTimeMillis() < end.getAsLong();
                if (end != null && !moving) {
                    x.st.conf.remove("calibEnd:" + k);
                    x.st.conf.put("calib:" + k, State.el(0));
                    e.addProperty("value", 75);
                }
                JsonElement c = x.st.conf.get("calib:" + k);
                x.ok(State.obj("id", State.id(dev), "channel", x.i("channel", 1), "status", State.obj("calibration", c == null ? 0 : c,
                        "position", e.has("value") ? e.get("value") : State.el(0), "movement", moving ? 1 : 0)));
            }
        });

        s.on(Command.FETCH_RGT_SCHEDULE, x -> {
            JsonObject day = State.obj("id", x.i("id"), "day", x.i("day"), "schedule", schedule(x, "rgt"));
            x.reply("success", day, State.obj("commandId", x.i("day")));
            x.ok(day);
        });
        s.on(Command.FETCH_GCK_SCHEDULE, x -> x.ok(State.obj("id", x.i("id"), "day", x.i("day"), "schedule", schedule(x, "gck"))));
        s.on(Command.EDIT_RGT_SCHEDULE, x -> save(x, "rgt"));
        s.on(Command.EDIT_GCK_SCHEDULE, x -> save(x, "gck"));
        s.on(Command.EDIT_RGT_SCHEDULE_NEW_HOUR, x -> {
            JsonObject sch = schedule(x, "rgt");
            int type = x.i("type");
            int to = x.i("end_hour") == 0 ? 48 : x.i("end_hour");
            for (int n = x.i("start_hour"); n < to; n++) {
                sch.getAsJsonArray("temperatures").set(n, State.el(type));
            }
            sch.getAsJsonArray("colors").set(type, x.get("color"));
            sch.getAsJsonArray("global_temperatures").set(type, x.get("value"));
            x.st.conf.put(schedKey(x, "rgt"), sch);
            x.ok();
        });
        s.on(Command.COPY_RGT_SETTINGS, x -> {
            String from = ":" + x.i("id") + ":", to = ":" + x.i("destination_id") + ":";
            for (String k : new ArrayList<>(x.st.conf.keySet())) {
                if (k.startsWith("sched:rgt" + from) || k.startsWith("rcvConf" + from)) {
                    x.st.conf.put(k.replace(from, to), x.st.conf.get(k).deepCopy());
                }
            }
            x.ok();
        });

        s.on(Command.ADD_TRAN_TO_RECEIVER, x -> {
            JsonObject remote = x.st.device(x.i("remote_id"));
            if (x.device() == null) {
                return;
            } else if (remote == null) {
                x.fail(Codes.NO_SUCH_DEVICE, "No such remote");
                return;
            }
            JsonArray list = list(x, "remotes:");
            removeWhere(list, "remote_id", State.id(remote), null);
            list.add(State.obj("remote_id", State.id(remote), "conf", x.has("conf") ? x.get("conf").deepCopy() : new JsonObject()));
            x.ok();
        });
        s.on(Command.REMOVE_ASSIGN_TRANSMITTER, x -> {
            JsonArray list = list(x, "remotes:");
            for (JsonObject d : x.st.devices) {
                if (d.get("serial").getAsInt() == x.i("remote_id")) {
                    removeWhere(list, "remote_id", State.id(d), null);
                }
            }
            removeWhere(list, "remote_id", x.i("remote_id"), null);
            x.ok();
        });
        s.on(Command.FETCH_ASSIGN_TRANSMITTERS, x -> {
            List<JsonObject> frames = new ArrayList<>();
            for (JsonElement e : list(x, "remotes:")) {
                JsonObject remote = x.st.device(e.getAsJsonObject().get("remote_id").getAsInt());
                if (remote != null) {
                    frames.add(State.obj("conf", e.getAsJsonObject().get("conf").deepCopy(), "remote", remote.deepCopy()));
                }
            }
            if (frames.isEmpty()) {
                x.ok(JsonNull.INSTANCE);
                return;
            }
            x.frames(frames);
        });
        s.on(Command.ASSIGN_NEW_ELEMENT, x -> {
            JsonObject el = x.d().getAsJsonObject("element");
            JsonArray list = list(x, "elements:");
            removeWhere(list, "id", el.get("id").getAsInt(), el.get("channel"));
            list.add(State.obj("id", el.get("id"), "channel", el.get("channel"), "conf", x.get("conf").deepCopy()));
            x.ok();
        });
        s.on(Command.REMOVE_ASSIGNED_ELEMENT, x -> {
            JsonObject el = x.d().getAsJsonObject("element");
            removeWhere(list(x, "elements:"), "id", el.get("id").getAsInt(), el.get("channel"));
            x.ok();
        });
        s.on(Command.FETCH_ASSIGNED_ELEMENTS, x -> {
            List<JsonObject> frames = new ArrayList<>();
            for (JsonElement e : list(x, "elements:")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject dev = x.st.device(a.get("id").getAsInt());
                if (dev != null) {
                    JsonElement ch = a.get("channel");
                    JsonObject entry = ch == null || ch.isJsonNull() ? null : State.entry(dev, ch.getAsInt());
                    JsonObject first = entry != null ? entry : dev.getAsJsonArray("state").get(0).getAsJsonObject();
                    frames.add(State.obj("element", State.obj("id", State.id(dev), "channel", entry == null ? 0 : ch, "type", dev.get("type"),
                            "state", State.obj("icon", first.get("icon"), "alias", first.get("alias"), "serial", dev.get("serial"),
                                    "battery_status", first.has("battery_status") ? first.get("battery_status") : null)),
                            "conf", a.get("conf").deepCopy()));
                }
            }
            x.frames(frames);
        });
    }

    /** Default levels of a day: economical at night (slots 0-11, 44-47), comfort by day. */
    static JsonArray slots() {
        JsonArray a = new JsonArray();
        for (int n = 0; n < 48; n++) {
            a.add(n < 12 || n >= 44 ? 1 : 2);
        }
        return a;
    }

    private static String key(Exchange x) {
        return x.i("id") + ":" + x.i("channel", 1);
    }

    private static JsonObject config(Exchange x, String key) {
        JsonElement c = x.st.conf.get("rcvConf:" + key);
        if (c == null) {
            JsonObject dev = x.st.device(Integer.parseInt(key.substring(0, key.indexOf(':'))));
            c = defaults(dev == null ? 0 : dev.get("type").getAsInt());
            x.st.conf.put("rcvConf:" + key, c);
        }
        return c.getAsJsonObject();
    }

    /** The factory configuration of a receiver model (DeviceModel code), as FETCH_RECEIVER_CONFIG sends it. */
    static JsonObject defaults(int model) {
        switch (model) {
            case 1: // ROP-21
                return State.obj("state", 1, "time_switches", false, "enable_time", 0, "global_time", 0, "enter_time", 0,
                        "enter_1_type", 1, "enter_1_mode", 1, "enter_2_type", 1, "enter_2_mode", 1);
            case 2: // ROP-22
                return State.obj("state", 1, "time_switches", false, "enable_time", 0, "global_time", 0, "enter_type", 1,
                        "enter_mode", 1, "enter_time", 0, "enter", 1);
            case 3: // SRP-22
            case 7: // SRM-22
                return State.obj("state", 1, "up_time", 30, "down_time", 30, "enter_type", 1, "enter_mode", 1, "enter_up", 1,
                        "enter_down", 2, "enable_value", 0, "fav_1", 25, "fav_2", 50);
            case 4: // RDP-21
                return State.obj("state", 1, "up_time", 2, "down_time", 2, "enter_type", 1, "enter_mode", 1, "enter_time", 0,
                        "global_time", 0, "min_value", 0, "max_value", 100);
            case 9: // ROB-21
                return State.obj("channel_type", 0, "output_selected_ch1", 1, "output_selected_ch2", 2, "function_ch1", 0,
                        "function_ch2", 0, "input_type_ch1", 0, "input_type_ch2", 0);
            case 11: // RPW-21..23, RBW-21..23
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return State.obj("hysteresis", 5.0, "temp_calibration", 0, "inverse", false, "control_mode", 0);
            case 18: // RGT-01
                return State.obj("time", System.currentTimeMillis(), "alarm_temperatures_min", 50.0, "alarm_temperatures_max", 300.0,
                        "hist_temperatures_min", 5.0, "hist_temperatures_max", 5.0, "readings_time", 900, "synch_time", 4,
                        "valve_val", 0, "button_lock", false, "global_temperatures", State.arr(150.0, 180.0, 210.0, 230.0));
            case 19: // GCK-01
                return State.obj("time", System.currentTimeMillis(), "day_temperature", 210.0, "night_temperature", 180.0,
                        "floor_alarm_temp", 300.0, "hysteresis", 1.0, "rosa_hysteresis", 1.0, "temp_meas_type", 0, "brightness", 5,
                        "volume", 5, "temperature", true, "clock", true, "mode", true, "period", 10,
                        "global_temperatures", State.arr(150.0, 180.0, 210.0, 230.0),
                        "rosa_global_temperatures", State.arr(150.0, 180.0, 210.0, 230.0));
            case 20: // SLR-21
            case 22: // SLN-21
                return State.obj("selected_input", 1, "state", 1, "dimming_time", 5, "up_time", 5, "down_time", 5,
                        "controller_ramps_active", false, "enter_1_type", 1, "enter_1_mode", 1, "enter_1_time", 0,
                        "enter_2_type", 1, "enter_2_mode", 1, "enter_2_time", 0, "enter_3_type", 1, "enter_3_mode", 1,
                        "enter_3_time", 0, "enter_4_type", 1, "enter_4_mode", 1, "enter_4_time", 0);
            case 8: // ROT-21
                return State.obj("power_up_state", 0, "global_time", 0, "receiver_control_battery", 0, "receiver_control_wire", 0,
                        "time_mode", false, "time_on", 0);
            case 10: // ROG-21
                return State.obj("state", 1, "time_switches", false, "enable_time", 0, "global_time", 0, "price_kwh", -1,
                        "price_currency", 0);
            case 21: // SLR-22
            case 23: // SLN-22
                return State.obj("state", 1, "dimming_time", 5, "up_time", 5, "down_time", 5, "controller_ramps_active", false,
                        "floating_source_table", false, "floating_time", 0, "enter_1_type", 1, "enter_1_mode", 1,
                        "enter_2_type", 1, "enter_2_mode", 1, "enter_3_type", 1, "enter_3_mode", 1, "enter_4_type", 1, "enter_4_mode", 1);
            case 24: // SFP-22
                return State.obj("calibration_time", false, "calibration_slat", false);
            case 60: // RCT-21
            case 63: // RCM-21
                return State.obj("temp_hysteresis", 500, "temp_measurement_interval", 60, "temp_calibration", 0);
            case 62: // RCK-21
                return State.obj("work_mode", 1, "negation_mode", false, "synch_time", 10);
            case 64: // RCR-21
                return State.obj("work_mode", 0, "off_time", 60, "synch_time", 10, "led_detection_on_move", false, "led_on_move", false,
                        "external_output_mode", 0, "acc_event_remote", false, "acc_level", 1, "advance_settings", false,
                        "const_settings_pir", 0, "detection_count", 1, "pir_threshold", 50, "window_time", 10, "lux_sensor", 100,
                        "lux_sensor_save", false, "lux_sensor_threshold", 100);
            case 65: // RCZ-21
                return State.obj("work_mode", 0, "acustic_indicator", true, "led_indicator", true, "mask_value_threshold", false,
                        "retransmit_event", false, "retransmit_time", 0, "synchronize_time", 10, "threshold_counter", 0);
            case 66: // RCW-21
                return State.obj("measurement_interval", 60, "threshold", 0, "threshold_enable", false, "threshold_interval", 0,
                        "threshold_sfp", 0);
            case 67: // MEM-21
                return State.obj("channel_state", 1, "price_kwh", 0, "price_currency", 0, "price_const", 0, "actual_kwh", 0,
                        "solar_const", 0);
            default:
                return new JsonObject();
        }
    }

    private static String schedKey(Exchange x, String kind) {
        return "sched:" + kind + ":" + key(x) + ":" + x.i("day") + (kind.equals("gck") ? ":" + x.i("mode", 0) : "");
    }

    /** A copy of the stored day schedule, or the default one. */
    private static JsonObject schedule(Exchange x, String kind) {
        JsonElement s = x.st.conf.get(schedKey(x, kind));
        if (s != null) {
            JsonObject c = s.getAsJsonObject().deepCopy();
            c.addProperty("time", ControllerHandlers.clock(x.st, "HH:mm"));
            return c;
        }
        JsonObject dev = x.st.device(x.i("id"));
        JsonObject e = dev == null ? null : State.entry(dev, x.i("channel", 1));
        return State.obj("time", ControllerHandlers.clock(x.st, "HH:mm"),
                "temperature", e != null && e.has("temperature") ? e.get("temperature") : State.el(200),
                "global_temperatures", State.arr(150, 180, 210, 230), "colors", State.arr(0x2196F3, 0x4CAF50, 0xFF9800, 0xF44336),
                "temperatures", slots());
    }

    private static void save(Exchange x, String kind) {
        x.st.conf.put(schedKey(x, kind), x.get("schedule").deepCopy());
        x.ok();
    }

    private static JsonArray list(Exchange x, String kind) {
        JsonElement l = x.st.conf.get(kind + key(x));
        if (l == null) {
            l = new JsonArray();
            x.st.conf.put(kind + key(x), l);
        }
        return l.getAsJsonArray();
    }

    /** Removes the items with this id (and channel, if given). */
    private static void removeWhere(JsonArray list, String key, int id, JsonElement channel) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            if (o.get(key).getAsInt() == id && (channel == null || channel.isJsonNull() || channel.equals(o.get("channel")))) {
                it.remove();
            }
        }
    }

    private static JsonObject with(JsonObject o, Object... kv) {
        return with(o, State.obj(kv));
    }

    /** A copy of o with the keys of changes set. */
    private static JsonObject with(JsonObject o, JsonObject changes) {
        JsonObject c = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        return c;
    }
}
