// Stand-in for Play in-app update's listener registry (not served here): listeners keyed by their owner.
package update;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InstallRegistry {
    public final Map<Object, InstallStateListener> listeners = new LinkedHashMap<>();

    public synchronized void register(Object owner, InstallStateListener listener) {
        listeners.put(owner, listener);
    }

    public synchronized void unregister(Object owner) {
        listeners.remove(owner);
    }
}
