/*
 * Wraps one line of sensor history. The shared period fields come from the reply through History,
 * and the points, type and unit come from the line. A missing point list is replaced by an empty
 * one, and the field is final, so getPoints never returns null.
 */
package pl.nortara.model.history.sensor;

import java.util.ArrayList;

import pl.nortara.managers.history.json.DataJSON;
import pl.nortara.managers.history.json.LineChartObjectJSON;
import pl.nortara.managers.history.json.SinglePoint;
import pl.nortara.model.history.History;

/**
 * A line of sensor history: timed points with their type and unit.
 */
public class SensorHistory extends History {

    private final ArrayList<SinglePoint> points;
    private final String type;
    private final String unit;

    public SensorHistory(DataJSON json, LineChartObjectJSON line) {
        super(json);
        points = line.getPoints() == null ? new ArrayList<SinglePoint>() : line.getPoints();
        type = line.getType();
        unit = line.getUnit();
    }

    public ArrayList<SinglePoint> getPoints() {
        return points;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }
}
