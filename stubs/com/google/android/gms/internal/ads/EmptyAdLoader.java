// Stand-in for Google Mobile Ads' empty ad loader (not served here).
package com.google.android.gms.internal.ads;

public final class EmptyAdLoader {
}
