package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

/**
 * A frame of a backup upload: a line of the backup file, or the start or end marker built here.
 */
@JsonAdapter(BackupPayload.Adapter.class)
public class BackupFrame extends BackupPayload {

    public BackupFrame() {
        this(new JsonObject());
    }

    public BackupFrame(JsonObject object) {
        super(object);
    }

    public void putString(String key, String value) {
        object.addProperty(key, value);
    }

    public void putInt(String key, int value) {
        object.addProperty(key, value);
    }
}
