package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: paired devices (fetch, control with state pushes, rename, icon,
 * favourites, order, users) and radio pairing (search in range, pair, unpair).
 */
final class DeviceHandlers {
    private DeviceHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.FETCH_RECEIVERS, x -> fetch(x, Codes.RECEIVER));
        s.on(Command.FETCH_TRANSMITTERS, x -> fetch(x, Codes.TRANSMITTER));
        s.on(Command.FETCH_SENSORS, x -> fetch(x, Codes.SENSOR));
        s.on(Command.FETCH_EXTAFREE_DEVICES, x -> fetch(x, Codes.EXTAFREE));
        s.on(Command.GET_SELECTED_SENSORS, x -> {
            JsonObject first = x.arr("device").get(0).getAsJsonObject();
            JsonObject dev = x.st.device(first.get("id").getAsInt());
            if (dev == null) {
                x.fail(Codes.NO_SUCH_DEVICE, "No such device");
                return;
            }
            JsonObject reply = dev.deepCopy();
            if (!x.b("full_device_request", false)) {
                JsonArray state = new JsonArray();
                for (JsonElement e : x.arr("device")) {
                    JsonObject r = e.getAsJsonObject();
                    JsonObject entry = r.get("id").getAsInt() == State.id(dev) && r.has("channel") && !r.get("channel").isJsonNull()
                            ? State.entry(dev, r.get("channel").getAsInt()) : null;
                    if (entry != null) {
                        state.add(entry.deepCopy());
                    }
                }
                if (state.size() > 0) {
                    reply.add("state", state);
                }
            }
            x.ok(reply);
        });
        s.on(Command.CONTROL_DEVICE, x -> {
            JsonObject dev = x.device();
            if (dev != null) {
                int channel = x.i("channel", 1);
                int code = control(x.st, State.id(dev), channel, x.i("state", 1), x.d());
                if (code != 0) {
                    x.fail(code, "Cannot control");
                    return;
                }
                x.ok();
                x.server.pushDeviceState(State.id(dev), State.entry(dev, channel) != null ? channel : 0);
            }
        });
        s.on(Command.RENAME_DEVICE, x -> edit(x, "alias", x.get("alias")));
        s.on(Command.CHANGE_DEVICE_ICON, x -> edit(x, "icon", x.get("icon_id")));
        s.on(Command.SET_FAVORITE_VALUE_OF_RECEIVER, x -> {
            JsonObject dev = x.device();
            JsonObject e = dev == null ? null : State.entry(dev, x.i("channel", 1));
            if (e != null) {
                int order = x.i("order", 0);
                JsonArray fav = e.has("fav") ? e.getAsJsonArray("fav") : new JsonArray();
                JsonArray favEx = e.has("fav_ex") ? e.getAsJsonArray("fav_ex") : new JsonArray();
                while (fav.size() <= order) {
                    fav.add(0);
                }
                while (favEx.size() <= order) {
                    favEx.add(State.obj("value", 0, "mode", 0, "mode_val", 0));
                }
                fav.set(order, x.get("value"));
                favEx.set(order, State.obj("value", x.get("value"), "mode", x.get("mode"), "mode_val", x.get("mode_val")));
                e.add("fav", fav);
                e.add("fav_ex", favEx);
                x.ok(State.withChannel(dev, x.i("channel", 1)));
            }
        });
        s.on(Command.REORDER_DEVICES, x -> {
            reorder(x.st.devices, x.arr("order"));
            x.ok();
        });
        s.on(Command.FETCH_USER_FROM_DEVICE, x -> x.ok(x.st.usersWith(x.i("id"))));
        s.on(Command.ADD_USER_TO_DEVICE, x -> {
            x.st.conf.put("access:" + x.i("id"), x.arr("users").deepCopy());
            x.ok();
        });

        s.on(Command.SEARCH_FOR_RECEIVER, x -> search(x, Codes.RECEIVER));
        s.on(Command.SEARCH_FOR_TRANSMITTER, x -> search(x, Codes.TRANSMITTER));
        s.on(Command.SEARCH_FOR_SENSORS, x -> search(x, Codes.SENSOR));
        s.on(Command.STOP_SEARCH, x -> {
            if (x.st.searchEnd != null) {
                x.st.searchEnd.run();
            }
        });
        s.on(Command.TEST_RECEIVER, x -> {
            for (JsonObject o : x.st.inRange) {
                if (o.get("serial_no").getAsInt() == x.i("serial_no")) {
                    o.addProperty("output", x.b("pressed", false) ? 1 : 0);
                }
            }
        });
        s.on(Command.PAIR_DEVICES, x -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : x.data.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                JsonObject d = null;
                for (JsonObject o : x.st.inRange) {
                    if (o.get("serial_no").getAsInt() == r.get("serial_no").getAsInt()) {
                        d = o;
                    }
                }
                if (d == null) {
                    x.fail(Codes.NO_SUCH_DEVICE, "Device out of range");
                    return;
                }
                found.add(d);
            }
            for (int n = 0; n < found.size(); n++) {
                JsonObject d = found.get(n);
                String alias = x.data.getAsJsonArray().get(n).getAsJsonObject().get("alias").getAsString();
                x.st.inRange.remove(d);
                int func = d.get("device").getAsInt();
                JsonObject entry = func == Codes.TRANSMITTER
                        ? State.obj("alias", alias, "icon", 0, "banks_count", 1, "buttons_count", 2, "battery_status", 0)
                        : func == Codes.SENSOR
                        ? State.obj("channel", 1, "alias", alias, "icon", 0, "sensor_type", 0, "sensor_mode", 0, "value", 20.0,
                        "battery_status", 0, "is_powered", true, "is_timeout", false, "last_sync", 0, "sync_time", 0, "tamper", false)
                        : x.st.channel(1, alias, 0);
                JsonObject dev = x.st.addDevice(func, d.get("type").getAsInt(), alias, entry);
                dev.addProperty("serial", d.get("serial_no").getAsInt());
            }
            x.ok();
        });
        s.on(Command.PAIR_EXTAFREE_DEVICE, x -> {
            String alias = x.s("alias", "");
            JsonObject entry = x.st.channel(1, alias, 0);
            entry.add("exta_free_type", x.get("exta_free_type"));
            entry.add("exta_free_mode", x.get("exta_free_mode"));
            x.ok(x.st.addDevice(Codes.EXTAFREE, Codes.EXTA_FREE_FAMILY, alias, entry).deepCopy());
        });
        s.on(Command.UNPAIR_DEVICES, x -> {
            for (JsonElement id : x.arr("id")) {
                JsonObject dev = x.st.device(id.getAsInt());
                if (dev != null) {
                    x.st.devices.remove(dev);
                    x.st.conf.remove("access:" + id);
                    CategoryHandlers.forget(x.st, 1, id.getAsInt());
                    if (dev.get("type").getAsInt() != Codes.EXTA_FREE_FAMILY) {
                        x.st.inRange.add(State.inRange(dev.get("serial").getAsInt(), dev.get("type").getAsInt(), dev.get("device").getAsInt()));
                    }
                }
            }
            x.ok();
        });
    }

    private static void fetch(Exchange x, int func) {
        JsonArray list = new JsonArray();
        for (JsonObject d : x.st.devices) {
            if (d.get("device").getAsInt() == func) {
                list.add(d.deepCopy());
            }
        }
        x.ok(State.obj("page", 0, "devices", list));
    }

    /** Renames or re-icons one channel (if given and known) or the whole device; replies with the device. */
    private static void edit(Exchange x, String key, JsonElement value) {
        JsonObject dev = x.device();
        if (dev == null) {
            return;
        }
        Integer channel = x.opt("channel");
        JsonObject e = channel == null ? null : State.entry(dev, channel);
        if (e == null && channel != null) {
            e = zone(dev, channel);
        }
        if (e != null) {
            e.add(key, value);
        } else if (key.equals("alias")) {
            dev.add("alias", value);
        } else {
            for (JsonElement all : dev.getAsJsonArray("state")) {
                all.getAsJsonObject().add(key, value);
            }
        }
        x.ok(State.withChannel(dev, channel));
    }

    /**
     * Applies a control request to a channel: state 0 switches off, other states on with the
     * value; shutters move with 2 (up), 3 (down) and 4 (stop), SFP-22 state 5 recalls favourite
     * number "value". Gives 0 or an error code.
     */
    static int control(State st, int id, int channel, int state, JsonObject req) {
        JsonObject dev = st.device(id);
        JsonObject e = dev == null ? null : State.entry(dev, channel);
        JsonObject zone = e == null && dev != null ? zone(dev, channel) : null;
        if (zone != null) {
            int mode = req.has("mode") ? req.get("mode").getAsInt() : state;
            if (zone.has("mode") && !zone.get("mode").isJsonNull()) {
                zone.addProperty("mode", mode);
            }
            if (mode != 2) {
                zone.addProperty("output", mode == 1);
            }
            return 0;
        }
        if (e == null) {
            return dev == null ? Codes.NO_SUCH_DEVICE : Codes.NO_SUCH_CHANNEL;
        }
        Integer value = req.has("value") && !req.get("value").isJsonNull() ? req.get("value").getAsInt() : null;
        if (dev.get("type").getAsInt() == Codes.SFP22 && state == 5 && value != null && e.has("fav") && value < e.getAsJsonArray("fav").size()) {
            value = e.getAsJsonArray("fav").get(value).getAsInt();
            state = 1;
        } else if (Codes.isShutter(dev.get("type").getAsInt()) && state >= 2 && state <= 4) {
            e.addProperty("last_dir", state == 2 ? "up" : state == 3 ? "down" : "stop");
            value = state == 2 ? Integer.valueOf(0) : state == 3 ? Integer.valueOf(100) : value;
            state = value != null && value > 0 ? 1 : 0;
        }
        e.addProperty("power", state == 0 ? 0 : 1);
        if (value != null) {
            e.addProperty("value", value);
            if (e.has("temperature_set")) {
                e.addProperty("temperature_set", value);
            }
        }
        for (String k : new String[]{"mode", "mode_val"}) {
            if (req.has(k) && !req.get(k).isJsonNull()) {
                e.add(k, req.get(k));
            }
        }
        if (req.has("work_mode") && !req.get("work_mode").isJsonNull()) {
            JsonElement w = req.get("work_mode");
            e.addProperty("work_mode", w.getAsJsonPrimitive().isBoolean() ? (w.getAsBoolean() ? 1 : 0) : w.getAsInt());
        }
        return 0;
    }

    /** A zone of a LOM device (the "zones" of its whole-device entry) by number, or null. */
    static JsonObject zone(JsonObject dev, int channel) {
        for (JsonElement e : dev.getAsJsonArray("state")) {
            if (e.getAsJsonObject().has("zones")) {
                for (JsonElement z : e.getAsJsonObject().getAsJsonArray("zones")) {
                    if (z.getAsJsonObject().get("channel").getAsInt() == channel) {
                        return z.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** Puts the listed ids first, in that order; the others keep theirs. */
    static void reorder(List<JsonObject> list, JsonArray order) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement id : order) {
            JsonObject o = State.find(list, id.getAsInt());
            if (o != null && !sorted.contains(o)) {
                sorted.add(o);
            }
        }
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            JsonObject o = it.next();
            if (!sorted.contains(o)) {
                sorted.add(o);
            }
        }
        list.clear();
        list.addAll(sorted);
    }

    /** Finds the in-range devices of this kind one by one: each "searching" frame lists those found so far, then success lists all. */
    private static void search(Exchange x, int func) {
        State st = x.st;
        JsonArray all = new JsonArray();
        for (JsonObject d : st.inRange) {
            if (d.get("device").getAsInt() == func) {
                all.add(d.deepCopy());
            }
        }
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (st.searchEnd == this) {
                    st.searchEnd = null;
                    x.ok(all);
                }
            }
        };
        st.searchEnd = end;
        for (int n = 0; n < all.size(); n++) {
            JsonArray soFar = new JsonArray();
            for (int k = 0; k <= n; k++) {
                soFar.add(all.get(k));
            }
            x.later(300L * (n + 1), () -> {
                if (st.searchEnd == end) {
                    x.reply("searching", soFar, null);
                }
            });
        }
        x.later(300L * (all.size() + 1), end);
    }
}
