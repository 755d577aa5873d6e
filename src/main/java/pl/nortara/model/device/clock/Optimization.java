package pl.nortara.model.device.clock;

import java.util.List;

/**
 * Day schedule of a weekly temperature logic function: {id, day, time, temperatures}, where
 * temperatures holds the level of each half-hour slot.
 */
public class Optimization {

    private int id;
    private int day;
    private String time;
    private List<Integer> temperatures;

    public int getId() {
        return id;
    }

    public int getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public List<Integer> getTemperatures() {
        return temperatures;
    }
}
