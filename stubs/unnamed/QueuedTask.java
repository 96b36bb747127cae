// Stand-in for an unidentified library task that TaskRunnable's default kind receives.
package unnamed;

public final class QueuedTask {
}
