// Stand-in for datatransport's BatchedLogRequest (renamed xe in the app).
package unnamed;

public final class xe {
}
