// Stand-in for Google Mobile Ads' full-screen ad load callback (not served here).
package loading;

public abstract class FullScreenLoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onFailed(ads.LoadFailure f);
}
