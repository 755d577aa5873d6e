package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the maker's onboarding server: serves the JSON documents of stubs/onboarding over HTTP on
 * 127.0.0.1 (GET /NAME answers stubs/onboarding/NAME.json; a missing one answers 404). The app finds it
 * through the setting server_factory_data, the JSON object {@link #config()} gives: "address" is the
 * document with the first-start "pages" and the "versions", "token" the base of the slide images, and
 * each version's key names its own document.
 */
public final class OnboardingServer {
    private static final Path DOCUMENTS = Paths.get("stubs/onboarding");

    private final HttpServer http;

    private OnboardingServer(HttpServer http) {
        this.http = http;
    }

    public static OnboardingServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            Path file = DOCUMENTS.resolve(exchange.getRequestURI().getPath().substring(1) + ".json").normalize();
            byte[] body = file.startsWith(DOCUMENTS) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        http.start();
        return new OnboardingServer(http);
    }

    /** Runs the server on 127.0.0.1:20480 (or the port given) and prints the server_factory_data value that points the app at it. */
    public static void main(String[] args) throws Exception {
        OnboardingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 20480);
        System.out.println("Onboarding server on 127.0.0.1:" + server.getPort() + "; server_factory_data = " + server.config());
        Thread.currentThread().join();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value of the app's setting server_factory_data for this server. */
    public String config() throws IOException {
        String base = "http://127.0.0.1:" + getPort();
        JsonObject config = State.obj("address", base + "/versions", "token", base + "/img/");
        for (JsonElement v : JsonParser.parseString(Files.readString(DOCUMENTS.resolve("versions.json")))
                .getAsJsonObject().getAsJsonArray("versions")) {
            String key = v.getAsJsonObject().get("key").getAsString();
            config.addProperty(key, base + "/" + key);
        }
        return config.toString();
    }

    public void stop() {
        http.stop(0);
    }
}
