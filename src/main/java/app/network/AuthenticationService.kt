/*
 * Suspend calls to the identity service for users, their devices and their preferences. Most
 * return the decoded body. syncUser returns the whole Retrofit Response so a caller can read its
 * status, and the two setters return Any.
 */
package app.network

import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.UserResponseDto
import retrofit2.Response

/**
 * The identity service beyond tokens: users, their devices, preferences and notification settings.
 */
interface AuthenticationService {
    suspend fun mergeUsers(userId: Long, otherUserId: Long, mergeType: Int)

    suspend fun createZenithAccountId(deviceToken: String): DeviceDto

    suspend fun getNotificationPreferences(userId: Long): NotificationPreferencesDto

    suspend fun setNotificationPreferences(userId: Long, preferences: NotificationPreferencesRequestDto): Any

    suspend fun setUserLocale(projectId: Int, userId: Long, preferences: String): Any

    /**
     * The answer is a list of DeviceDto, so a caller must handle none or several for one email.
     */
    suspend fun getZenithAccountId(googleEmail: String): List<DeviceDto>

    suspend fun userInfo(userId: Long): UserResponseDto

    suspend fun syncUser(email: String, authToken: String, deviceIdentifierValue: String, deviceIdentifier: String): Response<Any>
}
