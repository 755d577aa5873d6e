package unnamed;

/**
 * Each call flips alternate, so the first call wraps the variant and the second wraps the envelope
 * itself.
 */
public class AlternatingTransformer extends AbstractTransformer {

    public boolean alternate = true;

    public AlternatingTransformer(final TransformerConfig rContext) {
        super(rContext);
    }

    // Every other call wraps the envelope's variant instead of the envelope itself.
    @Override
    public Result transform(final Envelope rData) {
        if (alternate) {
            alternate = false;
            return new Result(new Wrapper(rData.variant()));
        } else {
            alternate = true;
            return new Result(new Wrapper(rData));
        }
    }
}
