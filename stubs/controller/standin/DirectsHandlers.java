package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
            int n = x.st.directs.size();
            JsonObject dev = null;
            for (JsonObject d : x.st.devices) {
                if (d.get("serial").getAsInt() == x.i("serial")) {
                    dev = d;
                }
            }
            JsonObject link = State.obj("el_id", n, "el_type", x.i("el_type"), "alias", x.s("alias", ""), "serial", x.i("serial"),
                    "action", 1, "channel", 1, "channel_max", dev == null ? 1 : dev.getAsJsonArray("state").size(),
                    "link", String.format("http://127.0.0.1/direct/%08x", (x.i("serial") * 31 + x.st.nextId++) & 0x7fffffff),
                    "conf", "", "val_1", 0, "val_2", 0);
            x.st.directs.add(link);
            x.ok(log(link));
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

    private static JsonObject log(JsonObject l) {
        return State.obj("el_id", l.get("el_id"), "el_type", l.get("el_type"), "alias", l.get("alias"), "action", l.get("action"),
                "channel", l.get("channel"), "link", l.get("link"));
    }

    private static JsonObject config(JsonObject l) {
        return State.obj("el_id", l.get("el_id"), "el_type", l.get("el_type"), "action", l.get("action"), "channel", l.get("channel"),
                "channel_max", l.get("channel_max"), "conf", l.get("conf"), "val_1", l.get("val_1"), "val_2", l.get("val_2"));
    }
}
