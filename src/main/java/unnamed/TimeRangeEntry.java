/*
 * Value type for a named time range with start and end times; instances come from the Builder
 * returned by builder(), whose concrete class is zf.b.
 */
package unnamed;

public abstract class TimeRangeEntry {
    public static TimeRangeEntry.Builder builder(){
        return new zf.b();
    }
    public abstract long getEndTime();
    public abstract long getStartTime();
    public abstract String getName();
    public static abstract class Builder {
        public abstract Builder setStartTime(long startTime);

        public abstract Builder setEndTime(long endTime);

        public abstract Builder setName(String name);

        public abstract TimeRangeEntry build();
    }
}
