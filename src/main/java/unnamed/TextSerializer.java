package unnamed;

/**
 * Declared for Object, so it can be used for any type; read always returns null.
 */
public class TextSerializer extends BaseSerializer {
    public final String text;

    public TextSerializer(final String text) {
        super(Object.class);
        this.text = text;
    }

    // Reports the stored text as a problem instead of reading a value.
    @Override
    public Object read(final TokenParser parser, final ReadContext context) {
        context.reportProblem(this, this.text);
        return null;
    }
}
