/*
 * Opens each dialog over a bare activity and reads its choices the way the screens that use it do.
 * The pay dialog is shown, dismissed and shown again, so a choice has to carry over and the radio
 * buttons have to exclude each other. The terms dialog is checked for its text, for dismissal by
 * OK and for cancelling by back once it is cancelable.
 */
package com.vellevo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay and terms dialogs hand each choice back to the screen that opened them, in the way
 * that screen reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogsTest {

    /**
     * A fully set-up plain activity, so the dialogs have a window to attach to.
     */
    private AppCompatActivity opener() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void payDialogHandsTheLastChosenPaymentToTheOpenersOkListener() {
        PayDialog payDialog = new PayDialog(opener());
        // A one-element array, because the lambda can write only to an effectively final variable.
        String[] paidBy = new String[1];
        // Read as ViewQuotePharmacy and PriceFragment read it: wallet if checked, else cash on
        // delivery, and nothing while neither is checked.
        payDialog.btnOk.setOnClickListener(v -> {
            if (payDialog.rb_cod.isChecked() || payDialog.rb_wallet.isChecked()) {
                paidBy[0] = payDialog.rb_wallet.isChecked() ? "wallet" : "cod";
                payDialog.dismiss();
            }
        });
        payDialog.show();

        // With neither option checked, OK does nothing: no choice is recorded and the dialog stays
        // up.
        payDialog.btnOk.performClick();
        assertNull(paidBy[0]);
        assertTrue(payDialog.isShowing());

        payDialog.rb_wallet.performClick();
        payDialog.btnOk.performClick();
        assertEquals("wallet", paidBy[0]);
        assertFalse(payDialog.isShowing());

        // The same dialog is shown again with wallet still checked from the round before.
        payDialog.show();
        payDialog.rb_cod.performClick();
        // Checking cash on delivery must clear wallet, so at most one choice can be checked at a
        // time.
        assertFalse(payDialog.rb_wallet.isChecked());
        payDialog.btnOk.performClick();
        assertEquals("cod", paidBy[0]);
    }

    @Test
    public void termsDialogShowsTheGivenTermsAndHandsOkAndCancelBack() {
        TermsDialog termsDialog = new TermsDialog(opener());
        // RegisterActivity keeps it non-cancelable until the terms are filled in.
        termsDialog.setCancelable(false);
        termsDialog.txtTitle.setText("Terms and Conditions");
        termsDialog.txtTerms.setText("Be kind.");
        // Cancelable again, so the back press in the second half can cancel the dialog.
        termsDialog.setCancelable(true);
        boolean[] agreed = {false};
        termsDialog.btnOk.setOnClickListener(v -> {
            agreed[0] = true;
            termsDialog.dismiss();
        });
        termsDialog.show();

        assertEquals("Be kind.", termsDialog.txtTerms.getText().toString());
        termsDialog.btnOk.performClick();
        assertTrue(agreed[0]);
        assertFalse(termsDialog.isShowing());

        boolean[] cancelled = {false};
        // Set before showing again; the dialog was dismissed by OK before, which does not count as
        // a cancel.
        termsDialog.setOnCancelListener(dialog -> cancelled[0] = true);
        termsDialog.show();
        termsDialog.onBackPressed();
        // The cancel listener is reached through a message posted to the main looper, so the
        // looper is run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(termsDialog.isShowing());
    }
}
