package pl.nortara.model.history;

import java.io.Serializable;

import pl.nortara.managers.history.json.HistoryRangeJSON;

/**
 * The period for which a device has saved history (seconds since 1970); hour and month starts give
 * where hourly and monthly data begin. The timezone is the controller's offset.
 */
public class HistoryRangeObj implements Serializable {

    private final long dataStart;
    private final long dataEnd;
    private final long dataStartHours;
    private final long dataStartMonths;
    private final int timeZone;

    public HistoryRangeObj(HistoryRangeJSON json) {
        dataStart = json.getData_start();
        dataEnd = json.getData_end();
        dataStartHours = json.getData_start_hours();
        dataStartMonths = json.getData_start_months() == null ? json.getData_start() : json.getData_start_months();
        timeZone = json.getTimezone();
    }

    public long getData_start() {
        return dataStart;
    }

    public long getDataStart() {
        return dataStart;
    }

    public long getData_end() {
        return dataEnd;
    }

    public long getDataEnd() {
        return dataEnd;
    }

    public long getData_start_hours() {
        return dataStartHours;
    }

    public long getDataStartHours() {
        return dataStartHours;
    }

    public long getData_start_months() {
        return dataStartMonths;
    }

    public long getDataStartMonths() {
        return dataStartMonths;
    }

    public int getTimeZone() {
        return timeZone;
    }
}
