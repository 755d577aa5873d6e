/*
 * Holds one block of a day's temperature schedule and carries it between Android components as a
 * Parcelable. writeToParcel writes five ints in a fixed order, and CREATOR reads them back through
 * the five-argument constructor in that same order. The level number stays raw and becomes a
 * ScheduleType only when asked for.
 */
package pl.nortara.model.device.clock;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One block of a day schedule: half-hour slots from start (inclusive) to end (exclusive, 48 =
 * midnight) at one temperature level, with its colour and temperature in tenths of a degree.
 */
public class ClockSchedule implements Parcelable {

    /**
     * Start and end are boxed but only ever set from ints, so they stay non-null and unbox without
     * fault when written to the parcel.
     */
    private Integer startTime = 0;
    private Integer endTime = 0;
    private int scheduleType;
    private Integer color = 0;
    private int temperature;

    public ClockSchedule() {
    }

    public ClockSchedule(int startTime, int endTime, int scheduleType, Integer color, int temperature) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.scheduleType = scheduleType;
        this.color = color;
        this.temperature = temperature;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public ScheduleType getScheduleType() {
        // A level number outside 0..3 comes back as USER.
        return ScheduleType.fromApiNumber(scheduleType);
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeInt(scheduleType);
        // Only the colour can be null, through setColor or the constructor. It is written as 0, so
        // a null colour reads back as 0.
        dest.writeInt(color == null ? 0 : color);
        dest.writeInt(temperature);
    }

    public static final Creator<ClockSchedule> CREATOR = new Creator<ClockSchedule>() {
        @Override
        public ClockSchedule createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads land on start, end, level,
            // colour and temperature in the order they were written.
            return new ClockSchedule(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public ClockSchedule[] newArray(int size) {
            return new ClockSchedule[size];
        }
    };
}
