// Stand-in for the shrunk Kotlin text helper class: forwards to kotlin.text.StringsKt.
package g6;

import kotlin.text.StringsKt;

public final class j {
    private j() {
    }

    public static CharSequence Y(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static boolean N(String a, String b) {
        return StringsKt.equals(a, b, false);
    }
}
