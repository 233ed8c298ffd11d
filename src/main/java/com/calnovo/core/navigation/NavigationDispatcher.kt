package com.calnovo.core.navigation

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Lets navigators, which hold no activity, act on the current one: each command waits in
 * [navigationCommands] until a base activity is resumed, which then runs it on itself. A command
 * sent while no activity is resumed runs on the next one that resumes.
 */
class NavigationDispatcher @Inject constructor() {

    private val commands = Channel<(Activity) -> Unit>(Channel.UNLIMITED)

    val navigationCommands: ReceiveChannel<(Activity) -> Unit>
        get() = commands

    fun emit(command: (Activity) -> Unit) {
        commands.trySend(command)
    }

    fun navigate(intent: Intent) = emit { it.startActivity(intent) }

    fun navigateForResult(intent: Intent, requestCode: Int) =
        emit { it.startActivityForResult(intent, requestCode) }

    /**
     * Finishes the current activity, first setting [resultCode] as its result with [argsToPass]
     * as extras, when a result code is given.
     */
    fun navigateBack(resultCode: Int? = null, argsToPass: HashMap<String, Int>? = null) = emit { activity ->
        if (resultCode != null) {
            val data = Intent()
            argsToPass?.forEach { (key, value) -> data.putExtra(key, value) }
            activity.setResult(resultCode, data)
        }
        activity.finish()
    }
}
