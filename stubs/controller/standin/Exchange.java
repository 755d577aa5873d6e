package standin;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: one received request with the helpers its handler answers with.
 * Every reply frame carries the "command" value exactly as the client sent it.
 */
public final class Exchange {
    final ControllerStandIn server;
    final ControllerStandIn.Session session;
    final Command command;
    final JsonElement wire;
    final JsonElement data;
    final State st;

    Exchange(ControllerStandIn server, ControllerStandIn.Session session, Command command, JsonElement wire, JsonElement data) {
        this.server = server;
        this.session = session;
        this.command = command;
        this.wire = wire;
        this.data = data;
        this.st = server.state;
    }

    // ---- request data

    JsonObject d() {
        return data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    boolean has(String key) {
        return d().has(key) && !d().get(key).isJsonNull();
    }

    int i(String key) {
        return d().get(key).getAsInt();
    }

    Integer opt(String key) {
        return has(key) ? d().get(key).getAsInt() : null;
    }

    int i(String key, int def) {
        return has(key) ? d().get(key).getAsInt() : def;
    }

    String s(String key, String def) {
        return has(key) ? d().get(key).getAsString() : def;
    }

    boolean b(String key, boolean def) {
        return has(key) ? d().get(key).getAsBoolean() : def;
    }

    JsonElement get(String key) {
        return has(key) ? d().get(key) : JsonNull.INSTANCE;
    }

    JsonArray arr(String key) {
        return has(key) ? d().getAsJsonArray(key) : new JsonArray();
    }

    /** The device named by "id", or a failure reply (NO_SUCH_DEVICE) and null. */
    JsonObject device() {
        JsonObject dev = st.device(i("id"));
        if (dev == null) {
            fail(Codes.NO_SUCH_DEVICE, "No such device");
        }
        return dev;
    }

    /** The object named by "id" in the list, or a failure reply (NO_SUCH_DATA) and null. */
    JsonObject in(List<JsonObject> list) {
        JsonObject o = State.find(list, i("id"));
        if (o == null) {
            fail(Codes.NO_SUCH_DATA, "No such object");
        }
        return o;
    }

    // ---- replies

    void ok() {
        ok(new JsonObject());
    }

    void ok(JsonElement body) {
        reply("success", body, null);
    }

    void fail(int code, String message) {
        reply("failure", State.obj("code", code, "message", message), null);
    }

    void reply(String status, JsonElement body, JsonObject top) {
        JsonObject f = State.obj("command", wire, "status", status);
        if (top != null) {
            for (Map.Entry<String, JsonElement> e : top.entrySet()) {
                f.add(e.getKey(), e.getValue());
            }
        }
        f.add("data", body == null ? JsonNull.INSTANCE : body);
        session.send(f);
    }

    /** A progress frame: the body's keys go top-level. */
    void progress(JsonObject body) {
        JsonObject f = body.deepCopy();
        f.add("command", wire);
        f.addProperty("status", "progress");
        session.send(f);
    }

    /** One object per frame: progress frames, the last object in the success frame ({} if none). */
    void frames(List<JsonObject> items) {
        for (int n = 0; n < items.size() - 1; n++) {
            progress(items.get(n));
        }
        ok(items.isEmpty() ? new JsonObject() : items.get(items.size() - 1));
    }

    /** Sends a frame later from the server's timer thread (under the server lock). */
    void later(long delayMs, Runnable action) {
        server.later(delayMs, action);
    }
}
