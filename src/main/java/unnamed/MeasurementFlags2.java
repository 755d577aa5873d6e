/*
 * Exposes one boolean measurement flag, which defaults to false, from a flag store addressed by a
 * content URI. The static initializer registers the flag together with a long-valued companion
 * flag, whose handle is not kept.
 */
package unnamed;

public final class MeasurementFlags2 implements MeasurementFlagSource {
    public static final Flag addFirstLaunchTimestampFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagUris.contentUri("com.google.android.gms.measurement")).prepare().build();
        addFirstLaunchTimestampFlag = factory.createBooleanFlag("measurement.add_first_launch_logging_timestamp.service", false);
        factory.createLongFlag("measurement.id.add_first_launch_logging_timestamp.service", 0L);
    }

    @Override
    public final boolean addFirstLaunchLoggingTimestamp() {
        // The flag's generic value is cast and unboxed, so it must hold a Boolean.
        return (Boolean) addFirstLaunchTimestampFlag.get();
    }
}
