// Stand-in for the unidentified library request that RequestTarget keeps.
package unnamed;

public final class RequestData {
}
