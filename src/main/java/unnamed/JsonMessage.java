package unnamed;

import java.io.IOException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * A JSON object read back from its text, kept as written (numbers and nulls unchanged), so keys
 * can be dropped before it is sent.
 */
@JsonAdapter(JsonMessage.Adapter.class)
public class JsonMessage {
    private final JsonObject object;

    public JsonMessage(JsonObject object) {
        this.object = object;
    }

    public boolean contains(String key) {
        return object.has(key);
    }

    public void remove(String key) {
        object.remove(key);
    }

    @Override
    public String toString() {
        return object.toString();
    }

    /** Reads and writes the message as its JSON object. */
    public static class Adapter extends TypeAdapter<JsonMessage> {
        @Override
        public void write(JsonWriter out, JsonMessage message) throws IOException {
            out.jsonValue(message.toString());
        }

        @Override
        public JsonMessage read(JsonReader in) {
            return new JsonMessage(JsonParser.parseReader(in).getAsJsonObject());
        }
    }
}
