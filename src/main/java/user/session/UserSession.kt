package user.session

import com.calnovo.configuration.domain.repository.user.UserAuthentication
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Session and preference state for the user, plus lifecycle actions such as logout and clearing.
 * observeLoginState exposes login status as a Flow, while isUserLogged returns a single snapshot.
 */
interface UserSession {

    fun refreshSession()
    fun resetState()
    fun resetOnboarding()
    fun logout()
    fun clearSession()
    fun clearPreferences()
    fun setAutoLogin(value: Boolean)
    fun saveAuthentication(authentication: UserAuthentication)
    fun saveCredentials(user: String, membershipId: String)
    fun isFirstRun(): Boolean
    fun isNotificationsEnabled(): Boolean
    fun setCoachMarkShown(value: Boolean)
    fun setRequestedNotificationPermission()
    /**
     * The scroll position is stored as a pair of coordinates and read back through
     * getScrollPosition.
     */
    fun setScrollPosition(positionX: Int, positionY: Int)
    fun getScrollPosition(): Pair<Int, Int>
    fun getDeviceId(): Long
    fun getDeviceName(): String
    fun getDeviceToken(): String
    fun getExpirationDate(): Date
    fun getRegionCode(): String
    fun getState(): String
    fun getSubscriptionId(): String
    fun getNewsstandId(): Int
    fun getLocale(): String
    fun getUserId(): Long
    fun getUserEmail(): String
    fun setUserEmail(signInType: String)
    fun getUserName(): String
    fun setUserName(externalHandler: String)
    fun hasPendingSync(): Boolean
    fun observeLoginState(): Flow<Boolean>
    fun isUserLogged(): Boolean
    fun isTrialActive(): Boolean
    fun isPremium(): Boolean
    fun isOffline(): Boolean
    fun isSyncing(): Boolean
    fun scheduleSync()
    fun dismissBanner()
    fun isAnalyticsEnabled(): Boolean
    fun setAnalyticsEnabled(value: Boolean)
    fun setDeviceToken(token: String)
    fun setSubscriptionId(subscriptionId: String)
    fun setNewsstandId(newsstandId: Int)
    fun setLocale(locale: String)
    fun setSyncEnabled(enabled: Boolean)
    fun setRetryCount(count: Int)
    fun getRetryCount(): Int
    fun clearTrial()
    fun isEligibleForTrial(): Boolean
    fun markOnboardingDone()
    fun isOnboardingSeen(): Boolean
}
