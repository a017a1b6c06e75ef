/*
 * Final ResolveException subtype that only passes its message to the parent constructor.
 */
package app.resolve;

import resolution.ResolveException;

public final class ResolveFailure extends ResolveException {

    public ResolveFailure(String msg) {
        super(msg);
    }
}
