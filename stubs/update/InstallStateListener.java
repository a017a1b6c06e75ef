// Stand-in for Play in-app update's InstallStateUpdatedListener (not served here).
package update;

import com.google.android.play.core.install.zza;

public interface InstallStateListener {
    void onStateUpdate(zza state);
}
