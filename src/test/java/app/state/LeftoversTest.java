/*
 * Calls a counting queue, a coroutine invoker and a state observer directly and checks what their
 * code does.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import app.coroutine.SuspendInvoker;
import app.queue.AbstractCountingQueue;

/** The library leftovers in app/queue, app/coroutine and app/state, called the way their code says. */
@RunWith(RobolectricTestRunner.class)
public class LeftoversTest {

    /**
     * A continuation with an empty context that drops every result, passed where a call needs one
     * but nothing waits on it.
     */
    private static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test(expected = UnsupportedOperationException.class)
    public void theCountingQueueRefusesOffers() {
        // An empty anonymous subclass is enough; offer throws without any setup.
        new AbstractCountingQueue() {
        }.offer("x");
    }

    @Test
    public void theInvokerRunsItsBlockWithItsReceiver() {
        List<Object> received = new ArrayList<>();
        // The block records the receiver it is given, so the test can see which one the invoker
        // passes.
        SuspendInvoker invoker = new SuspendInvoker((receiver, continuation) -> {
            received.add(receiver);
            return "done";
        }, "receiver", null);
        // The block receives the constructor's "receiver", not invoke's own first argument.
        assertEquals("done", invoker.invoke("ignored", DONE));
        assertEquals(List.of("receiver"), received);
    }

    /**
     * Runs the observer inside a callbackFlow and blocks until the first value; first() then
     * cancels the flow, which closes its scope.
     */
    private static Object firstState(ConstraintController owner) throws InterruptedException {
        Flow<Object> states = FlowKt.callbackFlow((scope, continuation) ->
                new StateObserverContinuation(owner).invoke(scope, continuation));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(states, continuation));
    }

    @Test
    public void theFirstEntryStartsTheTrackerAndALaterOneOnlyGetsTheState() throws Exception {
        // With no listener yet, the first observer starts the tracker and receives its initial
        // state.
        ConstraintTracker tracker = new ConstraintTracker();
        tracker.initial = "constrained";
        ConstraintController owner = new ConstraintController(tracker);
        assertEquals("constrained", firstState(owner));
        assertEquals(1, tracker.starts);
        assertEquals("closing the scope removes its entry", 0, tracker.listeners.size());

        // A listener already present makes the next observer skip the start and read currentState,
        // and closing removes only its own entry.
        Object other = new Object();
        tracker.listeners.add(other);
        tracker.currentState = "unconstrained";
        assertEquals("unconstrained", firstState(owner));
        assertEquals(1, tracker.starts);
        assertSame(other, tracker.listeners.iterator().next());
    }
}
