package com.calnovo.app.start

import android.app.Activity
import android.app.Service
import android.content.Intent
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.profile.main.presentation.view.ProfileFragment
import com.calnovo.auth.fh.presentation.FhLoginActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.webkit.WebMessage
import android.webkit.WebView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import com.dennis.theweek.us.R

/** Clicks what [activity] shows with the text [text]: a view's performClick, or a Compose node's OnClick. */
fun click(activity: Activity, text: String, root: View = activity.window.decorView) {
    runCatching { Screens.waitFor("\"$text\" to click on ${activity.javaClass.simpleName}") { clickIn(root, text).takeIf { it } } }
        .onFailure { Screens.show(activity) }.getOrThrow()
    Screens.settle()
}

/** The profile tab of home, opened as a user opens it from the bottom bar. */
fun openProfile(home: HomeActivity): View {
    home.findViewById<View>(R.id.menu_account)!!.performClick()
    Screens.settle()
    return home.supportFragmentManager.fragments.single { it is ProfileFragment }.requireView()
}

internal fun clickIn(view: View, text: String): Boolean {
    if (!view.isShown) return false
    if (view is ViewRootForTest && clickIn(view.semanticsOwner.rootSemanticsNode, text)) return true
    if (view is android.widget.TextView && view.text.toString() == text) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return (v ?: view).performClick()
    }
    return view is ViewGroup && (0 until view.childCount).any { clickIn(view.getChildAt(it), text) }
}

/** The screen that the profile tab's row [item] opens from [home]. */
fun profileScreen(home: HomeActivity, item: String): Activity {
    click(home, item, openProfile(home))
    return Screens.next()!!
}

private fun clickIn(node: SemanticsNode, text: String): Boolean {
    if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { "[$it]" == text } == true) {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.get(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
    }
    return node.children.any { clickIn(it, text) }
}

/** Taps the Compose button [offset] places beside the one described [description]: an icon that has no description of its own. */
fun clickBeside(description: String, offset: Int) {
    val described = Screens.waitFor("[$description]") { Screens.composeViews().firstNotNullOfOrNull { find((it as ViewRootForTest).semanticsOwner.rootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true } } }
    val row = described.parent!!.children
    row[row.indexOfFirst { it.id == described.id } + offset].config[SemanticsActions.OnClick].action!!.invoke()
    Screens.settle()
}

/** Types [text] into the shown Compose text field, as the keyboard does. */
fun typeIn(text: String) {
    val field = Screens.waitFor("a text field") { Screens.composeViews().firstNotNullOfOrNull { find((it as ViewRootForTest).semanticsOwner.rootSemanticsNode) { n -> n.config.getOrNull(SemanticsActions.SetText) != null } } }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    Screens.settle()
}

private fun find(node: SemanticsNode, found: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (found(node)) node else node.children.firstNotNullOfOrNull { find(it, found) }

/**
 * The web sign-in page, reached from [home] as a user reaches it: the profile tab, its Sign in row,
 * the welcome screen's Sign in button (the fulfillment house's), which opens the page.
 */
class SignInPage(private val home: HomeActivity) {
    private val welcome = profileScreen(home, "Sign in").also { Screens.show(it) }
    val page = click(welcome, "Sign in").let { Screens.next() as FhLoginActivity }.also { Screens.show(it) }
    private val webView = webViewIn(page.window.decorView)!!
    private val web = shadowOf(webView).apply { webViewClient.onPageFinished(webView, lastLoadedUrl) }

    /** How many message ports the app opens for a page of [url] once it has loaded. */
    fun portsOpenedFor(url: String): Int = web.createdPorts.size.let { before ->
        web.webViewClient.onPageFinished(webView, url)
        web.createdPorts.size - before
    }

    /**
     * Plays the page's part (Robolectric's WebView renders no HTML): the page, loaded, has got the
     * device data over the app's message port, posts the form to the stand-in as the browser does
     * and hands its reply back over the port. Returns the error the page shows, or null once the app
     * has signed in and closed its sign-in screens, their results handed back as a device does.
     */
    fun submit(email: String, password: String): String? {
        val port = web.createdPorts.last()[1]
        val form = JsonObject().apply {
            addProperty("email", email)
            addProperty("password", password)
            add("device", JsonParser.parseString(port.receivedMessages.last()))
        }
        val request = Request.Builder().url(web.lastLoadedUrl.substringBefore('?'))
            .post(form.toString().toRequestBody("application/json".toMediaType())).build()
        val (ok, reply) = OkHttpClient().newCall(request).execute().use { it.isSuccessful to it.body!!.string() }
        if (!ok) return JsonParser.parseString(reply).asJsonObject["message"].asString
        // Signed in, the app binds the library's sync service, and the device creates it then.
        createdOnBindAsADevice(LibrarySyncService::class.java) {
            port.postMessage(WebMessage(reply))
            Screens.waitFor("the sign-in page to close") { page.isFinishing.takeIf { it } }
            handBack(page, welcome)
            handBack(welcome, home)
        }
        return null
    }
}

/** Robolectric binds no service of the app's own; here, as on a device, binding [type] creates it and connects its binder. */
fun <T : Service> bindsAsADevice(type: Class<T>): T {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, type)
    val service = Robolectric.buildService(type, intent).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    return service
}

/**
 * As [bindsAsADevice], but the service is created once [bind] has bound it, as a device creates it
 * on the bind; returns once the service has done its work and stopped itself, as the user waits
 * for its notification to go.
 */
fun <T : Service> createdOnBindAsADevice(type: Class<T>, bind: () -> Unit) {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, type)
    val service = Robolectric.buildService(type, intent)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.get().onBind(intent))
    bind()
    service.create()
    Screens.waitFor("the end of ${type.simpleName}'s work") { shadowOf(service.get()).isStoppedBySelf.takeIf { it } }
}

/** Robolectric runs no started service; here, as on a device, [service] gets the next start sent to it. */
fun startsAsADevice(service: Service) = Screens.waitFor("a start of ${service.javaClass.simpleName}") {
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.takeIf { it.component?.className == service.javaClass.name }
}.let { service.onStartCommand(it, 0, 1) }

/** Hands the result of [finished] to [caller], which started it for a result. */
fun handBack(finished: Activity, caller: Activity) {
    check(finished.isFinishing) { "${finished.javaClass.simpleName} is still open: ${Screens.show(finished)}" }
    Screens.returnTo(caller) { shadowOf(caller).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent) }
    pump()
}

/** Runs the main looper's tasks for [millis] (Screens.run), past any screen that is started. */
fun pump(millis: Long = 4000) = Screens.run(millis)

private fun webViewIn(view: View): WebView? = view as? WebView
    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewIn(g.getChildAt(it)) } }

/** Signs [email] in from [home] as a user does, through the web sign-in page. */
fun signIn(home: HomeActivity, email: String, password: String) {
    SignInPage(home).submit(email, password)?.let { error(it) }
}
