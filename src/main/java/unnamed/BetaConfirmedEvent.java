package unnamed;

/** The answer of the beta updates confirmation dialog. */
public class BetaConfirmedEvent extends BetaChangedEvent {

    public BetaConfirmedEvent(Boolean confirmed) {
        super(confirmed);
    }
}
