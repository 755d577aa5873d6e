/*
 * Factory that, on each get(), takes a SecretManager from the fn3 provider, builds the service
 * with ServiceModule.provideService and passes it through si3.d before returning it.
 */
package unnamed;

public final class ServiceFactory implements of1 {
  public final fn3 provider;

  public ServiceFactory(fn3 provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(fn3 provider) {
    return new ServiceFactory(provider);
  }

  public static ProvidedService provide(SecretManager secretManager) {
    return (ProvidedService) si3.d(ServiceModule.provideService(secretManager));
  }

  @Override
  public ProvidedService get() {
    return provide((SecretManager) provider.get());
  }
}
