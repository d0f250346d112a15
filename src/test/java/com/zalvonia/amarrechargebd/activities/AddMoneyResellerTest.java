package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.MoneySupport.*;
import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AddMoneyResellerTest {

    /** Signs in, opens Add Money from the home screen and waits for the payment methods. */
    private static AddMoneyReseller open() {
        MainActivity main = signInWithBalance(5000);
        click(main, R.id.action_add_money);
        AddMoneyReseller screen = next(main, AddMoneyReseller.class);
        waitUntil("the payment methods", () -> text(screen, R.id.paymentNumber).equals("01700000001"));
        return screen;
    }

    @Test
    public void requestIsRecordedForTheChosenMethodWithoutCredit() {
        Store store = freshServer();
        AddMoneyReseller screen = open();
        assertEquals("৳ 5000.00", text(screen, R.id.myBalance));
        choose(screen.findViewById(R.id.dropChoosePaymetMethod), 1);
        assertEquals("01700000002", text(screen, R.id.paymentNumber));

        type(screen, R.id.etAccountPrice, "2000");
        type(screen, R.id.etPhone, "01798765432");
        type(screen, R.id.etTxnID, "NG7XK29QP");
        click(screen, R.id.btnSubmitActivation);

        assertEquals("Add money request submitted, it will be credited after approval", resultDialog("Success"));
        Store.Request request = store.requests.get(store.requests.size() - 1);
        assertEquals("add_money", request.kind);
        assertEquals("2", request.fields.get("payment_id"));
        assertEquals("2000", request.fields.get("amount"));
        assertEquals("NG7XK29QP", request.fields.get("txn_id"));
        assertEquals("pending", request.status);
        assertEquals(5000, store.user(PHONE).balance, 0);
    }

    @Test
    public void missingFieldsAndAReusedTransactionIdAreRefused() {
        Store store = freshServer();
        AddMoneyReseller screen = open();
        type(screen, R.id.etAccountPrice, "0");
        click(screen, R.id.btnSubmitActivation);
        assertEquals("Enter valid amount", error(screen, R.id.etAccountPrice));
        type(screen, R.id.etAccountPrice, "2000");
        type(screen, R.id.etPhone, "01798765432");
        click(screen, R.id.btnSubmitActivation);
        assertEquals("Transaction ID required", error(screen, R.id.etTxnID));

        type(screen, R.id.etTxnID, "NG7XK29QP");
        click(screen, R.id.btnSubmitActivation);
        resultDialog("Success");
        clickInDialog(R.id.btnActionPositive);
        click(screen, R.id.btnSubmitActivation);
        assertEquals("This transaction ID was already submitted", resultDialog("Failed"));
        assertEquals(1, store.requests.size());
    }
}
