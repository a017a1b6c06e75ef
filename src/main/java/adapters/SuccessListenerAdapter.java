/*
 * Passes a successful task's result unchanged to the wrapped Function and discards the Function's
 * return value; MainActivity uses it for the app update info lookup.
 */
package adapters;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.function.Function;

/** Hands a task's result to its callback. */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final int kind;
    public final Function callback;

    public SuccessListenerAdapter(int kind, Function callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.apply(result);
    }
}
