/*
 * Gives Dagger a PaymentSummaryView by reading an Activity from the held provider and passing it
 * to PaymentSummaryModule's companion provideView; get delegates to the static provideView, so
 * both the instance path and the static path apply the same not-null check to the module's result.
 */
package com.calnovo.app.purchases.summary.di;

import android.app.Activity;

import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentSummaryViewFactory implements Factory<PaymentSummaryView> {
  /**
   * Queried again on every get call, so each view is made for whatever Activity the provider
   * returns at that moment.
   */
  private final Provider<Activity> activityProvider;

  public PaymentSummaryViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentSummaryView get() {
    return provideView(activityProvider.get());
  }

  public static PaymentSummaryViewFactory create(Provider<Activity> activityProvider) {
    return new PaymentSummaryViewFactory(activityProvider);
  }

  /**
   * Static form of get, usable without a factory instance; the module's view passes through Preconditions.checkNotNullFromProvides.
   */
  public static PaymentSummaryView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(PaymentSummaryModule.Companion.provideView(activity));
  }
}
