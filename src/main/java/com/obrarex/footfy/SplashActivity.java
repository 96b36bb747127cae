/*
 * Runs the app's start screen. onCreate shows the installed version name and asks AppSecurity for
 * a status string. If the status is not "SAFE", it blocks the app with an exit dialog that can't
 * be cancelled. Otherwise it sends a JSON config request whose success and error callbacks both go
 * to ConfigResponseListener instances that are given this activity. fetchRemoteConfig,
 * showUpdateDialog and openMainActivity are not called within this class; they are public so that
 * code holding this activity can start the next step: a remote config fetch, an update prompt or
 * the move to MainActivity.
 */
package com.obrarex.footfy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obrarex.footfy.others.AppSecurity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

import unnamed.AppActivity;
import unnamed.FirebaseApp;
import unnamed.ConfigActivator;
import unnamed.ConfigDelayedAction;
import unnamed.ConfigFetchCallback;
import unnamed.ConfigFetchTask;
import unnamed.ConfigFetchHandler;
import unnamed.FirebaseRemoteConfig;
import unnamed.ConfigResponseListener;
import unnamed.ConfigService;
import unnamed.ConfigWrapper;
import unnamed.EdgeToEdge;
import unnamed.DownloadTask;
import unnamed.TaskExecutors;
import unnamed.ExitDialogListener;
import unnamed.FirebaseRemoteConfigSettings;
import unnamed.InsetsLogListener;
import unnamed.TaskCompletionListener;
import unnamed.TaskContinuation;
import unnamed.TaskOnStopCallback;
import unnamed.UpdateDialog;
import unnamed.UpdateListener;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.CompletableTask;
import unnamed.Tasks;
import unnamed.SupportLifecycleFragmentImpl;
import unnamed.DirectExecutor;
import unnamed.ThrowHelpers;

public class SplashActivity extends AppActivity {

    public static final int ZERO_VALUE = 0;
    public ConfigWrapper remoteConfigHolder;
    public DownloadTask helper;

    /**
     * Converts byte size to human-readable format (KB, MB, GB, etc.).
     *
     * @param size Byte size.
     * @return Formatted string (e.g., "1.5 MB").
     */
    public static String formatFileSize(SplashActivity splashActivity, long size) {
        // Below 1024 the exact byte count is returned, which also keeps the unit index below from
        // being 0, where charAt(unit - 1) would fail.
        if (size < 1024) return size + " B";
        // The unit index is floor(log base 1024 of size): 1536 gives a log ratio of about 1.06, so
        // unit 1, 1536 / 1024 = 1.5, and charAt(0) is 'K', giving "1.5 KB".
        int unit = (int) (Math.log(size) / Math.log(1024.0));
        return String.format("%.1f %s", size / Math.pow(1024.0, unit), "KMGTPE".charAt(unit - 1) + "B");
    }

    /**
     * Called when the activity is starting. Initializes UI, runs the security checks and requests the app control config.
     *
     * @param savedInstanceState Bundle containing saved state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);

        TextView statusText = findViewById(R.id.statusText);
        try {
            // If the package lookup fails, the stack trace is printed and statusText keeps its
            // layout text.
            statusText.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Installs a VM policy built with no detections, replacing whatever VM policy was set
        // before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new InsetsLogListener(25));

//If Security checks not Passed then do not open our app else proceed.
        String Status = AppSecurity.getSecurityStatus(this);
        // The comparison ignores case. Any other status stops startup here and is shown as, for
        // example, "App cannot be opened: Device is Rooted".
        if (!Status.equalsIgnoreCase("SAFE")) {
            // Show exit dialog if security fails
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Security Alert");
            String message = "App cannot be opened: ".concat(Status);
            builder.setMessage(message);
            // Back or an outside tap can't dismiss the dialog, so its single Exit button is the
            // way out.
            builder.setCancelable(false);
            builder.setPositiveButton("Exit", new ExitDialogListener(this, ZERO_VALUE));
            builder.show();


        } else {

            // Request the app control config
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    "https://config.example/api/app_control.json",
                    new ConfigResponseListener(this),
                    new ConfigResponseListener(this)
            );

            // Add the request to the request queue.
            Volley.newRequestQueue(this).add(jsonObjectRequest);

        }
    }

    /**
     * Fetches remote configuration for the app.
     */
    public final void fetchRemoteConfig() {
        // Takes the default config instance from the ConfigService component of the FirebaseApp
        // singleton.
        FirebaseRemoteConfig remoteConfig = ((ConfigService) FirebaseApp.getInstance().get(ConfigService.class)).getDefault();
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(ZERO_VALUE);
        // A zero minimum fetch interval is copied into a second settings object, which
        // ConfigActivator applies on the config's own executor through Tasks.call.
        settings.minimumFetchInterval = 0;
        FirebaseRemoteConfigSettings settings2 = new FirebaseRemoteConfigSettings(ZERO_VALUE);
        settings2.minimumFetchInterval = settings.minimumFetchInterval;
        Tasks.call(remoteConfig.executor, new ConfigActivator(remoteConfig, 2, settings2));

        ConfigFetchHandler configFetcher = remoteConfig.fetcher;
        // Reads the stored minimum interval, falling back to 43200 seconds (12 hours) when none is
        // saved; ConfigFetchTask receives this value.
        long fetchInterval = configFetcher.storage.preferences.getLong("minimum_fetch_interval_in_seconds", 43200L);
        // Copies the fetcher's defaults, so adding the fetch-type header leaves the fetcher's own
        // map unchanged.
        HashMap hashMap = new HashMap(configFetcher.defaults);
        hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // Chains three steps: the HTTP client task continues into ConfigFetchTask on the fetcher
        // executor, then TaskContinuation(22) on the direct executor, then ConfigFetchCallback on
        // the config executor.
        CompletableTask fetchTask = configFetcher.httpClient.get().continueWithTask(configFetcher.executor, new ConfigFetchTask(configFetcher, fetchInterval, hashMap)).onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(22)).onSuccessTask(remoteConfig.executor, new ConfigFetchCallback(remoteConfig));

