package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Gson's converter object under its obfuscated name: l and h read JSON into a class, u and t write
 * JSON.
 */
public class kw1 {
    public final Gson gson;

    public kw1() {
        this(new Gson());
    }

    public kw1(Gson gson) {
        this.gson = gson;
    }

    /**
     * fromJson(String, Class).
     */
    public <T> T l(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * fromJson(JsonElement, Class); any other object is first turned into its JSON tree.
     */
    public <T> T h(Object json, Class<T> type) {
        return gson.fromJson(json instanceof JsonElement ? (JsonElement) json : gson.toJsonTree(json), type);
    }

    /**
     * toJson(Object).
     */
    public String u(Object src) {
        return gson.toJson(src);
    }

    /**
     * toJson of a parsed JSON tree.
     */
    public String t(Object tree) {
        return gson.toJson(tree);
    }
}
