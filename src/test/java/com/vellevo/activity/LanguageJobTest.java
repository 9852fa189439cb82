/*
 * Drives the language screen opened from the login screen under Robolectric. A new install is set
 * up, the language link is tapped, and the intent that login started is replayed into
 * ChangeLanguageActivity. After the backend settles, the list is laid out so that its rows exist
 * as child views. The test then checks the row count and the first two names. It also checks that
 * picking a second row clears the first radio button and that the adapter keeps the last pick.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the language list, opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

    @Test
    public void theServersLanguagesAreListedAndTheChoiceIsKept() {
        TestBackend.newInstall();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_language).performClick();
        // The language screen is built from exactly the intent LoginActivity started, so it opens
        // the way a real tap would open it.
        ChangeLanguageActivity languages = Robolectric.buildActivity(ChangeLanguageActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        TestBackend.settle();

        RecyclerView list = languages.findViewById(R.id.lstLanguage);
        layOut(list);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("English", ((TextView) list.getChildAt(0).findViewById(R.id.txt_lng)).getText().toString());
        assertEquals("Hindi", ((TextView) list.getChildAt(1).findViewById(R.id.txt_lng)).getText().toString());

        // The list is laid out again after each tap, because rows show a new checked state only
        // after a layout pass. Child index equals adapter position here because the list is laid
        // out from its top without scrolling.
        list.getChildAt(1).findViewById(R.id.radioBtn).performClick();
        layOut(list);
        list.getChildAt(2).findViewById(R.id.radioBtn).performClick();
        layOut(list);
        assertFalse(radio(list, 1).isChecked());
        assertTrue(radio(list, 2).isChecked());
        assertEquals(2, languages.adapter.mSelectedItem);
    }

    private static RadioButton radio(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.radioBtn);
    }

    /**
     * Settling first lets the adapter hold the server's list. Measuring and laying out in a 1000
     * by 2000 box makes RecyclerView create row views. Without this, getChildAt returns null for
     * every row.
     */
    private static void layOut(RecyclerView list) {
        TestBackend.settle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }
}
