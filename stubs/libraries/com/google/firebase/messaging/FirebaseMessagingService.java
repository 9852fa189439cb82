// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging),
// which no registry here serves. Written for this app from its callers; not the real library.
// The service that subclasses override to handle a pushed message or a new token. There is no
// push transport here: a message reaches the service when onMessageReceived is called with a
// RemoteMessage (as a test does).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
