/*
 * Robolectric tests for the mobile recharge flow: choosing a number, picking an operator in the
 * dialog, the amount screen and the hold-to-confirm step, checked against the stub server's Store.
 * The recharge handler turns a valid request into one debit with service code 64, while amount and
 * balance problems come back as the failure dialog's message. The Contacts provider stands in for
 * the phone book so the contact list has one entry to pick.
 */
package com.zalvonia.amarrechargebd.recharge_manager;

import static com.zalvonia.amarrechargebd.MoneySupport.*;
import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeActivityTest {

    /** The phone book: one contact saved with the country code. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Karim", "+880 1712-345678"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Opens the screen from the home tile; the phone book is readable (and empty unless a test fills it). */
    private MobileRechargeActivity openRecharge() {
        // The balance of 5000 is why a 100 BDT recharge leaves 4900.
        MainActivity main = signInWithBalance(5000);
        // Grants the contacts permission up front, so the screen can read the phone book without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(main, R.id.action_recharge);
        return next(main, MobileRechargeActivity.class);
    }

    @Test
    public void typedNumberIsRechargedAndDebited() {
        Store store = freshServer();
        MobileRechargeActivity screen = openRecharge();
        type(screen, R.id.etPhoneRecharge, "01712345678");
        clickInDialog(R.id.cardGp);
        RechargeConfirmActivity confirm = next(screen, RechargeConfirmActivity.class);
        assertEquals("01712345678", text(confirm, R.id.tvPhone));

        click(confirm, R.id.card100Suggest);
        click(confirm, R.id.btnContinueRecharge);
        holdToConfirm();

        assertEquals("Recharge of 100.00 BDT to 01712345678 successful", resultDialog("Recharge Successful"));
        assertEquals(4900, store.user(PHONE).balance, 0);
        Store.Transaction t = lastTransaction(store, PHONE);
        // The recharge handler posts with service 64. Operator id 1 maps to "grameenphone" or
        // "skitto", and operator type 1 means Prepaid and not Skitto.
        assertEquals(64, t.service);
        assertEquals(100, t.debit, 0);
        assertEquals(2.5, t.commission, 0);
        assertEquals("01712345678", t.phoneNumber);
        assertEquals(1, t.operatorId);
        assertEquals(1, t.operatorType);
    }

    @Test
    public void operatorAmountAndServerRulesAreShown() {
        Store store = freshServer();
        MobileRechargeActivity screen = openRecharge();
        type(screen, R.id.etPhoneRecharge, "01812345678");
        clickInDialog(R.id.cardGp);
        // The app refuses a 018 number for Grameenphone locally, before moving on to the confirm
        // screen.
        assertEquals("This Number is not valid for Grameenphone", latestToast());
        clickInDialog(R.id.cardRobi);
        RechargeConfirmActivity confirm = next(screen, RechargeConfirmActivity.class);

        // 19 and 2000 fall just outside the 20 to 1999 BDT range that the screen enforces, as does
        // the server's recharge handler.
        type(confirm, R.id.etRechargeAmount, "19");
        click(confirm, R.id.btnContinueRecharge);
        assertEquals("Enter Minimum Recharge Amount 20 BDT", error(confirm, R.id.layEnterAmount));
        type(confirm, R.id.etRechargeAmount, "2000");
        click(confirm, R.id.btnContinueRecharge);
        assertEquals("Maximum Recharge Amount limit is 1999 BDT", error(confirm, R.id.layEnterAmount));

        // Set directly so that the app sends the request and the server's `requireFunds` refuses
        // it. `money(50)` gives the "50.00" in the message.
        store.user(PHONE).balance = 50;
        type(confirm, R.id.etRechargeAmount, "100");
        click(confirm, R.id.btnContinueRecharge);
        holdToConfirm();
        assertEquals("Insufficient balance: you have 50.00 BDT", resultDialog("Recharge Failed"));
        assertEquals(50, store.user(PHONE).balance, 0);
        // The request was refused before `post`, so the fresh Store's three transactions stay as
        // they were.
        assertEquals(3, store.transactions.size());
    }

    @Test
    public void contactSavedWithCountryCodeIsOfferedInLocalForm() {
        freshServer();
        // Registers Contacts under the contacts authority, so the screen's phone book query
        // reaches it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        MobileRechargeActivity screen = openRecharge();
        RecyclerView list = screen.findViewById(R.id.recyclerViewContactPhone);
        // The contact list may fill after the screen opens, so the test waits for the single row.
        waitUntil("the contacts", () -> list.getAdapter().getItemCount() == 1);

        row(list, 0).findViewById(R.id.cardPhoneContact).performClick();
        // The stored "+880 1712-345678" is offered without the country code and punctuation.
        assertEquals("01712345678", text(screen, R.id.etPhoneRecharge));
        clickInDialog(R.id.cardGp);
        RechargeConfirmActivity confirm = next(screen, RechargeConfirmActivity.class);
        assertEquals("Karim", text(confirm, R.id.tvUserName));
        assertEquals("01712345678", text(confirm, R.id.tvPhone));
    }
}
