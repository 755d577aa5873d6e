package unnamed;

import de.greenrobot.event.EventBus;
import java.util.List;

import pl.nortara.model.logical.json.Results;
import pl.nortara.model.logical.json.SceneObject;

/**
 * Presenter of the results tab of a logical function. The tab calls the second group; the
 * defaults route them to the methods LogicEditPresenter implements.
 */
public interface LogicPresenter {

    void loadConfig(int id);

    void loadReceiverDevices();

    /** Saves the function's conditions together with the given results. */
    void saveLogicalFunction(int id, Results results, List conditions);

    /** Hands the chosen scene result (or none) to the conditions tab for saving. */
    void postConfiguration(int id, SceneObject result);

    void resetView();

    void onDestroy();

    default void loadResults(int id) {
        loadConfig(id);
    }

    default void loadReceivers() {
        loadReceiverDevices();
    }

    default void saveConfiguration(int id, Results results, List conditions) {
        saveLogicalFunction(id, results, conditions);
    }

    default void saveResult(int id, SceneObject result) {
        postConfiguration(id, result);
    }

    /** The conditions tab builds the configuration and saves the whole function. */
    default void save() {
        EventBus.getDefault().post(new SaveLogicalEvent(0));
    }
}
