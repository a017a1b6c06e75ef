// Stand-in for Google Mobile Ads' mediation interstitial listener (not served here): empty.
package h2;

public interface j {
}
