// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): empty event hooks.
package U1;

public abstract class s_2 {
    public void a() {
    }

    public void c(a_2 error) {
    }

    public void e() {
    }
}
