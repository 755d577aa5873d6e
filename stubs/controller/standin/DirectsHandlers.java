package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: direct links (HTTP links that act on a device or scene). Links are
 * numbered el_id 0..n-1 in list order, as the app checks, and renumbered when one is removed.
 */
final class DirectsHandlers {
    private DirectsHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.DOWNLOAD_FULL_DIRECT_LIST, x -> list(x, false));
        s.on(Command.DOWNLOAD_ACTUAL_DIRECT_LIST, x -> list(x, true));
        s.on(Command.CREATE_NEW_DIRECT_LINK, x -> {
            x.ok(log(create(x.server, x.i("el_type"), x.i("serial"), x.s("alias", ""))));
        });
        s.on(Command.DOWNLOAD_URL_DIRECT, x -> {
            JsonObject l = link(x);
            if (l != null) {
                x.ok(State.obj("el_id", l.get("el_id"), "el_type", l.get("el_type"), "url", l.get("link")));
            }
        });
        s.on(Command.DOWNLOAD_CONFIG_DIRECT, x -> {
            JsonObject l = link(x);
            if (l != null) {
                x.ok(config(l));
            }
        });
        s.on(Command.SAVE_CONFIG_DIRECT, x -> {
            JsonObject l = link(x);
            if (l != null) {
                for (String k : new String[]{"action", "channel", "val_1", "val_2", "conf"}) {
                    if (x.has(k)) {
                        l.add(k, x.get(k));
                    }
                }
                x.ok(config(l));
            }
        });
        s.on(Command.RENAME_DIRECT, x -> {
            JsonObject l = link(x);
            if (l != null) {
                l.add("alias", x.get("alias"));
                x.ok();
            }
        });
        s.on(Command.REMOVE_DIRECT, x -> {
            JsonObject l = link(x);
            if (l != null) {
                x.st.directs.remove(l);
                for (int n = 0; n < x.st.directs.size(); n++) {
                    x.st.directs.get(n).addProperty("el_id", n);
                }
                x.ok();
            }
        });
    }

    static JsonObject create(ControllerStandIn s, int elType, int serial, String alias) {
        JsonObject dev = device(s.state, serial);
        JsonObject link = State.obj("el_id", s.state.directs.size(), "el_type", elType, "alias", alias, "serial", serial,
                "action", 1, "channel", 1, "channel_max", dev == null ? 1 : dev.getAsJsonArray("state").size(),
                "link", String.format("http://127.0.0.1:%d/direct/%08x", s.httpPort(), (serial * 31 + s.state.nextId++) & 0x7fffffff),
                "conf", "", "val_1", 0, "val_2", 0);
        s.state.directs.add(link);
        return link;
    }

    private static JsonObject device(State st, int serial) {
        JsonObject dev = null;
        for (JsonObject d : st.devices) {
            if (d.get("serial").getAsInt() == serial) {
                dev = d;
            }
        }
        return dev;
    }

    /**
     * The HTTP side of a link (GET /direct/<key>?json, as the widget calls it): runs a scene's link's scene, or does the
     * link's saved action on its device channel (DeviceCommand values: 0 only reads, 1 on, 2 off, 3 val_1, 4-6 up/down/stop), pushes the new
     * state and answers {alias, sync_time, last_sync, data{id, is_timeout, serial, type, valid_software, state[]}};
     * an unknown link or a failed action answers data{code}.
     */
    static void serve(ControllerStandIn s, HttpExchange h) throws IOException {
        JsonObject reply;
        synchronized (s) {
            reply = perform(s, h.getRequestURI().getPath());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        h.sendResponseHeaders(200, body.length);
        try (OutputStream out = h.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject perform(ControllerStandIn s, String path) {
        JsonObject l = null;
        for (JsonObject d : s.state.directs) {
            if (d.get("link").getAsString().endsWith(path)) {
                l = d;
            }
        }
        JsonObject scene = l == null || l.get("el_type").getAsInt() != Codes.SCENE_MODEL ? null
                : State.find(s.state.scenes, l.get("serial").getAsInt());
        if (scene != null) {
            SceneHandlers.run(s, scene, true);
            return State.obj("alias", l.get("alias"), "sync_time", 0, "last_sync", 0, "data", State.obj("id", State.id(scene),
                    "is_timeout", false, "serial", State.id(scene), "type", Codes.SCENE_MODEL, "valid_software", true, "state", new JsonArray()));
        }
        JsonObject dev = l == null ? null : device(s.state, l.get("serial").getAsInt());
        if (dev == null) {
            return State.obj("alias", "", "sync_time", 0, "last_sync", 0, "data", State.obj("code", Codes.NO_SUCH_DATA));
        }
        int id = State.id(dev), action = l.get("action").getAsInt(), channel = l.get("channel").getAsInt();
        int[] states = {0, 1, 0, 1, 2, 3, 4};
        if (action > 0 && action < states.length) {
            int code = DeviceHandlers.control(s.state, id, channel, states[action], action == 3 ? State.obj("value", l.get("val_1")) : new JsonObject());
            if (code != 0) {
                return State.obj("alias", l.get("alias"), "sync_time", 0, "last_sync", 0, "data", State.obj("code", code));
            }
            s.pushDeviceState(id, State.entry(dev, channel) != null ? channel : 0);
        }
        JsonArray state = new JsonArray();
        for (JsonElement e : dev.getAsJsonArray("state")) {
            JsonObject o = e.getAsJsonObject();
            state.add(State.obj("alias", o.get("alias"), "icon", o.get("icon"), "channel", o.get("channel"), "output", o.get("power")));
        }
        return State.obj("alias", l.get("alias"), "sync_time", 0, "last_sync", 0, "data", State.obj("id", id, "is_timeout", false,
                "serial", dev.get("serial"), "type", dev.get("type"), "valid_software", true, "state", state));
    }

    private static void list(Exchange x, boolean ofObject) {
        JsonArray list = new JsonArray();
        for (JsonObject l : x.st.directs) {
            if (!ofObject || l.get("serial").getAsInt() == x.i("serial") && l.get("el_type").getAsInt() == x.i("el_type")) {
                list.add(log(l));
            }
        }
        x.ok(State.obj("el_count", list.size(), "el_list", list));
    }

    private static JsonObject link(Exchange x) {
        int id = x.i("el_id", -1);
        if (id < 0 || id >= x.st.directs.size()) {
            x.fail(Codes.NO_SUCH_DATA, "No such link");
            return null;
        }
        return x.st.directs.get(id);
    }

    static JsonObject log(JsonObject l) {
        return State.obj("el_id", l.get("el_id"), "el_type", l.get("el_type"), "alias", l.get("alias"), "action", l.get("action"),
                "channel", l.get("channel"), "link", l.get("link"));
    }

    private static JsonObject config(JsonObject l) {
        return State.obj("el_id", l.get("el_id"), "el_type", l.get("el_type"), "action", l.get("action"), "channel", l.get("channel"),
                "channel_max", l.get("channel_max"), "conf", l.get("conf"), "val_1", l.get("val_1"), "val_2", l.get("val_2"));
    }
}
