package unnamed;

/**
 * Static hooks that do nothing.
 */
public abstract class LogHooks {

    /**
     * The bodies are empty, so calls to these hooks have no effect.
     */
    public static void onLevelTwo(int event) {
    }

    public static void onLevelThree(int warning) {
    }

    public static void onLevelOne(int error) {
    }
}
