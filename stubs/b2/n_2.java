// Stand-in for Google Mobile Ads' client factory (not served here): a bare type.
package b2;

public final class n_2 {
}
