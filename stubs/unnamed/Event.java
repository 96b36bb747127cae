// Stand-in for the value a library Consumer (EventConsumer) accepts.
package unnamed;

public final class Event {
}
