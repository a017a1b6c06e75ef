// Stand-in for a library request type (not served here): no members.
package request;

public interface Request {
}
