package unnamed;

import androidx.navigation.ui.NavigationUI;

/**
 * AndroidX Navigation's NavigationUI under its obfuscated name.
 */
public final class u33 {
    private u33() {
    }

    /**
     * navigateUp(NavController, AppBarConfiguration): true if the controller went up.
     */
    public static boolean a(b13 navController, f8 configuration) {
        return NavigationUI.navigateUp(navController.controller, configuration.configuration);
    }
}
