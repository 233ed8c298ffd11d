/*
 * Opens legal and support pages inside WebViewActivity by turning string resources into a title, a
 * URL and an optional subtitle. The public entry points funnel into two private navigateToWebView
 * overloads. The Int one reads the URL resource and passes the result to the String one, which
 * builds the intent and hands it to the dispatcher. The privacy policy and terms pages fall back
 * to default URL resources when the given resource is empty, and the contact page appends device
 * metadata to the URL query. Most pages carry the an_legal subtitle, but navigateToExternalUrl
 * passes none.
 */
package com.calnovo.app.base.navigator

import android.app.Application

import androidx.annotation.StringRes

import app.resources2.StringResources

import com.calnovo.app.base.presentation.activity.WebViewActivity
import com.calnovo.core.navigation.NavigationDispatcher

import java.net.URI

import javax.inject.Inject

class LegalNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) {

    /**
     * Shared title used by both the cancel-anytime page and the cookies page.
     */
    private val legalNoticeStringRes = StringResources.legal_notices_item

    /**
     * Returns the string for urlRes, or the default privacy policy URL string when that string is
     * empty.
     */
    private fun getPrivacyPolicyUrl(@StringRes urlRes: Int): String {
        var url = application.getString(urlRes)
        if (url.isEmpty()) {
            url = application.getString(StringResources.privacy_policy_url)
        }
        return url
    }

    /**
     * Uses the same fallback as the privacy lookup, with the default terms of service URL.
     */
    private fun getTermsAndConditionsUrl(@StringRes urlRes: Int): String {
        var url = application.getString(urlRes)
        if (url.isEmpty()) {
            url = application.getString(StringResources.terms_of_service_url)
        }
        return url
    }

    /**
     * Resolves urlRes to text and calls the String overload, because the second argument is now a
     * String; a null subtitleRes means no subtitle is shown.
     */
    private fun navigateToWebView(
        @StringRes titleRes: Int,
        @StringRes urlRes: Int,
        @StringRes subtitleRes: Int? = null
    ) {
        navigateToWebView(titleRes, application.getString(urlRes), subtitleRes)
    }

    fun navigateToCCPA(@StringRes titleRes: Int, @StringRes urlRes: Int) {
        navigateToWebView(titleRes, urlRes, StringResources.an_legal)
    }

    fun navigateToCancelAnytime() {
        navigateToWebView(
            legalNoticeStringRes, StringResources.cancel_anytime, StringResources.an_legal
        )
    }

    /**
     * Building the URI throws URISyntaxException if the resource text is malformed, and nothing
     * here catches it.
     */
    fun navigateToContactUsUrl(
        @StringRes titleRes: Int,
        @StringRes urlRes: Int,
        deviceMetadataQuery: String
    ) {
        // Appends the device metadata, already percent-encoded, to any existing query. For example,
        // "a=1" plus "os=14" gives "a=1&os=14", and with no existing query the metadata is the whole
        // query. The raw query and fragment are joined as they are, so nothing is quoted twice.
        val uri = URI(application.getString(urlRes))
        val query = StringBuilder(uri.rawQuery ?: "")
        // If deviceMetadataQuery is empty but a query already exists, the result ends in a
        // trailing '&'.
        if (query.isNotEmpty()) {
            query.append('&')
        }
        query.append(deviceMetadataQuery)
        val url = URI(uri.scheme, uri.authority, uri.path, null, null).toString() +
            (if (query.isEmpty()) "" else "?$query") + (uri.rawFragment?.let { "#$it" } ?: "")
        navigateToWebView(titleRes, url, StringResources.an_legal)
    }

    fun navigateToCookiesPolicy() {
        navigateToWebView(
            legalNoticeStringRes, StringResources.cookies_url, StringResources.an_legal
        )
    }

    fun navigateToDoNotSellMyData(@StringRes titleRes: Int, @StringRes urlRes: Int) {
        navigateToWebView(titleRes, urlRes, StringResources.an_legal)
    }

    fun navigateToExternalUrl(@StringRes titleRes: Int, @StringRes urlRes: Int) {
        navigateToWebView(
            titleRes,
            urlRes,
            null
        )
    }

    /**
     * Passes an already resolved URL string, so the String overload is the one called.
     */
    fun navigateToPrivacyPolicy(@StringRes titleRes: Int, @StringRes urlRes: Int) {
        navigateToWebView(
            titleRes, getPrivacyPolicyUrl(urlRes), StringResources.an_legal
        )
    }

    fun navigateToTermsOfService(@StringRes titleRes: Int, @StringRes urlRes: Int) {
        navigateToWebView(
            titleRes, getTermsAndConditionsUrl(urlRes), StringResources.an_legal
        )
    }

    private fun navigateToWebView(
        @StringRes titleRes: Int,
        url: String,
        @StringRes subtitleRes: Int? = null
    ) {
        // The subtitle is resolved only when it is given; otherwise null is passed on to
        // WebViewActivity.
        dispatcher.navigate(
            WebViewActivity.getCallingIntent(
                application,
                application.getString(titleRes),
                url,
                if (subtitleRes != null) application.getString(subtitleRes) else null
            )
        )
    }
}
