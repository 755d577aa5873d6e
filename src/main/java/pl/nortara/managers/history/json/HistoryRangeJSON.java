/*
 * Describes the parameters of one history range: id, channel, start and end as longs, type,
 * resolution, length, value type, timezone and a powered flag, each with a getter and setter. Two
 * optional starts, for hours and for months, have no setters. Both fall back to data_start when
 * unset, so callers can always ask for them. toString leaves those two out.
 */
package pl.nortara.managers.history.json;

public class HistoryRangeJSON {
    private int channel;
    private long data_end;
    private int data_length;
    private int data_resolution;
    private long data_start;
    /**
     * Boxed so that an absent value can be told apart from zero; the getters below treat null as
     * missing.
     */
    private Long data_start_hours;
    private Long data_start_months;
    private int data_type;
    private int data_value_type;
    private int id;
    private boolean is_powered;
    private int timezone;

    public int getChannel() {
        return this.channel;
    }

    public long getData_end() {
        return this.data_end;
    }

    public int getData_length() {
        return this.data_length;
    }

    public int getData_resolution() {
        return this.data_resolution;
    }

    public long getData_start() {
        return this.data_start;
    }

    /**
     * Returns a primitive long. With data_start_hours null and data_start 1000, it returns 1000.
     */
    public long getData_start_hours() {
        Long dataStartHours = this.data_start_hours;
        return dataStartHours != null ? dataStartHours.longValue() : this.data_start;
    }

    /**
     * Unlike the hours getter, this returns a boxed Long. It is still never null, because the
     * fallback boxes data_start.
     */
    public Long getData_start_months() {
        Long dataStartMonths = this.data_start_months;
        return dataStartMonths != null ? dataStartMonths.longValue() : Long.valueOf(this.data_start);
    }

    public int getData_type() {
        return this.data_type;
    }

    public int getData_value_type() {
        return this.data_value_type;
    }

    public int getId() {
        return this.id;
    }

    public int getTimezone() {
        return this.timezone;
    }

    public boolean isIs_powered() {
        return this.is_powered;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setData_end(long dataEnd) {
        this.data_end = dataEnd;
    }

    public void setData_length(int dataLength) {
        this.data_length = dataLength;
    }

    public void setData_resolution(int dataResolution) {
        this.data_resolution = dataResolution;
    }

    public void setData_start(long dataStart) {
        this.data_start = dataStart;
    }

    public void setData_type(int dataType) {
        this.data_type = dataType;
    }

    public void setData_value_type(int dataValueType) {
        this.data_value_type = dataValueType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_powered(boolean isPowered) {
        this.is_powered = isPowered;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    /**
     * data_start_hours and data_start_months are not printed, so two objects that differ only
     * there log the same text.
     */
    public String toString() {
        return "HistoryRangeJSON{id=" + this.id + ", channel=" + this.channel + ", data_start=" + this.data_start + ", data_end=" + this.data_end + ", data_type=" + this.data_type + ", data_resolution=" + this.data_resolution + ", data_length=" + this.data_length + ", data_value_type=" + this.data_value_type + ", timezone=" + this.timezone + ", is_powered=" + this.is_powered + '}';
    }
}
