package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: the cloud accounts paired with it. The cloud relay's own commands
 * (account login, registration, controller list) belong to another server and get no reply here.
 */
final class CloudHandlers {
    private static final int ACCOUNT_ALREADY_EXISTS = 52;

    private CloudHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.PAIR_EFC_TO_CLOUD, x -> {
            String login = x.s("login", "");
            if (client(x.st, login) != null) {
                x.fail(ACCOUNT_ALREADY_EXISTS, "Account already paired");
                return;
            }
            String p = x.session.user.get("permissions").getAsString();
            x.st.cloudClients.add(State.obj("connection_id", login, "login", login, "user_name", x.s("name", login),
                    "permissions", p.equals("root") ? 0 : p.equals("admin") ? 1 : 2, "status_connection", false));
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

    private static JsonObject client(State st, String login) {
        for (JsonObject c : st.cloudClients) {
            if (c.get("connection_id").getAsString().equals(login)) {
                return c;
            }
        }
        return null;
    }
}
