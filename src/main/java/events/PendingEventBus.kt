package events

import kotlinx.coroutines.flow.MutableStateFlow

/** Mailbox for an event that waits for the navigation graph: handed to [flow] once a destination shows. */
object PendingEventBus {
    @Volatile
    var pending: Any? = null

    val flow = MutableStateFlow<Any?>(null)
}
