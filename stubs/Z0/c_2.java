// Stand-in for WorkManager's ConstraintController (shrunk name): holds its tracker.
package Z0;

public final class c_2 {
    public final a1.f_2 a;

    public c_2(a1.f_2 tracker) {
        this.a = tracker;
    }
}
