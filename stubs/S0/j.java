// Stand-in for the User Messaging Platform's ConsentRequestParameters.Builder (not served here).
package S0;

public final class j {
    public Object w;

    public j(int kind, boolean underAgeOfConsent) {
    }
}
