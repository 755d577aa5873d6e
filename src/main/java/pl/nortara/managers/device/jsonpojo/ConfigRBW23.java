package pl.nortara.managers.device.jsonpojo;

import java.io.Serializable;

/**
 * Scene "config" of an RBW23-like output: the working state and an optional time.
 */
public class ConfigRBW23 implements Serializable {
    private int state;
    private Integer time;

    public ConfigRBW23(int state) {
        this.state = state;
    }

    public ConfigRBW23(int state, int time) {
        this.state = state;
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
