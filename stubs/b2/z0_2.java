// Stand-in for Google Mobile Ads' request options (not served here): the test device set.
package b2;

import java.util.HashSet;

public final class z0_2 {
    public final HashSet<String> d = new HashSet<>();
}
