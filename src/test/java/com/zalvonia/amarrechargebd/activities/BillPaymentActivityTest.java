/*
 * Drives the bill-payment flow end to end under Robolectric. Each test signs in with a balance of
 * 5000, picks a biller through the Bill Pay search, fills the form, and then checks both the
 * screen and the stub server's Store. openBiller is the shared path from the home screen through
 * the biller list and search to the payment screen. One test checks that a gas payment reaches the
 * server and debits the balance; the other walks the screen's checks in order and ends on a
 * refusal that leaves the server untouched.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.MoneySupport.*;
import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentActivityTest {

    /** Signs in, opens Bill Pay from the home screen, searches the billers and opens the one found. */
    private static BillPaymentActivity openBiller(String search) {
        MainActivity main = signInWithBalance(5000);
        click(main, R.id.action_billPay);
        BillPay billers = next(main, BillPay.class);
        RecyclerView list = billers.findViewById(R.id.recyclerViewBillPAY);
        // Waiting for all three billers first means the search filters the loaded list, not an
        // empty adapter.
        waitUntil("the billers", () -> list.getAdapter().getItemCount() == 3);
        type(billers, R.id.searchBillPay, search);
        // Exactly one match is required so that row 0 is the biller the search named.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        return next(billers, BillPaymentActivity.class);
    }

    @Test
    public void gasBillIsSubmittedAndDebited() {
        Store store = freshServer();
        BillPaymentActivity screen = openBiller("titas");
        assertEquals("GAS", text(screen, R.id.tvBillType));
        // For this biller the billing-month field is hidden, so the form below fills only the
        // account, the amount and the PIN.
        assertEquals(View.GONE, screen.findViewById(R.id.layBillingMonth).getVisibility());

        type(screen, R.id.etReceiverAccNumber, "TG-778899");
        type(screen, R.id.etAmount, "1200");
        type(screen, R.id.etPin, PIN);
        click(screen, R.id.btnSubmit);

        assertEquals("Bill payment request submitted", resultDialog("Bill Payment Success"));
        // The sign-in balance of 5000 minus the 1200 paid leaves 3800; the trailing 0 is the delta
        // of the double comparison.
        assertEquals(3800, store.user(PHONE).balance, 0);
        // The last recorded request is the one this submit sent.
        Store.Request request = store.requests.get(store.requests.size() - 1);
        assertEquals("bill_pay", request.kind);
        assertEquals("Titas Gas", request.fields.get("provider_name"));
        assertEquals("TG-778899", request.fields.get("account_number"));
        Store.Transaction t = lastTransaction(store, PHONE);
        assertEquals(22223, t.service);
        assertEquals(1200, t.debit, 0);
        assertEquals(0, t.status);
    }

    @Test
    public void formRulesAndMissingBillingMonthAreShown() {
        Store store = freshServer();
        BillPaymentActivity screen = openBiller("desco");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layBillingMonth).getVisibility());

        // The screen's checks fire one per submit, in order: account number, then amount against
        // balance, then PIN length. Each step fixes one field and exposes the next error.
        click(screen, R.id.btnSubmit);
        assertEquals("Billing Account number required", error(screen, R.id.etReceiverAccNumber));
        type(screen, R.id.etReceiverAccNumber, "D-1001");
        // 6000 exceeds the 5000 balance, so the amount is refused.
        type(screen, R.id.etAmount, "6000");
        click(screen, R.id.btnSubmit);
        assertEquals("Insufficient balance", error(screen, R.id.etAmount));
        type(screen, R.id.etAmount, "900");
        // Five digits, one short of the six the error asks for.
        type(screen, R.id.etPin, "12345");
        click(screen, R.id.btnSubmit);
        assertEquals("Enter 6-digit PIN", error(screen, R.id.etPin));

        type(screen, R.id.etPin, PIN);
        click(screen, R.id.btnSubmit);
        // The month field is visible for this biller but was left empty, so an otherwise valid
        // form still ends in an error dialog.
        assertEquals("Billing month is required", resultDialog("Error"));
        // Nothing moved: the balance is still 5000 and the server recorded no request.
        assertEquals(5000, store.user(PHONE).balance, 0);
        assertEquals(0, store.requests.size());
    }
}
