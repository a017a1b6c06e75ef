// Stand-in for Play in-app update's InstallState (not served here): the install status.
package com.google.android.play.core.install;

public final class zza {
    public final int a;

    public zza(int status) {
        this.a = status;
    }
}
