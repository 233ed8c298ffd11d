/*
 * Each public method follows the same order: initialize sets up Zendesk from string resources and
 * the metadata's identity, then a builder for the screen is configured and handed to the
 * dispatcher. Zendesk is initialized again on every navigation, so the identity always comes from
 * the metadata of the latest call. No state is kept in the class between calls.
 */
package com.calnovo.app.profile.zendesk.navigator

import android.app.Application
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import com.calnovo.core.navigation.NavigationDispatcher
import metadata.DeviceMetadata
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.HelpCenterActivity
import zendesk.support.RequestActivity
import zendesk.support.Support
import javax.inject.Inject

/**
 * Opens Zendesk's help centre and request form, signed as the user the device metadata names and
 * tagged with the app and device.
 */
class ZendeskNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher,
) {

    private fun initialize(
        @StringRes urlRes: Int,
        @StringRes appIdRes: Int,
        @StringRes clientIdRes: Int,
        deviceMetadata: DeviceMetadata,
    ) {
        Zendesk.init(
            application,
            application.getString(urlRes),
            application.getString(appIdRes),
            application.getString(clientIdRes)
        )
        // An empty e-mail becomes null, so Zendesk gets no e-mail rather than a blank one, while
        // the user id is passed as it is.
        Zendesk.setIdentity(
            AnonymousIdentity.Builder()
                .withNameIdentifier(deviceMetadata.userId)
                .withEmailIdentifier(deviceMetadata.email.ifEmpty { null })
                .build()
        )
        // Support is given the Zendesk instance, so it runs only after init and setIdentity above.
        Support.init(Zendesk)
    }

    /**
     * Empty values are dropped: with app name "X", platform "android", an empty app version and
     * model "P7", the tags are X, android, P7.
     */
    private fun tags(@StringRes appNameRes: Int, deviceMetadata: DeviceMetadata) = listOf(
        application.getString(appNameRes),
        deviceMetadata.platform,
        deviceMetadata.appVersion,
        deviceMetadata.deviceModel,
    ).filter { it.isNotEmpty() }

    /**
     * The help centre, titled labelRes, shows the articles of the listed categories;
     * showContactUsRes decides whether it offers the request form too.
     */
    fun navigateToHelp(
        @StringRes labelRes: Int,
        @StringRes urlRes: Int,
        @StringRes appNameRes: Int,
        @StringRes appIdRes: Int,
        @StringRes clientIdRes: Int,
        @ArrayRes categoriesRes: Int,
        @BoolRes showContactUsRes: Int,
        deviceMetadata: DeviceMetadata,
    ) {
        initialize(urlRes, appIdRes, clientIdRes, deviceMetadata)
        // Entries that don't parse as a Long are skipped, so ["12", "abc"] gives [12].
        val categories = application.resources.getStringArray(categoriesRes).mapNotNull { it.toLongOrNull() }
        val builder = HelpCenterActivity.builder()
            .withTitle(application.getString(labelRes))
            .withArticlesForCategoryIds(categories)
            .withRequestTags(tags(appNameRes, deviceMetadata))
            .withContactUsButtonVisible(application.resources.getBoolean(showContactUsRes))
        // The builder is captured as configured here; the dispatcher supplies the argument show()
        // needs when it runs the lambda.
        dispatcher.emit { builder.show(it) }
    }

    fun navigateToContactUs(
        @StringRes urlRes: Int,
        @StringRes appNameRes: Int,
        @StringRes appIdRes: Int,
        @StringRes clientIdRes: Int,
        deviceMetadata: DeviceMetadata,
    ) {
        initialize(urlRes, appIdRes, clientIdRes, deviceMetadata)
        // The request subject is the same app-name string that leads the tags.
        val builder = RequestActivity.builder()
            .withRequestSubject(application.getString(appNameRes))
            .withTags(tags(appNameRes, deviceMetadata))
        dispatcher.emit { builder.show(it) }
    }
}
