package unnamed;

import android.view.Menu;

/**
 * Adds nothing to Menu; it only gives it a distinct type.
 */
public interface OptionsMenu extends Menu {
}
