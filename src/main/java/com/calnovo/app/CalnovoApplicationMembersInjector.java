/*
 * Provider-backed injector for the application object: injectMembers pulls a value from each
 * provider and hands it to a static setter that writes the field directly. The static setters can
 * also be called on their own with a ready value, bypassing the providers.
 */
package com.calnovo.app;

import config.AppConfig;
import dagger.MembersInjector;
import display.DisplayThemeController;
import initialization.Initializer;

import javax.inject.Provider;

/**
 * Fills the three injected fields of CalnovoApplication. Each provider is asked for a value once per
 * injectMembers call.
 */
public final class CalnovoApplicationMembersInjector implements MembersInjector<CalnovoApplication> {
  /**
   * The field names differ from the types they provide (configurationRepository holds AppConfig),
   * so match each provider to its field by constructor position.
   */
  private final Provider<AppConfig> configurationRepositoryProvider;

  private final Provider<Initializer> initializerProvider;

  private final Provider<DisplayThemeController> displayPreferencesInteractorProvider;

  public CalnovoApplicationMembersInjector(
      Provider<AppConfig> configurationRepositoryProvider,
      Provider<Initializer> initializerProvider,
      Provider<DisplayThemeController> displayPreferencesInteractorProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.initializerProvider = initializerProvider;
    this.displayPreferencesInteractorProvider = displayPreferencesInteractorProvider;
  }

  /**
   * Static factory taking arguments in the same order as the constructor. The three provider types
   * all differ, so passing them out of order fails to compile.
   */
  public static MembersInjector<CalnovoApplication> create(
      Provider<AppConfig> configurationRepositoryProvider,
      Provider<Initializer> initializerProvider,
      Provider<DisplayThemeController> displayPreferencesInteractorProvider) {
    return new CalnovoApplicationMembersInjector(configurationRepositoryProvider, initializerProvider, displayPreferencesInteractorProvider);
  }

  @Override
  public void injectMembers(CalnovoApplication instance) {
    // Runs in the order configuration, initializer, display controller, and each provider's get()
    // runs at this point, so any work a provider does happens during injection.
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());

    injectInitializer(instance, initializerProvider.get());

    injectDisplayPreferencesInteractor(instance, displayPreferencesInteractorProvider.get());
  }

  public static void injectConfigurationRepository(CalnovoApplication instance,
      AppConfig configurationRepository) {
    // Writes the field directly, so CalnovoApplication must keep these fields non-private and
    // visible within this package.
    instance.configurationRepository = configurationRepository;
  }

  public static void injectInitializer(CalnovoApplication instance, Initializer initializer) {
    instance.initializer = initializer;
  }

  public static void injectDisplayPreferencesInteractor(CalnovoApplication instance,
      DisplayThemeController displayPreferencesInteractor) {
    instance.displayPreferencesInteractor = displayPreferencesInteractor;
  }
}
