// Stand-in for a Play services API client (renamed ApiClient in the app).
package unnamed;

public class ApiClient extends BaseGmsClient {
}
