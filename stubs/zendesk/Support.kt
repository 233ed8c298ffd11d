/*
 * Stand-in for the Zendesk Support SDK's help centre and request form (see zendesk.core.Zendesk):
 * each opens its page under the configured Zendesk URL in the device's browser.
 */
package zendesk.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import zendesk.core.Zendesk

object Support {
    var isInitialized = false
        private set

    fun init(zendesk: Zendesk) {
        isInitialized = zendesk.isInitialized
    }

    internal fun open(context: Context, uri: Uri) {
        check(isInitialized) { "Support.init must run first" }
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * The help centre under a title, limited to some categories, with or without its contact button
 * (whose requests carry the given tags).
 */
object HelpCenterActivity {
    fun builder() = Builder()

    class Builder {
        private var title = ""
        private var categoryIds: List<Long> = emptyList()
        private var contactUsVisible = true
        private var requestTags: List<String> = emptyList()

        fun withTitle(title: String) = apply { this.title = title }

        fun withRequestTags(tags: List<String>) = apply { requestTags = tags }

        fun withArticlesForCategoryIds(categoryIds: List<Long>) = apply { this.categoryIds = categoryIds }

        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsVisible = visible }

        fun intentUri(): Uri = Uri.parse(Zendesk.zendeskUrl + "hc/").buildUpon().apply {
            if (title.isNotEmpty()) appendQueryParameter("title", title)
            categoryIds.forEach { appendQueryParameter("category", it.toString()) }
            appendQueryParameter("contact_us", contactUsVisible.toString())
            if (contactUsVisible && requestTags.isNotEmpty()) appendQueryParameter("tags", requestTags.joinToString(","))
        }.build()

        fun show(context: Context) = Support.open(context, intentUri())
    }
}

/** A new support request, its subject, tags and description filled in. */
object RequestActivity {
    fun builder() = Builder()

    class Builder {
        private var subject = ""
        private var tags: List<String> = emptyList()
        private var description = ""

        fun withRequestSubject(subject: String) = apply { this.subject = subject }

        fun withTags(tags: List<String>) = apply { this.tags = tags }

        fun withDescription(description: String) = apply { this.description = description }

        fun intentUri(): Uri = Uri.parse(Zendesk.zendeskUrl + "requests/new").buildUpon().apply {
            appendQueryParameter("subject", subject)
            if (tags.isNotEmpty()) appendQueryParameter("tags", tags.joinToString(","))
            appendQueryParameter("description", description)
            Zendesk.identity?.email?.let { appendQueryParameter("email", it) }
        }.build()

        fun show(context: Context) = Support.open(context, intentUri())
    }
}
