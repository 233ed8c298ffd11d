/*
 * Dagger factory that supplies a PushNotificationManager built by AppModule from three
 * dependencies: the Application, Resources and a NotificationManagerCompat, which is the type
 * NotificationManagerCompatFactory produces. get() resolves the three providers in constructor
 * order and passes the results to the static provide method, which calls the module and turns a
 * null result into a NullPointerException. Nothing is stored between calls, so each get() builds
 * through the module again.
 */
package app.di;

import android.app.Application;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notification.PushNotificationManager;

import javax.inject.Provider;

public final class PushNotificationManagerFactory implements Factory<PushNotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Resources comes from its own provider rather than being read from the Application here, so
   * whatever binding supplies it decides which Resources the manager receives.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public PushNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<Resources> resourcesProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.resourcesProvider = resourcesProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public PushNotificationManager get() {
    return providePushNotificationManager$app_release(module, applicationProvider.get(), resourcesProvider.get(), notificationManagerCompatProvider.get());
  }

  public static PushNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<Resources> resourcesProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new PushNotificationManagerFactory(module, applicationProvider, resourcesProvider, notificationManagerCompatProvider);
  }

  public static PushNotificationManager providePushNotificationManager$app_release(AppModule instance,
      Application application, Resources resources,
      NotificationManagerCompat notificationManagerCompat) {
    return Preconditions.checkNotNull(instance.providePushNotificationManager$app_release(application, resources, notificationManagerCompat));
  }
}
