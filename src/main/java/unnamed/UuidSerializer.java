/*
 * Serializes UUIDs. It writes 16 raw big-endian bytes when the generator supports native binary,
 * and otherwise the 36-character lowercase hex text with dashes. A UUID whose bits are all zero
 * counts as empty.
 */
package unnamed;

import java.util.UUID;

public class UuidSerializer extends ScalarSerializerBase {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public UuidSerializer() {
        super(UUID.class);
    }

    /**
     * Writes the four bytes of value most significant first at offset through offset+3.
     */
    public static final void _writeIntBigEndian(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) value;
    }

    public static void _writeHex8(int value, char[] buffer, int offset) {
        _writeHex4(value >> 16, buffer, offset);
        _writeHex4(value, buffer, offset + 4);
    }

    /**
     * Writes only the low 16 bits of value as four lowercase hex digits. Example: 0x1234abcd
     * yields "abcd". Higher bits are masked off, so sign does not matter.
     */
    public static void _writeHex4(int value, char[] buffer, int offset) {
        buffer[offset] = HEX_DIGITS[(value >> 12) & 0x0F];
        buffer[(offset + 1)] = HEX_DIGITS[(value >> 8) & 0x0F];
        buffer[(offset + 2)] = HEX_DIGITS[(value >> 4) & 0x0F];
        buffer[(offset + 3)] = HEX_DIGITS[(value & 0x0F)];
    }

    /**
     * Layout: the high and then low half of the most significant bits fill bytes 0 to 7, and the
     * least significant bits fill bytes 8 to 15.
     */
    public static final byte[] toBytes(UUID uuid) {
        byte[] bytes = new byte[16];
        long mostSignificantBits = uuid.getMostSignificantBits();
        long leastSignificantBits = uuid.getLeastSignificantBits();
        _writeIntBigEndian((int) (mostSignificantBits >> 32), bytes, 0);
        _writeIntBigEndian((int) mostSignificantBits, bytes, 4);
        _writeIntBigEndian((int) (leastSignificantBits >> 32), bytes, 8);
        _writeIntBigEndian((int) leastSignificantBits, bytes, 12);
        return bytes;
    }

    /**
     * Treats the nil UUID as empty, for example when empty values are left out of output.
     */
    @Override
    public boolean isEmpty(SerializerProvider provider, Object value) {
        return isNilUuid(provider, (UUID) value);
    }

    @Override
    public void serialize(Object value, JsonGenerator2 generator, SerializerProvider provider) {
        writeUuid((UUID) value, generator, provider);
    }

    public boolean isNilUuid(SerializerProvider provider, UUID uuid) {
        return (uuid.getLeastSignificantBits() == 0L) && (uuid.getMostSignificantBits() == 0L);
    }

    public void writeUuid(UUID uuid, JsonGenerator2 generator, SerializerProvider provider) {
        // A BufferingGenerator always gets the text form even if it reports native binary support.
        if (generator.canWriteBinaryNatively() &&
                (!(generator instanceof BufferingGenerator))) {
            generator.writeBinary(toBytes(uuid));
            return;
        }
        // The text layout is 8-4-4-4-12 hex digits, with dashes at indexes 8, 13, 18 and 23.
        char[] chars = new char[36];
        long bits = uuid.getMostSignificantBits();
        _writeHex8((int) (bits >> 32), chars, 0);
        chars[8] = '-';

        // The low 32 bits of the most significant half supply the second group from their upper 16
        // bits and the third group from their lower 16 bits.
        int i = (int) bits;
        _writeHex4(i >>> 16, chars, 9);
        chars[13] = '-';
        _writeHex4(i, chars, 14);
        chars[18] = '-';
        bits = uuid.getLeastSignificantBits();
        // The fourth group is the top 16 bits of the least significant half. Its final 12 digits
        // are written as 4 digits from bits 32 to 47 and then 8 digits from the low 32 bits.
        _writeHex4((int) (bits >>> 48), chars, 19);
        chars[23] = '-';
        _writeHex4((int) (bits >>> 32), chars, 24);
        _writeHex8((int) bits, chars, 28);
        generator.writeString(chars, 0, 36);
    }
}
