package unnamed;

/**
 * Stand-in for AndroidX data binding's DataBindingUtil under the second name ExternalElementBinding
 * calls it by: the same as BindingInitializer.
 */
public class BindingDefaults extends BindingInitializer {
}
