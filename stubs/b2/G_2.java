// Stand-in for Google Mobile Ads' ad loader builder (not served here): collects native ad listeners.
package b2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.e9;

import java.util.ArrayList;
import java.util.List;

public final class G_2 {
    private final String unitId;
    private final List<e9> listeners = new ArrayList<>();

    public G_2(String unitId) {
        this.unitId = unitId;
    }

    public void G2(e9 listener) throws RemoteException {
        listeners.add(listener);
    }

    public L0_2 c() throws RemoteException {
        return new L0_2(unitId, listeners);
    }
}
