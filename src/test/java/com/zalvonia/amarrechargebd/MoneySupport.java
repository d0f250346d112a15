package com.zalvonia.amarrechargebd;

import static com.zalvonia.amarrechargebd.TestSupport.advance;
import static com.zalvonia.amarrechargebd.TestSupport.dialogText;
import static com.zalvonia.amarrechargebd.TestSupport.row;
import static com.zalvonia.amarrechargebd.TestSupport.settle;
import static com.zalvonia.amarrechargebd.TestSupport.signIn;
import static com.zalvonia.amarrechargebd.TestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvonia.amarrechargebd.activities.MainActivity;
import com.zalvonia.amarrechargebd.helpers.AppState;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

/** Steps shared by the tests of the money screens: the hold-to-confirm sheet, lists, results. */
public final class MoneySupport {

    private MoneySupport() {
    }

    /** Holds the confirmation sheet's button until it completes, as a person does. */
    public static void holdToConfirm() {
        holdToConfirm(false);
    }

    /** With tapFirst, the button is pressed and let go at once just before the hold. */
    public static void holdToConfirm(boolean tapFirst) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation sheet", sheet);
        View button = sheet.findViewById(R.id.borderHalfOvalButton);
        assertNotNull("no hold button in the latest dialog", button);
        long now = SystemClock.uptimeMillis();
        if (tapFirst) {
            button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        advance(1500);
    }

    /**
     * Signs in on a device with no saved state and waits until the app has the user's record, whose
     * balance the screens check. The preferences singleton outlives a test: without the clearing,
     * the previous test's session token would end signIn's wait for the new one at once.
     */
    public static MainActivity signInWithBalance(double balance) {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).clearAppState();
        MainActivity main = signIn();
        waitForBalance(balance);
        return main;
    }

    private static void waitForBalance(double balance) {
        waitUntil("the balance " + balance, () -> AppState.getResellerUserData().getValue() != null
                && AppState.getResellerUserData().getValue().balance == balance);
    }

    /** Waits for a dialog with this title and returns its message. */
    public static String resultDialog(String title) {
        waitUntil("the dialog " + title, () -> title.equals(dialogText(R.id.tvTitle)));
        return dialogText(R.id.tvMessage);
    }

    /** Picks the item at position from a drop-down list, as a tap on it does. */
    public static void choose(AutoCompleteTextView dropDown, int position) {
        dropDown.showDropDown();
        settle(50);
        dropDown.setListSelection(position);
        settle(50);
        dropDown.performCompletion();
    }

    /** The row at position on the first page ("All") of a package pager. */
    public static View packageRow(ViewPager2 pager, int position) {
        waitUntil("the packages", () -> pager.getAdapter() != null);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return row((RecyclerView) row(pages, 0), position);
    }

    /** Types the phone number into the package dialog showing now and presses Proceed. */
    public static void proceedWithPhone(String phone) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etdrivePhone)).setText(phone);
        TestSupport.clickInDialog(R.id.btnPositive);
    }

    /** The user's newest transaction on the server. */
    public static Store.Transaction lastTransaction(Store store, String phone) {
        List<Store.Transaction> list = store.transactionsOf(store.user(phone));
        return list.isEmpty() ? null : list.get(0);
    }
}
