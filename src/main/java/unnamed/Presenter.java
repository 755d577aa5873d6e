package unnamed;

import pl.nortara.model.logical.LogicalFunction;

/**
 * Presenter of the logical-functions list.
 */
public interface Presenter {

    void loadLogicalFunctions();

    /** Loads the category cards to offer for the function. */
    void fetchCategoryCards(LogicalFunction function);

    void fetchUsersForFunction(LogicalFunction function);

    void onResume();

    void onDestroy();

    default void loadFunctions() {
        loadLogicalFunctions();
    }
}
