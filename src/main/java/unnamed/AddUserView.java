/*
 * View callbacks for an empty-state screen and an add-user action, on top of BaseView.
 */
package unnamed;

public interface AddUserView extends BaseView {
    void onEmptyState();
    void onAddUserClick();
}
