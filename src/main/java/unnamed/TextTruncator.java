package unnamed;

/**
 * Another name for StringUtils2.
 */
public class TextTruncator extends StringUtils2 {
}
