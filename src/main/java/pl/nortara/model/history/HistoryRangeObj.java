package pl.nortara.model.history;

import java.io.Serializable;
import java.util.Date;

import pl.nortara.managers.history.json.HistoryRangeJSON;

/**
 * The period for which a device has saved history (seconds since 1970); hour and month starts give
 * where hourly and monthly data begin; the camel-case getters give the same instants as Dates. The
 * timezone is the controller's offset.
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

    public Date getDataStart() {
        return new Date(dataStart * 1000);
    }

    public long getData_end() {
        return dataEnd;
    }

    public Date getDataEnd() {
        return new Date(dataEnd * 1000);
    }

    public long getData_start_hours() {
        return dataStartHours;
    }

    public Date getDataStartHours() {
        return new Date(dataStartHours * 1000);
    }

    public long getData_start_months() {
        return dataStartMonths;
    }

    public Date getDataStartMonths() {
        return new Date(dataStartMonths * 1000);
    }

    public int getTimeZone() {
        return timeZone;
    }
}
