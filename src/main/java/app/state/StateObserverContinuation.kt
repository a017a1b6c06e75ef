/*
 * Connects a constraint controller to a coroutine producer. The producer scope is wrapped in a
 * ConstraintListener and added to the controller's tracker under its lock, and the tracker's
 * current state is sent at once. invoke then suspends until the scope closes, and
 * RemoveListenerOnClose takes the listener off again.
 */
package app.state

import androidx.work.Logger
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.ConstraintListener
import androidx.work.impl.constraints.controllers.RemoveListenerOnClose
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.ConstraintTrackerKt

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class StateObserverContinuation(private val owner: ConstraintController) {

  suspend operator fun invoke(scope: ProducerScope<Any?>) {
    val entry = ConstraintListener(owner, scope)
    val tracker: ConstraintTracker = owner.tracker
    // The first registered entry starts the tracker and reads its initial state.
    synchronized(tracker.lock) {
      if (tracker.listeners.add(entry)) {
        if (tracker.listeners.size == 1) {
          tracker.currentState = tracker.readSystemState()
          Logger.get().debug(ConstraintTrackerKt.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
          tracker.startTracking()
        }
        entry.onConstraintChanged(tracker.currentState)
      }
    }
    // awaitClose keeps invoke suspended, so the listener stays registered for exactly as long as
    // the producer is open.
    scope.awaitClose(RemoveListenerOnClose(owner, 1, entry))
  }
}
