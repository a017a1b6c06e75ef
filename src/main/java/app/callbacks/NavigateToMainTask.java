/*
 * A Runnable that moves from FirstActivity to MainActivity and may then show a splash
 * interstitial. Both mode values run the same steps: start MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, finish FirstActivity, then call showInterstitialAd only when the remote
 * config key inter_splash reads exactly come.
 */
package app.callbacks;

import android.content.Intent;

import calvora.tajiktoenglishtranslator.FirstActivity;
import calvora.tajiktoenglishtranslator.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToMainTask implements Runnable {
    public final FirstActivity activity;
    public final int mode;

    public NavigateToMainTask(FirstActivity firstActivity, int mode) {
        this.mode = mode;
        this.activity = firstActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                FirstActivity firstActivity = activity;
                Intrinsics.checkNotNullParameter(firstActivity, "this$0");
                Intent intent = new Intent(firstActivity, MainActivity.class);
                // With CLEAR_TOP, any activities above an existing MainActivity in the task are
                // finished, so a second MainActivity is not stacked on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                firstActivity.startActivity(intent);
                firstActivity.finish();
                String adType = firstActivity.remoteConfig.getString("inter_splash");
                // String.equals is case-sensitive, so values such as Come or COME do not trigger
                // the interstitial.
                if (adType.equals("come")) {
                    firstActivity.showInterstitialAd();
                }
                return;
            default:
                FirstActivity firstActivity2 = activity;
                Intrinsics.checkNotNullParameter(firstActivity2, "this$0");
                firstActivity2.startActivity(new Intent(firstActivity2, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                firstActivity2.finish();
                String adType2 = firstActivity2.remoteConfig.getString("inter_splash");
                if (adType2.equals("come")) {
                    firstActivity2.showInterstitialAd();
                }
                return;
        }
    }
}
