/*
 * Opens the dashboard's information screens for a seeded, signed-in patient and checks that each
 * shows the text the test server returns. It also checks that their buttons work: back finishes
 * the screen, and the contact screen's phone and email start dial and mail intents. A second test
 * builds the document viewer directly and checks the address it loads. The private open() differs
 * from JobSteps.open by settling before the tap as well as after, and by asserting the started
 * class before building it.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** Job 8: About, Terms, How it works and Contact, from the dashboard; the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class InformationJobTest {

    @Test
    public void theInformationScreensShowWhatTheServerReturnsAndTheirButtonsWork() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, TestBackend.signInSeededPatient()).setup().get();
        TestBackend.settle();

        AboutActivity about = open(dashboard, R.id.lrAboutUs, AboutActivity.class);
        assertEquals("About Us", text(about, R.id.txt_header_title));
        assertTrue(text(about, R.id.txt_terms).startsWith("Vellevo keeps your health in one place"));
        about.findViewById(R.id.img_back).performClick();
        // The back arrow finishes the screen, and isFinishing reports that without the lifecycle
        // being driven any further.
        assertTrue(about.isFinishing());

        TermsConditionsActivity terms = open(dashboard, R.id.lrTermsConditions, TermsConditionsActivity.class);
        assertTrue(text(terms, R.id.txt_terms).startsWith("By using Vellevo you agree"));
        terms.findViewById(R.id.ivBackArrow).performClick();
        assertTrue(terms.isFinishing());

        How_it_worksActivity how = open(dashboard, R.id.li_how_it_work, How_it_worksActivity.class);
        assertTrue(text(how, R.id.txt_content).contains("Sign up with your mobile number"));

        ContactActivity contact = open(dashboard, R.id.lrContactUs, ContactActivity.class);
        assertEquals("Vellevo Patient Care", text(contact, R.id.txt_name));
        // The number shown here is the one the dial intent below must carry.
        assertEquals("+912240001234", text(contact, R.id.txt_mobile));
        assertEquals("care@vellevo.example", text(contact, R.id.txt_email));
        assertEquals("4th Floor, Trade Centre, Bandra Kurla Complex, Mumbai 400051", text(contact, R.id.txt_address));
        contact.findViewById(R.id.btn_contact).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+912240001234", dial.getDataString());
        // The screen is settled between the phone tap and the email tap, so the second tap starts
        // from an idle backend.
        TestBackend.settle();
        contact.findViewById(R.id.txt_email).performClick();
        // The email tap starts a chooser, and the mail intent itself is carried inside it under
        // EXTRA_INTENT.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"care@vellevo.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /** Nothing in the app starts WebViewActivity; a caller passes the address as "url". */
    @Test
    public void theWebViewShowsTheAddressItsCallerPasses() throws Exception {
        String url = "https://files.vellevo.example/reports/blood test.pdf";
        WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        // The viewer loads the file through an embedded viewer address, with the original address
        // URL-encoded as a query value; URLEncoder turns the space in the file name into a plus
        // sign.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8"),
                shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static <T extends Activity> T open(DashBoardActivity dashboard, int row, Class<T> screen) {
        // Settling first lets the dashboard's pending loads finish before the row is tapped.
        TestBackend.settle();
        dashboard.findViewById(row).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.settle();
        return activity;
    }

    /**
     * The view must be a TextView, or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
