/*
 * Keeps the current API token in encrypted shared preferences, with an in-memory copy, and calls
 * the auth endpoints for anonymous, renewed and tracking tokens. saveToken writes every field and
 * the cache. getApiToken serves the cache, or rebuilds it from the stored fields when an access
 * token exists. clearToken drops the access token and the cache. Endpoint ids and credentials come
 * from TokenConfig, so it must be configured first.
 */
package com.calnovo.token.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import response.unwrap
import device.DeviceInfoProvider
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.token.data.remote.AuthRetrofit
import com.calnovo.token.domain.TokenRepository
import com.calnovo.token.domain.model.ApiToken
import com.calnovo.app.base.presentation.extension.remove
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import java.io.File
import java.security.GeneralSecurityException
import javax.inject.Inject
import app.product.toProductDetails
import token.RenewalRequest
import token.TokenResponse
import token.TrackingRequest
import timber.log.Timber

internal class TokenRepositoryImpl @Inject constructor(
    private val application: Application,
    private val authRetrofit: AuthRetrofit,
    private val deviceRepository: DeviceInfoProvider,
) : TokenRepository {

    private var cachedToken: ApiToken? = null
    /**
     * If opening the encrypted file throws GeneralSecurityException, the file is wiped and
     * creation is tried once more; a second failure escapes the constructor.
     */
    private val preferences: SharedPreferences = try {
        createEncryptedPrefs()
    } catch (e: GeneralSecurityException) {
        resetEncryptedPrefs()
        createEncryptedPrefs()
    }

    // Function defined to reset the shared pref token file.
    private fun resetEncryptedPrefs() {
        try {
            // Clears the keys through plain preferences and deletes the backing XML, so the next
            // create starts from an empty file; any error is only logged.
            val fileWithinPrefsDir = File(application.applicationContext.filesDir.parent + "/shared_prefs/token.xml")
            application.applicationContext.getSharedPreferences("token", Context.MODE_PRIVATE).edit().clear().apply()
            if (fileWithinPrefsDir.exists()) {
                fileWithinPrefsDir.delete()
            }
        } catch (e: Exception) {
            Timber.d("EncryptedSharedPref:  Error occurred while trying to reset shared pref=$e")
        }
    }

    private fun createEncryptedPrefs() = EncryptedSharedPreferences.create(
        application.applicationContext,
        "token",
        MasterKey.Builder(application.applicationContext, "_androidx_security_master_key_")
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

    private var authType: String
        get() = preferences.getString("auth_type", "") ?: ""
        set(value) = preferences.edit().putString("auth_type", value).apply()

    private var expireAt: Long
        get() = preferences.getLong("expire_at", 0L)
        set(value) = preferences.edit().putLong("expire_at", value).apply()

    private var tokenType: ApiToken.Type
        get() = when (preferences.getInt("token_type", 0)) {
            2 -> ApiToken.Type.V3User
            1 -> ApiToken.Type.V3Anonymous
            else -> ApiToken.Type.V2
        }
        set(value) {
            val type = when (value) {
                ApiToken.Type.V2 -> 0
                ApiToken.Type.V3Anonymous -> 1
                ApiToken.Type.V3User -> 2
            }
            preferences.edit().putInt("token_type", type).apply()
        }

    var accessToken: String?
        get() = preferences.getString("access_token", null)
        set(value) {
            // A null value is ignored, so the stored token can only be removed through clearToken.
            value?.let { preferences.edit().putString("access_token", it).apply() }
        }

    override fun clearToken() {
        // Only the access token key is removed; the other fields stay, but getApiToken ignores
        // them while no access token is stored.
        preferences.remove("access_token")
        cachedToken = null
    }

    override fun saveToken(apiToken: ApiToken) {
        accessToken = apiToken.accessToken
        authType = apiToken.authType
        expireAt = apiToken.expireAt
        tokenType = apiToken.type
        // Writes use apply, so saving to disk happens asynchronously; the cache makes the new
        // token visible to getApiToken at once.
        cachedToken = apiToken
    }

    @Throws(CalnovoException::class)
    override suspend fun tracking(userId: Long, authorization: String): TokenResponse {
        // The HMAC key is the tracking id and the application id joined by an underscore, e.g.
        // "abc_42"; Keys.hmacShaKeyFor rejects key bytes shorter than 256 bits.
        val trackingKey = "${TokenConfig.trackingId}_${TokenConfig.applicationId}"
            .toByteArray().let(Keys::hmacShaKeyFor)

        // The JWT carries the product id under application_id, the user id as a string and the
        // device details; the request goes to the application id's project.
        val jwt = Jwts.builder()
            .claim("application_id", TokenConfig.productId)
            .claim("user_id", userId.toString())
            .claim("device", deviceRepository.getDeviceInfo().toProductDetails())
            .signWith(trackingKey)
            .compact()

        return TrackingRequest(token = jwt)
            .let {
                authRetrofit.authApi.tracking(
                    projectId = TokenConfig.applicationId,
                    body = it,
                    authorization = authorization,
                )
            }
            .unwrap()
    }

    /**
     * Uses the client_credentials grant, and the response comes back without an ApiResult wrapper.
     */
    override suspend fun fetchAnonymousToken(): TokenResponse = authRetrofit.authApi.clientToken(
        id = TokenConfig.clientId,
        secret = TokenConfig.clientSecret,
        grantType = "client_credentials",
    )

    override fun getApiToken(): ApiToken? {
        if (cachedToken == null) {
            val accessToken = accessToken
            // Nothing is cached when no access token is stored, so the method returns null and
            // reads the preferences again on the next call.
            if (accessToken != null) {
                cachedToken = ApiToken(
                    accessToken = accessToken,
                    authType = authType,
                    expireAt = expireAt,
                    type = tokenType,
                )
            }
        }
        return cachedToken
    }

    override suspend fun fetchUserToken(): TokenResponse = RenewalRequest(deviceInfo = deviceRepository.getDeviceInfo().toProductDetails())
        .let {
            authRetrofit.authApi.renewalToken(
                projectId = TokenConfig.applicationId,
                body = it,
                authorization = getApiToken()?.tokenType ?: "bearer",
            )
        }
        .unwrap()
}
