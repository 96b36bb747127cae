package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.obrarex.footfy.SplashActivity;

/**
 * Completion listener of the splash screen's remote-config fetch. Kind 15 opens the main screen
 * once the fetch has finished, whatever its outcome.
 */
public final class ConfigDelayedAction implements OnCompleteListener {
    public final SplashActivity activity;
    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;

    public ConfigDelayedAction(SplashActivity activity, int kind, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.kind = kind;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(CompletableTask task) {
        switch (kind) {
            case 15:
                activity.openMainActivity();
                break;
        }
    }
}
