package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
                x.later(400, () -> x.server.push(Command.UPDATE_RECEIVER, with(n, "state", 0, "progress_value", 100)));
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
                for (JsonElement e : dev.getAsJsonArray("state")) {
                    for (String k : new ArrayList<>(e.getAsJsonObject().keySet())) {
                        if (x.b("energy_clear", false) && k.equals("total_energy") || x.b("pv_energy_clear", false) && k.startsWith("pv_")) {
                            e.getAsJsonObject().addProperty(k, 0);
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
        s.on(Command.TIME_CONFIGURATION, x -> {
            JsonObject dev = x.device();
            if (dev == null) {
                return;
            }
            int state = x.i("state", 1);
            if (x.d().has("conf") && x.d().getAsJsonObject("conf").has("shutter_type")) {
                State.entry(dev, x.i("channel", 1)).add("shutter_type", x.d().getAsJsonObject("conf").get("shutter_type"));
            }
            if (state == 1) {
                x.st.conf.put("calibEnd:" + key(x), State.el(System.currentTimeMillis() + 2000));
            } else if (state == 7) {
                x.st.conf.remove("calibEnd:" + key(x));
            }
            x.ok();
        });
        // Auto calibration (TIME_CONFIGURATION state 1) moves for 2 s, then the channel counts as calibrated.
        s.on(Command.GET_CALIBRATION_STATUS, x -> {
            JsonObject dev = x.device();
            if (dev != null) {
                JsonObject e = State.entry(dev, x.i("channel", 1));
                JsonElement end = x.st.conf.get("calibEnd:" + key(x));
                boolean moving = end != null && System.currentTimeMillis() < end.getAsLong();
                if (end != null && !moving) {
                    x.st.conf.remove("calibEnd:" + key(x));
                    x.st.conf.put("calib:" + key(x), State.el(1));
                }
                JsonElement c = x.st.conf.get("calib:" + key(x));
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
            c = new JsonObject();
            x.st.conf.put("rcvConf:" + key, c);
        }
        return c.getAsJsonObject();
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
