// Stand-in for WorkManager's ConstraintTracker log tag holder.
package androidx.work.impl.constraints.trackers;

public final class ConstraintTrackerKt {
    public static final String TAG = "ConstraintTracker";

    private ConstraintTrackerKt() {
    }
}
