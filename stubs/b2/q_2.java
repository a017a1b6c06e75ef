// Stand-in for Google Mobile Ads' client registry (not served here): holds the client factory.
package b2;

public final class q_2 {
    public static final q_2 f = new q_2();
    public final n_2 b = new n_2();
}
