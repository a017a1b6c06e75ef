// Stand-in for Google Mobile Ads' MediaView (not served here): a plain empty frame.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    private Object mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the content; nothing is displayed.
     */
    public void setMediaContent(Object content) {
        mediaContent = content;
    }
}
