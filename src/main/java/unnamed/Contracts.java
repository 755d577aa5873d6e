/*
 * Holds one shared instance and two strategy objects, each created once when the class loads.
 */
package unnamed;

public final class Contracts {

    public static final Contracts INSTANCE = new Contracts();

    public static final ContractStrategy defaultStrategy = new DefaultContractStrategy();

    public static final ContractStrategy alternateStrategy = new AlternateContractStrategy();
}
