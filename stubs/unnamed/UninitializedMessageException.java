// Stand-in for protobuf's UninitializedMessageException.
package unnamed;

public final class UninitializedMessageException extends RuntimeException {
    /**
     * Fixed message, with no list of missing fields kept.
     */
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
