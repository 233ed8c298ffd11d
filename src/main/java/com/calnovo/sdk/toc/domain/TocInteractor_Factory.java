/*
 * Builds TocInteractor instances for Dagger from three dependencies: a database repository, a
 * table-of-contents mapper and a story plain-contents interactor. The get method resolves each
 * provider and hands the values to newInstance. The create method only stores the providers, so
 * nothing is resolved until get runs. Callers that already hold all three dependencies can call
 * newInstance directly.
 */
package com.calnovo.sdk.toc.domain;

import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor;
import com.calnovo.sdk.toc.domain.mapper.TocMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TocInteractor_Factory implements Factory<TocInteractor> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<TocMapper> tocMapperProvider;

  private final Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider;

  public TocInteractor_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<TocMapper> tocMapperProvider,
      Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.tocMapperProvider = tocMapperProvider;
    this.storyPlainContentsInteractorProvider = storyPlainContentsInteractorProvider;
  }

  @Override
  public TocInteractor get() {
    // Providers are resolved in constructor-argument order on every call. Whether a dependency
    // comes back fresh or shared depends on how each provider is scoped, not on this factory.
    return newInstance(databaseRepositoryProvider.get(), tocMapperProvider.get(), storyPlainContentsInteractorProvider.get());
  }

  public static TocInteractor_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider, Provider<TocMapper> tocMapperProvider,
      Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider) {
    return new TocInteractor_Factory(databaseRepositoryProvider, tocMapperProvider, storyPlainContentsInteractorProvider);
  }

  public static TocInteractor newInstance(DatabaseRepository databaseRepository,
      TocMapper tocMapper, StoryPlainContentsInteractor storyPlainContentsInteractor) {
    return new TocInteractor(databaseRepository, tocMapper, storyPlainContentsInteractor);
  }
}
