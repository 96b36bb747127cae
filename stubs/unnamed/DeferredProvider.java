// Stand-in for Firebase components' OptionalProvider.
package unnamed;

public final class DeferredProvider {
    public static final Object unsetValue = new Object();
    public Object value = unsetValue;
    public ProviderListener listener;
}
