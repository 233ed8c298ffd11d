package com.calnovo.app.purchases.summary.di;

import android.app.Activity;

import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView;

import dj.c_2;
import dj.e_2;

import javax.inject.Provider;

/**
 * Builds the payment summary view from the Activity provider, fetching the Activity anew on every
 * get call.
 */
public final class PaymentSummaryViewFactory implements c_2<PaymentSummaryView> {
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
   * Static form of get, usable without a factory instance; the module's view passes through e_2.e.
   */
  public static PaymentSummaryView provideView(Activity activity) {
    return e_2.e(PaymentSummaryModule.Companion.provideView(activity));
  }
}
