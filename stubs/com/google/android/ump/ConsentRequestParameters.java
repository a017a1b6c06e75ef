// Stand-in for the User Messaging Platform's ConsentRequestParameters and its Builder (not served here).
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final ConsentDebugSettings consentDebugSettings;

    public ConsentRequestParameters(Builder builder) {
        this.consentDebugSettings = builder.consentDebugSettings;
    }

    public static final class Builder {
        public ConsentDebugSettings consentDebugSettings;

        /**
         * The under-age tag is ignored here, while UMP sends it with the consent request.
         */
        public Builder(int kind, boolean tagForUnderAgeOfConsent) {
        }
    }
}
