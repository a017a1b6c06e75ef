// Stand-in for Google Mobile Ads' native ad loaded listener (not served here).
package k2;

public interface b_2 {
    void e(com.google.android.gms.internal.ads.ub ad);
}
