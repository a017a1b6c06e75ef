// Stand-in for Google Mobile Ads' AdLoader (not served here): a context and its loader service.
package U1;

import android.content.Context;

public final class e_2 {
    public final Context a;
    public final b2.L0_2 b;

    public e_2(Context context, b2.L0_2 loader) {
        this.a = context;
        this.b = loader;
    }
}
