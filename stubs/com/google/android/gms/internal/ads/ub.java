// Stand-in for Google Mobile Ads' native ad (not served here): an ad with no assets.
package com.google.android.gms.internal.ads;

public final class ub {
    public cj c;
    public boolean destroyed;

    public String b() { return null; }
    public Object h() { return null; }
    public String a() { return null; }
    public String g() { return null; }
    public String i() { return null; }
    public String k() { return null; }
    public Double j() { return null; }
    public String f() { return null; }

    public void e() {
        destroyed = true;
    }
}
