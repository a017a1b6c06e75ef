// Stand-in for Firebase Performance's HTTP client wrapper (not served here): runs the request as is.
package com.google.firebase.perf.network;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public final class FirebasePerfHttpClient {
    private FirebasePerfHttpClient() {
    }

    /**
     * Runs the request unmeasured; Firebase Performance records its timing and sizes as a network
     * trace.
     */
    public static HttpResponse execute(HttpClient c, HttpUriRequest r) throws IOException {
        return c.execute(r);
    }
}
