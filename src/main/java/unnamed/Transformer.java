/*
 * Single-method interface mapping a value to a result, with a CoroutineContinuation passed
 * alongside.
 */
package unnamed;

public interface Transformer {
    Object transform(Object value, CoroutineContinuation continuation);

}
