/*
 * Exposes R.id.view_tree_saved_state_registry_owner as a static int, assigned when the class is
 * initialized.
 */
package unnamed;

public abstract class ViewTreeIds {
    public static final int view_tree_saved_state_registry_owner;

    static {
        view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    }
}
