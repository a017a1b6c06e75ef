// Stand-in for the User Messaging Platform's consent info requester (not served here).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.Executor;

public final class ConsentRequester {
    public final Executor executor = new MainThreadExecutor();
    public final ConsentInformation info;

    public ConsentRequester(ConsentInformation info) {
        this.info = info;
    }
}
