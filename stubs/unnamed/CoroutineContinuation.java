// Stand-in for kotlin.coroutines.Continuation; hands on to the stdlib type.
package unnamed;

public interface CoroutineContinuation extends kotlin.coroutines.Continuation<Object> {
}
