// Stand-in for the User Messaging Platform's consent info update task (not served here): consent is not required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentInfoUpdateTask implements Runnable {
    private final ConsentRequester requester;
    private final ConsentRequestParameters params;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

    public ConsentInfoUpdateTask(ConsentRequester requester, Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure, int kind) {
        this.requester = requester;
        this.params = params;
        this.success = success;
    }

    /**
     * Unlike the User Messaging Platform, which fetches consent status over the network and can
     * report failure, this always calls the success listener, on the main looper.
     */
    @Override
    public void run() {
        ConsentInformation info = requester.info;
        synchronized (info.lock) {
            info.requestParameters = params;
            info.requestPending = false;
            info.updated = true;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            success.onConsentInfoUpdateSuccess();
        } else {
            new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
        }
    }
}
