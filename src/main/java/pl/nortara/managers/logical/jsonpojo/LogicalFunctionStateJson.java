/*
 * Carries the state of one logical function: its alias, counts of conditions, results and
 * transmitters, active and valid flags, and the linked time condition's id and activity flag. It
 * holds data only; every field has a plain getter and setter with no checks or derived values.
 */
package pl.nortara.managers.logical.jsonpojo;

public class LogicalFunctionStateJson {

    private String alias;
    private int conditions_count;
    private int results_count;
    private int transmitters_count;
    private boolean active;
    private boolean time_condition_active;
    private boolean valid;
    /**
     * Read and written through two pairs of accessors, getTimeConditionId/setTimeConditionId and
     * getTime_condition_id/setTime_condition_id, which share this one field.
     */
    private int time_condition_id;


    public String getAlias() {
        return alias;
    }

    public int getConditions_count() {
        return conditions_count;
    }

    public int getResults_count() {
        return results_count;
    }

    public int getTimeConditionId() {
        return time_condition_id;
    }

    public int getTime_condition_id() {
        return time_condition_id;
    }

    public int getTransmitters_count() {
        return transmitters_count;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isTime_condition_active() {
        return time_condition_active;
    }

    public boolean isValid() {
        return valid;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setConditions_count(int conditions_count) {
        this.conditions_count = conditions_count;
    }

    public void setResults_count(int results_count) {
        this.results_count = results_count;
    }

    public void setTimeConditionId(int timeConditionId) {
        this.time_condition_id = timeConditionId;
    }

    public void setTime_condition_active(boolean time_condition_active) {
        this.time_condition_active = time_condition_active;
    }

    public void setTime_condition_id(int time_condition_id) {
        this.time_condition_id = time_condition_id;
    }

    public void setTransmitters_count(int transmitters_count) {
        this.transmitters_count = transmitters_count;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public String toString() {
        // Lists only alias, active, valid and time_condition_id; the three counts and
        // time_condition_active are left out of the text.
        return "LogicalFunctionStateJson{" + "alias='" + alias + '\'' + ", active=" + active + ", valid=" + valid + ", time_condition_id=" + time_condition_id + '}';
    }


}
