/*
 * Supplies SharingRepository for injection by obtaining a SharingRepositoryInteractor from its
 * provider and passing it to IssuePresentationModule.Companion.provideSharingRepository. get() is
 * the injection path; create and the static provide method build the factory or run the provision
 * directly.
 */
package com.calnovo.app.issue.main.di;

import com.calnovo.app.issue.main.domain.interactor.SharingRepositoryInteractor;
import javax.inject.Provider;
import sharing.SharingRepository;

/**
 * The sharing repository held by the interactor, taken again from the provider on every get().
 */
public final class SharingModule_ProvideSharingRepositoryFactory implements dagger.internal.Factory<SharingRepository> {
  private final Provider<SharingRepositoryInteractor> sharingRepositoryInteractorProvider;

  public SharingModule_ProvideSharingRepositoryFactory(Provider<SharingRepositoryInteractor> sharingRepositoryInteractorProvider) {
    this.sharingRepositoryInteractorProvider = sharingRepositoryInteractorProvider;
  }

  @Override
  public SharingRepository get() {
    return provideSharingRepository(sharingRepositoryInteractorProvider.get());
  }

  public static SharingModule_ProvideSharingRepositoryFactory create(Provider<SharingRepositoryInteractor> sharingRepositoryInteractorProvider) {
    return new SharingModule_ProvideSharingRepositoryFactory(sharingRepositoryInteractorProvider);
  }

  /**
   * The interactor has to be fetched first because the module method takes it as its only input; a
   * null result throws NullPointerException via checkNotNullFromProvides.
   */
  public static SharingRepository provideSharingRepository(SharingRepositoryInteractor sharingRepositoryInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(IssuePresentationModule.Companion.provideSharingRepository(sharingRepositoryInteractor));
  }
}
