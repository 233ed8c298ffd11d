/*
 * Dagger factory that supplies an ArchiveNetworkRepository built by AppModule from a
 * NewsstandsService. Each get() resolves the service provider first and then calls the module
 * through the static provide method, so no instance is kept here; whether repeated calls share one
 * repository depends on the module and on the service binding.
 */
package app.di;

import app.network.ArchiveNetworkRepository;
import app.network.NewsstandsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveNetworkRepositoryFactory implements Factory<ArchiveNetworkRepository> {
  private final AppModule module;

  private final Provider<NewsstandsService> newsstandsServiceProvider;

  public ArchiveNetworkRepositoryFactory(AppModule module,
      Provider<NewsstandsService> newsstandsServiceProvider) {
    this.module = module;
    this.newsstandsServiceProvider = newsstandsServiceProvider;
  }

  @Override
  public ArchiveNetworkRepository get() {
    return provideArchiveNetworkRepository$app_release(module, newsstandsServiceProvider.get());
  }

  public static ArchiveNetworkRepositoryFactory create(AppModule module,
      Provider<NewsstandsService> newsstandsServiceProvider) {
    return new ArchiveNetworkRepositoryFactory(module, newsstandsServiceProvider);
  }

  public static ArchiveNetworkRepository provideArchiveNetworkRepository$app_release(AppModule instance,
      NewsstandsService newsstandsService) {
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideArchiveNetworkRepository$app_release(newsstandsService));
  }
}
