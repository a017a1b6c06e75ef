// Stand-in for the shrunk Kotlin null-check helper class: forwards to kotlin.jvm.internal.Intrinsics.
package a6;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    public static void b(Object v) {
        Intrinsics.checkNotNull(v);
    }

    public static void d(String msg, Object v) {
        Intrinsics.checkNotNullExpressionValue(v, msg);
    }

    public static void e(String name, Object v) {
        Intrinsics.checkNotNullParameter(v, name);
    }

    public static void j(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
