package standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: login, logout and the user accounts (USER_*). Request keys of the
 * user commands are read under their likely synonyms (login/name, password/new_password, ...).
 */
final class LoginHandlers {
    private LoginHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.LOGIN, x -> {
            if (x.has("id") && !x.has("login")) {
                CloudHandlers.loginController(x);
                return;
            }
            if (x.b("restore_password", false)) {
                // The factory root account gets the password sent (the app sends an empty one).
                JsonObject root = x.st.user("root");
                if (root == null) {
                    root = State.obj("id", 0, "login", "root", "permissions", "root");
                    x.st.users.add(0, root);
                }
                root.addProperty("password", x.s("password", ""));
                x.ok();
                return;
            }
            JsonObject u = x.st.user(x.s("login", ""));
            if (u == null || !u.get("password").getAsString().equals(x.s("password", ""))) {
                x.fail(Codes.INVALID_LOG_PASS, "Invalid login or password");
                return;
            }
            x.session.user = u;
            x.ok(State.obj("id", State.id(u), "permissions", u.get("permissions").getAsString(), "cards", x.st.cardsJson()));
        });
        s.on(Command.LOGOUT, x -> {
            x.session.user = null;
            x.ok();
        });
        s.on(Command.USER_LIST, x -> {
            JsonArray a = new JsonArray();
            for (JsonObject u : x.st.users) {
                a.add(State.userJson(u));
            }
            x.ok(a);
        });
        s.on(Command.USER_CREATE, x -> {
            String login = name(x);
            if (admin(x)) {
                if (x.st.user(login) != null) {
                    x.fail(Codes.USER_ALREADY_EXISTS, "User exists");
                    return;
                }
                JsonObject u = State.obj("id", x.st.nextUser++, "login", login, "password", x.s("password", ""),
                        "permissions", permission(x));
                x.st.users.add(u);
                x.ok(State.userJson(u));
            }
        });
        s.on(Command.USER_CHANGE_NAME, x -> {
            JsonObject u = target(x);
            if (u != null) {
                u.addProperty("login", name(x));
                x.ok(State.userJson(u));
            }
        });
        s.on(Command.USER_CHANGE_PERMISSION, x -> {
            JsonObject u = admin(x) ? target(x) : null;
            if (u != null) {
                u.addProperty("permissions", permission(x));
                x.ok(State.userJson(u));
            }
        });
        s.on(Command.USER_REMOVE, x -> {
            JsonObject u = admin(x) ? target(x) : null;
            if (u != null) {
                x.st.users.remove(u);
                for (Map.Entry<String, JsonElement> e : x.st.conf.entrySet()) {
                    if (e.getKey().startsWith("access:")) {
                        e.getValue().getAsJsonArray().remove(new JsonPrimitive(State.id(u)));
                    }
                }
                x.ok();
            }
        });
        s.on(Command.USER_CHANGE_PASSWORD, x -> {
            JsonObject u = x.has("id") || x.has("login") ? target(x) : x.session.user;
            if (u == null) {
                if (!x.has("id") && !x.has("login")) {
                    x.fail(Codes.NO_SUCH_USER, "No such user");
                }
                return;
            }
            String old = x.s("old_password", x.s("current_password", null));
            if (old != null && !old.equals(u.get("password").getAsString())) {
                x.fail(Codes.INVALID_OLD_PASSWORD, "Invalid old password");
            } else if (old == null && x.session.user == null) {
                x.fail(Codes.INVALID_LOG_PASS, "Not logged in");
            } else {
                u.addProperty("password", x.s("new_password", x.s("password", "")));
                x.ok();
            }
        });
        // Copies which objects a user may use from another user: from "id" to "destination_id".
        s.on(Command.SET_CONFIGURATION, x -> {
            int target = x.i("destination_id", -1);
            int source = x.i("id", -1);
            JsonPrimitive t = new JsonPrimitive(target);
            for (Map.Entry<String, JsonElement> e : x.st.conf.entrySet()) {
                if (e.getKey().startsWith("access:")) {
                    JsonArray a = e.getValue().getAsJsonArray();
                    a.remove(t);
                    if (a.contains(new JsonPrimitive(source))) {
                        a.add(t);
                    }
                }
            }
            x.ok();
        });
    }

    private static String name(Exchange x) {
        return x.s("login", x.s("name", x.s("alias", "")));
    }

    /** "permissions" as text or 0/1/2, or an "admin"/"is_admin" flag. */
    private static String permission(Exchange x) {
        JsonElement p = x.get("permissions");
        if (p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber()) {
            return p.getAsInt() == 0 ? "root" : p.getAsInt() == 1 ? "admin" : "user";
        } else if (p.isJsonPrimitive()) {
            return p.getAsString();
        }
        return x.b("admin", x.b("is_admin", x.b("isAdmin", false))) ? "admin" : "user";
    }

    private static JsonObject target(Exchange x) {
        JsonObject u = x.has("id") ? State.find(x.st.users, x.i("id")) : x.st.user(x.s("login", ""));
        if (u == null) {
            x.fail(Codes.NO_SUCH_USER, "No such user");
        }
        return u;
    }

    private static boolean admin(Exchange x) {
        String p = x.session.user == null ? "" : x.session.user.get("permissions").getAsString();
        if (!p.equals("admin") && !p.equals("root")) {
            x.fail(Codes.INVALID_PERMISSIONS, "Admin only");
            return false;
        }
        return true;
    }
}
