// Stand-in for kotlin.coroutines.Continuation as PreferenceEditAction names it (unqualified).
package unnamed;

public interface Continuation {
}
