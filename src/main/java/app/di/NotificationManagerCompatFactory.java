/*
 * Dagger factory that supplies the NotificationManagerCompat built by AppModule from the
 * Application; PushNotificationManagerFactory takes a provider of this same type as one of its
 * inputs. get() resolves the Application each time, and the static provide method throws
 * NullPointerException if the module returns null.
 */
package app.di;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public NotificationManagerCompatFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat$app_release(module, applicationProvider.get());
  }

  public static NotificationManagerCompatFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new NotificationManagerCompatFactory(module, applicationProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat$app_release(
      AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideNotificationManagerCompat$app_release(application));
  }
}
