package standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: its mobile-push service. Service switch and name, registered
 * phones (tokens, channels), per-object push settings (an object none were saved for has no data)
 * and the log of sent pushes.
 */
final class NotificationHandlers {
    private static final int UNDEFINED_PHONE_ID = 50;

    private NotificationHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.NOTIFICATION_SERVICE, x -> {
            if (x.has("notification_service")) {
                x.st.service.add("notification_service", x.get("notification_service"));
                x.st.service.add("notification_service_status", x.get("notification_service"));
            }
            x.ok(x.st.service.deepCopy());
        });
        s.on(Command.RESTORE_CLOUD_BACKUP, x -> {
            x.st.service.add("restore_backups", x.get("restore_backups"));
            x.ok();
        });
        s.on(Command.EDIT_CLOUD_CONFIG, x -> {
            x.st.service.add("efc_name", x.has("efc_name") ? x.get("efc_name") : x.get("name"));
            x.ok(x.d().deepCopy());
        });
        s.on(Command.SEND_NOTIFICATION_TOKEN, x -> {
            JsonObject phone = x.has("phone_id") ? phone(x.st, x.s("phone_id", "")) : null;
            if (phone == null) {
                phone = State.obj("phone_id", "phone-" + (x.st.phones.size() + 1) + "-" + x.st.nextId++);
                x.st.phones.add(phone);
            }
            update(x, phone);
            x.ok(State.obj("phone_id", phone.get("phone_id")));
        });
        s.on(Command.ACTION_NOTIFICATION_EDIT_PHONE, x -> {
            JsonObject phone = known(x);
            if (phone != null) {
                update(x, phone);
                x.ok();
            }
        });
        s.on(Command.READ_NOTIFICATION_TOKEN, x -> {
            JsonObject phone = known(x);
            if (phone != null) {
                if (x.has("notification_token")) {
                    phone.add("notification_token", x.get("notification_token"));
                }
                x.ok(phone.deepCopy());
            }
        });
        s.on(Command.REMOVE_PHONE_TOKEN, x -> {
            JsonObject phone = known(x);
            if (phone != null) {
                x.st.phones.remove(phone);
                x.ok();
            }
        });
        s.on(Command.GET_TOKEN_LIST, x -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : x.st.phones) {
                list.add(State.obj("permissions", p.get("permissions"), "device_name", p.get("device_name"), "phone_id", p.get("phone_id")));
            }
            x.ok(State.obj("phones", list));
        });
        s.on(Command.READ_LAST_NOTIFICATION_LIST, x -> {
            JsonArray log = new JsonArray();
            for (JsonObject l : x.st.pushLog) {
                if (l.get("phone_id").getAsString().equals(x.s("phone_id", ""))) {
                    log.add(l.deepCopy());
                }
            }
            x.ok(State.obj("log", log));
        });
        s.on(Command.READ_SINGLE_DEVICE_PUSH, x -> {
            JsonElement c = x.st.conf.get(pushKey(x, "push:"));
            if (c == null) {
                x.fail(Codes.NO_SUCH_DATA, "No push settings");
                return;
            }
            x.ok(c.deepCopy());
        });
        s.on(Command.CONFIG_SINGLE_DEVICE_PUSH, x -> {
            x.st.conf.put(pushKey(x, "push:"), x.d().deepCopy());
            x.ok();
        });
        s.on(Command.READ_SINGLE_DEVICE_PUSH_LIST, x -> {
            if (known(x) == null) {
                return;
            }
            JsonElement c = x.st.conf.get(pushKey(x, "pushList:") + ":" + x.i("type", 0));
            if (c == null) {
                x.fail(Codes.NO_SUCH_DATA, "No push settings");
                return;
            }
            x.ok(c.deepCopy());
        });
        s.on(Command.CONFIG_SINGLE_DEVICE_PUSH_LIST, x -> {
            x.st.conf.put(pushKey(x, "pushList:") + ":" + x.i("type", 0), x.d().deepCopy());
            x.ok();
        });
    }

    /** Sends a push to every registered phone that takes this channel ("device", "scene"): it goes in the push log. */
    static void pushToPhones(State st, String channel, JsonElement title, String message) {
        for (JsonObject p : st.phones) {
            JsonObject channels = p.has("channels") ? p.getAsJsonObject("channels") : new JsonObject();
            if (channels.has(channel) && channels.get(channel).getAsBoolean()) {
                st.pushLog.add(State.obj("phone_id", p.get("phone_id"), "title", title, "message", message,
                        "efc_name", st.service.get("efc_name"), "time", System.currentTimeMillis() / 1000));
            }
        }
    }

    private static JsonObject phone(State st, String id) {
        for (JsonObject p : st.phones) {
            if (p.get("phone_id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject known(Exchange x) {
        JsonObject phone = phone(x.st, x.s("phone_id", ""));
        if (phone == null) {
            x.fail(UNDEFINED_PHONE_ID, "Unknown phone");
        }
        return phone;
    }

    /** Takes the phone's settings from the request; permissions are those of the logged-in user. */
    private static void update(Exchange x, JsonObject phone) {
        for (Map.Entry<String, JsonElement> e : x.d().entrySet()) {
            if (!e.getKey().equals("phone_id") && !e.getValue().isJsonNull()) {
                phone.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        String p = x.session.user.get("permissions").getAsString();
        phone.addProperty("permissions", p.equals("root") ? 0 : p.equals("admin") ? 1 : 2);
    }

    private static String pushKey(Exchange x, String kind) {
        return kind + x.s("phone_id", "") + ":" + x.i("source", 0) + ":" + x.i("sourceID", 0);
    }
}
