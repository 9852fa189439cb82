/*
 * Receives Firebase Cloud Messaging pushes, turns each data message into a system notification,
 * and stores each new registration token through MySharedPreferences. onMessageReceived reads the
 * type key from the data map and builds the Intent that a tap will open. It stores that Intent and
 * the other message values in instance fields, then calls one posting helper, which reads those
 * fields back, so every field must be set before the helper runs. Chat messages get a notification
 * id taken from the sender; all other types use a random id from 0 to 59999. The helper chosen
 * depends on the type and on whether the device runs Android 8.0 (API 26) or later, where channels
 * are required.
 */
package com.vellevo.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.vellevo.R;
import com.vellevo.activity.SplashActivity;
import com.vellevo.helper.NotificationHelper;
import com.vellevo.util.MySharedPreferences;

import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    JSONObject jsonObject;
    /**
     * Intent that the next posted notification opens. onMessageReceived sets it just before
     * calling a helper, so each helper uses whatever was stored last.
     */
    Intent intent;
    /**
     * Body text of the latest non-chat push, taken from the notification payload and also passed
     * to the helpers as their content text.
     */
    String message;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // An empty data map skips everything below, so such a push posts nothing.
        if (remoteMessage.getData() != null) {
            Random n = new Random();
            // The value ranges from 0 to 59999. It serves as both the notification id and the
            // PendingIntent request code, so two pushes that draw the same number replace each
            // other's notification.
            int random = n.nextInt(60000);
            if (remoteMessage.getData().size() > 0) {
                Map<String, String> params = remoteMessage.getData();
                // The data map is wrapped in a JSONObject so the type can be tested and the whole
                // payload forwarded as one string in the jasondata extra.
                JSONObject object = new JSONObject(params);
                if (object.has("type")) {
                    // Everything below sits in one try block. A missing value that throws, such as
                    // an absent notification payload, a missing sented value or a sender id
                    // without digits, is logged and no notification is posted.
                    try {
                        // Types are compared case-insensitively and in the order listed. The first
                        // match wins, and any type not listed falls through to the final else.
                        if (object.getString("type").equalsIgnoreCase("chat_notification")) {
                            String sented = remoteMessage.getData().get("sented");
                            click_action = remoteMessage.getData().get("click_action");
                            user = remoteMessage.getData().get("user");
                            // A missing icon becomes an empty string, so sendNotification can
                            // compare it with equals without a null check.
                            if (remoteMessage.getData().get("icon") != null)
                                icon = remoteMessage.getData().get("icon");
                            else
                                icon = "";

                            title = remoteMessage.getData().get("title");
                            body = remoteMessage.getData().get("body");
                            messagetype = remoteMessage.getData().get("messagetype");

                            // The Intent uses the click_action string as its action, so the
                            // activity it reaches is whichever one declares that action.
                            // FLAG_ACTIVITY_CLEAR_TOP brings an existing copy of that activity to
                            // the top, finishing those above it, instead of stacking a new copy.
                            intent = new Intent(click_action);
                            intent.putExtra("DOCTOR_ID", user);
                            intent.putExtra("f_type", "chat_notification");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // A chat notification is shown only when the message is addressed to
                            // this patient, meaning sented equals the stored patient id. It must
                            // also come from a user other than the currentuser value in the PREFS
                            // file, which defaults to none. If user equals currentuser, nothing is
                            // posted.
                            SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
                            String currentuser = sharedPreferences.getString("currentuser", "none");


                            // Asserts are normally disabled at runtime on Android, so a missing
                            // sented makes the equals call below throw into the catch.
                            assert sented != null;
                            if (sented.equals(String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()))) {
                                assert currentuser != null;
                                if (!currentuser.equals(user)) {
                                    // Android 8.0 and later require a channel, so the Oreo variant
                                    // creates one before posting.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        sendOreoNotification();
                                    } else {
                                        sendNotification();
                                    }
                                }
                            }
                        } else if (object.getString("type").equalsIgnoreCase("Approved")) {
                            // Approved, Reject, Accept and prescription share this shape. The body
                            // and click action come from the notification payload rather than the
                            // data map, the full data payload travels as jasondata, and the
                            // notification plays the bundled sound.
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            // jasondata holds the data map as JSON text for the opened activity to
                            // read, alongside the type string and the random id.
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "Approved");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                sendOreoNotificationSound(message, random);
                            } else {
                                sendNotificationSong(message, random);
                            }
                        }  else if (object.getString("type").equalsIgnoreCase("videocall")) {
                            // videocall, WriteNote, pharmacyprescription, laboratoryprescription,
                            // rejectcall, disconnect and Audiofile build the same Intent as the
                            // sound types above but post through the default-sound helpers.
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "videocall");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showArrivedNotificationAPI26(message, random);
                            } else {
                                showArrivedNotification(message, random);
                            }
                        } else if (object.getString("type").equalsIgnoreCase("WriteNote")) {
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "WriteNote");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showArrivedNotificationAPI26(message, random);
                            } else {
                                showArrivedNotification(message, random);
                            }
                        } else if (object.getString("type").equalsIgnoreCase("pharmacyprescription")) {
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "pharmacyprescription");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showArrivedNotificationAPI26(message, random);
                            } else {
                                showArrivedNotification(message, random);
                            }
                        } else if (object.getString("type").equalsIgnoreCase("laboratoryprescription")) {
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "laboratoryprescription");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showArrivedNotificationAPI26(message, random);
                            } else {
                                showArrivedNotification(message, random);
                            }
                        } else if (object.getString("type").equalsIgnoreCase("Reject")) {
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "Reject");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                sendOreoNotificationSound(message, random);
                            } else {
                                sendNotificationSong(message, random);
                            }
                        } else if (object.getString("type").equalsIgnoreCase("Accept")) {
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "Accept");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                sendOreoNotificationSound(message, random);
                            } else {
                                sendNotificationSong(message, random);
                            }
                        } else if (object.getString("type").equalsIgnoreCase("prescription")) {
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "prescription");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                sendOreoNotificationSound(message, random);
                            } else {
                                sendNotificationSong(message, random);
                            }
                        }
                        else if (object.getString("type").equalsIgnoreCase("rejectcall")) {
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "rejectcall");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showArrivedNotificationAPI26(message, random);
                            } else {
                                showArrivedNotification(message, random);
                            }
                        }
                        else if (object.getString("type").equalsIgnoreCase("disconnect")) {
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "disconnect");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showArrivedNotificationAPI26(message, random);
                            } else {
                                showArrivedNotification(message, random);
                            }
                        }
                        else if (object.getString("type").equalsIgnoreCase("Audiofile")) {
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(click_action);
                            intent.putExtra("jasondata", object.toString());
                            intent.putExtra("type", "Audiofile");
                            intent.putExtra("notification_id", random);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showArrivedNotificationAPI26(message, random);
                            } else {
                                showArrivedNotification(message, random);
                            }
                        }


                        else {
                            // Types not listed above open SplashActivity directly by class, with
                            // no extras, instead of an action-based Intent.
                            message = remoteMessage.getNotification().getBody();
                            click_action = remoteMessage.getNotification().getClickAction();
                            intent = new Intent(getApplicationContext(), SplashActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showArrivedNotificationAPI26(message, random);
                            } else {
                                showArrivedNotification(message, random);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Values from the latest push, written by onMessageReceived and read by sendOreoNotification
     * and sendNotification. The service keeps them between messages, so a helper always sees the
     * last assignment.
     */
    String click_action, user, icon, title, body, messagetype;

    /**
     * Posts a non-chat notification under id random on the com.vellevo_custom_sound channel. It
     * uses the app name as title, alert as text, and the bundled sound.
     */
    private void sendOreoNotificationSound(String alert, int random) {
        // Each non-chat notification uses its random id as request code. PendingIntents match on request
        // code plus the intent's action, data, type, component and categories; extras are not
        // compared. Without FLAG_UPDATE_CURRENT, an earlier pending match keeps its old extras
        // until it is sent.
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                random,
                intent,
                PendingIntent.FLAG_ONE_SHOT);
        // The sound is a resource URI built from the package name and a fixed numeric resource id.
        Uri soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131755032");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.vellevo_custom_sound")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(alert)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
        // The channel gets high importance, lights, vibration and the custom sound under alarm
        // usage. Creating a channel that already exists does not change its sound or importance,
        // so edits here only reach devices where the channel does not exist yet.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && soundUri != null) {
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel("com.vellevo_custom_sound", "Testing_Audio", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, audioAttributes);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(notificationChannel);
        }
        assert notificationManager != null;
        // Calling notify with an id that is already showing replaces that notification instead of
        // adding another.
        notificationManager.notify(random, notificationBuilder.build());
    }

    /**
     * Pre-8.0 counterpart of sendOreoNotificationSound. It uses the same title, text, sound and
     * tap target, adds default lights and a timestamp, and creates no channel. It posts under
     * random only when the notification service is available.
     */
    private void sendNotificationSong(String alert, int random) {
        PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(),
                random,
                intent,
                PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getBaseContext());
        Uri soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131755032");
        notificationBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(alert)
                .setSound(soundUri)
                .setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getBaseContext().getSystemService(getBaseContext().NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            if (notificationManager != null)
                notificationManager.notify(random, notificationBuilder.build());
        } else {
            if (notificationManager != null)
                notificationManager.notify(random, notificationBuilder.build());
        }
    }

    /**
     * Posts a chat notification on the com.vellevo_custom_sound_chat channel, titled and worded
     * from the push's title and body, which opens the Intent stored by onMessageReceived when
     * tapped. Its id is the digits of user, so a new message from the same sender replaces that
     * sender's earlier notification.
     */
    private void sendOreoNotification() {
        String character = "[\\D]";
        // Every non-digit is stripped, so a user of "doc42" gives 42. A value with no digits
        // leaves an empty string, and parseInt throws on it, as it does on more digits than an int
        // holds. Either failure ends in the caller's catch.
        int i = Integer.parseInt(user.replaceAll(character, ""));
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                i,
                intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131755032");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "com.vellevo_custom_sound_chat")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && soundUri != null) {
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            // This channel is separate from the non-chat one, so chat alerts and other alerts can
            // be set apart in the system's per-channel settings.
            NotificationChannel notificationChannel = new NotificationChannel("com.vellevo_custom_sound_chat", "Testing_Audio_Chat", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, audioAttributes);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(notificationChannel);
        }
        assert notificationManager != null;
        if (i <= 0) {
            i = 0;
        }
        notificationManager.notify(i, notificationBuilder.build());
    }

    /**
     * Pre-8.0 chat variant with the same sender-derived id, title, body, sound and tap target as
     * sendOreoNotification, but with no channel.
     */
    private void sendNotification() {
        String character = "[\\D]";
        int i = Integer.parseInt(user.replaceAll(character, ""));
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                i,
                intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131755032");
        if (icon.equals("")) {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(contentIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Objects.requireNonNull throws NullPointerException if the notification service is
            // unavailable, and the caller's catch logs it.
            Objects.requireNonNull(notificationManager).notify(i <= 0 ? 0 : i, notificationBuilder.build());
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(contentIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Objects.requireNonNull(notificationManager).notify(i <= 0 ? 0 : i, notificationBuilder.build());
        }

    }

    /**
     * Called when Firebase issues a new registration token. Here it is only stored through
     * MySharedPreferences.
     */
    @Override
    public void onNewToken(String token) {
        MySharedPreferences.getMySharedPreferences().setFcmToken(token);
    }


    /**
     * Posts a default-sound notification on 8.0 and later through NotificationHelper. The helper
     * receives the app name, the message, the tap intent and the system default notification
     * sound, and returns a platform Notification.Builder. This method's own try logs any failure,
     * so errors here never reach onMessageReceived's catch.
     */
    private void showArrivedNotificationAPI26(final String strMessage, int random) {
        try {
            PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(), random, intent, PendingIntent.FLAG_ONE_SHOT);
            // Uses the system default notification sound rather than the bundled resource used by
            // the sound helpers.
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationHelper notificationHelper = new NotificationHelper(getBaseContext());
            Notification.Builder builder = notificationHelper.getNotification(getString(R.string.app_name), strMessage, contentIntent, alarmSound);
            notificationHelper.getManger().notify(random, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-8.0 default-sound notification, with the app name as title, alert as text, and default
     * sound and lights. It is posted under random when the notification service is present.
     */
    private void showArrivedNotification(String alert, int random) {
        PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(),
                random,
                intent,
                PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getBaseContext());
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(alert)
                .setSound(alarmSound)
                .setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getBaseContext().getSystemService(getBaseContext().NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            if (notificationManager != null)
                notificationManager.notify(random, notificationBuilder.build());
        } else {
            if (notificationManager != null)
                notificationManager.notify(random, notificationBuilder.build());
        }
    }

}
