/*
 * Tests bank transfers. openBank signs in with 5000 BDT, opens Bank Pay, waits for the three
 * banks, taps the one at position and fills the form on PaymentActivity. Submitting either sets a
 * field error on the screen or goes to the server; the server's result dialog, the balance change,
 * the stored request and the transaction are then checked.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.MoneySupport.*;
import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /** Signs in, opens Bank Pay from the home screen and the bank at position in its list, and fills the form. */
    private static PaymentActivity openBank(int position, String amount, String pin) {
        MainActivity main = signInWithBalance(5000);
        click(main, R.id.action_bankPay);
        BankPay banks = next(main, BankPay.class);
        RecyclerView list = banks.findViewById(R.id.recyclerViewBankPAY);
        waitUntil("the banks", () -> list.getAdapter().getItemCount() == 3);
        // position picks the bank by list order; position 2 is BRAC Bank, as the first test
        // asserts.
        row(list, position).performClick();
        PaymentActivity screen = next(banks, PaymentActivity.class);
        type(screen, R.id.etBranchName, "Motijheel");
        type(screen, R.id.etReceiverAccName, "Karim Store");
        type(screen, R.id.etReceiverAccNumber, "1234567890");
        type(screen, R.id.etAmount, amount);
        type(screen, R.id.etPin, pin);
        return screen;
    }

    @Test
    public void bankTransferIsSubmittedAndDebited() {
        Store store = freshServer();
        PaymentActivity screen = openBank(2, "1500", PIN);
        assertEquals("BRAC Bank", text(screen, R.id.tvBankName));
        click(screen, R.id.btnSubmit);

        assertEquals("Bank transfer request submitted", resultDialog("Bank Payment Success"));
        // 5000 minus the 1500 sent.
        assertEquals(3500, store.user(PHONE).balance, 0);
        Store.Request request = store.requests.get(store.requests.size() - 1);
        // The submission is also stored as a bank_pay request that carries the form's fields.
        assertEquals("bank_pay", request.kind);
        assertEquals("BRAC Bank", request.fields.get("bankName"));
        assertEquals("1234567890", request.fields.get("receiverAcc"));
        Store.Transaction t = lastTransaction(store, PHONE);
        assertEquals(22222, t.service);
        assertEquals(1500, t.debit, 0);
        // The debit is recorded with status 0.
        assertEquals(0, t.status);
    }

    @Test
    public void minimumBalanceAndWrongPinAreRefused() {
        Store store = freshServer();
        PaymentActivity screen = openBank(0, "999", "654321");
        click(screen, R.id.btnSubmit);
        // 999 is below the 1000 minimum, and 5001 is one above the 5000 balance. The screen
        // catches both before anything is sent.
        assertEquals("Minimum Amount 1000 BDT", error(screen, R.id.etAmount));
        type(screen, R.id.etAmount, "5001");
        click(screen, R.id.btnSubmit);
        assertEquals("Insufficient balance", error(screen, R.id.etAmount));

        // 1000 passes both checks, so the wrong PIN reaches the server, which refuses it with no
        // debit and no request.
        type(screen, R.id.etAmount, "1000");
        click(screen, R.id.btnSubmit);
        assertEquals("Wrong PIN", resultDialog("Error"));
        assertEquals(5000, store.user(PHONE).balance, 0);
        assertEquals(0, store.requests.size());
    }
}
