// Stand-in for WorkManager's ConstraintTracker (shrunk name): a lock, its entries and the current state.
package a1;

import java.util.LinkedHashSet;

public class f_2 {
    public final Object c = new Object();
    public final LinkedHashSet<Object> d = new LinkedHashSet<>();
    public Object e;
    public Object initial;
    public int starts;

    public Object a() {
        return initial;
    }

    public void c() {
        starts++;
    }
}
