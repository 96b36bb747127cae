/*
 * Returns the given payload unchanged, as a no-op ContentTransformer.
 */
package unnamed;

public final class IdentityTransform implements ContentTransformer {
    @Override
    public final ContentPayload transform(ContentPayload contentPayload) {
        return contentPayload;
    }
}
