/*
 * Broadcasts events through one singleton shared flow. invokeEvent emits without suspending, and
 * subscribe runs the action for events of the given class or its subclasses. There is no replay,
 * so events sent while no one is collecting are lost.
 */
package com.calnovo.sdk.base.presentation.events

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

@Singleton
class EventManager @Inject constructor() {

    private val _events = MutableSharedFlow<Event>(
        extraBufferCapacity = Int.MAX_VALUE
    )
    val events: SharedFlow<Event> = _events.asSharedFlow()

    fun invokeEvent(event: Event) {
        "Invoking event = $event"
        _events.tryEmit(event)
    }

    /** The action gets the event both as its receiver and as its argument. */
    suspend inline fun <E : Event> subscribe(
        cls: Class<E>,
        crossinline action: suspend E.(E) -> Unit
    ) {
        // collectLatest cancels an action that is still running when the next event arrives.
        events.collectLatest { event: Event ->
            if (cls.isAssignableFrom(event.javaClass)) {
                (event as E).action(event)
            }
        }
    }
}
