package unnamed;

/** A transmitter bank picked for a scene button. */
public class BankPickedEvent {

    public final int bank;

    public BankPickedEvent(int bank) {
        this.bank = bank;
    }

    public int getBank() {
        return bank;
    }
}
