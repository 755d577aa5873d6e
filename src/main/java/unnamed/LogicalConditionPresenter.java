package unnamed;

import java.util.List;

import pl.nortara.managers.logical.LogicalManager;
import pl.nortara.model.logical.json.LogicalFunctionConfiguration;
import pl.nortara.model.logical.json.Results;

/**
 * Presenter of the conditions tab of a logical function.
 */
public interface LogicalConditionPresenter {

    void loadConfiguration(int id);

    /** Loads the transmitters a condition can use. */
    void loadTransmitters();

    /** Reloads the sensors a condition can use. */
    void refresh();

    LogicalFunctionConfiguration buildConfiguration(List commands);

    void saveLogicalFunction(int id, List commands, Results results, LogicalManager.OnLogicalFunctionResponseListener listener);

    void updateConfiguration(LogicalFunctionConfiguration configuration, LogicalManager.OnLogicalFunctionResponseListener listener);

    void onDestroy();
}
