package standin;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import pl.nortara.command.Command;

/**
 * Stand-in for the home-automation controller (a device the tests can't have): a small TCP server
 * on 127.0.0.1 speaking the app's wire protocol (UTF-8 JSON frames ended by 0x03, replies carrying
 * the request's "command" and a status text) from in-memory {@link State}. The commands are
 * answered by per-domain handler classes registered here; tests start it, seed it, inspect what it
 * received and push notifications through it.
 */
public class ControllerStandIn {

    /** Answers one command. */
    public interface Handler {
        void handle(Exchange x);
    }

    private final Map<Command, Handler> handlers = new EnumMap<>(Command.class);
    private final Map<Command, List<JsonElement>> received = new EnumMap<>(Command.class);
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in timer");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket server, relay;
    /** Serves the direct links (GET /direct/<key>?json); its port is kept, so links survive a stop and listen. */
    private HttpServer http;
    private int httpPort;
    State state = State.factory();

    public ControllerStandIn() {
        LoginHandlers.register(this);
        DeviceHandlers.register(this);
        ReceiverHandlers.register(this);
        CategoryHandlers.register(this);
        SceneHandlers.register(this);
        TimerHandlers.register(this);
        LogicalHandlers.register(this);
        ControllerHandlers.register(this);
        HistoryHandlers.register(this);
        NotificationHandlers.register(this);
        DirectsHandlers.register(this);
        CloudHandlers.register(this);
    }

    /** A seeded stand-in listening on the port (0 = any free port). */
    public static ControllerStandIn start(int port) throws IOException {
        ControllerStandIn c = new ControllerStandIn();
        c.seed();
        c.listen(port);
        return c;
    }

