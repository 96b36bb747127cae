// Stand-in for FCM's FirebaseMessagingService: Google's push service can't be had, so no message reaches it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** handleIntent: no push message is ever delivered here. */
    public void b(Intent intent) {
        throw new UnsupportedOperationException("push messages are not delivered by this stand-in");
    }
}
