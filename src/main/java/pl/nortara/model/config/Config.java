package pl.nortara.model.config;

import java.io.Serializable;

/**
 * The conf of a transmitter bound to a receiver channel, as FETCH_ASSIGN_TRANSMITTERS gives it:
 * {type, value_1..value_4, time}.
 */
public class Config implements Serializable {

    private int type;
    private Integer value_1;
    private Integer value_2;
    private Integer value_3;
    private Integer value_4;
    private Integer time;

    public int getType() {
        return type;
    }

    /**
     * Button value n (1..4), 0 when absent.
     */
    public int getValue(int n) {
        Integer[] values = {value_1, value_2, value_3, value_4};
        return n >= 1 && n <= 4 && values[n - 1] != null ? values[n - 1] : 0;
    }

    public int getTime() {
        return time == null ? 0 : time;
    }
}
