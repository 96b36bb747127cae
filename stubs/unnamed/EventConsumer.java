// Stand-in for a library Consumer.
package unnamed;

public interface EventConsumer {
    void accept(Event event);
}
