// Stand-in for Firebase Remote Config's FetchResponse.
package unnamed;

public final class FetchResponse {
}
