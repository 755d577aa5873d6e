package pl.nortara.model.config;

/**
 * A binding field holding a duration in seconds; it travels as the conf's "time".
 */
public class TimeSecondsField extends ConfigMode.Field {
}
