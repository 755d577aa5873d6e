package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The "status" object of a blind calibration reply: the calibration step still running (0 when
 * calibration has finished), the position and the movement.
 */
public class CalibrationState implements Serializable {
    @SerializedName("calibration")
    private int calibration;
    @SerializedName("position")
    private int position;
    @SerializedName("movement")
    private int movement;

    public int getValue() {
        return calibration;
    }

    @Override
    public String toString() {
        return "CalibrationState{calibration=" + calibration + ", position=" + position + ", movement=" + movement + "}";
    }
}
