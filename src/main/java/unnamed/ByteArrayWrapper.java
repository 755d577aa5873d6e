/*
 * Builder wrapper initialized from the default ProtoMessage instance.
 */
package unnamed;

public final class ByteArrayWrapper extends ProtoBuilderBase implements MessageOrBuilder {
    public ByteArrayWrapper(byte[] defaultInstance) {
        super(ProtoMessage.getDefaultInstance());
    }

}
