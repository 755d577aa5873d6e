package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server configuration, a JSON object whose "address" is the URL of the onboarding
 * pages and whose "token" is the base URL of their images; other keys name other page sets. A
 * configuration that is not such an object (a plain server name) has none of them.
 */
public class ServerConfigReader {

    public String read(String config) {
        return readAddress(config);
    }

    public String readAddress(String config) {
        return readWithKey(config, "address");
    }

    public String readToken(String config) {
        return readWithKey(config, "token");
    }

    public String baseUrl(String config) {
        return readToken(config);
    }

    /** The value under key, or null. */
    public String readWithKey(String config, String key) {
        try {
            JSONObject object = new JSONObject(config);
            return object.has(key) ? object.getString(key) : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
