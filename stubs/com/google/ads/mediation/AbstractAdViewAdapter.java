// Stand-in for Google Mobile Ads' mediation AbstractAdViewAdapter (not served here): empty.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
