/*
 * Holds one chart series as an alias, type, unit and list of SinglePoint values, read only through
 * getters. Unlike DataObjectJSON, getPoints returns the list unchanged even when it is empty.
 */
package pl.nortara.managers.history.json;

import java.util.ArrayList;

public class LineChartObjectJSON {
    private String alias;
    private ArrayList<SinglePoint> points;
    private String type;
    private String unit;

    public String getAlias() {
        return this.alias;
    }

    public ArrayList<SinglePoint> getPoints() {
        return this.points;
    }

    public String getType() {
        return this.type;
    }

    public String getUnit() {
        return this.unit;
    }
}
