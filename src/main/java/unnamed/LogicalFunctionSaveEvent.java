/*
 * Holds an id, an action code and a configuration in final fields, with a getter for each;
 * getConfiguration and getElement return the same configuration object.
 */
package unnamed;

import pl.nortara.model.logical.json.LogicalFunctionConfiguration;

/** A logical function configuration to save, with the action code. */
public class LogicalFunctionSaveEvent {

    public final int id;
    public final int action;
    public final LogicalFunctionConfiguration configuration;

    public LogicalFunctionSaveEvent(int id, int action, LogicalFunctionConfiguration configuration) {
        this.id = id;
        this.action = action;
        this.configuration = configuration;
    }

    public int getId() {
        return id;
    }

    public int getAction() {
        return action;
    }

    public LogicalFunctionConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Second name for the configuration: it returns the same reference as getConfiguration.
     */
    public LogicalFunctionConfiguration getElement() {
        return configuration;
    }
}
