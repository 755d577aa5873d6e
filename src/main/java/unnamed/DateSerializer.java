/*
 * Writes Date values either as epoch milliseconds or through the inherited string path, with
 * asTimestamp(provider) choosing between them. withFormat returns a new instance with the given
 * timestamp flag and format and leaves the receiver unchanged.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

public class DateSerializer
    extends ScalarSerializer
{
    public final static DateSerializer INSTANCE = new DateSerializer();

    public DateSerializer() { this(null, null); }

    public DateSerializer(Boolean useTimestamp, DateFormat customFormat) {
        super(Date.class, useTimestamp, customFormat);
    }

    @Override
    public void serialize(Object value0, JsonGenerator2 gen, SerializerProvider provider) {
        // Any value that is not a Date fails this cast with ClassCastException.
        serializeDate((Date) value0, gen, provider);
    }

    /**
     * A null date becomes 0, so timestamp mode writes 0 for it.
     */
    public long toEpochMillis(Date d) { return (d == null) ? 0L : d.getTime(); }

    public void serializeDate(Date d, JsonGenerator2 gen, SerializerProvider provider)
    {
        if (asTimestamp(provider)) {
            gen.writeNumber(toEpochMillis(d));
        } else {
            serializeAsString(d, gen, provider);
        }
    }

    @Override
    public DateSerializer withFormat(Boolean timestamp, DateFormat customFormat) {
        return new DateSerializer(timestamp, customFormat);
    }
}
