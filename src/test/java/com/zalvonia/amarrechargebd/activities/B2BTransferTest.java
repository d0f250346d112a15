/*
 * Robolectric tests of the remote transfer screen. Each test resets the stub server, signs in with
 * a balance of 5000, opens the screen from the home screen, picks a transfer type and types a
 * receiver so that the screen's delayed lookup fills in the receiver's details. The success test
 * sends 500 and checks both balances, both ledger rows and the contact saved in the screen's
 * history. The refusal test tries an unknown number, a wrong transfer type, too large an amount
 * and a wrong PIN, and checks that no money moves.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.MoneySupport.*;
import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class B2BTransferTest {
    /**
     * A store user named Nasrin Akter, a retailer, who starts with 800: a 500 transfer takes her
     * to 1300, and a refused one leaves her at 800.
     */
    private static final String RECEIVER = "01733333333";

    private static B2BTransfer open(MainActivity main) {
        click(main, R.id.actionB2BTransfer);
        return next(main, B2BTransfer.class);
    }

    /** Chooses a transfer to a user and types the receiver's number; the lookup runs 0.5 s later. */
    private static void lookUp(B2BTransfer screen, String phone) {
        ((AutoCompleteTextView) screen.findViewById(R.id.dropTransferType)).setText("Remote Transfer to User", false);
        type(screen, R.id.etReceiverPhoneOrUserIdR2R, phone);
        // Advancing 600 ms passes the 0.5 s delay so the lookup starts, and settle then gives its
        // answer time to arrive.
        advance(600);
        settle(300);
    }

    @Test
    public void transferDebitsSenderCreditsReceiverAndSavesTheContact() {
        Store store = freshServer();
        MainActivity main = signInWithBalance(5000);
        B2BTransfer screen = open(main);
        lookUp(screen, RECEIVER);
        waitUntil("the receiver", () -> text(screen, R.id.tvReceiverNameR2R).equals("Nasrin Akter"));
        assertEquals("5000000000000004", text(screen, R.id.tvReceiverUserIdR2R));

        type(screen, R.id.etReceiverAmountR2R, "500");
        type(screen, R.id.etPinR2RTransfer, PIN);
        click(screen, R.id.btnContinueToTransferR2R);
        // a press let go at once before the hold still sends one transfer
        holdToConfirm(true);

        assertEquals("Transferred 500.00 BDT to Nasrin Akter\nReceiver Info : Nasrin Akter  (Retailer)",
                resultDialog("R2R Transfer Successful"));
        assertEquals(4500, store.user(PHONE).balance, 0);
        // The sender drops from 5000 to 4500 and the receiver rises from 800 to 1300. The sender's
        // last ledger row has service 2363 and debits 500, and the receiver's row credits the same
        // amount.
        assertEquals(1300, store.user(RECEIVER).balance, 0);
        assertEquals(2363, lastTransaction(store, PHONE).service);
        assertEquals(500, lastTransaction(store, PHONE).debit, 0);
        assertEquals(500, lastTransaction(store, RECEIVER).credit, 0);
        // Closes the result dialog before the transfer screen is opened again from the main
        // screen.
        clickInDialog(R.id.btnActionPositive);

        B2BTransfer again = open(main);
        // The history menu lists saved contacts, and tapping the first one fills in its number and
        // the transfer type it was saved with.
        shadowOf(again).clickMenuItem(R.id.historyR2RMenu);
        settle(100);
        View saved = row(again.findViewById(R.id.recyclerHistoryContact), 0);
        assertEquals(RECEIVER, text(saved, R.id.tvPhone));
        assertEquals("Nasrin Akter  (Retailer)", text(saved, R.id.tvUserName));
        saved.performClick();
        settle(100);
        assertEquals(RECEIVER, text(again, R.id.etReceiverPhoneOrUserIdR2R));
        assertEquals("Remote Transfer to User", text(again, R.id.dropTransferType));
    }

    @Test
    public void unknownReceiverLowBalanceAndWrongPinAreRefused() {
        Store store = freshServer();
        MainActivity main = signInWithBalance(5000);
        B2BTransfer screen = open(main);
        // No store user has this number, so the lookup's error shows on the receiver field.
        lookUp(screen, "01799999999");
        waitUntil("the lookup refusal", () -> "No account found".equals(error(screen, R.id.layUserPhoneOrUserIdR2R)));

        lookUp(screen, RECEIVER);
        waitUntil("the receiver", () -> text(screen, R.id.tvReceiverNameR2R).equals("Nasrin Akter"));
        // the receiver found as a user is looked up again when the transfer type changes
        ((AutoCompleteTextView) screen.findViewById(R.id.dropTransferType)).setText("Remote Transfer to Admin", false);
        advance(600);
        waitUntil("the type refusal", () -> "This account is not an admin".equals(error(screen, R.id.layUserPhoneOrUserIdR2R)));
        assertEquals(View.GONE, screen.findViewById(R.id.layReceiverDetailsShowR2R).getVisibility());

        // Looking the receiver up again as a user brings the details back for the amount and PIN
        // checks.
        lookUp(screen, RECEIVER);
        waitUntil("the receiver", () -> text(screen, R.id.tvReceiverNameR2R).equals("Nasrin Akter"));
        // 6000 exceeds the 5000 balance, so the screen refuses it and shows the balance formatted
        // with a thousands separator.
        type(screen, R.id.etReceiverAmountR2R, "6000");
        // This PIN is kept once the amount is fixed, and the server answers it with "Wrong PIN".
        type(screen, R.id.etPinR2RTransfer, "654321");
        click(screen, R.id.btnContinueToTransferR2R);
        assertEquals("Insufficient Amount. Available Balance BDT 5,000.00",
                error(screen, R.id.layReceiverAmountR2R));

        type(screen, R.id.etReceiverAmountR2R, "500");
        click(screen, R.id.btnContinueToTransferR2R);
        holdToConfirm();
        assertEquals("Wrong PIN", resultDialog("Remote Transfer Failed"));
        // A refused transfer leaves both balances as they were.
        assertEquals(5000, store.user(PHONE).balance, 0);
        assertEquals(800, store.user(RECEIVER).balance, 0);
    }
}
