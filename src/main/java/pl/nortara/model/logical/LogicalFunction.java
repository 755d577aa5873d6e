/*
 * Builds a logic function from its device entry and one of four kinds of state, with the
 * constructor chosen by the state's type. Each constructor takes the name from the entry's alias,
 * or from the state's alias when the entry has none, and takes the function type from the entry's
 * device code. Only the event constructor fills the counts and the time condition. Each
 * temperature constructor keeps its state object, which getImage later asks for the icon. The lock
 * and changing flags are only stored here, for callers to set and read.
 */
package pl.nortara.model.logical;

import java.util.Comparator;

import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.logical.jsonpojo.LogicalDailyTempStateJson;
import pl.nortara.managers.logical.jsonpojo.LogicalFunctionStateJson;
import pl.nortara.managers.logical.jsonpojo.LogicalSimpleTempStateJson;
import pl.nortara.managers.logical.jsonpojo.LogicalWeeklyTempStateJson;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;

/**
 * A logic function of the controller: an event function (conditions, results, transmitters) or a
 * temperature controller (simple, daily or weekly). Only the state of its own kind is set.
 * Pushes are held back while it is locked or while the user changes its value.
 */
public class LogicalFunction extends EfObject {

    /**
     * Sorts by name ignoring case, and a null name counts as empty text, so it sorts first.
     */
    public static final Comparator<LogicalFunction> COMPARE_BY_NAME = new Comparator<LogicalFunction>() {
        @Override
        public int compare(LogicalFunction a, LogicalFunction b) {
            String na = a.getName() == null ? "" : a.getName();
            String nb = b.getName() == null ? "" : b.getName();
            return na.compareToIgnoreCase(nb);
        }
    };

    /**
     * These counts and the time condition stay 0 or false for temperature controllers.
     */
    private int conditionsCount;
    private int resultsCount;
    private int transmittersCount;
    private boolean timeConditionActive;
    private boolean valid;
    private LogicalSimpleTempStateJson simpleTempStateJson;
    private LogicalDailyTempStateJson dailyTempStateJson;
    private LogicalWeeklyTempStateJson weeklyTempStateJson;
    private boolean active;
    private boolean lockLogicalNotification;
    private boolean changingValue;

    public LogicalFunction(DeviceJSON json, LogicalFunctionStateJson state) {
        super(json.getId(), json.getAlias() != null ? json.getAlias() : state.getAlias(), FuncType.findFunc(json.getDevice()));
        conditionsCount = state.getConditions_count();
        resultsCount = state.getResults_count();
        transmittersCount = state.getTransmitters_count();
        timeConditionActive = state.isTime_condition_active();
        valid = state.isValid();
        active = state.isActive();
    }

    public LogicalFunction(DeviceJSON json, LogicalSimpleTempStateJson state) {
        super(json.getId(), json.getAlias() != null ? json.getAlias() : state.getAlias(), FuncType.findFunc(json.getDevice()));
        // The state object is stored as given; its getters supply the controller settings and the
        // icon later.
        simpleTempStateJson = state;
        valid = state.isValid();
        active = state.isActive();
    }

    public LogicalFunction(DeviceJSON json, LogicalDailyTempStateJson state) {
        super(json.getId(), json.getAlias() != null ? json.getAlias() : state.getAlias(), FuncType.findFunc(json.getDevice()));
        dailyTempStateJson = state;
        valid = state.isValid();
        active = state.isActive();
    }

    public LogicalFunction(DeviceJSON json, LogicalWeeklyTempStateJson state) {
        super(json.getId(), json.getAlias() != null ? json.getAlias() : state.getAlias(), FuncType.findFunc(json.getDevice()));
        weeklyTempStateJson = state;
        valid = state.isValid();
        active = state.isActive();
    }

    public LogicalSimpleTempStateJson getSimpleTempStateJson() {
        return simpleTempStateJson;
    }

    public LogicalDailyTempStateJson getDailyTempStateJson() {
        return dailyTempStateJson;
    }

    public LogicalWeeklyTempStateJson getWeeklyTempStateJso() {
        return weeklyTempStateJson;
    }

    public int getConditionsCount() {
        return conditionsCount;
    }

    public int getResultsCount() {
        return resultsCount;
    }

    public int getTransmittersCount() {
        return transmittersCount;
    }

    public boolean isTimeConditionActive() {
        return timeConditionActive;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * This changes only this object's flag, since nothing here writes back to the state objects.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isLockLogical() {
        return lockLogicalNotification;
    }

    public void setLockLogicalNotification(Boolean lockLogicalNotification) {
        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        this.lockLogicalNotification = lockLogicalNotification;
    }

    public boolean isChangingValue() {
        return changingValue;
    }

    public void setChangingValue(boolean changingValue) {
        this.changingValue = changingValue;
    }

    @Override
    public String getImage() {
        // The states are checked in the order simple, daily, weekly. Each constructor sets at most
        // one of them, and an event function sets none, so it gets null.
        if (simpleTempStateJson != null) {
            return simpleTempStateJson.getIconString();
        }
        if (dailyTempStateJson != null) {
            return dailyTempStateJson.getIconString();
        }
        if (weeklyTempStateJson != null) {
            return weeklyTempStateJson.getIconString();
        }
        return null;
    }
}
