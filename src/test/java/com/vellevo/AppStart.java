/*
 * Runs the app as a phone would start it, inside Robolectric. It resolves the launcher activity
 * from the manifest, builds it, and then follows each activity that the previous screen starts, up
 * to five screens. Between screens it alternates TestBackend.settle with one-second main-looper
 * advances, so network callbacks and delayed transitions can fire. The visible text of each screen
 * is printed, and its decor view is drawn to a PNG named by screen number and class.
 */
package com.vellevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the backend stand-in, then launches the
 * launcher activity that the manifest names, as the phone would, lets the app move on by itself, and
 * prints the visible text of each screen it shows, with a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Called first so that the TestBackend class loads, which starts the backend and sets
        // vellevo.base_url before any activity builds the app's client.
        TestBackend.settle(); // starts the backend stand-in and points the app at it
        System.out.println("backend stand-in at " + System.getProperty("vellevo.base_url"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first resolved activity. An empty result would throw here, so the manifest
        // must declare a launcher.
        Intent next = launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        // next becomes null once a screen starts nothing, which ends the walk; the cap of five
        // stops screens that keep starting each other.
        for (int screen = 1; next != null && screen <= 5; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Waits at most five simulated seconds and stops early once this screen has started
            // another activity.
            for (int second = 0; second < 5 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; second++) {
                TestBackend.settle();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            TestBackend.settle();
            show(screen, activity);
            // Unlike the peek above, getNextStartedActivity removes the intent from the queue, so
            // the same intent is never followed twice.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("=== screen " + screen + ": " + name);
        View root = activity.getWindow().getDecorView();
        printText(root);
        // A root that was never laid out has zero size, and createBitmap would reject it, hence
        // the minimum of one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + file + ")");
    }

    private static void printText(View view) {
        // Returning here also skips the whole subtree of a hidden view (INVISIBLE or GONE),
        // because its children are never visited.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A text view with empty text prints its hint in brackets instead; one with neither
            // prints nothing.
            if (text != null && text.length() > 0) System.out.println("  " + text);
            else if (hint != null && hint.length() > 0) System.out.println("  [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i));
        }
    }
}
