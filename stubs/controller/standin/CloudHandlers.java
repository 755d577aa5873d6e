/*
 * Account and pairing records are JSON objects in State's cloudAccounts and cloudClients lists,
 * while the signed-in account and the controller user are fields of the connection's session. Most
 * handlers first call signedIn, which sends the CONNECTION_INVALID failure itself, so a false
 * result only means the handler stops. A pairing is keyed by the account login, stored as its
 * connection_id, and loginController maps that pairing back to the controller user who created it.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller and the cloud relay (a sign-in service the tests can't have): the
 * cloud accounts paired with the controller, and the relay's own commands (account login, the
 * account's controller list, logging in to a controller through the relay) from {@link State}.
 * The relay knows one controller, this one, under {@link #CONNECTION_ID}. Registration, password
 * reset and account removal wait for the code the service would mail (kept in the account as
 * "code" with the "pending" action); CLOUD_AUTHORIZATION with that code carries the action out.
 */
final class CloudHandlers {
    private static final int ACCOUNT_ALREADY_EXISTS = 52, CONNECTION_INVALID = 34, EMAIL_NOT_EXISTS = 54;
    static final int CONNECTION_ID = 1;

    private CloudHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.LOGIN_CLOUD_WITH_AUTHORIZATION, x -> {
            JsonObject auth = decode(x, "authorization");
            // The login lookup ignores case, but the password must match exactly; an unconfirmed
            // account is refused as if its password were wrong.
            JsonObject a = account(x.st, auth.get("login").getAsString());
            if (a == null || !a.get("password").getAsString().equals(auth.get("password").getAsString())
                    || (a.has("confirmed") && !a.get("confirmed").getAsBoolean())) {
                x.fail(Codes.INVALID_LOG_PASS, "Invalid login or password");
                return;
            }
            x.session.account = a;
            x.ok(State.obj("token", UUID.randomUUID().toString()));
        });
        s.on(Command.CREATE_CLOUD_ACCOUNT, x -> {
            JsonObject d = decode(x, "create_account");
            if (account(x.st, d.get("login").getAsString()) != null) {
                x.fail(ACCOUNT_ALREADY_EXISTS, "Account exists");
                return;
            }
            JsonObject a = State.obj("login", d.get("login").getAsString(), "password", d.get("password").getAsString(),
                    "language", d.get("language"), "marketing", d.get("marketing"), "confirmed", false);
            x.st.cloudAccounts.add(a);
            mailCode(a, "register");
            x.ok();
        });
        s.on(Command.CLOUD_PASSWORD_RESET, x -> {
            JsonObject d = decode(x, "reset_password");
            JsonObject a = account(x.st, d.get("login").getAsString());
            if (a == null) {
                x.fail(EMAIL_NOT_EXISTS, "No such account");
                return;
            }
            a.add("new_password", d.get("password"));
            mailCode(a, "reset");
            x.ok();
        });
        s.on(Command.REMOVE_CLOUD_CLIENT, x -> {
            if (signedIn(x)) {
                mailCode(x.session.account, "remove");
                x.ok();
            }
        });
        s.on(Command.CLOUD_AUTHORIZATION, x -> {
            JsonObject d = decode(x, "verification");
            JsonObject a = account(x.st, d.get("login").getAsString());
            if (a == null) {
                x.fail(EMAIL_NOT_EXISTS, "No such account");
            } else if (!a.has("code") || !a.get("code").getAsString().equals(d.get("code").getAsString())) {
                x.fail(Codes.INVALID_DATA, "Invalid code");
            } else {
                String action = a.remove("pending").getAsString();
                a.remove("code");
                if (action.equals("register")) {
                    a.addProperty("confirmed", true);
                } else if (action.equals("reset")) {
                    a.add("password", a.remove("new_password"));
                } else {
                    x.st.cloudAccounts.remove(a);
                    x.st.cloudClients.remove(client(x.st, a.get("login").getAsString()));
                }
                x.ok();
            }
        });
        s.on(Command.GET_CLOUD_PARAMS, x -> {
            if (signedIn(x)) {
                JsonObject a = x.session.account;
                x.ok(State.obj("login", a.get("login"), "language", a.get("language"), "marketing", a.get("marketing")));
            }
        });
        s.on(Command.EDIT_CLOUD_PARAMS, x -> {
            if (signedIn(x)) {
                x.session.account.add("language", x.get("language"));
                x.session.account.add("marketing", x.get("marketing"));
                x.ok();
            }
        });
        s.on(Command.EDIT_CLOUD_PASSWORD, x -> {
            if (signedIn(x)) {
                if (!x.session.account.get("password").getAsString().equals(x.s("password_old", ""))) {
                    x.fail(Codes.INVALID_OLD_PASSWORD, "Invalid old password");
                    return;
                }
                x.session.account.addProperty("password", x.s("password_new", ""));
                x.ok();
            }
        });
        s.on(Command.LOGOUT_CLOUD_CLIENT, x -> {
            x.session.account = null;
            x.ok();
        });
        s.on(Command.GET_EFC_PARAMS_CLOUD, x -> {
            JsonObject c = connection(x);
            if (c != null) {
                x.ok(State.obj("connection_id", CONNECTION_ID, "name", c.get("user_name"), "login", c.get("login"),
                        "permissions", c.get("permissions")));
            }
        });
        s.on(Command.EDIT_EFC_NAME, x -> {
            JsonObject c = connection(x);
            if (c != null) {
                c.add("user_name", x.get("name"));
                x.ok();
            }
        });
        s.on(Command.UPDATE_CONNECTION_PASSWORD, x -> {
            JsonObject c = connection(x);
            if (c != null) {
                c.add("password", x.get("password"));
                x.ok();
            }
        });
        s.on(Command.GET_AVAILABLE_LIST_EFC_IN_CLOUD, x -> {
            if (signedIn(x)) {
                JsonArray table = new JsonArray();
                JsonObject c = client(x.st, x.session.account.get("login").getAsString());
                if (c != null) {
                    table.add(State.obj("connection_id", CONNECTION_ID, "name", c.get("user_name").getAsString(),
                            "status_connection", true, "type_connection", 0));
                }
                x.ok(State.obj("connection_table", table));
            }
        });
        s.on(Command.PAIR_EFC_TO_CLOUD, x -> {
            String login = x.s("login", "");
            JsonObject a = account(x.st, login);
            if (a == null || !a.get("password").getAsString().equals(x.s("password", ""))) {
                x.fail(Codes.INVALID_LOG_PASS, "Invalid login or password");
                return;
            } else if (client(x.st, login) != null) {
                x.fail(ACCOUNT_ALREADY_EXISTS, "Account already paired");
                return;
            }
            String p = x.session.user.get("permissions").getAsString();
            // The stored permissions number root as 0, admin as 1 and anything else as 2.
            x.st.cloudClients.add(State.obj("connection_id", login, "login", login, "user_name", x.s("name", login),
                    "permissions", p.equals("root") ? 0 : p.equals("admin") ? 1 : 2, "status_connection", false,
                    "user_id", State.id(x.session.user)));
            x.ok();
        });
        s.on(Command.GET_EFC_LIST_CLOUD_CONNECTED, x -> {
            JsonArray list = SceneHandlers.copy(x.st.cloudClients);
            x.ok(State.obj("cloud_client", list));
        });
        s.on(Command.REMOVE_CLOUD_CLIENT_FROM_EFC, x -> {
            JsonObject c = client(x.st, x.s("connection_id", ""));
            if (c == null) {
                x.fail(Codes.NO_SUCH_USER, "No such account");
                return;
            }
            x.st.cloudClients.remove(c);
            x.ok();
        });
    }

    /** LOGIN {id}: through the relay, logs in to the controller as the user who paired the account. */
    static void loginController(Exchange x) {
        if (!signedIn(x)) {
            return;
        }
        JsonObject c = client(x.st, x.session.account.get("login").getAsString());
        JsonObject u = c == null || x.i("id") != CONNECTION_ID ? null : State.find(x.st.users, c.get("user_id").getAsInt());
        if (u == null) {
            x.fail(Codes.NO_SUCH_DATA, "No such controller");
            return;
        }
        x.session.user = u;
        x.ok(State.obj("id", State.id(u), "permissions", u.get("permissions").getAsString(), "cards", x.st.cardsJson()));
    }

    /** The signed-in account's pairing with the controller named by "connection_id", or a failure and null. */
    private static JsonObject connection(Exchange x) {
        JsonObject c = signedIn(x) ? client(x.st, x.session.account.get("login").getAsString()) : null;
        // Without an account, signedIn has already sent its failure, so this one goes only to a
        // signed-in caller who has no pairing or names another connection_id.
        if (x.session.account != null && (c == null || x.i("connection_id") != CONNECTION_ID)) {
            x.fail(Codes.NO_SUCH_DATA, "No such controller");
            return null;
        }
        return c;
    }

    /** Stands for the e-mail with a confirmation code: the code waits in the account with its action. */
    private static void mailCode(JsonObject account, String action) {
        account.addProperty("code", String.valueOf(100000 + new Random().nextInt(900000)));
        account.addProperty("pending", action);
    }

    /** A cloud command needs an account logged in on the connection, or fails with CONNECTION_INVALID. */
    private static boolean signedIn(Exchange x) {
        if (x.session.account == null) {
            x.fail(CONNECTION_INVALID, "Not signed in to the cloud");
        }
        return x.session.account != null;
    }

    /** A payload the app sends Base64-encoded JSON (PayloadEncoder). */
    private static JsonObject decode(Exchange x, String key) {
        return JsonParser.parseString(new String(Base64.getDecoder().decode(x.s(key, "")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject account(State st, String login) {
        for (JsonObject a : st.cloudAccounts) {
            if (a.get("login").getAsString().equalsIgnoreCase(login)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject client(State st, String login) {
        for (JsonObject c : st.cloudClients) {
            if (c.get("connection_id").getAsString().equals(login)) {
                return c;
            }
        }
        return null;
    }
}
