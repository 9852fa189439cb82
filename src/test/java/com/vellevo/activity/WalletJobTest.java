/*
 * Drives the wallet screen under Robolectric against the test backend. It opens the wallet from
 * the dashboard and checks the balance and transaction count it shows against what the server
 * reports. It then walks the add-money screen through its two validation messages, a cancelled
 * checkout and a reported payment. The balance read at the start is the baseline that every later
 * check compares against, so it must be read before anything can change it.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.balance;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 21: the wallet's balance and transactions, and adding money by card. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @Test
    public void theWalletShowsTheServersBalanceAndGrowsByACardPayment() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        // Read before the wallet opens, so the later checks can demand growth of exactly 250 and
        // no more.
        int before = balance();
        WalletActivity wallet = open(dashboard, R.id.lrMyWallet, WalletActivity.class);
        // The balance is shown as the rupee sign followed by the integer with no decimals; a
        // balance of 1200 must read "₹1200".
        assertEquals("₹" + before, wallet.txt_walletbalance.getText().toString());
        // The row count must equal a fresh count from the server, so the list has to hold every
        // transaction the server returns.
        assertEquals(transactions(), wallet.lstPayment.getAdapter().getItemCount());

        AddWalletMoney_Activity add = open(wallet, R.id.btn_add_cash_to_wallet, AddWalletMoney_Activity.class);
        add.btnSubmit.performClick();
        // An empty amount is refused before anything is started, with the please_enter_amount
        // message in a snackbar.
        assertEquals(add.getString(R.string.please_enter_amount), TestBackend.snackbarText(add));
        add.editTextAmount.setText("0");
        add.btnSubmit.performClick();
        // "0" counts as entered but not valid, so it gets a different message than the empty
        // field.
        assertEquals(add.getString(R.string.please_entervalid_amount), TestBackend.snackbarText(add));

        // The amount goes to Razorpay's checkout, in paise. Its screen takes no payment here and comes back
        // without one: the app shows the error the checkout hands back, and the wallet stays as it was.
        add.editTextAmount.setText("250");
        add.btnSubmit.performClick();
        // Pending work from the click is let run before the started activity is read.
        TestBackend.settle();
        ShadowActivity.IntentForResult checkout = shadowOf(add).getNextStartedActivityForResult();
        assertEquals("com.razorpay.CheckoutActivity", checkout.intent.getComponent().getClassName());
        // 250 rupees times 100 gives 25000 paise in the OPTIONS JSON; String.valueOf turns a
        // missing extra into "null" so the check fails rather than throwing.
        assertTrue(String.valueOf(checkout.intent.getStringExtra("OPTIONS")).contains("\"amount\":25000"));
        // RESULT_CANCELED with an empty Intent is how the checkout comes back without a payment.
        shadowOf(add).receiveResult(checkout.intent, Activity.RESULT_CANCELED, new Intent());
        // The snackbar text is the failure message, so a wrong text shows up in the report.
        assertTrue(TestBackend.snackbarText(add), TestBackend.snackbarText(add).contains("Payment Error"));
        assertEquals(before, balance());

        // Only the test may report a card payment as made, as the checkout would.
        add.onPaymentSuccess("pay_test" + System.nanoTime());
        // Lets the request that credits the wallet finish before the toast and the balance are
        // read.
        TestBackend.settle();
        assertEquals("₹250 has been added to your wallet.", ShadowToast.getTextOfLatestToast());
        // The add screen moves on to a new wallet screen, which must read the new balance itself.
        WalletActivity grown = next(add, WalletActivity.class);
        // With a starting balance of 1200 the new screen must show "₹1450", and the server must
        // report 1450 too.
        assertEquals("₹" + (before + 250), grown.txt_walletbalance.getText().toString());
        assertEquals(before + 250, balance());
    }

    /**
     * Asks the server directly and synchronously for the patient's wallet and counts its
     * transactions, using the session's fields with the role added.
     */
    private static int transactions() throws Exception {
        JsonObject request = session();
        request.addProperty("role", "Patient");
        return RetrofitRestClient_Encryption.getInstance().getWAlletResponse(request).execute().body().getTransaction().size();
    }
}
