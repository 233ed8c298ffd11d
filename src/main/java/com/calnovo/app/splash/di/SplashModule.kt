package com.calnovo.app.splash.di

import android.app.Activity
import com.calnovo.app.splash.domain.SplashRemoteIdHandler
import com.calnovo.app.splash.presentation.activity.SplashView
import com.calnovo.app.splash.presentation.presenter.SplashPresenterContract
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl
import config.AppConfig
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import identity.Auth0IdFormatter
import identity.IdentityIdFormatter
import identity.RawIdFormatter
import identity.UnchangedIdFormatter

@Module
@InstallIn(ActivityComponent::class)
interface SplashModule {

  @Binds
  fun bindPresenter(presenterImpl: SplashPresenterImpl): SplashPresenterContract

  companion object {

    @Provides
    fun provideView(activity: Activity) = activity as SplashView

    @Provides
    fun provideRemoteIdInteractor(
      configurationRepository: AppConfig,
      auth0RemoteIdFormatter: Auth0IdFormatter,
      fhRemoteIdFormatter: IdentityIdFormatter,
      gigyaRemoteIdFormatter: RawIdFormatter,
      unknownRemoteIdFormatter: UnchangedIdFormatter
    ) = SplashRemoteIdHandler(
        when {
            // The first true condition wins, so Auth0 sign-in takes priority over a set FH login URL,
            // which takes priority over Gigya sign-in. The unchanged formatter is used only when
            // none of these apply.
            configurationRepository.hasAuth0SignIn() -> auth0RemoteIdFormatter
            configurationRepository.getFhLoginUrl().isNotEmpty() -> fhRemoteIdFormatter
            configurationRepository.hasGigyaSignIn() -> gigyaRemoteIdFormatter
            else -> unknownRemoteIdFormatter
        }
    )
  }
}
