/*
 * Covers bKash transfers opened from the More sheet on the home screen. fill builds a Send Money
 * form. Proceed leads to ConformationsActivity, and Confirm sends the request; its result dialog,
 * the Store balance and the recorded transaction are then checked. The user starts with 5000 BDT,
 * and the amount limits are tested against that figure.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.MoneySupport.*;
import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OpenMobileBankingTest {

    /** Signs in and opens bKash from the home screen's More sheet. */
    private static OpenMobileBanking openBkash() {
        MainActivity main = signInWithBalance(5000);
        click(main, R.id.action_more);
        clickInDialog(R.id.cardBKash);
        return next(main, OpenMobileBanking.class);
    }

    /** Fills the form with Send Money to 01812345678 for amount, PIN pin. */
    private static void fill(OpenMobileBanking screen, String amount, String pin) {
        // Index 0 of the type drop-down is Send Money, as the confirmation screen later shows.
        choose(screen.findViewById(R.id.dropType), 0);
        type(screen, R.id.etPhone, "01812345678");
        type(screen, R.id.etAmount, amount);
        ((AutoCompleteTextView) screen.findViewById(R.id.dropPurpose)).setText("Family Support", false);
        type(screen, R.id.etPin, pin);
    }

    @Test
    public void sendMoneyIsConfirmedAndDebited() {
        Store store = freshServer();
        OpenMobileBanking screen = openBkash();
        fill(screen, "1000", PIN);
        click(screen, R.id.btnProceed);
        ConformationsActivity confirm = next(screen, ConformationsActivity.class);
        assertEquals("Send Money", text(confirm, R.id.txtType));
        assertEquals("৳ 1,000.00", text(confirm, R.id.txtAmount));

        click(confirm, R.id.btnConfirm);
        assertEquals("bKash Send Money of 1000.00 BDT to 01812345678 accepted",
                resultDialog("bKash Transfer Successful"));
        // The 5000 starting balance minus the 1000 sent.
        assertEquals(4000, store.user(PHONE).balance, 0);
        Store.Transaction t = lastTransaction(store, PHONE);
        // The recorded service and operator codes are pinned, so any change in what the screen
        // sends for this transfer is caught.
        assertEquals(128, t.service);
        assertEquals(1, t.operatorType);
        assertEquals(1000, t.debit, 0);
        assertEquals("01812345678", t.phoneNumber);
    }

    @Test
    public void amountLimitsAndWrongPinAreRefused() {
        Store store = freshServer();
        OpenMobileBanking screen = openBkash();
        fill(screen, "50", PIN);
        // The warning follows the typed amount: 50 is below the 100 minimum, and 6000 is above the
        // 5000 balance.
        assertEquals("Minimum amount is 100.0 BDT", text(screen, R.id.tvBalanceWarning));
        type(screen, R.id.etAmount, "6000");
        assertEquals("Insufficient balance! Available: 5000.0 BDT", text(screen, R.id.tvBalanceWarning));
        click(screen, R.id.btnProceed);
        // Proceed with an out-of-range amount stays on the screen and sets an error on the amount
        // field.
        assertEquals("Check amount", error(screen, R.id.etAmount));

        type(screen, R.id.etAmount, "1000");
        // A wrong PIN passes the screen's checks. Only the server refuses it after Confirm, so the
        // balance stays at 5000.
        type(screen, R.id.etPin, "654321");
        click(screen, R.id.btnProceed);
        click(next(screen, ConformationsActivity.class), R.id.btnConfirm);
        assertEquals("Wrong PIN", resultDialog("bKash Transfer Failed"));
        assertEquals(5000, store.user(PHONE).balance, 0);
    }
}
