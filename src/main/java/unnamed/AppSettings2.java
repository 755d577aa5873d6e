package unnamed;

/**
 * The same session state as {@link AppSettings}, under the name part of the screens use.
 */
public class AppSettings2 extends AppSettings {
}
