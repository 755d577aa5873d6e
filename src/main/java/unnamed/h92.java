package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * JSON text parser (Gson's JsonParser).
 */
public class h92 {

    public JsonElement a(String json) {
        return JsonParser.parseString(json);
    }
}
