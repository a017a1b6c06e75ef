// Stand-in for a Google Mobile Ads background-loading switch (not served here): off.
package com.google.android.gms.internal.ads;

public final class BackgroundLoadSwitch {
    public static final BackgroundLoadSwitch INSTANCE = new BackgroundLoadSwitch();

    public Object get() {
        return Boolean.FALSE;
    }
}
