// Stand-in for WorkManager's ConstraintController listener (shrunk name): sends each state to the producer scope.
package Z0

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

@Suppress("UNUSED_PARAMETER")
class a_2(owner: c_2, private val scope: ProducerScope<Any>) {
    @Suppress("UNCHECKED_CAST")
    fun a(state: Any?) {
        (scope as SendChannel<Any?>).trySend(state)
    }
}
