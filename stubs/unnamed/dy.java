// Stand-in for kotlin.coroutines.Continuation (renamed dy in the app); hands on to the stdlib type.
package unnamed;

public interface dy extends kotlin.coroutines.Continuation<Object> {
}
