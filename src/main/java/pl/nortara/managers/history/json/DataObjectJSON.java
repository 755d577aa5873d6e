/*
 * Carries one data series with its alias, device serial, price fields, type, unit and a list of
 * float points. Every field except type has a setter. getPoints changes the stored list when it is
 * empty, so reading the points can change the object.
 */
package pl.nortara.managers.history.json;

import java.util.ArrayList;

public class DataObjectJSON {
    private String alias;
    private int device_serial;
    private ArrayList<Float> points;
    private int price_currency;
    private int price_kwh;
    private String type;
    private String unit;

    public String getAlias() {
        return this.alias;
    }

    public int getDevice_serial() {
        return this.device_serial;
    }

    public ArrayList<Float> getPoints() {
        // The placeholder goes into the stored list itself. Later calls therefore see a
        // one-element list holding -1 rather than an empty list, until setPoints replaces it.
        if (this.points.size() > 0) {
            return this.points;
        }
        // An empty series gets a single -1 placeholder point
        this.points.add(Float.valueOf(-1.0f));
        return this.points;
    }

    public int getPrice_currency() {
        return this.price_currency;
    }

    public int getPrice_kwh() {
        return this.price_kwh;
    }

    public String getType() {
        return this.type;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDevice_serial(int deviceSerial) {
        this.device_serial = deviceSerial;
    }

    public void setPoints(ArrayList<Float> points) {
        this.points = points;
    }

    public void setPrice_currency(int priceCurrency) {
        this.price_currency = priceCurrency;
    }

    public void setPrice_kwh(int priceKwh) {
        this.price_kwh = priceKwh;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
