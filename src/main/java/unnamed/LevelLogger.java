/*
 * Pairs a LogWriter with a fixed level and fixed timestamp and stack-trace flags, so callers pass
 * only a message or a template with up to three sources. Each log overload forwards to
 * LogWriter.write and fills the unused source slots with null.
 */
package unnamed;

import java.util.Objects;

public final class LevelLogger {
    public final LogWriter logWriter;
    public final int level;
    public final boolean withTimestamp;
    public final boolean withStackTrace;

    public LevelLogger(LogWriter logWriter, int level, boolean withTimestamp, boolean withStackTrace) {
        // A null writer fails here at construction instead of at the first log call.
        this.logWriter = Objects.requireNonNull(logWriter);
        this.level = level;
        this.withTimestamp = withTimestamp;
        this.withStackTrace = withStackTrace;
    }

    public final void log(String message) {
        logWriter.write(level, withTimestamp, withStackTrace, message, null, null, null);
    }

    public final void log(String template, Object source) {
        logWriter.write(level, withTimestamp, withStackTrace, template, source, null, null);
    }

    public final void log(String template, Object source1, Object source2) {
        logWriter.write(level, withTimestamp, withStackTrace, template, source1, source2, null);
    }

    public final void log(String template, Object source1, Object source2, Object source3) {
        logWriter.write(level, withTimestamp, withStackTrace, template, source1, source2, source3);
    }
}
