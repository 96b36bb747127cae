// Stand-in for androidx.core's OnReceiveContentViewBehavior.
package unnamed;

public interface ContentTransformer {
    ContentPayload transform(ContentPayload payload);
}
