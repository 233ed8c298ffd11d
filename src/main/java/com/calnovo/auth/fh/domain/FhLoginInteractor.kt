/*
 * Finishes a sign-in from an ExternalAuthResponseDto and builds the encoded device-data payload.
 * login first stores the DTO's external ids in the session and then forwards its callback to
 * LoginService when one is present. It then hands off to CommonLoginInteractor, which records the
 * user before it stores the token.
 */
package com.calnovo.auth.fh.domain

import com.calnovo.auth.domain.CommonLoginInteractor
import com.calnovo.services.login.service.LoginService
import com.calnovo.services.model.response.ExternalAuthResponseDto
import device.DeviceInfoProvider
import token.TokenResponse
import javax.inject.Inject
import javax.inject.Named
import request.DeviceDataRequest
import request.RequestEncoder
import user.UserInformation
import user.session.UserSession

class FhLoginInteractor @Inject constructor(
    private val loginService: LoginService,
    private val userManagerRepository: UserSession,
    private val commonLoginInteractor: CommonLoginInteractor,
    private val deviceRepository: DeviceInfoProvider,
    @Named("applicationId") private val applicationId: Int
) {
    /**
     * Combines the device details from DeviceInfoProvider with the injected applicationId and
     * returns the RequestEncoder output; the deviceData field is always the literal "deviceData".
     */
    fun buildDeviceData(): String {
        val deviceInfo = deviceRepository.getDeviceInfo()

        return RequestEncoder.encode(
            DeviceDataRequest(
                deviceData = "deviceData",
                deviceName = deviceInfo.deviceName,
                deviceType = deviceInfo.deviceType,
                clientType = deviceInfo.clientType,
                fingerprint = deviceInfo.fingerprint,
                applicationId = applicationId
            )
        )
    }

    suspend fun login(dto: ExternalAuthResponseDto) {
        val userId = dto.userId

        // When the external ids are null, they are stored as empty strings.
        userManagerRepository.setSubscriptionId(dto.externalAppId.orEmpty())
        userManagerRepository.setExternalHandler(dto.externalHandler.orEmpty())

        dto.callback?.let { callback ->
            loginService.fulfillmentHouseLogin(callback)
        }

        // If the id is not numeric it becomes 0, so "42" gives 42 and "abc" gives 0. The token
        // response below keeps the raw string.
        val userInformation = UserInformation(userId.toLongOrNull() ?: 0)

        // The literal "FHSignIn" fills the deviceToken argument, so it is saved as the session's
        // remote identifier.
        commonLoginInteractor.decorateSignIn(
            userInformation = userInformation,
            "FHSignIn"
        )

        val tokenResponse = TokenResponse(
            accessToken = dto.accessToken,
            expiresIn = dto.expiresIn,
            userId = userId
        )

        commonLoginInteractor.storeToken(tokenResponse)
    }
}
