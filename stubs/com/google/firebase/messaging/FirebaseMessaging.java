// Stand-in for Firebase Cloud Messaging's FirebaseMessaging. There is no Google messaging server: the token is made on
// this device, and the topics subscriber (TopicsSubscriber) records topics locally.
package com.google.firebase.messaging;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.FirebaseApp;
import unnamed.CompletableTask;
import unnamed.Tasks;
import unnamed.TopicsSubscriber;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Executor initExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });
    /** Completes with the topics subscriber. */
    public final CompletableTask topicsSubscriberTask;
    private String token;

    private FirebaseMessaging(Context context) {
        topicsSubscriberTask = Tasks.call(initExecutor, () -> new TopicsSubscriber(context));
    }

    /** The messaging of the default app. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    /** The registration token: a random id made once per process. */
    public synchronized String blockingGetToken() {
        if (token == null) token = UUID.randomUUID().toString();
        return token;
    }
}
