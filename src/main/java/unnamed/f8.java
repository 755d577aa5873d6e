package unnamed;

import androidx.navigation.NavGraph;
import androidx.navigation.ui.AppBarConfiguration;

/**
 * AndroidX Navigation's AppBarConfiguration under its obfuscated name; a is its Builder.
 */
public class f8 {
    public final AppBarConfiguration configuration;

    public f8(AppBarConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * AppBarConfiguration.Builder: the start destination of the graph is the only top-level one.
     */
    public static class a {
        public final AppBarConfiguration.Builder builder;

        public a(NavGraph graph) {
            builder = new AppBarConfiguration.Builder(graph);
        }

        /**
         * build().
         */
        public f8 a() {
            return new f8(builder.build());
        }
    }
}
