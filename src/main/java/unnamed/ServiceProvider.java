/*
 * Supplies an AppService by calling the module's provideService on every get, with no caching, and
 * passes the result through ProvisionChecks.checkNotNull.
 */
package unnamed;

public final class ServiceProvider implements InstanceProvider {
    public final ServiceModule module;

    public ServiceProvider(ServiceModule module) {
        this.module = module;
    }

    public static ServiceProvider create(ServiceModule module) {
        return new ServiceProvider(module);
    }

    public static AppService provide(ServiceModule module) {
        AppService service = module.provideService();
        return (AppService) ProvisionChecks.checkNotNull(service);
    }

    @Override
    public AppService get() {
        return provide(module);
    }
}
