// Stand-in for WorkManager's ConstraintTracker, whose members the app's leftover reads directly: a lock, its listeners and the current state.
package androidx.work.impl.constraints.trackers;

import java.util.LinkedHashSet;

public class ConstraintTracker {
    public final Object lock = new Object();
    public final LinkedHashSet<Object> listeners = new LinkedHashSet<>();
    public Object currentState;
    public Object initial;
    public int starts;

    public Object readSystemState() {
        return initial;
    }

    public void startTracking() {
        starts++;
    }
}
