package app.nav2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import events.PendingEventBus

/** On each destination shown, hands a pending event over to [PendingEventBus.flow] once and clears it. */
class NavListener : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val pending = PendingEventBus.pending
        if (pending != null) {
            PendingEventBus.flow.compareAndSet(null, pending)
            PendingEventBus.pending = null
        }
    }
}
