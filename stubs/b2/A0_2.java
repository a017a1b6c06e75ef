// Stand-in for Google Mobile Ads' internal ad request (not served here).
package b2;

public final class A0_2 {
    private final z0_2 options;

    public A0_2(z0_2 options) {
        this.options = options;
    }
}
