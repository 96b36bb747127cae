// Stand-in for the Firebase class whose token SwitchRunnable kind 17 fetches.
package unnamed;

public interface MessagingHolder {
    String getToken() throws Exception;
}
