// Stand-in for the User Messaging Platform's ConsentDebugSettings and its Builder (not served here).
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    public static final class Builder {
        /**
         * Both arguments are ignored, so the built settings carry no debug geography; UMP makes
         * requests act as if sent from the geography set on its builder.
         */
        public Builder(Context context, int debugGeography) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
