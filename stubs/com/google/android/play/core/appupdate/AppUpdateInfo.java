// Stand-in for Play in-app update's AppUpdateInfo (the app reads its internals).
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/**
 * Keeps only these four values; Play's AppUpdateInfo also reports the available version code,
 * update priority and allowed update types.
 */
public final class AppUpdateInfo {
    public int availability;
    public int installStatus;
    public PendingIntent pendingIntent;
    public boolean intentUsed;
}
