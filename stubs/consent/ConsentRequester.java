// Stand-in for the User Messaging Platform's consent info requester (not served here).
package consent;

import java.util.concurrent.Executor;

public final class ConsentRequester {
    public final Executor x = new I2.z_2();
    public final ConsentStatus info;

    public ConsentRequester(ConsentStatus info) {
        this.info = info;
    }
}
