package unnamed;

/**
 * Stand-in for AndroidX data binding's DataBindingComponent (the data binding runtime is not
 * served): the object that supplies binding adapters to generated bindings. The app passes none.
 */
public interface th0 {
}
