// Stand-in for the shrunk MultiDex internals: VM check as MultiDex does it, install forwards to androidx.multidex.MultiDex.
package t0;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;
import java.util.StringTokenizer;

public final class a_2 {
    public static final HashSet<File> a = new HashSet<>();
    public static final boolean b = vmCapable(System.getProperty("java.vm.version"));

    private a_2() {
    }

    private static boolean vmCapable(String version) {
        if (version == null) {
            return false;
        }
        StringTokenizer tokens = new StringTokenizer(version, ".");
        try {
            int major = Integer.parseInt(tokens.nextToken());
            int minor = Integer.parseInt(tokens.nextToken());
            return major > 2 || (major == 2 && minor >= 1);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void b(Context ctx, File sourceApk, File dataDir) {
        MultiDex.install(ctx);
        synchronized (a) {
            a.add(sourceApk);
        }
    }
}
