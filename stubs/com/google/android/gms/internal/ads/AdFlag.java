// Stand-in for a Google Mobile Ads internal flag (not served here).
package com.google.android.gms.internal.ads;

public final class AdFlag {
}
