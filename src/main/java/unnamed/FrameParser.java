package unnamed;

import com.google.gson.JsonParser;

/**
 * Reads a line of a backup file (one object as the controller sent it) into a frame.
 */
public class FrameParser {

    public static BackupFrame parse(String line) {
        return new BackupFrame(JsonParser.parseString(line).getAsJsonObject());
    }
}
