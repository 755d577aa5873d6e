package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

/**
 * AndroidX Navigation's NavController under its obfuscated name; it forwards to the controller it
 * wraps.
 */
public class b13 {
    public final NavController controller;

    public b13(NavController controller) {
        this.controller = controller;
    }

    /**
     * getGraph().
     */
    public NavGraph t() {
        return controller.getGraph();
    }

    /**
     * navigate(int): follows an action or goes to a destination by id.
     */
    public void E(int resId) {
        controller.navigate(resId);
    }
}
