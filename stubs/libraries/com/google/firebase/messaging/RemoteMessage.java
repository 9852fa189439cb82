// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging), which no
// registry here serves. Written for this app from its callers; not the real library. A pushed
// message: its data map and, for messages that carry one, its notification part. The public
// constructors let a test build a message.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /** A data-only message: getNotification() is null. */
    public RemoteMessage(Map<String, String> data) {
        this(data, null);
    }

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a message. */
    public static class Notification {

        private final String body;
        private final String clickAction;

        public Notification(String body, String clickAction) {
            this.body = body;
            this.clickAction = clickAction;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
