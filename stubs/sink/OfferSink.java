// Stand-in for a library queue interface (not served here): offers an element.
package sink;

public interface OfferSink {
    boolean offer(Object e);
}
