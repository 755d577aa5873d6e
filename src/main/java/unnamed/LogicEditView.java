/*
 * Some defaults are empty and drop their argument, so those callbacks have no effect. Others
 * forward under different meanings than their names suggest: setProgress toggles the save button,
 * and showItem opens a result dialog only for an Integer position. Of the defaults, only
 * setSplashBusy comes from SplashBusyCallback.
 */
package unnamed;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.json.LogicalFunctionConfiguration;
import pl.nortara.model.logical.json.SceneObject;

/**
 * Results tab of a logical function. The second group names LogicEditPresenter's callbacks and
 * routes each to the tab's method.
 */
public interface LogicEditView extends SplashBusyCallback {

    boolean isVisibleForUser();

    void showLoading(boolean show);

    void setSaveEnabled(boolean enable);

    void showReceiversStateDialog(List receivers);

    void addElement(SceneObject sceneObject);

    void clearResults();

    void removeElement(EfObject object);

    void showRelationDialog(EfObject logicObject, int position);

    void onAction(UiAction action);

    void showResultDialog(int position);

    void editScene(int position);

    void showDelayDialog(int position);

    void showDeleteDialog(EfObject object);

    void showButtons();

    void setElements(List list);

    void refreshList();

    void onResultsChanged();

    void dismissDialog(String tag);

    /** The conditions tab built the configuration to save under this function id. */
    void onConfigurationLoaded(int id, LogicalFunctionConfiguration config);

    void onPageScrolled(int position, float positionOffset);

    void saveResultAndFinish();

    /**
     * True while the tab is shown to the user.
     */
    default boolean isActive() {
        return isVisibleForUser();
    }

    default void setLoading(boolean loading) {
        showLoading(loading);
    }

    /**
     * The busy flag drives the same indicator as setLoading, so both paths control one spinner.
     */
    @Override
    default void setSplashBusy(boolean busy) {
        showLoading(busy);
    }

    default void showDevices(List devices) {
        showReceiversStateDialog(devices);
    }

    /**
     * The flag means the results changed; it enables or disables saving and shows no progress.
     */
    default void setProgress(boolean changed) {
        setSaveEnabled(changed);
    }

    default void setSceneResult(SceneObject sceneObject) {
        addElement(sceneObject);
    }

    default void clear() {
        clearResults();
    }

    default void showObject(EfObject object, int index) {
        showRelationDialog(object, index);
    }

    default void showLogicEvent(UiAction action) {
        onAction(action);
    }

    default void refreshConditions() {
        refreshList();
    }

    /** A result row asked for its menu; the item is the row position. */
    default void showItem(Object item) {
        // Any non-Integer is ignored and no dialog opens; showItem(2) calls showResultDialog(2).
        if (item instanceof Integer) {
            showResultDialog((Integer) item);
        }
    }

    /**
     * Left empty, like showData, updateData, setSelection and updateValue, so the value is
     * discarded.
     */
    default void setValue(int value) {
    }

    default void showData(Object data) {
    }

    /**
     * refreshView and refreshConditions both end in refreshList.
     */
    default void refreshView() {
        refreshList();
    }

    default void updateData(Object data) {
    }

    default void setSelection(Object selection, int position) {
    }

    /**
     * A saved configuration is handled like a loaded one, through onConfigurationLoaded with the
     * same id.
     */
    default void onConfigurationSaved(int id, LogicalFunctionConfiguration configuration) {
        onConfigurationLoaded(id, configuration);
    }

    default void setResults(Object results) {
        // An unchecked cast: results must be a List or null, or a ClassCastException is thrown.
        setElements((List) results);
    }

    default void refreshResults() {
        onResultsChanged();
    }

    default void updateValue(int value) {
    }
}
