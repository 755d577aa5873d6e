/*
 * Declares a writer that emits values under a given field number, one method per value kind.
 * Scalar methods take a single value, and most list methods add a packed flag. Nested values
 * (group, object, map) also take a FieldSchema or MapEntryDescriptor describing how they are laid
 * out. The choice of encoding is left to implementations.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface FieldWriter2 {
    void writeBool(int fieldNumber, boolean value);

    /**
     * Every numeric, bool and enum list writer takes a packed flag, but writeStringList and
     * writeByteStringList take none.
     */
    void writeBoolList(int fieldNumber, List<Boolean> list, boolean packed);

    void writeBytes(int fieldNumber, ByteSequence value);

    void writeDouble(int fieldNumber, double value);

    void writeDoubleList(int fieldNumber, List<Double> list, boolean packed);

    void writeEndGroup(int fieldNumber);

    void writeEnum(int fieldNumber, int value);

    void writeEnumList(int fieldNumber, List<Integer> list, boolean packed);

    void writeFixed32(int fieldNumber, int value);

    void writeFixed32List(int fieldNumber, List<Integer> list, boolean packed);

    void writeFixed64(int fieldNumber, long value);

    void writeFixed64List(int fieldNumber, List<Long> list, boolean packed);

    void writeFloat(int fieldNumber, float value);

    void writeFloatList(int fieldNumber, List<Float> list, boolean packed);

    /**
     * writeGroup and writeObject share one signature, taking the nested value together with the
     * FieldSchema used to write it, while writeEndGroup takes only a field number.
     */
    void writeGroup(int fieldNumber, Object value, FieldSchema schema);

    void writeInt32(int fieldNumber, int value);

    void writeInt32List(int fieldNumber, List<Integer> list, boolean packed);

    void writeInt64(int fieldNumber, long value);

    void writeInt64List(int fieldNumber, List<Long> list, boolean packed);

    void writeMap(int fieldNumber, MapEntryDescriptor metadata, Map<?, ?> map);

    void writeObject(int fieldNumber, Object value, FieldSchema schema);

    void writeSFixed32(int fieldNumber, int value);

    void writeSFixed32List(int fieldNumber, List<Integer> list, boolean packed);

    void writeSFixed64(int fieldNumber, long value);

    void writeSFixed64List(int fieldNumber, List<Long> list, boolean packed);

    void writeSInt32(int fieldNumber, int value);

    void writeSInt32List(int fieldNumber, List<Integer> list, boolean packed);

    void writeSInt64(int fieldNumber, long value);

    void writeSInt64List(int fieldNumber, List<Long> list, boolean packed);

    void writeString(int fieldNumber, String value);

    void writeStringList(int fieldNumber, List<String> list);

    void writeTag(int fieldNumber);

    void writeUInt32(int fieldNumber, int value);

    void writeUInt32List(int fieldNumber, List<Integer> list, boolean packed);

    void writeUInt64(int fieldNumber, long value);

    void writeUInt64List(int fieldNumber, List<Long> list, boolean packed);

    void writeByteStringList(int fieldNumber, List<ByteSequence> list);
}