    /** Runs the seeded stand-in on the port given as argument or by -Dstandin.port (20400 by default) until stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 20400);
        start(port);
        System.out.println("stand-in controller on 127.0.0.1:" + port + " (user admin, password admin1)");
        Thread.currentThread().join();
    }

    public void listen(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        accept(server);
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        } catch (BindException e) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        httpPort = http.getAddress().getPort();
        http.createContext("/direct/", h -> DirectsHandlers.serve(this, h));
        http.createContext("/export/", h -> HistoryHandlers.export(this, h));
        http.start();
    }

    int httpPort() {
        return httpPort;
    }

    /**
     * Also serves the protocol over TLS on 127.0.0.1:5533, standing in for the cloud relay the app
     * dials; its key store relay.p12 holds the certificate the app ships (res/raw/cloud_server.pem).
     */
    public void startRelay() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/controller/standin/relay.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        relay = tls.getServerSocketFactory().createServerSocket();
        relay.setReuseAddress(true);
        relay.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 5533), 50);
        accept(relay);
    }

    private void accept(ServerSocket listener) {
        Thread t = new Thread(() -> {
            while (!listener.isClosed()) {
                try {
                    Session s = new Session(listener.accept());
                    sessions.add(s);
                    Thread reader = new Thread(s, "stand-in client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in accept");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Closes the listening socket and every connection; {@link #listen(int)} may start it again with the same state. */
    public void stop() {
        try {
            server.close();
            http.stop(0);
            if (relay != null) {
                relay.close();
            }
        } catch (IOException ignored) {
        }
        for (Session s : sessions) {
            s.close();
        }
    }

    public void on(Command command, Handler handler) {
        handlers.put(command, handler);
    }

    /** Replaces the state with the default data set (see {@link State#seed()}). */
    public synchronized void seed() {
        state = State.seed();
    }

    /** The whole state as JSON (users with passwords, cards with their elements, devices, scenes, "conf" side data, ...). */
    public synchronized JsonObject snapshot() {
        return new Gson().toJsonTree(state).getAsJsonObject();
    }

    public int clientCount() {
        return sessions.size();
    }

    // ---- inspection

    /** The "data" of the last request of this command, or null if none came. */
    public synchronized JsonElement lastRequest(Command command) {
        List<JsonElement> l = received.get(command);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
    }

    public synchronized int requestCount(Command command) {
        List<JsonElement> l = received.get(command);
        return l == null ? 0 : l.size();
    }

    /** Waits until at least count requests of this command came; gives the last one or null. */
    public synchronized JsonElement awaitRequest(Command command, int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (requestCount(command) < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return requestCount(command) < count ? null : lastRequest(command);
    }

    /** A copy of the DeviceJSON of a device, or null. */
    public synchronized JsonObject device(int id) {
        JsonObject d = state.device(id);
        return d == null ? null : d.deepCopy();
    }

    /** A copy of a device's state entry for the channel (for transmitters the only entry), or null. */
    public synchronized JsonObject deviceState(int id, int channel) {
        JsonObject d = state.device(id);
        JsonObject e = d == null ? null : State.entry(d, channel);
        return e == null ? null : e.deepCopy();
    }

    /** Adds a receiver of the given model code with the given number of channels; returns its id. */
    public synchronized int addReceiver(int model, String alias, int channels) {
        JsonObject[] entries = new JsonObject[channels];
        for (int i = 0; i < channels; i++) {
            entries[i] = state.channel(i + 1, alias + " " + (i + 1), 0);
        }
        return State.id(state.addDevice(Codes.RECEIVER, model, alias, entries));
    }

    /** Adds a controller user ("admin" or "user" permissions); gives its id. */
    public synchronized int addUser(String login, String password, String permissions) {
        JsonObject u = State.obj("id", state.nextUser++, "login", login, "password", password, "permissions", permissions);
        state.users.add(u);
        return State.id(u);
    }

    /** The id of the device, scene, timer or logic function with this alias, or -1. */
    public synchronized int idOf(String alias) {
        for (List<JsonObject> l : List.of(state.devices, state.scenes, state.timers, state.logicals)) {
            for (JsonObject o : l) {
                if (o.get("alias").getAsString().equals(alias)) {
                    return State.id(o);
                }
            }
        }
        return -1;
    }

    /** A copy of any object (device, scene, timer, logic function) by id, or null. */
    public synchronized JsonObject object(int id) {
        JsonObject o = state.object(id);
        return o == null ? null : o.deepCopy();
    }

    /** Adds a paired device (FuncType and DeviceModel codes as on the wire, one state entry per channel); gives its id. */
    public synchronized int addDevice(int func, int model, String alias, JsonObject... entries) {
        return State.id(state.addDevice(func, model, alias, entries));
    }

    /** Adds a direct link doing the action (DeviceCommand value, 1 = on) on a device channel, or running a scene; gives its list entry (el_id, el_type, alias, action, channel, link). */
    public synchronized JsonObject addDirect(String alias, int id, int channel, int action) {
        JsonObject dev = state.object(id); // a scene's serial is its id
        JsonObject l = DirectsHandlers.create(this, dev.get("type").getAsInt(), dev.get("serial").getAsInt(), alias);
        l.addProperty("channel", channel);
        l.addProperty("action", action);
        return DirectsHandlers.log(l);
    }

    /** Makes a receiver report a newer firmware (receiver details) until UPDATE_RECEIVER installs it. */
    public synchronized void offerUpdate(int id, String newVersion) {
        state.conf.put("rcvDetails:" + id + ":1", State.obj("update_available", true, "update_version", newVersion));
    }

    // ---- pushes

    /** Sends a notification frame with this command and data to every connected client. */
    public void push(Command command, JsonElement data) {
        JsonObject f = State.obj("command", command.getValue(), "status", "notification", "data", data);
        for (Session s : sessions) {
            s.send(f);
        }
    }

    /** Changes keys of a device's state entry and pushes the device-state notification. */
    public synchronized void setDeviceState(int id, int channel, JsonObject changes) {
        JsonObject e = State.entry(state.device(id), channel);
        for (Map.Entry<String, JsonElement> c : changes.entrySet()) {
            e.add(c.getKey(), c.getValue());
        }
        pushDeviceState(id, channel);
    }

    /** Pushes the current state of a device channel (CONTROL_DEVICE notification); phones taking the device channel get its on/off. */
    public synchronized void pushDeviceState(int id, int channel) {
        JsonObject e = State.entry(state.device(id), channel).deepCopy();
        for (String k : new String[]{"alias", "icon", "fav", "fav_ex", "favorite", "last_dir"}) {
            e.remove(k);
        }
        e.addProperty("id", id);
        e.addProperty("channel", channel);
        if (e.has("power")) {
            e.add("state", e.remove("power"));
        }
        push(Command.CONTROL_DEVICE, e);
        if (e.has("state")) {
            NotificationHandlers.pushToPhones(state, "device", State.entry(state.device(id), channel).get("alias"),
                    e.get("state").getAsInt() == 0 ? "Off" : "On");
        }
    }

    /** Sends the server-side login notification (kick) with this error code, e.g. 400. */
    public void kick(int code) {
        push(Command.LOGIN, State.obj("code", code));
    }

    // ---- dispatch

    void later(long delayMs, Runnable action) {
        timer.schedule(() -> {
            synchronized (this) {
                action.run();
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    void receive(Session session, String text) {
        String t = text.trim();
        if (t.isEmpty()) {
            return;
        }
        JsonObject msg;
        try {
            msg = JsonParser.parseString(t).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        JsonElement wire = msg.get("command");
        Command command = command(wire);
        JsonElement data = msg.has("data") ? msg.get("data") : JsonNull.INSTANCE;
        synchronized (this) {
            received.computeIfAbsent(command, k -> new ArrayList<>()).add(data);
            notifyAll();
            Handler h = handlers.get(command);
            if (h == null) {
                return;
            }
            Exchange x = new Exchange(this, session, command, wire, data);
            if (session.user == null && !allowedWithoutLogin(command)) {
                x.reply("error", State.obj("code", Codes.SESSION_INVALID, "message", "Not logged in"), null);
                return;
            }
            try {
                h.handle(x);
            } catch (RuntimeException e) {
                x.fail(Codes.INVALID_DATA, String.valueOf(e));
            }
        }
    }

    private static Command command(JsonElement wire) {
        try {
            return Command.findCommand(wire.getAsInt());
        } catch (RuntimeException e) {
            try {
                return Command.valueOf(wire.getAsString());
            } catch (RuntimeException e2) {
                return Command.NONE;
            }
        }
    }

    private static boolean allowedWithoutLogin(Command c) {
        return c == Command.LOGIN || c == Command.LOGOUT || c == Command.USER_CHANGE_PASSWORD
                || (c.getValue() >= Command.LOGIN_CLOUD_WITH_AUTHORIZATION.getValue() && c != Command.PAIR_EFC_TO_CLOUD
                && c != Command.GET_EFC_LIST_CLOUD_CONNECTED);
    }

    /** One client connection: reads 0x03-ended frames, writes frames as ASCII JSON + 0x03. */
    final class Session implements Runnable {
        private final Socket socket;
        JsonObject user;
        /** The cloud account logged in on this (relay) connection, or null. */
        JsonObject account;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            byte[] buf = new byte[20480];
            try {
                InputStream in = socket.getInputStream();
                int n;
                while ((n = in.read(buf)) > 0) {
                    for (int i = 0; i < n; i++) {
                        if (buf[i] == 3) {
                            receive(this, new String(frame.toByteArray(), StandardCharsets.UTF_8));
                            frame.reset();
                        } else {
                            frame.write(buf[i]);
                        }
                    }
                }
            } catch (IOException ignored) {
            }
            close();
        }

        /** Non-ASCII characters go out as \\u escapes, so a frame never splits a character. */
        synchronized void send(JsonObject frame) {
            String json = frame.toString();
            StringBuilder sb = new StringBuilder(json.length() + 1);
            for (char c : json.toCharArray()) {
                if (c > 126) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append((char) 3);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(sb.toString().getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
