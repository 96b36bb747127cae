// Stand-in for the value a library Consumer (jx) accepts.
package unnamed;

public final class Event {
}
