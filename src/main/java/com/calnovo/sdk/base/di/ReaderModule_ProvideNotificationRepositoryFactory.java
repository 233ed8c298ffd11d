/*
 * Supplies the NotificationRepository for Dagger. get() takes the Application from its provider
 * and passes it, with the bound ReaderModule, to provideNotificationRepository, then checks the
 * result for null. The static method does the same for callers that already hold an Application,
 * and no result is kept between calls.
 */
package com.calnovo.sdk.base.di;

import android.app.Application;
import com.calnovo.sdk.notification.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideNotificationRepositoryFactory(ReaderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ReaderModule_ProvideNotificationRepositoryFactory create(ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideNotificationRepositoryFactory(module, applicationProvider);
  }

  public static NotificationRepository provideNotificationRepository(ReaderModule instance, Application application) {
    // A null from the module becomes a NullPointerException here instead of a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(application));
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module, applicationProvider.get());
  }
}
