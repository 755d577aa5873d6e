package pl.nortara.model.history;

import java.io.Serializable;

import pl.nortara.managers.history.json.DataJSON;

/**
 * One series of saved history (GET_SAVED_HISTORY): the requested period (seconds since 1970),
 * averaging, resolution (seconds between points) and data type.
 */
public abstract class History implements Serializable {

    protected long dataStart;
    protected long dataEnd;
    protected int dataAverage;
    protected int dataResolution;
    protected int dataType;

    public History(DataJSON json) {
        dataStart = json.getData_start();
        dataEnd = json.getData_end();
        dataAverage = json.getData_average();
        dataResolution = json.getData_resolution();
        dataType = json.getData_type();
    }

    public long getData_start() {
        return dataStart;
    }

    public long getData_end() {
        return dataEnd;
    }

    public int getData_average() {
        return dataAverage;
    }

    public int getData_type() {
        return dataType;
    }
}
