// Stand-in for the User Messaging Platform's ConsentRequestParameters (not served here).
package c1;

public final class l_2 {
    public final Object debugSettings;

    public l_2(S0.j builder) {
        this.debugSettings = builder.w;
    }
}
