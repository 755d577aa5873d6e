/*
 * Abstract base whose subclasses each supply a text label.
 */
package unnamed;

public abstract class LabeledItem {

    public abstract String getLabel();

}
