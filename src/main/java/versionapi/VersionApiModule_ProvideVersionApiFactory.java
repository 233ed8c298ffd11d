/*
 * Hands Dagger the VersionApi: get() takes an adapter from the RetrofitAdapter provider and passes
 * it, with the module, to the static provideVersionApi, which calls the module's method. The
 * module and the provider are fixed at construction, and create is only a shortcut for the
 * constructor.
 */
package versionapi;

import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.services.version.VersionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VersionApiModule_ProvideVersionApiFactory implements Factory<VersionApi> {
  private final VersionApiModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public VersionApiModule_ProvideVersionApiFactory(VersionApiModule module, Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  public static VersionApiModule_ProvideVersionApiFactory create(VersionApiModule module, Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new VersionApiModule_ProvideVersionApiFactory(module, retrofitAdapterProvider);
  }

  public static VersionApi provideVersionApi(VersionApiModule instance, RetrofitAdapter retrofitAdapter) {
    // A null from the module's method throws here rather than reaching whoever injects the API.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionApi(retrofitAdapter));
  }

  @Override
  public VersionApi get() {
    return provideVersionApi(module, retrofitAdapterProvider.get());
  }
}
