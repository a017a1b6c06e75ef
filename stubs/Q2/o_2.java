// Stand-in for Google Mobile Ads' background ad load task (not served here).
package Q2;

import android.os.RemoteException;

public final class o_2 implements Runnable {
    private final U1.e_2 loader;
    private final b2.A0_2 request;

    public o_2(int kind, U1.e_2 loader, b2.A0_2 request, boolean flag) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.b.c3(b2.a1_2.a(loader.a, request));
        } catch (RemoteException e) {
            f2.j.g("Failed to load ad.", e);
        }
    }
}
