/*
 * Bound Android service that runs a library sync through LibrarySyncPresenter and shows a progress
 * notification while it runs. onCreate starts the sync, and the presenter reports back through
 * onLibrarySynced or onLibrarySyncError. Each of those notifies the registered listeners, cancels
 * the notification and stops the service. Clients bind to get the LocalBinder, reach the service
 * through it, set listeners and poll isRunning(); onDestroy clears the listeners and tears down
 * the presenter.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dennis.theweek.us.R;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.sdk.base.presentation.utils.IntentUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class LibrarySyncService extends BaseSyncLibraryService
    implements LibrarySyncServiceView {
  private static final int PROGRESS_NOTIFICATION_ID = 10;
  private static final String DEEPLINK_LIBRARY = "calnovo://calnovo.com/library";
  public interface SyncStoppedListener {
    void onSyncStopped();
  }
  public interface SyncStartedListener {
    void onSyncStarted();
  }
  public interface SyncSuccessListener {
    void onSyncSuccess();
  }
  public interface SyncErrorListener {
    void onSyncError();
  }

  @Inject LibrarySyncPresenter presenter;

  private IBinder binder = new LocalBinder();
  private NotificationManager notifyManager;
  private SyncStoppedListener onStoppedListener;
  private SyncErrorListener onErrorListener;
  private SyncSuccessListener onSuccessListener;
  private SyncStartedListener onStartedListener;

  private boolean isRunning = false;

  @Override
  public IBinder onBind(Intent intent) {
    Timber.d("Service onBind");
    return binder;
  }

  @Override
  public void onCreate() {
    // super.onCreate() injects the presenter, so it must run before syncLibrary() uses it.
    super.onCreate();
    syncLibrary();
  }

  private void syncLibrary() {
    // Listeners are set only through a bound client, so this one may still be null here.
    if (onStartedListener != null) {
      onStartedListener.onSyncStarted();
    }
    isRunning = true;
    presenter.syncLibrary();
    createProgressNotification();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // START_STICKY asks the system to recreate the service if it is killed after being started.
    return START_STICKY;
  }

  @Override public void onDestroy() {
    // Listeners are dropped before teardown, so later presenter callbacks reach no client; the
    // presenter is destroyed last.
    isRunning = false;
    onSuccessListener = null;
    onStartedListener = null;
    onErrorListener = null;
    onStoppedListener = null;
    super.onDestroy();
    presenter.onDestroy();
  }

  public void setOnSyncSuccessListener(SyncSuccessListener syncSuccessListener) {
    onSuccessListener = syncSuccessListener;
  }

  public void setOnStoppedListener(SyncStoppedListener onStoppedListener) {
    this.onStoppedListener = onStoppedListener;
  }

  public void setOnSyncStartedListener(SyncStartedListener onStartedListener) {
    this.onStartedListener = onStartedListener;
  }

  public void setOnSyncErrorListener(SyncErrorListener onErrorListener) {
    this.onErrorListener = onErrorListener;
  }

  public boolean isRunning() {
    return isRunning;
  }

  @Override public void onLibrarySynced() {
    // Success is reported before stopped, so a client listening to both sees them in that order.
    if (onSuccessListener != null) {
      onSuccessListener.onSyncSuccess();
    }
    if (onStoppedListener != null) {
      onStoppedListener.onSyncStopped();
    }

    dismissNotification();
    // While clients stay bound, the system keeps the service alive until they unbind.
    stopSelf();
  }

  @Override public void onLibrarySyncError() {
    if (onErrorListener != null) {
      onErrorListener.onSyncError();
    }
    if (onStoppedListener != null) {
      onStoppedListener.onSyncStopped();
    }
    dismissNotification();
    stopSelf();
  }

  private void dismissNotification() {
    // notifyManager is set only in createProgressNotification, so before that this does nothing.
    if (notifyManager != null) notifyManager.cancel(PROGRESS_NOTIFICATION_ID);
  }

  public void createProgressNotification() {
    notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // Notification channels exist from API 26; this id matches the one the builder uses.
    if (26 <= Build.VERSION.SDK_INT) {
      NotificationChannel channel = new NotificationChannel("calnovo_channel", "calnovo", NotificationManager.IMPORTANCE_LOW);
      notifyManager.createNotificationChannel(channel);
    }

    Intent intent = new Intent(this, DeepLinkActivity.class);
    intent.setData(Uri.parse(DEEPLINK_LIBRARY));

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
    // Adding the parent stack gives the deep-link activity a back stack when it is opened from the
    // notification.
    stackBuilder.addNextIntentWithParentStack(intent);
    PendingIntent pendingIntent =
        stackBuilder.getPendingIntent(0, IntentUtils.INSTANCE.getFlagUpdateCurrent());


    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "calnovo_channel");
    builder.setContentTitle(getString(R.string.syncing_library_notification_title))
            .setContentIntent(pendingIntent)
            .setContentText(getString(R.string.syncing_library_notification_message))
            .setSmallIcon(2131231158);
    notifyManager.notify(PROGRESS_NOTIFICATION_ID, builder.build());
  }

  /**
   * Returned from onBind, so clients in the same process get the service object itself.
   */
  public class LocalBinder extends Binder {
    public LibrarySyncService getService() {
      return LibrarySyncService.this;
    }
  }
}
