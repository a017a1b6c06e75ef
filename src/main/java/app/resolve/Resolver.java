/*
 * Pairs a Request acceptance test with converting a Request into a raw HashMap.
 */
package app.resolve;

import java.util.HashMap;

import request.Request;
import resolution.ResolveException;

public interface Resolver {

    boolean accepts(Request request);

    HashMap toMap(Request request) throws ResolveException;
}
