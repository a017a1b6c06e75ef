// Stand-in for Google Mobile Ads' client registry (not served here): holds the client factory.
package com.google.android.gms.internal.ads;

public final class AdClients {
    public static final AdClients INSTANCE = new AdClients();
    public final AdClientFactory factory = new AdClientFactory();
}
