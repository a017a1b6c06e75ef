// Stand-in for a library resolution exception (not served here).
package resolution;

public class ResolveException extends Exception {
    public ResolveException(String message) {
        super(message);
    }
}
