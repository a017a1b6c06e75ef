// Stand-in for WorkManager's ConstraintController close handler (shrunk name): removes the entry from the tracker.
package Y0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0<Unit> {
    private final Z0.c_2 owner;
    private final Z0.a_2 entry;

    public d_2(Z0.c_2 owner, int kind, Z0.a_2 entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public Unit invoke() {
        synchronized (owner.a.c) {
            owner.a.d.remove(entry);
        }
        return Unit.INSTANCE;
    }
}
