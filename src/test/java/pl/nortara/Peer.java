package pl.nortara;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import pl.pelvovik.extafreenew.AppTestSupport;
import unnamed.ConnectionState;
import unnamed.SocketEndpoint;

/**
 * The controller end of the app's connection for tests that need frames the stand-in never sends:
 * takes the client's 0x03-ended frames and writes raw text back.
 */
public final class Peer {
    private final ServerSocket server;
    private Socket socket;
    private final BlockingQueue<String> frames = new LinkedBlockingQueue<>();

    public Peer() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    }

    /**
     * Points the app's connection at the port, starts it and waits until it is up (streams set), after any client
     * thread of an earlier test has ended (its last act logs the app out).
     */
    public static void startClient(int port) throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("TCPClient")) {
                t.join(5000);
            }
        }
        ConnectionState.get().setConnectionMethod(new SocketEndpoint("127.0.0.1", port));
        ConnectionState.get().connect();
        AppTestSupport.await("connection", () -> !TCPClient.getInstance().disconnected);
    }

    /** Connects the app to this peer and takes the connection. */
    public Peer connect() throws Exception {
        startClient(server.getLocalPort());
        server.setSoTimeout(15000);
        socket = server.accept();
        Socket s = socket;
        Thread t = new Thread(() -> {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            try {
                InputStream in = s.getInputStream();
                for (int b; (b = in.read()) >= 0; ) {
                    if (b == 3) {
                        frames.add(new String(frame.toByteArray(), StandardCharsets.UTF_8));
                        frame.reset();
                    } else {
                        frame.write(b);
                    }
                }
            } catch (IOException ignored) {
            }
        }, "test peer");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void write(String raw) throws IOException {
        socket.getOutputStream().write(raw.getBytes(StandardCharsets.UTF_8));
        socket.getOutputStream().flush();
    }

    /** Writes a reply frame {"command", "status", "data"} plus top-level keys given as key, value pairs. */
    public void reply(int command, String status, Object data, Object... top) throws Exception {
        JSONObject f = new JSONObject().put("command", command).put("status", status).put("data", data);
        for (int i = 0; i < top.length; i += 2) {
            f.put((String) top[i], top[i + 1]);
        }
        write(f + "\03");
    }

    /** The next frame the client sent (heartbeats included), or null after the wait. */
    public String next(long ms) throws InterruptedException {
        return frames.poll(ms, TimeUnit.MILLISECONDS);
    }

    /** The next request frame, skipping heartbeats. */
    public JSONObject request() throws Exception {
        String f;
        do {
            f = next(5000);
            if (f == null) {
                throw new AssertionError("no request came");
            }
        } while (f.trim().isEmpty());
        return new JSONObject(f);
    }

    public void close() throws IOException {
        server.close();
        if (socket != null) {
            socket.close();
        }
    }
}
