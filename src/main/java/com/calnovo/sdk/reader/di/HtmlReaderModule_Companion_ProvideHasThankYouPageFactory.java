/*
 * Supplies the thank-you-page flag from HtmlReaderModule's companion and needs no dependencies. A
 * single shared factory instance is used. The static method returns a primitive boolean, and get()
 * boxes it into a Boolean.
 */
package com.calnovo.sdk.reader.di;

import dagger.internal.Factory;

public final class HtmlReaderModule_Companion_ProvideHasThankYouPageFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideHasThankYouPage();
  }

  public static HtmlReaderModule_Companion_ProvideHasThankYouPageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideHasThankYouPage() {
    return HtmlReaderModule.Companion.provideHasThankYouPage();
  }

  private static final class InstanceHolder {
    private static final HtmlReaderModule_Companion_ProvideHasThankYouPageFactory INSTANCE = new HtmlReaderModule_Companion_ProvideHasThankYouPageFactory();
  }
}
