// Stand-in for Google Mobile Ads' ad loader service (not served here): hands each listener an asset-less native ad.
package b2;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.e9;
import com.google.android.gms.internal.ads.ub;

import java.util.ArrayList;
import java.util.List;

public final class L0_2 {
    private final String unitId;
    private final List<e9> listeners;

    public L0_2(M0_2 fallback) {
        this(null, new ArrayList<>());
    }

    public L0_2(String unitId, List<e9> listeners) {
        this.unitId = unitId;
        this.listeners = new ArrayList<>(listeners);
    }

    public void c3(Object requestParcel) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (e9 l : listeners) {
                l.listener.e(new ub());
            }
        });
    }
}
