// Stand-in for Firebase Remote Config's FetchResponse (renamed tv in the app).
package unnamed;

public final class tv {
}
