// Stand-in for Play in-app update's install listener registry (the app calls it directly): listeners keyed by their owner.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InstallListenerRegistry {
    public final Map<Object, InstallStateUpdatedListener> listeners = new LinkedHashMap<>();

    public synchronized void register(Object owner, InstallStateUpdatedListener listener) {
        listeners.put(owner, listener);
    }

    public synchronized void unregister(Object owner) {
        listeners.remove(owner);
    }
}
