// Stand-in for the shrunk Kotlin indent helper class: forwards to kotlin.text.StringsKt.trimIndent.
package g6;

import kotlin.text.StringsKt;

public final class c_2 {
    private c_2() {
    }

    public static String L(String s) {
        return StringsKt.trimIndent(s);
    }
}
