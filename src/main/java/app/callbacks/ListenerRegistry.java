package app.callbacks;

import java.util.concurrent.CopyOnWriteArrayList;

import compat.CompatActivity;
import fragments.FragmentStack;
import runtime.ChangeCallback;

public final class ListenerRegistry {

    /**
     * A CopyOnWriteArrayList allows listeners to be added or removed while the list is being
     * iterated.
     */
    public final CopyOnWriteArrayList listeners;
    public int mode;
    /**
     * This flag is true for activity-owned registries and false for fragment-owned ones.
     */
    public boolean pending;
    public Object owner;
    public ChangeCallback changeCallback;

    // Activity-owned registries start enabled, fragment-owned ones disabled with mode 6.
    public ListenerRegistry(FragmentStack fragmentStack) {
        this(false);
        this.mode = 6;
        this.owner = fragmentStack;
    }

    /**
     * The given i becomes the mode as it is.
     */
    public ListenerRegistry(CompatActivity compatActivity, int i) {
        this(true);
        this.mode = i;
        this.owner = compatActivity;
    }

    public ListenerRegistry(boolean z) {
        this.pending = z;
        this.listeners = new CopyOnWriteArrayList<>();
    }
}
