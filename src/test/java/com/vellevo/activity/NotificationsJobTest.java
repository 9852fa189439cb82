/*
 * Checks the notifications list and the handling of push messages. A seeded patient's dashboard
 * bell opens the list, which loads ten items per page and the next page on a scroll to the end.
 * Tapping an item marks it read, and a left swipe deletes it. Push messages are then fed to
 * MyFirebaseMessagingService, and the posted notifications are checked for their text, their
 * channel sound and the activity their content intent opens. The second test taps one notification
 * of each title and type and checks the screen it starts, with General starting none.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.model.NotificationModel;
import com.vellevo.notification.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest {

    @Test
    public void notificationsArePagedReadAndSwipedAwayAndAPushedMessageOpensTheApp() throws Exception {
        // The dashboard is built from the intent that signs in the seeded patient, so every call
        // below carries that session.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, TestBackend.signInSeededPatient()).setup().get();
        TestBackend.settle();
        NotificationActivity notifications = open(dashboard);
        assertEquals(10, notifications.list.size()); // the first page
        notifications.lstNotification.scrollBy(0, 100000); // the next page comes when the end is reached
        TestBackend.settle();
        assertEquals("Welcome to Vellevo", notifications.list.get(notifications.list.size() - 1).getTitle());

        // Items are found by title and type together, since a title alone could appear on more
        // than one item.
        int audioNote = position(notifications, "Doctor's Audio Note", "Audiofile");
        assertEquals("N", notifications.list.get(audioNote).getIs_read());
        row(notifications.lstNotification, audioNote).performClick(); // read, then its screen opens
        TestBackend.settle();
        assertEquals(PatientDocumentDetailActivity.class.getName(), shadowOf(notifications).getNextStartedActivity().getComponent().getClassName());

        // The list is opened again so the read flag comes fresh from the server rather than from
        // the screen's old list.
        notifications = open(dashboard);
        audioNote = position(notifications, "Doctor's Audio Note", "Audiofile");
        assertEquals("Y", notifications.list.get(audioNote).getIs_read());
        // The swipe goes straight to the screen's callback with the view holder at that position,
        // instead of through a touch gesture.
        swipeCallback(notifications.lstNotification).onSwiped(
                notifications.lstNotification.findViewHolderForAdapterPosition(audioNote), ItemTouchHelper.LEFT);
        TestBackend.settle();
        assertEquals("Notification deleted.", TestBackend.snackbarText(notifications));
        // A freshly opened list no longer holds the item, so position returns -1.
        assertEquals(-1, position(open(dashboard), "Doctor's Audio Note", "Audiofile"));

        // Pushed messages, as the push service hands them over: the doctor's chat message, a general one, and a doctor's note.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> chat = new HashMap<>();
        chat.put("type", "chat_notification");
        // "sented" and "user" are passed as these keys, with the doctor's chat fields beside them.
        chat.put("sented", "1");
        chat.put("user", "2");
        chat.put("title", "Dr. Priya Nair");
        chat.put("body", "Your reports look fine.");
        chat.put("messagetype", "text");
        chat.put("click_action", "ChatActivity");
        service.onMessageReceived(new RemoteMessage(chat));
        Map<String, String> general = new HashMap<>();
        general.put("type", "General");
        // Here the second argument carries the text shown and the name of the activity to open on
        // a tap.
        service.onMessageReceived(new RemoteMessage(general, new RemoteMessage.Notification("Your clinic has new hours.", "SplashActivity")));
        Map<String, String> note = new HashMap<>();
        note.put("type", "WriteNote");
        service.onMessageReceived(new RemoteMessage(note, new RemoteMessage.Notification("Dr. Priya Nair wrote you a note.", "PatientDocumentDetailActivity")));

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The chat notification is looked up under id 2, the same value as the message's user
        // field.
        Notification chatShown = shadowOf(manager).getNotification(2);
        assertEquals("Your reports look fine.", chatShown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Uri sound = manager.getNotificationChannel(chatShown.getChannelId()).getSound();
        // The channel sound is a resource URI whose last segment is a numeric resource id, and
        // that id must name the notification_sound resource.
        assertEquals("notification_sound", app.getResources().getResourceEntryName(Integer.parseInt(sound.getLastPathSegment())));
        Intent tapped = tap(chatShown);
        // The tapped intent is resolved through the package manager with MATCH_DEFAULT_ONLY, so it
        // is checked against the activity a real tap would pick.
        assertEquals(ChatActivity.class.getName(), app.getPackageManager().resolveActivity(tapped, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        assertEquals("2", tapped.getStringExtra("DOCTOR_ID"));

        assertEquals(SplashActivity.class.getName(), tap(shown(manager, "Your clinic has new hours.")).getComponent().getClassName());
        Intent noteTapped = tap(shown(manager, "Dr. Priya Nair wrote you a note."));
        assertEquals(PatientDocumentDetailActivity.class.getName(), app.getPackageManager().resolveActivity(noteTapped, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
    }

    @Test
    public void eachNotificationOpensTheScreenItsTitleLeadsTo() throws Exception {
        TestBackend.signInSeededPatient();
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Appointment Status/Appointment", ScheduleListActivity.class);
        screens.put("Pharmacy Quote/pharmacyprescription", ViewQuotePharmacy.class);
        screens.put("Laboratory Quote/laboratoryprescription", ViewQuoteLaboratory.class);
        screens.put("Doctor's Note/WriteNote", PatientDocumentDetailActivity.class);
        screens.put("New Prescription Added/Prescription", PrescriptionsActivity.class);
        screens.put("Individual Connected Status/Accept", ConnectedDoctorActivity.class);
        screens.put("Hospital Connected Status/Accept", ConnectedDoctorActivity.class);
        screens.put("Hospital Connected Status/reject", HospitalActivity.class);
        screens.put("Individual Connected Status/reject", SpecialityActivity.class);
        screens.put("Welcome to Vellevo/General", null); // no screen: the list reloads
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            // A fresh screen each round is scrolled to the end so the second page is loaded,
            // because some of these items are found only there.
            NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
            TestBackend.settle();
            notifications.lstNotification.scrollBy(0, 100000);
            TestBackend.settle();
            String[] titleAndType = screen.getKey().split("/");
            row(notifications.lstNotification, position(notifications, titleAndType[0], titleAndType[1])).performClick();
            TestBackend.settle();
            Intent opened = shadowOf(notifications).getNextStartedActivity();
            if (screen.getValue() == null) {
                // For General, nothing is started and the screen stays open.
                assertNull(screen.getKey(), opened);
                assertFalse(notifications.isFinishing());
            } else {
                assertEquals(screen.getKey(), screen.getValue().getName(), opened.getComponent().getClassName());
            }
        }
    }

    /** The dashboard's bell opens the notifications. */
    private static NotificationActivity open(DashBoardActivity dashboard) {
        // The bell's started intent is replayed into NotificationActivity, and settling lets the
        // first page arrive before the list is read.
        dashboard.findViewById(R.id.ivNotification).performClick();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        return notifications;
    }

    /**
     * Returns the first index whose title and type both match, or -1 when none does; an item with
     * a null title or type would throw here.
     */
    private static int position(NotificationActivity notifications, String title, String type) {
        for (int i = 0; i < notifications.list.size(); i++) {
            NotificationModel.Datum item = notifications.list.get(i);
            if (item.getTitle().equals(title) && item.getNotificaitonType().equals(type)) return i;
        }
        return -1;
    }

    private static android.view.View row(RecyclerView list, int position) {
        // Scrolling to the position and then laying out 4000 pixels high makes sure a view holder
        // exists there. Without a layout pass, findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The swipe callback that the screen attached to its list through ItemTouchHelper. */
    private static ItemTouchHelper.Callback swipeCallback(RecyclerView list) throws Exception {
        // The list is laid out first so that its rows and their view holders exist before the
        // swipe is handed one.
        row(list, 0);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // ItemTouchHelper sits among the list's item decorations, and its callback is read
                // by reflection from the private mCallback field.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("No swipe on the list");
    }

    /** The notification shown with that text, or fails. */
    private static Notification shown(NotificationManager manager, String text) {
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing text into "null", so a notification without text
            // never matches and never throws here.
            if (text.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)))) return shown;
        }
        throw new AssertionError("no notification shows " + text);
    }

    /** Taps the notification: its content intent starts the activity it names. */
    private static Intent tap(Notification notification) throws Exception {
        // Sending the content intent records the started activity on the shadow application, where
        // it is read back.
        notification.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
