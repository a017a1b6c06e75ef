package app.callbacks;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

public final class ListenerRegistry extends OnBackPressedCallback {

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
    public Function0 changeCallback;

    // Activity-owned registries start enabled, fragment-owned ones disabled with mode 6.
    public ListenerRegistry(FragmentManager fragmentStack) {
        this(false);
        this.mode = 6;
        this.owner = fragmentStack;
    }

    /**
     * The given mode is kept as it is.
     */
    public ListenerRegistry(AppCompatActivity activity, int mode) {
        this(true);
        this.mode = mode;
        this.owner = activity;
    }

    public ListenerRegistry(boolean enabled) {
        super(enabled);
        this.pending = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    /** A back press closes the activity that owns this registry. */
    @Override
    public void handleOnBackPressed() {
        if (owner instanceof AppCompatActivity) {
            ((AppCompatActivity) owner).finish();
        }
    }
}