        ConfigDelayedAction configDelayedAction = new ConfigDelayedAction(this, 15, remoteConfig);

        // The completion action runs on TaskExecutors' executor rather than on the config
        // executor.
        TaskCompletionListener taskCompletionListener = new TaskCompletionListener(TaskExecutors.executor, configDelayedAction);

        // The listener is registered before the task is notified at the end of this method.
        fetchTask.listeners.add(taskCompletionListener);
        WeakHashMap weakHashMap = SupportLifecycleFragmentImpl.fragmentsByActivity;
        SupportLifecycleFragmentImpl lifecycleFragment;
        // The cached weak reference may be missing or cleared. Either way the fragment is looked
        // up by tag, and a new one is created if none is found or it was removed.
        WeakReference weakReference = (WeakReference) weakHashMap.get(this);
        if (weakReference == null || (lifecycleFragment = (SupportLifecycleFragmentImpl) weakReference.get()) == null) {
            try {
                lifecycleFragment = (SupportLifecycleFragmentImpl) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                ThrowHelpers.throwIllegalState("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
                // This returns before the stop callback is registered and before
                // fetchTask.notifyListeners() runs.
                return;
            }
            if (lifecycleFragment == null || lifecycleFragment.removed) {
                lifecycleFragment = new SupportLifecycleFragmentImpl();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction backStackRecord = new FragmentTransaction(fragmentManager);
                // Adds the new fragment under the same tag the lookup uses, so a later call finds
                // it instead of adding another.
                backStackRecord.doAddOp(ZERO_VALUE, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                backStackRecord.commit(true);
            }
            // The map's keys are weak and its value is a WeakReference, so this cache keeps
            // neither the activity nor the fragment alive.
            weakHashMap.put(this, new WeakReference(lifecycleFragment));
        }

        TaskOnStopCallback callback;
        // Reads the fragment's callbacks map under the fragment's lock; a new TaskOnStopCallback
        // is made when none is stored under that key.
        synchronized (lifecycleFragment) {
            callback = TaskOnStopCallback.class.cast(lifecycleFragment.callbacks.get("TaskOnStopCallback"));
            if (callback == null) {
                callback = new TaskOnStopCallback(lifecycleFragment);
            }
        }

        synchronized (callback.pending) {
            // The listener is held weakly and added under the pending list's own lock.
            callback.pending.add(new WeakReference(taskCompletionListener));
        }

        // Runs last, once the listener and the stop callback are in place.
        fetchTask.notifyListeners();
    }

    /**
     * Displays update dialog for app updates.
     *
     * @param updateLink Link handed to the update listener.
     * @param isOptional Whether the update can be skipped.
     */
    public final void showUpdateDialog(String updateLink, boolean isOptional) {
        // With isOptional true the title is "New Update Available"; with false it is "Update
        // Required", paired with the must-update message.
        String title = isOptional ? "New Update Available" : "Update Required";
        String message = isOptional ? "A new version of the app is available. You can update if you want." : "You must update the app to continue using it.";

        UpdateListener listener = new UpdateListener(this,updateLink, isOptional);

        UpdateDialog updateDialog = new UpdateDialog(this);

        updateDialog.context = this;
        updateDialog.title = title;
        updateDialog.message = message;
        // The version label is a fixed string, not the installed versionName shown in onCreate.
        updateDialog.version = "Version 2.0";
        updateDialog.optional = isOptional;
        updateDialog.listener = listener;

        // A finishing or destroyed activity has no usable window for a dialog, so the dialog is
        // skipped in that case.
        if (!isFinishing() && !isDestroyed()) {
            updateDialog.show();  // Show the dialog
        }
    }

    /**
     * Opens the main activity and finishes the splash screen.
     */
    public final void openMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }
}
