// Stand-in for Play in-app update's AppUpdateInfo (not served here).
package update;

import android.app.PendingIntent;

public final class UpdateInfo {
    public int availability;
    public int installStatus;
    public PendingIntent pendingIntent;
    public boolean intentUsed;
}
