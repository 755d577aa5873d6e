package unnamed;

public abstract class ComponentLocator implements ComponentInterface {

  /** Returns the instance registered in the default injector. */
  public static ComponentLocator getInstance() {
    return fromInjector(Injector.getDefault());
  }

  /** Returns the instance registered in the given injector. */
  public static ComponentLocator fromInjector(Injector injector) {
    // The entry under this class key is cast, so the injector must hold a ComponentLocator there.
    return (ComponentLocator) injector.get(ComponentLocator.class);
  }

  public abstract void dispatch(Provider2 provider);
}
