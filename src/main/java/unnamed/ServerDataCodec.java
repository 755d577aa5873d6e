package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Encodes the server-list file: its JSON text as one line of Base64. */
public class ServerDataCodec {

    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static JSONObject decode(String line) throws JSONException {
        return new JSONObject(new String(Base64.decode(line, Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
