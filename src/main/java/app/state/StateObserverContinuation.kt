package app.state

import T0.w_2
import Z0.a_2
import Z0.c_2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class StateObserverContinuation(private val owner: c_2) {

  suspend operator fun invoke(scope: ProducerScope<Any?>) {
    val entry = a_2(owner, scope)
    val tracker: a1.f_2 = owner.a
    // The first registered entry starts the tracker and reads its initial state.
    synchronized(tracker.c) {
      if (tracker.d.add(entry)) {
        if (tracker.d.size == 1) {
          tracker.e = tracker.a()
          w_2.d().a(a1.g_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
          tracker.c()
        }
        // Only a newly added entry receives the current state; adding an entry already present
        // changes nothing.
        entry.a(tracker.e)
      }
    }
    scope.awaitClose(Y0.d_2(owner, 1, entry))
  }
}
