// Stand-in for Google Mobile Ads' empty ad loader adapter (not served here).
package b2;

public final class M0_2 {
}
