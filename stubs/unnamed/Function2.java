// Stand-in for kotlin.jvm.functions.Function2 as PreferenceEditAction names it (unqualified).
package unnamed;

public interface Function2 {
    Object invoke(Object first, Object second);
}
