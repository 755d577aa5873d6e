package unnamed;

/**
 * Stand-in for AndroidX data binding's DataBindingComponent, under the name most generated bindings
 * use; th0 is the same thing under its obfuscated name.
 */
public interface BindingComponent extends th0 {
}
