/*
 * Hilt entry point installed on the fragment component. The thank-you page fragment receives its
 * injected fields through injectThankYouForReadingFragment.
 */
package com.calnovo.sdk.thankyouforreading.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThankYouForReadingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThankYouForReadingFragment_GeneratedInjector {
  void injectThankYouForReadingFragment(ThankYouForReadingFragment thankYouForReadingFragment);
}
