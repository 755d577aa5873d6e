package pl.nortara.model.history.energy;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.history.json.DataJSON;
import pl.nortara.managers.history.json.DataObjectJSON;
import pl.nortara.model.history.History;

/**
 * Energy history of one MEM-21 channel; the type tells the phase ("p1".."p3") or production
 * phase ("pv1".."pv3"). One value per period, -1 where the meter sent nothing; setEmptyPoints pads
 * the series with -2 up to the requested bounds.
 */
public class MEM21History extends History {

    protected final List<Float> points;
    protected final String type;
    protected final int priceKwh;
    private double sumOfAll;
    private float averageMeasurements;

    public MEM21History(DataJSON json, DataObjectJSON data) {
        super(json);
        points = data.getPoints() == null ? new ArrayList<Float>() : new ArrayList<>(data.getPoints());
        type = data.getType();
        priceKwh = data.getPrice_kwh();
    }

    public String getType() {
        return type;
    }

    public int getPrice_kwh() {
        return priceKwh;
    }

    public List<Float> getRevertValue() {
        return points;
    }

    public double getSumOfAll() {
        return sumOfAll;
    }

    public float getAverageMeasurements() {
        return averageMeasurements;
    }

    public boolean isMissingPoints() {
        return points.contains(-1f);
    }

    /**
     * Sums the measured values and averages them per point.
     */
    public void setAvengePoint() {
        sumOfAll = 0;
        int count = 0;
        for (Float p : points) {
            if (p != null && p >= 0) {
                sumOfAll += p;
                count++;
            }
        }
        averageMeasurements = count == 0 ? 0 : (float) (sumOfAll / count);
    }

    /**
     * Undoes the offsets subtracted from the requested period.
     */
    public void moveDateByOffset(Integer offsetReceiver, Integer offsetSensor) {
        dataStart += offsetReceiver;
        dataEnd += offsetSensor;
    }

    /**
     * Pads with -2 points up to bound: after the data when atEnd, else before it.
     */
    public void setEmptyPoints(boolean atEnd, Long bound, Integer dataType) {
        long step = dataResolution > 0 ? dataResolution : stepOf(dataType);
        long count = (atEnd ? bound - dataEnd : dataStart - bound) / step;
        for (long i = 0; i < count; i++) {
            if (atEnd) {
                points.add(-2f);
            } else {
                points.add(0, -2f);
            }
        }
        if (atEnd) {
            dataEnd += count * step;
        } else {
            dataStart -= count * step;
        }
    }

    /**
     * Seconds per point of a DataType code when the reply gives no resolution.
     */
    private static long stepOf(Integer dataType) {
        switch (dataType == null ? -1 : dataType) {
            case 0:
                return 60;
            case 1:
                return 3600;
            case 2:
                return 86400;
            case 3:
                return 604800;
            case 4:
                return 2592000;
            case 5:
                return 31536000;
            default:
                return 3600;
        }
    }
}
