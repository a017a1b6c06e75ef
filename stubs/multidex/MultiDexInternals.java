// Stand-in for MultiDex's private members that MyApplication calls: the VM check as MultiDex does it; the install forwards to androidx.multidex.MultiDex.
package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.StringTokenizer;

public final class MultiDexInternals {
    public static final boolean IS_VM_MULTIDEX_CAPABLE = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInternals() {
    }

    private static boolean isVmMultidexCapable(String version) {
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

    /**
     * Ignores sourceApk and dataDir; MultiDex's doInstallation extracts the secondary dex files of
     * that APK into that directory.
     */
    public static void doInstallation(Context context, File sourceApk, File dataDir) {
        MultiDex.install(context);
    }
}
