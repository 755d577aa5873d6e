/*
 * Serializable root of a logic function's settings: an id, an ordered list of condition blocks and
 * the results run when they hold.
 */
package pl.nortara.model.logical.json;

import java.io.Serializable;
import java.util.List;

/**
 * Configuration of an event logic function, read and sent as {id, conditions, results}.
 */
public class LogicalFunctionConfiguration implements Serializable {

    /**
     * Has a setter but no getter in this class, so it is only ever written here.
     */
    private int id;
    private List<Condition> conditions;
    private Results results;

    public void setId(int id) {
        this.id = id;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }
}
