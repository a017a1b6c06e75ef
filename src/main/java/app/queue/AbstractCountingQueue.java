/*
 * Abstract OfferSink that is itself an atomic integer counter; subclasses inherit the counter but
 * cannot override offer.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicInteger;

import sink.OfferSink;

public abstract class AbstractCountingQueue extends AtomicInteger implements
        OfferSink {

    @Override
    public final boolean offer(Object e) {
        // Every call fails, whatever the argument.
        throw new UnsupportedOperationException("Should not be called");
    }
}
