/*
 * Passes the given adapter unchanged to BaseAdapterWrapper and adds nothing.
 */
package unnamed;

public final class WrappedAdapter extends BaseAdapterWrapper {
    public WrappedAdapter(GeneratedMessage adapter) {
        super(adapter);
    }
}
