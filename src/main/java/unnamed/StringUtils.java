package unnamed;

/**
 * Another name for StringUtils2.
 */
public class StringUtils extends StringUtils2 {
}
