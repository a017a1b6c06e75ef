// Stand-in for Google Mobile Ads' AdSize (not served here): a width and height in dp.
package ads;

import android.content.Context;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);

    public final int width;
    public final int height;

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerSize adaptive(Context context, int widthDp) {
        return new BannerSize(widthDp, 50);
    }
}
