/*
 * Robolectric tests of buying a drive package. Each test resets the stub server, signs in with a
 * balance of 5000, opens Amar Drive from the home screen and works the package pager, the phone
 * dialog and the hold-to-confirm step through the MoneySupport helpers. It then checks the result
 * dialog and the store's balance and ledger.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.MoneySupport.*;
import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AmarDriveTest {

    /** Signs in and opens Amar Drive from the home screen. */
    private static ViewPager2 openPackages() {
        MainActivity main = signInWithBalance(5000);
        click(main, R.id.action_drive);
        return next(main, AmarDrive.class).findViewById(R.id.swipePager);
    }

    @Test
    public void packageIsBoughtForANumberAndDebited() {
        Store store = freshServer();
        // Row 0 is the GP 30GB package at 499, so a success leaves 5000 - 499 = 4501 and a ledger
        // row with service 2000 that debits 499.
        packageRow(openPackages(), 0).performClick();
        assertEquals("Package Name : GP Drive 30GB 30GB / 30 Days\nPrice : 499.0 BDT", dialogText(R.id.tvMessage));
        proceedWithPhone("01712345678");
        holdToConfirm();

        assertEquals("Drive package request accepted for 01712345678", resultDialog("Drive Recharge Successful"));
        assertEquals(4501, store.user(PHONE).balance, 0);
        Store.Transaction t = lastTransaction(store, PHONE);
        assertEquals(2000, t.service);
        assertEquals(499, t.debit, 0);
        assertEquals("01712345678", t.phoneNumber);
    }

    @Test
    public void shortNumberInactivePackageAndLowBalanceAreRefused() {
        Store store = freshServer();
        ViewPager2 pager = openPackages();
        // Row 3 is an inactive package, and tapping it shows only a toast.
        packageRow(pager, 3).performClick();
        assertEquals("Unavailable: BL Drive 50GB", latestToast());

        packageRow(pager, 1).performClick();
        // Seven digits fail the dialog's 11-digit check, and the error shows on its phone field.
        proceedWithPhone("0171234");
        assertEquals("Phone number must be 11 digits",
                String.valueOf(((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etdrivePhone)).getError()));

        // Lowering the stored balance to 100 after sign-in makes the server refuse the purchase,
        // and the balance stays at 100.
        store.user(PHONE).balance = 100;
        proceedWithPhone("01812345678");
        holdToConfirm();
        assertEquals("Insufficient balance: you have 100.00 BDT", resultDialog("Submission Failed"));
        assertEquals(100, store.user(PHONE).balance, 0);
    }
}
