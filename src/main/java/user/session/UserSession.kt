/*
 * Declares reads, writes and clears over one user's stored session values, from account ids and
 * sign-in type to subscription, trial, payment region, review prompt and display theme;
 * implementations decide the storage and the defaults.
 */
package user.session

import com.calnovo.configuration.domain.repository.user.UserAuthentication
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Session and preference state for the user, plus actions that mark or clear stored values.
 * observeLoginState exposes login status as a Flow, while isUserLogged returns a single snapshot.
 */
interface UserSession {

    fun clearLibraryRequestTime()
    fun clearDeviceId()
    fun clearSignInType()
    fun markLibraryRequested()
    fun markCountryMatched()
    fun resetReviewPrompt()
    fun setAutoDownloadEnabled(value: Boolean)
    fun saveAuthentication(authentication: UserAuthentication)
    /**
     * Writes both codes in one call; they are read back separately through getPaymentCountryCode
     * and getPaymentStateCode.
     */
    fun savePaymentRegion(countryCode: String, stateCode: String)
    /**
     * Set through markRemoteIdPaired; no method here unsets this flag.
     */
    fun isRemoteIdPaired(): Boolean
    fun hasRequestedNotificationPermission(): Boolean
    fun setSocialUser(value: Boolean)
    fun setRequestedNotificationPermission()
    /**
     * The publication and issue ids are stored as a pair and read back through
     * getLastIssueToPurchase.
     */
    fun setLastIssueToPurchase(publicationId: Int, issueId: Int)
    fun getLastIssueToPurchase(): Pair<Int, Int>
    /**
     * Returns a Long and is reset through clearDeviceId; no setter for it is declared.
     */
    fun getDeviceId(): Long
    fun getDeviceName(): String
    fun getRemoteIdentifier(): String
    fun getExpirationDate(): Date
    fun getPaymentCountryCode(): String
    fun getPaymentStateCode(): String
    fun getSubscriptionId(): String
    fun getNewsstandId(): Int
    fun getLocale(): String
    fun getUserId(): Long
    fun getSignInType(): String
    /**
     * Together with clearSignInType, this lets the sign-in type be changed apart from
     * saveAuthentication.
     */
    fun setSignInType(signInType: String)
    fun getExternalHandler(): String
    fun setExternalHandler(externalHandler: String)
    fun isSocialUser(): Boolean
    fun observeLoginState(): Flow<Boolean>
    fun isUserLogged(): Boolean
    fun isTrialActive(): Boolean
    fun isPremium(): Boolean
    /**
     * The review-prompt state behind this is changed through countReviewPromptDay and
     * resetReviewPrompt.
     */
    fun shouldPromptReview(): Boolean
    fun isRegionRestricted(): Boolean
    fun countReviewPromptDay()
    fun markRemoteIdPaired()
    fun isCountryMatched(): Boolean
    fun setOnboardingSeen(value: Boolean)
    fun setRemoteIdentifier(remoteIdentifier: String)
    fun setSubscriptionId(externalAppId: String)
    fun setNewsstandId(newsstandId: Int)
    fun setLocale(locale: String)
    fun setForceSignedOut(enabled: Boolean)
    fun setDisplayThemeOption(option: Int)
    fun getDisplayThemeOption(): Int
    fun clearTrial()
    fun isEligibleForTrial(): Boolean
    fun clearLastIssueToPurchase()
    fun isOnboardingSeen(): Boolean
}
