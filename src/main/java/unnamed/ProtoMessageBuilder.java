/*
 * A builder for ProtoMessage that starts from the default instance. Each setter calls copyOnWrite
 * before changing the held message, then returns the builder so calls can be chained.
 */
package unnamed;

public final class ProtoMessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ProtoMessageBuilder(byte[] bytes) {
        super(ProtoMessage.getDefaultInstance());
    }

    public final ProtoMessageBuilder setName(String value) {
        copyOnWrite();
        ((ProtoMessage) this.message).setName(value);
        return this;
    }

    public final ProtoMessageBuilder setTimestamp(long value) {
        copyOnWrite();
        ((ProtoMessage) this.message).setTimestamp(value);
        return this;
    }
}
