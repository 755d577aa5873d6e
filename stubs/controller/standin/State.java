package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in for the controller: its in-memory state. Objects are kept in their wire shapes
 * (DeviceJSON, Card, ...) so replies are copies of them; side data (scene elements, configs,
 * schedules, access lists, ...) sits in {@link #conf} under "kind:key" names. The whole state is
 * plain Gson data, so a backup is this object serialized.
 */
public final class State {
    int nextId = 1, nextUser = 1, nextCard = 1;
    long clockOffset;
    JsonObject time, network, version, service;
    final List<JsonObject> users = new ArrayList<>(), cards = new ArrayList<>(), devices = new ArrayList<>(),
            inRange = new ArrayList<>(), scenes = new ArrayList<>(), timers = new ArrayList<>(),
            logicals = new ArrayList<>(), directs = new ArrayList<>(), phones = new ArrayList<>(),
            pushLog = new ArrayList<>(), cloudClients = new ArrayList<>(), cloudAccounts = new ArrayList<>();
    final Map<String, JsonElement> conf = new HashMap<>();
    /** Ends the running pairing search early (STOP_SEARCH), or null. */
    transient Runnable searchEnd;
    /** Backup frames received so far by RELOAD_BACKUP, or null. */
    transient JsonObject restoring;

    /** A controller after a factory reset: default settings and the admin "admin"/"admin1" only. */
    static State factory() {
        State s = new State();
        s.time = obj("autochange", true, "timezone", 10, "ntp", obj("use_ntp", false, "ip", ""),
                "latitude", 5225, "longitude", 2100, "altitude", 10000);
        s.network = obj("name", "Controller", "network", obj("dhcp", true, "ip", "127.0.0.1", "mask", "255.255.255.0",
                "gw", "127.0.0.254", "dns_prime", "127.0.0.254", "dns_second", "", "domain_dns", false), "mac", "00:1B:C5:0A:12:34");
        s.version = obj("version", 1.0, "installed_version", "1.0.0", "new_version", "1.0.0", "web_version", "1.0.0",
                "update_available", false, "update_state", 0, "beta_software", false);
        s.service = obj("notification_service", false, "notification_service_status", false, "restore_backups", false,
                "efc_name", "Controller");
        s.users.add(obj("id", s.nextUser++, "login", "admin", "password", "admin1", "permissions", "admin"));
        return s;
    }

    /**
     * The default data set, read from seed.json beside this file: the factory state plus four receivers (ROP-22,
     * RDP-21, SRP-22, RGT-01), a sensor, a transmitter, three devices in range, a scene, a timer, a logic function,
     * a card and the cloud relay's accounts (user@mail.example, paired with the controller, and owner@mail.example,
     * both with password Secret123!).
     */
    public static State seed() {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/controller/standin/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- factories

    /** An unpaired device a search finds (DeviceFromSearch shape plus its FuncType). */
    static JsonObject inRange(int serial, int model, int func) {
        return obj("serial_no", serial, "type", model, "is_powered", true, "device", func);
    }

    JsonObject channel(int channel, String alias, int icon) {
        return obj("channel", channel, "alias", alias, "icon", icon, "power", 0, "value", 0, "mode", 0, "output", 0,
                "last_dir", "stop", "fav", arr(0, 25, 50, 100), "is_timeout", false, "last_sync", 0, "sync_time", 0);
    }

    /** A paired device; state entries are per channel (one entry for transmitters). */
    JsonObject addDevice(int func, int model, String alias, JsonObject... entries) {
        JsonArray state = new JsonArray();
        for (JsonObject e : entries) {
            state.add(e);
        }
        int id = nextId++;
        JsonObject d = obj("id", id, "device", func, "func_type", func, "type", model, "serial", serial(model, id),
                "alias", alias, "state", state, "is_powered", true, "is_paired", true, "is_timeout", false,
                "set_remove_sensor", false, "valid_software", true, "additional_settings", new JsonObject());
        devices.add(d);
        grantAll(id);
        return d;
    }

    JsonObject addScene(String alias) {
        int id = nextId++;
        JsonObject s = obj("id", id, "device", Codes.SCENE, "func_type", Codes.SCENE, "type", Codes.SCENE_MODEL,
                "serial", id, "alias", alias, "state", obj("elements", 0, "running", false));
        scenes.add(s);
        conf.put("sceneEl:" + id, new JsonArray());
        grantAll(id);
        return s;
    }

    JsonObject addTimer(String alias) {
        int id = nextId++;
        JsonObject t = obj("id", id, "device", Codes.TIME_EVENT, "func_type", Codes.TIME_EVENT, "alias", alias,
                "state", obj("alias", alias, "running", false, "type", 0));
        timers.add(t);
        return t;
    }

    JsonObject addLogical(int func, String alias) {
        int id = nextId++;
        JsonObject state = func == Codes.LOGIC_EVENT
                ? obj("alias", alias, "active", false, "valid", true, "conditions_count", 0, "results_count", 0,
                "transmitters_count", 0, "time_condition_active", false, "time_condition_id", 0)
                : obj("alias", alias, "icon", 0, "info", 0, "output", 0, "active", false, "valid", true, "temperature_set", 210,
                "temperature_actual", 205, "range_min", 50, "range_max", 350, "temperature_icon", 0, "time_next", "06:00", "day_next", 1);
        JsonObject l = obj("id", id, "device", func, "func_type", func, "alias", alias, "state", state);
        logicals.add(l);
        grantAll(id);
        return l;
    }

    JsonObject addCard(String alias) {
        JsonObject c = obj("id", nextCard, "alias", alias, "order", cards.size(), "icon", 0, "home", false, "bookmark", false,
                "elements", new JsonArray());
        nextCard++;
        cards.add(c);
        return c;
    }

    /** Every user may use a new object. */
    void grantAll(int id) {
        JsonArray all = new JsonArray();
        for (JsonObject u : users) {
            all.add(id(u));
        }
        conf.put("access:" + id, all);
    }

    // ---- look-ups

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static int serial(int model, int n) {
        return (model & 0xFF) << 16 | n;
    }

    static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) {
            if (id(o) == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject device(int id) {
        return find(devices, id);
    }

    static JsonObject entry(JsonObject device, int channel) {
        for (JsonElement e : device.getAsJsonArray("state")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("channel") || o.get("channel").getAsInt() == channel) {
                return o;
            }
        }
        return null;
    }

    /** A copy of the device with only the entry of this channel (all entries for channel null). */
    static JsonObject withChannel(JsonObject device, Integer channel) {
        JsonObject d = device.deepCopy();
        if (channel != null && entry(device, channel) != null) {
            d.add("state", arr(entry(device, channel).deepCopy()));
        }
        return d;
    }

    /** Any object by id: device, scene, timer or logic function. */
    JsonObject object(int id) {
        for (List<JsonObject> l : List.of(devices, scenes, timers, logicals)) {
            JsonObject o = find(l, id);
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    JsonObject user(String login) {
        for (JsonObject u : users) {
            if (u.get("login").getAsString().equals(login)) {
                return u;
            }
        }
        return null;
    }

    /** A user as the app reads it (no password). */
    static JsonObject userJson(JsonObject u) {
        return obj("id", id(u), "login", u.get("login").getAsString(), "permissions", u.get("permissions").getAsString());
    }

    JsonObject usersWith(int objectId) {
        JsonArray users = new JsonArray();
        for (JsonObject u : this.users) {
            users.add(userJson(u));
        }
        JsonElement selected = conf.get("access:" + objectId);
        return obj("users", users, "selected", selected == null ? new JsonArray() : selected.deepCopy());
    }

    JsonArray cardsJson() {
        JsonArray a = new JsonArray();
        for (JsonObject c : cards) {
            a.add(cardJson(c));
        }
        return a;
    }

    static JsonObject cardJson(JsonObject card) {
        JsonObject c = card.deepCopy();
        c.remove("elements");
        return c;
    }

    // ---- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(el(v));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }
}
