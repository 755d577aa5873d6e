package unnamed;

import java.nio.charset.Charset;

/**
 * Cuts names to the length the controller accepts.
 */
public class StringUtils2 {

    /** The first maxLength characters of text; shorter text and null come back unchanged. */
    public static String truncate(String text, int maxLength) {
        return text == null || text.length() <= maxLength ? text : text.substring(0, maxLength);
    }

    public static String limit(String text, int maxLength) {
        return truncate(text, maxLength);
    }

    /** The longest start of text, cut between characters, that takes at most maxBytes bytes. */
    public static String truncateToByteLength(String text, int maxBytes) {
        Charset charset = Charset.defaultCharset();
        int end = 0;
        int bytes = 0;
        while (end < text.length()) {
            int next = text.offsetByCodePoints(end, 1);
            bytes += text.substring(end, next).getBytes(charset).length;
            if (bytes > maxBytes) {
                break;
            }
            end = next;
        }
        return text.substring(0, end);
    }
}
