/*
 * The host clock is never set: SET_TIME_SETTINGS stores the gap in seconds between the requested
 * time and now, and clock adds it back, so the time keeps running. For example, setting 10:00 when
 * the host reads 09:30 stores 1800. RESET and a finished RELOAD_BACKUP replace the server's whole
 * State, so later requests see the new one.
 */
package standin;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: its own settings. A running clock (date "dd/MM/yyyy", time
 * "HH:mm"), place, network, firmware version, factory reset, and backups: DOWNLOAD_BACKUP sends the
 * state one part per progress frame {element, content}; RELOAD_BACKUP takes them back between a
 * "start" and an "end" frame and then replaces the state.
 */
final class ControllerHandlers {
    private ControllerHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.FETCH_TIME_SETTINGS, x -> {
            JsonObject t = x.st.time.deepCopy();
            t.addProperty("time", clock(x.st, "HH:mm"));
            t.addProperty("date", clock(x.st, "dd/MM/yyyy"));
            x.ok(t);
        });
        s.on(Command.SET_TIME_SETTINGS, x -> {
            if (x.has("time") && x.has("date")) {
                LocalDateTime set = LocalDateTime.parse(x.s("date", "") + " " + x.s("time", ""),
                        DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
                x.st.clockOffset = ChronoUnit.SECONDS.between(LocalDateTime.now(), set);
            }
            for (String k : new String[]{"autochange", "timezone", "ntp", "latitude", "longitude", "altitude"}) {
                if (x.has(k)) {
                    x.st.time.add(k, x.get(k));
                }
            }
            x.ok();
        });
        s.on(Command.FETCH_NETWORK_SETTINGS, x -> {
            JsonObject n = x.st.network.deepCopy();
            n.remove("mac");
            x.ok(n);
        });
        s.on(Command.SET_NETWORK_SETTINGS, x -> {
            x.st.network.add("name", x.get("name"));
            JsonObject net = x.st.network.getAsJsonObject("network");
            for (Map.Entry<String, JsonElement> e : x.d().getAsJsonObject("network").entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    net.add(e.getKey().equals("gate") ? "gw" : e.getKey(), e.getValue());
                }
            }
            x.ok();
        });
        s.on(Command.GET_EFC_CONFIG_DETAILS, x -> {
            JsonObject net = x.st.network.getAsJsonObject("network").deepCopy();
            net.add("gate", net.remove("gw"));
            net.add("name", x.st.network.get("name"));
            net.add("mac", x.st.network.get("mac"));
            x.ok(State.obj("cloud", State.obj("name", x.st.service.get("efc_name"),
                            "notification_service", x.st.service.get("notification_service"),
                            "notification_service_status", x.st.service.get("notification_service_status")),
                    "memory", State.obj("devices", x.st.devices.size(), "logics", x.st.logicals.size(), "scenes", x.st.scenes.size(),
                            "timeFunction", x.st.timers.size(), "users", x.st.users.size()),
                    "network", net,
                    "time", State.obj("autochange", x.st.time.get("autochange"), "timezone", x.st.time.get("timezone").getAsInt(),
                            "memory", true),
                    "version", State.obj("efc01", x.st.version.get("installed_version"))));
        });
        s.on(Command.CHECK_VERSION, x -> {
            JsonObject v = x.st.version.deepCopy();
            v.add("services", new JsonArray());
            v.add("device_to_update", new JsonArray());
            x.ok(v);
        });
        s.on(Command.UPDATE_CONTROLLER, x -> {
            x.st.version.add("installed_version", x.st.version.get("new_version"));
            x.st.version.addProperty("update_available", false);
            x.st.version.addProperty("update_state", 0);
            x.ok();
        });
        s.on(Command.CHANGE_CONTROLLER_SOFT, x -> {
            x.st.version.addProperty("beta_software", x.b("beta_software", false));
            x.ok();
        });
        s.on(Command.RESET, x -> {
            x.ok();
            x.server.state = State.factory();
        });
        s.on(Command.DOWNLOAD_BACKUP, x -> {
            List<JsonObject> parts = new ArrayList<>();
            // Each top-level field of State, as Gson serialises it, becomes one frame; at "end",
            // RELOAD_BACKUP rejects the restore unless it received as many parts as the
            // max_frame_send it is given.
            for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(x.st).getAsJsonObject().entrySet()) {
                parts.add(State.obj("element", e.getKey(), "content", e.getValue()));
            }
            for (JsonObject p : parts) {
                x.progress(p);
            }
            x.reply("success", State.el(parts.size()), State.obj("max_frame_send", parts.size()));
        });
        s.on(Command.RELOAD_BACKUP, x -> {
            String element = x.s("element", "");
            if (element.equals("start")) {
                x.st.restoring = new JsonObject();
            } else if (element.equals("end")) {
                JsonObject parts = x.st.restoring;
                x.st.restoring = null;
                if (parts == null || parts.size() != x.i("max_frame_send")) {
                    x.fail(Codes.INVALID_DATA, "Incomplete backup");
                    return;
                }
                x.server.state = new Gson().fromJson(parts, State.class);
            } else if (x.st.restoring != null) {
                x.st.restoring.add(element, x.get("content"));
            } else {
                x.fail(Codes.INVALID_DATA, "No backup started");
                return;
            }
            x.ok();
        });
    }

    /** The controller's clock (host clock plus the offset set by SET_TIME_SETTINGS). */
    static String clock(State st, String pattern) {
        return LocalDateTime.now().plusSeconds(st.clockOffset).format(DateTimeFormatter.ofPattern(pattern));
    }
}
