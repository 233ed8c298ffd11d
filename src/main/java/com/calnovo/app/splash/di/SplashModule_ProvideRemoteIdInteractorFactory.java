/*
 * Dagger factory that builds the splash screen's remote id handler. get() resolves an AppConfig
 * and four id formatters from their providers and passes them, in that order, to the module's
 * companion method. The static provideRemoteIdInteractor wraps that call in Dagger's null check,
 * so a null from the module fails right there instead of reaching the splash code. The constructor
 * and create only store the providers, and nothing is resolved before get().
 */
package com.calnovo.app.splash.di;

import com.calnovo.app.splash.domain.SplashRemoteIdHandler;

import config.AppConfig;
import identity.Auth0IdFormatter;
import identity.IdentityIdFormatter;
import identity.RawIdFormatter;
import identity.UnchangedIdFormatter;
import javax.inject.Provider;

/**
 * The splash screen's remote id handler, with the id formatter the configuration picks. Each get()
 * resolves the configuration and the four formatters again.
 */
public final class SplashModule_ProvideRemoteIdInteractorFactory implements dagger.internal.Factory<SplashRemoteIdHandler> {
  private final Provider<AppConfig> configurationRepositoryProvider;

  /**
   * The field names do not follow the formatter types they hold. The order of the parameters is
   * what matches each provider to the module method.
   */
  private final Provider<Auth0IdFormatter> auth0RemoteIdFormatterProvider;

  private final Provider<IdentityIdFormatter> fhRemoteIdFormatterProvider;

  private final Provider<RawIdFormatter> gigyaRemoteIdFormatterProvider;

  private final Provider<UnchangedIdFormatter> unknownRemoteIdFormatterProvider;

  public SplashModule_ProvideRemoteIdInteractorFactory(Provider<AppConfig> configurationRepositoryProvider,
      Provider<Auth0IdFormatter> auth0RemoteIdFormatterProvider,
      Provider<IdentityIdFormatter> fhRemoteIdFormatterProvider,
      Provider<RawIdFormatter> gigyaRemoteIdFormatterProvider,
      Provider<UnchangedIdFormatter> unknownRemoteIdFormatterProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.auth0RemoteIdFormatterProvider = auth0RemoteIdFormatterProvider;
    this.fhRemoteIdFormatterProvider = fhRemoteIdFormatterProvider;
    this.gigyaRemoteIdFormatterProvider = gigyaRemoteIdFormatterProvider;
    this.unknownRemoteIdFormatterProvider = unknownRemoteIdFormatterProvider;
  }

  @Override
  public SplashRemoteIdHandler get() {
    // The arguments follow the module method's order: the config, then the Auth0, Identity, Raw
    // and Unchanged formatters. Each type is distinct, so swapping two of them would not compile.
    return provideRemoteIdInteractor(configurationRepositoryProvider.get(), auth0RemoteIdFormatterProvider.get(), fhRemoteIdFormatterProvider.get(), gigyaRemoteIdFormatterProvider.get(), unknownRemoteIdFormatterProvider.get());
  }

  /**
   * create resolves none of the providers, so building the factory does no configuration or
   * formatter work.
   */
  public static SplashModule_ProvideRemoteIdInteractorFactory create(
      Provider<AppConfig> configurationRepositoryProvider,
      Provider<Auth0IdFormatter> auth0RemoteIdFormatterProvider,
      Provider<IdentityIdFormatter> fhRemoteIdFormatterProvider,
      Provider<RawIdFormatter> gigyaRemoteIdFormatterProvider,
      Provider<UnchangedIdFormatter> unknownRemoteIdFormatterProvider) {
    return new SplashModule_ProvideRemoteIdInteractorFactory(configurationRepositoryProvider, auth0RemoteIdFormatterProvider, fhRemoteIdFormatterProvider, gigyaRemoteIdFormatterProvider, unknownRemoteIdFormatterProvider);
  }

  public static SplashRemoteIdHandler provideRemoteIdInteractor(AppConfig configurationRepository,
      Auth0IdFormatter auth0RemoteIdFormatter, IdentityIdFormatter fhRemoteIdFormatter,
      RawIdFormatter gigyaRemoteIdFormatter, UnchangedIdFormatter unknownRemoteIdFormatter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the provided value is not marked nullable.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SplashModule.Companion.provideRemoteIdInteractor(configurationRepository, auth0RemoteIdFormatter, fhRemoteIdFormatter, gigyaRemoteIdFormatter, unknownRemoteIdFormatter));
  }
}
