// Stand-in for the listener that WorkManager's ConstraintController registers with its tracker: sends each state to the producer scope.
package androidx.work.impl.constraints.controllers

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

@Suppress("UNUSED_PARAMETER")
class ConstraintListener(controller: ConstraintController, private val scope: ProducerScope<Any>) {
    @Suppress("UNCHECKED_CAST")
    fun onConstraintChanged(state: Any?) {
        (scope as SendChannel<Any?>).trySend(state)
    }
}
