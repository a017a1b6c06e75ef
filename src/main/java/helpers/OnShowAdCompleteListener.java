/*
 * onShowAdComplete has an empty body whatever kind holds, and kind is never read here.
 */
package helpers;

/** Told when an app-open ad is done (dismissed or failed to show); kind 13 has nothing more to do. */
public final class OnShowAdCompleteListener {
    public final int kind;

    public OnShowAdCompleteListener(int kind) {
        this.kind = kind;
    }

    public void onShowAdComplete() {
    }
}
