package com.vellevo.chat.notification;

import java.util.Map;

/**
 * Body of an FCM send request: the data payload and the device token it goes to. The keys of
 * data are the ones MyFirebaseMessagingService reads from RemoteMessage.getData() (type, sented,
 * user, icon, title, body, messagetype, click_action).
 */
public class Sender {
    public Map<String, String> data;
    public String to;

    public Sender(Map<String, String> data, String to) {
        this.data = data;
        this.to = to;
    }
}
