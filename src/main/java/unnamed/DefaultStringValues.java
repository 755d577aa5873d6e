/*
 * Holds one shared EntryPrototype built from STRING kinds and empty strings.
 */
package unnamed;

public abstract class DefaultStringValues {

    public static final EntryPrototype defaultString = EntryPrototype.create(ValueKind.STRING, "", ValueKind.STRING, "");
}
