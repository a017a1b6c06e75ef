// Stand-in for Google Mobile Ads' LoadAdError (not served here): an ad load error.
package ads;

public class LoadFailure extends U1.a_2 {
    public LoadFailure(int code, String message) {
        super(code, message);
    }
}
