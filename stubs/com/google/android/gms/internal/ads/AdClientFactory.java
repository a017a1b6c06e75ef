// Stand-in for Google Mobile Ads' client factory (not served here): a bare type.
package com.google.android.gms.internal.ads;

public final class AdClientFactory {
}
