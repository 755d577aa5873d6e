/*
 * Base for a text serialization format that holds a configuration, a serializers module and a
 * FormatState created per instance. decodeFromString builds a reader over the string, decodes one
 * value with a StreamDecoder in object mode, then has the reader check that the input has ended.
 * encodeToString writes through a fresh OutputBuffer and releases it afterwards. Companion is a
 * shared default instance with the default configuration and an empty module.
 */
package unnamed;

public abstract class SerialFormat {

    public final FormatConfiguration configuration;

    public final RuntimeConfig serializersModule;

    public final FormatState stack;

    public final FormatConfiguration getConfiguration() {
        return configuration;
    }

    public RuntimeConfig getSerializersModule() {
        return serializersModule;
    }

    public final FormatState getStack() {
        return stack;
    }

    public static final Default Companion = new Default(null);

    public static final class Default extends SerialFormat {
        public Default() {
            super(new FormatConfiguration(false, false, false, false, false, false, null, false, false, null, false, false, null, false, false, false, null, 131071, null), RuntimeConfigs.empty(), null);
        }

        public Default(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SerialFormat(FormatConfiguration configuration, RuntimeConfig runtimeConfig) {
        this.configuration = configuration;
        this.serializersModule = runtimeConfig;
        // Each format gets its own FormatState; instances do not share it.
        this.stack = new FormatState();

    }

    public SerialFormat(FormatConfiguration configuration, RuntimeConfig runtimeConfig, DefaultConstructorMarker defaultConstructorMarker) {
        this(configuration, runtimeConfig);
    }

    public final Object decodeFromString(Deserializer deserializer, String string) {
        Intrinsics.e(deserializer, "deserializer");
        Intrinsics.e(string, "string");

        InputReader input = ReaderFactory.create(this, string);
        Object result = new StreamDecoder(this, StructureMode.OBJ, input, deserializer.getDescriptor(), null).decode(deserializer);
        // Runs after decoding so the reader can check the input past the decoded value.
        input.expectEnd();
        return result;
    }

    public final String encodeToString(Serializer serializer, Object value) {
        Intrinsics.e(serializer, "serializer");

        OutputBuffer output = new OutputBuffer();

        try {
            StreamEncoding.encode(this, output, serializer, value);
            return output.toString();
        } finally {
            output.release();
        }
    }
}
