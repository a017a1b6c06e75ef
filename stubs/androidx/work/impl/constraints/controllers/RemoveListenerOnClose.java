// Stand-in for WorkManager's ConstraintController close handler: removes the listener from the tracker.
package androidx.work.impl.constraints.controllers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Unlike WorkManager, removing the last listener here never stops the tracker.
 */
public final class RemoveListenerOnClose implements Function0<Unit> {
    private final ConstraintController controller;
    private final ConstraintListener listener;

    public RemoveListenerOnClose(ConstraintController controller, int kind, ConstraintListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        synchronized (controller.tracker.lock) {
            controller.tracker.listeners.remove(listener);
        }
        return Unit.INSTANCE;
    }
}
