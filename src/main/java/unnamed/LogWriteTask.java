package unnamed;

import android.util.Log;

import java.util.Objects;

/**
 * A {@link Runnable} that formats a log message and persists it
 * once the persisted config is initialized.
 */
public final class LogWriteTask implements Runnable {

    /** Index into "01VDIWEA?" selecting the level character. */
    public final int code;

    /** The format String. */
    public final String format;

    /** The additional {@link Object} formatting arguments. */
    public final Object arg1, arg2, arg3;

    /** The {@link LogWriter} */
    public final LogWriter logger;

    /**
     * Constructor which sets the {@link LogWriter} and additional
     * information.
     *
     * @param logger The {@link LogWriter}
     * @param code Index into "01VDIWEA?" selecting the level character
     * @param format The format String
     * @param optionalArg1 The first argument
     * @param optionalArg2 The second argument
     * @param optionalArg3 The third argument
     */
    public LogWriteTask(LogWriter logger, int code, String format, Object optionalArg1, Object optionalArg2, Object optionalArg3) {
        this.code = code;
        this.format = format;
        this.arg1 = optionalArg1;
        this.arg2 = optionalArg2;
        this.arg3 = optionalArg3;
        this.logger = Objects.requireNonNull(logger);
    }

    @Override
    public final void run() {
        final LogWriter logger = this.logger;
        PersistedConfig persistedConfig = logger.appContext.getPersistedConfig();
        // Persist only once the config is initialized
        if(persistedConfig.isInitialized()){
            // '\0' means no prefix is chosen yet. It is chosen once: 'C' when settings are
            // enabled, else 'c'.
            if (logger.getPrefix() == '\0') {
                AppContext appContext = logger.appContext;
                if ((appContext.getSettings().isEnabled())) {
                    appContext.getConfig();
                    logger.setPrefix('C');
                } else {
                    appContext.getConfig();
                    logger.setPrefix('c');
                }
            }
            // A negative version means unset; it is filled in once and then reused.
            if (logger.getVersion() < 0L) {
                logger.appContext.getSettings().getVersion();
                logger.setVersion(133005L);
            }
            int code = this.code;
            char tableName = logger.getPrefix();
            long version = logger.getVersion();
            // code must be 0 to 8, or charAt throws StringIndexOutOfBoundsException.
            char LOG_LEVEL_MAPPING = "01VDIWEA?".charAt(code);
            String formattedArgString = LogWriter.formatMessage(true, this.format, this.arg1, this.arg2, this.arg3);
            // Sized to the exact output. Example: level 'E', prefix 'C', version 133005, message
            // "boom" gives "2EC133005:boom", which is 14 characters.
            int valueCapacity = String.valueOf(LOG_LEVEL_MAPPING).length() + 1 + String.valueOf(tableName).length() +  String.valueOf(version).length() + 1 + formattedArgString.length();
            String value = new StringBuilder(valueCapacity).append("2").append(LOG_LEVEL_MAPPING).append(tableName).append(version).append(":").append(formattedArgString).toString();
            String name = this.format;
            // An over-long value is replaced by the truncated format string
            if (value.length() > 1024) {
                // The stored value then holds only the format's first 1024 characters. The level,
                // prefix, version and arguments are dropped.
                value = name.substring(0, Math.min(1024, name.length()));
            }
            // Persist the given data
            LogStore persister = persistedConfig.store;
            // With no store, the entry is silently dropped.
            if (persister != null) {
                persister.add(value, 1L);
            }
        }else{
            // Nothing is persisted here; only a line is written to logcat at ERROR.
            Log.println(Log.ERROR, logger.getTag(), "Persisted config not initialized. Not logging error/warn");
        }

    }
}
