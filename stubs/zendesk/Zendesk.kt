/*
 * Stand-in for the Zendesk Support SDK (zendesk.core, zendesk.support), which Maven Central does
 * not serve. It talks to no Zendesk server: the help centre and the request form are the pages
 * under the configured Zendesk URL, opened in the device's browser. Only the members the app calls
 * are here.
 */
package zendesk.core

import android.content.Context

/** Who asks for help; the request form is filled with it. */
interface Identity {
    val name: String?
    val email: String?
}

class AnonymousIdentity private constructor(override val name: String?, override val email: String?) : Identity {
    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withNameIdentifier(name: String?) = apply { this.name = name }

        fun withEmailIdentifier(email: String?) = apply { this.email = email }

        fun build(): Identity = AnonymousIdentity(name, email)
    }
}

object Zendesk {
    var zendeskUrl: String = ""
        private set
    var applicationId: String = ""
        private set
    var oauthClientId: String = ""
        private set
    var identity: Identity? = null
        private set

    val isInitialized: Boolean get() = zendeskUrl.isNotEmpty()

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        this.zendeskUrl = if (zendeskUrl.endsWith("/")) zendeskUrl else "$zendeskUrl/"
        this.applicationId = applicationId
        this.oauthClientId = oauthClientId
    }

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
