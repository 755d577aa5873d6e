package unnamed;

import java.io.IOException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * One object of a configuration backup sent back to the controller (RELOAD_BACKUP data), written
 * as the JSON object it holds.
 */
@JsonAdapter(BackupPayload.Adapter.class)
public class BackupPayload {
    protected final JsonObject object;

    public BackupPayload(JsonObject object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return object.toString();
    }

    /** Writes a payload as its JSON object. */
    public static class Adapter extends TypeAdapter<BackupPayload> {
        @Override
        public void write(JsonWriter out, BackupPayload payload) throws IOException {
            if (payload == null) out.nullValue();
            else out.jsonValue(payload.object.toString());
        }

        @Override
        public BackupPayload read(JsonReader in) {
            return new BackupFrame(JsonParser.parseReader(in).getAsJsonObject());
        }
    }
}
