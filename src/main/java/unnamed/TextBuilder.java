/*
 * Builder for a ProtoMessage that starts from the default instance; setText stores the text as the
 * message's name and returns the builder for chaining.
 */
package unnamed;

public final class TextBuilder extends ProtoBuilderBase
        implements ProtoMessageAccessor {

    // the array argument is not used
    public TextBuilder(byte[] data) {
        super(ProtoMessage.getDefaultInstance());
    }

    public final TextBuilder setText(String text) {
        ensureMutable();
        ((ProtoMessage) this.message).setName((text));
        return this;
    }
}
