package unnamed;

/** Basking temperatures chosen in the global settings dialog. */
public class BaskingTempsEvent {

    public final double[] temps;

    public BaskingTempsEvent(double[] temps) {
        this.temps = temps;
    }
}
