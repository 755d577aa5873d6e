package standin;

import java.util.Iterator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: scenes, their elements (kept as saved: device_id, channel, delay in
 * 0.1 s, action, value/config), transmitter buttons and users. PERFORM_SCENE really switches the
 * elements' receivers (after their delays, with device pushes) and pushes the scene state.
 */
final class SceneHandlers {
    private SceneHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.FETCH_SCENES, x -> x.ok(copy(x.st.scenes)));
        s.on(Command.CREATE_SCENE, x -> x.ok(x.st.addScene(x.s("alias", "")).deepCopy()));
        s.on(Command.COPY_SCENE, x -> {
            JsonObject src = x.in(x.st.scenes);
            if (src != null) {
                JsonObject scene = x.st.addScene(x.s("alias", ""));
                scene.getAsJsonObject("state").add("elements", src.getAsJsonObject("state").get("elements"));
                x.st.conf.put("sceneEl:" + State.id(scene), x.st.conf.get("sceneEl:" + State.id(src)).deepCopy());
                x.ok(scene.deepCopy());
            }
        });
        s.on(Command.RENAME_SCENE, x -> {
            JsonObject scene = x.in(x.st.scenes);
            if (scene != null) {
                scene.add("alias", x.get("alias"));
                x.ok(scene.deepCopy());
            }
        });
        s.on(Command.REMOVE_SCENE, x -> {
            JsonObject scene = x.in(x.st.scenes);
            if (scene != null) {
                x.st.scenes.remove(scene);
                for (String k : new String[]{"sceneEl:", "sceneBtn:", "access:"}) {
                    x.st.conf.remove(k + State.id(scene));
                }
                CategoryHandlers.forget(x.st, 2, State.id(scene));
                x.ok();
            }
        });
        s.on(Command.REORDER_SCENES_LIST, x -> {
            DeviceHandlers.reorder(x.st.scenes, x.arr("order"));
            x.ok();
        });
        s.on(Command.FETCH_SCENE_ELEMENTS, x -> {
            JsonObject scene = x.in(x.st.scenes);
            if (scene == null) {
                return;
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : x.st.conf.get("sceneEl:" + State.id(scene)).getAsJsonArray()) {
                JsonObject el = e.getAsJsonObject().deepCopy();
                JsonObject dev = x.st.device(el.remove("device_id").getAsInt());
                if (dev != null) {
                    list.add(State.obj("device", State.withChannel(dev, el.remove("channel").getAsInt()), "conf", el));
                }
            }
            x.ok(list);
        });
        s.on(Command.SAVE_SCENE, x -> {
            JsonObject scene = x.in(x.st.scenes);
            if (scene != null) {
                x.st.conf.put("sceneEl:" + State.id(scene), x.arr("elements").deepCopy());
                scene.getAsJsonObject("state").addProperty("elements", x.arr("elements").size());
                x.ok();
            }
        });
        s.on(Command.FETCH_SCENE_TRANSMITTERS, x -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : buttons(x.st, x.i("id"))) {
                JsonObject b = e.getAsJsonObject();
                JsonObject remote = x.st.device(b.get("remote_id").getAsInt());
                if (remote != null) {
                    list.add(State.obj("button", b.get("button"), "remote", remote.deepCopy()));
                }
            }
            x.ok(list);
        });
        s.on(Command.ATTACH_BUTTON_TO_SCENE, x -> {
            removeButton(x);
            buttons(x.st, x.i("scene_id")).add(State.obj("remote_id", x.i("remote_id"), "button", x.i("button")));
            x.ok();
        });
        s.on(Command.REMOVE_BUTTON_FROM_SCENE, x -> {
            removeButton(x);
            x.ok();
        });
        s.on(Command.FETCH_USER_FROM_SCENE, x -> x.ok(x.st.usersWith(x.i("id"))));
        s.on(Command.ADD_USER_TO_SCENE, x -> {
            x.st.conf.put("access:" + x.i("id"), x.arr("users").deepCopy());
            x.ok();
        });
        s.on(Command.PERFORM_SCENE, x -> {
            JsonObject scene = x.in(x.st.scenes);
            if (scene == null) {
                return;
            }
            x.ok();
            run(x.server, scene, x.b("start", true));
        });
    }

    /** Starts (or stops) a scene: pushes its state, then switches its elements after their delays (also a scene's direct link). */
    static void run(ControllerStandIn server, JsonObject scene, boolean start) {
        int id = State.id(scene);
        JsonObject state = scene.getAsJsonObject("state");
        state.addProperty("running", start);
        server.push(Command.PERFORM_SCENE, State.obj("id", id, "start", start));
        if (!start) {
            return;
        }
        NotificationHandlers.pushToPhones(server.state, "scene", scene.get("alias"), "Started");
        long last = 0;
        for (JsonElement e : server.state.conf.get("sceneEl:" + id).getAsJsonArray()) {
            JsonObject el = e.getAsJsonObject();
            long delay = el.has("delay") ? el.get("delay").getAsLong() * 100 : 0;
            last = Math.max(last, delay);
            server.later(delay, () -> {
                if (state.get("running").getAsBoolean()) {
                    perform(server, el);
                }
            });
        }
        server.later(last + 50, () -> {
            if (state.get("running").getAsBoolean()) {
                state.addProperty("running", false);
                server.push(Command.PERFORM_SCENE, State.obj("id", id, "start", false));
            }
        });
    }

    /**
     * Applies one element: action 0 value (SFP-22 config {position, slat}, RBW/RPW-23 config
     * {state}), 1 on/off, 2 favourite number, 128 colour.
     */
    private static void perform(ControllerStandIn server, JsonObject el) {
        int id = el.get("device_id").getAsInt();
        int channel = el.get("channel").getAsInt();
        int action = el.has("action") ? el.get("action").getAsInt() : 1;
        int value = el.has("value") && !el.get("value").isJsonNull() ? el.get("value").getAsInt() : 0;
        JsonObject config = el.has("config") && el.get("config").isJsonObject() ? el.getAsJsonObject("config") : new JsonObject();
        JsonObject req = State.obj("value", value);
        int state = 1;
        JsonObject dev = server.state.device(id);
        JsonObject entry = dev == null ? null : State.entry(dev, channel);
        if (action == 0 && config.has("position")) {
            req.add("value", config.get("position"));
        } else if (action == 0 && config.has("state")) {
            state = config.get("state").getAsInt();
        } else if (action == 1) {
            state = value;
            req.remove("value");
        } else if (action == 2 && entry != null && entry.has("fav") && value < entry.getAsJsonArray("fav").size()) {
            req.add("value", entry.getAsJsonArray("fav").get(value));
        } else if (action == 128) {
            req.add("value", el.get("brightness"));
            req.add("mode_val", el.get("valueString"));
        }
        if (DeviceHandlers.control(server.state, id, channel, state, req) == 0) {
            server.pushDeviceState(id, channel);
        }
    }

    private static JsonArray buttons(State st, int sceneId) {
        JsonElement b = st.conf.get("sceneBtn:" + sceneId);
        if (b == null) {
            b = new JsonArray();
            st.conf.put("sceneBtn:" + sceneId, b);
        }
        return b.getAsJsonArray();
    }

    private static void removeButton(Exchange x) {
        for (Iterator<JsonElement> it = buttons(x.st, x.i("scene_id")).iterator(); it.hasNext(); ) {
            JsonObject b = it.next().getAsJsonObject();
            if (b.get("remote_id").getAsInt() == x.i("remote_id") && b.get("button").getAsInt() == x.i("button")) {
                it.remove();
            }
        }
    }

    static JsonArray copy(Iterable<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o.deepCopy());
        }
        return a;
    }
}
