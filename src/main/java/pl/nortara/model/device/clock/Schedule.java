package pl.nortara.model.device.clock;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A day schedule as the controller sends and takes it: the level (0..3) of each of the 48
 * half-hour slots, the four level temperatures (tenths of a degree) and colours, and the current
 * time ("HH:mm") and temperature of the device.
 */
public class Schedule implements Serializable {

    private String time;
    private int temperature;
    @SerializedName("global_temperatures")
    private List<Integer> globalTemperatures;
    private List<Integer> colors;
    private List<Integer> temperatures;

    public Schedule(String time, int temperature, List<Integer> globalTemperatures, List<Integer> colors, List<Integer> temperatures) {
        this.time = time;
        this.temperature = temperature;
        this.globalTemperatures = globalTemperatures;
        this.colors = colors;
        this.temperatures = temperatures;
    }

    public String getTime() {
        return time;
    }

    public int getTemperature() {
        return temperature;
    }

    public List<Integer> getGlobalTemperatures() {
        return globalTemperatures;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getTemperatures() {
        return temperatures;
    }

    public void setTemperatures(List<Integer> temperatures) {
        this.temperatures = temperatures;
    }

    @Override
    public String toString() {
        return "Schedule{time=" + time + ", temperature=" + temperature + ", globalTemperatures=" + globalTemperatures
                + ", colors=" + colors + ", temperatures=" + temperatures + "}";
    }
}
