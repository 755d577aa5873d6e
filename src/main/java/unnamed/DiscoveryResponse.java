package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A reply to one of the two discovery queries (LLMNR, name "efc01_XXXX" or "thc01_XXXX"). It is
 * valid when it answers one of them: the same id, the response flag set, at least one answer, and
 * the question name with the same prefix. mac is the controller's 4-character id from that name.
 */
public class DiscoveryResponse {
    public boolean valid;
    public String mac;
    public String name;
    public String data;
    public String buffer;

    public DiscoveryResponse(byte[] reply, byte[] query, byte[] fallbackQuery) {
        buffer = Arrays.toString(reply);
        if (reply == null || reply.length < 28 || query == null) {
            return;
        }
        byte[] matched = answers(reply, query) ? query : fallbackQuery != null && answers(reply, fallbackQuery) ? fallbackQuery : null;
        if (matched == null) {
            return;
        }
        name = new String(reply, 13, 10, StandardCharsets.US_ASCII);
        mac = new String(reply, 19, 4, StandardCharsets.US_ASCII);
        data = name;
        valid = true;
    }

    private static boolean answers(byte[] reply, byte[] query) {
        if (reply[0] != query[0] || reply[1] != query[1] || (reply[2] & 0x80) == 0) {
            return false;
        }
        int questions = ((reply[4] & 0xff) << 8) | (reply[5] & 0xff);
        int answers = ((reply[6] & 0xff) << 8) | (reply[7] & 0xff);
        if (questions != 1 || answers < 1 || reply[12] != 10) {
            return false;
        }
        for (int i = 13; i < 19; i++) {
            if (reply[i] != query[i]) return false;
        }
        return true;
    }
}
