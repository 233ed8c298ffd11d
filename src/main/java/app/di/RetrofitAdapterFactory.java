/*
 * Dagger factory that supplies a RetrofitAdapter built by AppModule from the Application, a logger
 * repository, AuthInterceptors and an OkHttpClient. get() resolves the four providers in
 * constructor order and passes the results to the static provide method, which calls the module
 * with them in the same order and throws NullPointerException if the module returns null. Only the
 * module and the providers are held here, so each get() triggers a new module call and new
 * provider lookups.
 */
package app.di;

import android.app.Application;

import com.calnovo.token.data.remote.AuthInterceptors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import logger.ZinioLoggerRepository;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitAdapterFactory implements Factory<RetrofitAdapter> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Provider of the logger repository, which the module receives as its second argument, after the
   * Application.
   */
  private final Provider<ZinioLoggerRepository> calnovoLoggerRepositoryProvider;

  private final Provider<AuthInterceptors> authInterceptorsProvider;

  /**
   * The OkHttpClient comes from its own provider, so the adapter receives whatever client that
   * binding yields on each get(); no client is built here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitAdapterFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<ZinioLoggerRepository> calnovoLoggerRepositoryProvider,
      Provider<AuthInterceptors> authInterceptorsProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.calnovoLoggerRepositoryProvider = calnovoLoggerRepositoryProvider;
    this.authInterceptorsProvider = authInterceptorsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RetrofitAdapter get() {
    return provideRetrofitAdapter$app_release(module, applicationProvider.get(), calnovoLoggerRepositoryProvider.get(), authInterceptorsProvider.get(), okHttpClientProvider.get());
  }

  public static RetrofitAdapterFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<ZinioLoggerRepository> calnovoLoggerRepositoryProvider,
      Provider<AuthInterceptors> authInterceptorsProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitAdapterFactory(module, applicationProvider, calnovoLoggerRepositoryProvider, authInterceptorsProvider, okHttpClientProvider);
  }

  public static RetrofitAdapter provideRetrofitAdapter$app_release(AppModule instance,
      Application application, ZinioLoggerRepository loggerRepository,
      AuthInterceptors authInterceptors, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofitAdapter$app_release(application, loggerRepository, authInterceptors, okHttpClient));
  }
}
