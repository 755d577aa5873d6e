/*
 * Builds a chain of providers in the constructor. The store feeds the cache and the repository,
 * the dispatcher feeds the repository, and the repository feeds the use-case provider, whose
 * object getService returns.
 */
package unnamed;

import android.content.Context;

public final class DependencyContainer {

  public final Provider useCaseProvider;
  public final Provider cacheProvider;
  public final Provider repositoryProvider;
  public final Provider storeProvider;
  public final Provider dispatcherProvider;

  /**
   * The order of these assignments matters, because each provider takes providers built before it.
   * Only the dispatcher, repository and use-case providers are wrapped with ScopedProvider.
   */
  public DependencyContainer(final Context context, final AppModule appModule) {
    this.storeProvider = StoreFactory.create(context);
    this.dispatcherProvider = ScopedProvider.wrap(DispatcherFactory.create());
    this.cacheProvider = new CacheProvider(storeProvider, CacheFactory.create());
    this.repositoryProvider = ScopedProvider
        .wrap(new RepositoryProvider(storeProvider, dispatcherProvider, cacheProvider, CacheFactory.create()));
    this.useCaseProvider = ScopedProvider.wrap(new UseCaseProvider(repositoryProvider));
  }

  public final RequestFactory2 getService() {
    return (RequestFactory2) useCaseProvider.get();
  }
}
