// Stand-in for FCM's WithinAppServiceConnection.BindRequest: the intent and the completion of its handling.
package unnamed;

import android.content.Intent;

public final class PendingIntentTask {
    public Intent intent;
    public TaskCompletionSource result;
}
