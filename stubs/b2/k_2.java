// Stand-in for Google Mobile Ads' ad loader builder factory call (not served here).
package b2;

import android.content.Context;

import com.google.android.gms.internal.ads.ya;

public final class k_2 {
    private final String unitId;

    public k_2(n_2 factory, Context context, String unitId, ya adapters) {
        this.unitId = unitId;
    }

    public Object d(Context context, boolean remote) {
        return new G_2(unitId);
    }
}
