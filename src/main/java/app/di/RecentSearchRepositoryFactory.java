/*
 * Dagger factory that supplies a RecentSearchRepository built by AppModule from the Application.
 * get() resolves the Application provider and passes the result through the static provide method,
 * which calls the module and throws NullPointerException when it returns null; nothing is cached,
 * so each get() asks the module anew.
 */
package app.di;

import android.app.Application;

import com.calnovo.app.search.main.domain.RecentSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentSearchRepositoryFactory implements Factory<RecentSearchRepository> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public RecentSearchRepositoryFactory(AppModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentSearchRepository get() {
    return provideRecentSearchRepository(module, contextProvider.get());
  }

  public static RecentSearchRepositoryFactory create(AppModule module,
      Provider<Application> contextProvider) {
    return new RecentSearchRepositoryFactory(module, contextProvider);
  }

  public static RecentSearchRepository provideRecentSearchRepository(AppModule instance,
      Application context) {
    return Preconditions.checkNotNull(instance.provideRecentSearchRepository(context));
  }
}
