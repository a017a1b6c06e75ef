// Stand-in for WorkManager's ConstraintTracker log tag holder (shrunk name).
package a1;

public final class g_2 {
    public static final String a = "ConstraintTracker";

    private g_2() {
    }
}
