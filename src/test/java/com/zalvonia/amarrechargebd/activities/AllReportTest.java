/*
 * Robolectric tests of the All Report screen. open gives two of the three seed transactions a
 * commission, marks one as cancelled, signs in, clicks the drawer row titled "All Report" and
 * waits for a nonzero total. The tests then narrow the report with the date pickers or a search
 * text and read the counts and per-service commission totals from the screen's text views. open
 * sets screen, which text and pick read, so each test calls open first.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AllReportTest {

    private AllReport screen;

    /**
     * Gives the seed ledger (add money 25 May, GP recharge 27 May, bKash 29 May) commissions and a
     * cancelled row, signs in (dropping an earlier test's token from the app's preferences) and
     * opens "All Report" from the drawer.
     */
    private Store open() {
        Store store = freshServer();
        // Transaction 102 (the 27 May GP recharge) earns 2.5, and 103 (the 29 May bKash) earns 1.5
        // and gets status 3, which the assertions below count as failed.
        for (Store.Transaction t : store.transactions) {
            if (t.id == 102) t.commission = 2.5;
            if (t.id == 103) {
                t.commission = 1.5;
                t.status = 3;
            }
        }
        MainActivity main = signIn();
        RecyclerView menu = main.findViewById(R.id.recyclerViewMenu);
        // Measuring and laying the menu out on an 800 by 4000 pixel area makes the list bind a
        // holder for each row, so findViewHolderForAdapterPosition returns a row here and not
        // null.
        menu.measure(0, 0);
        menu.layout(0, 0, 800, 4000);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) item.findViewById(R.id.menuTitle)).getText().toString().equals("All Report")) {
                item.findViewById(R.id.mainLayout).performClick();
            }
        }
        screen = next(main, AllReport.class);
        // The total reads empty or "0" until the report arrives, so waiting for any other value
        // means the server's rows are in.
        waitUntil("the report", () -> !text(R.id.tvTotal).equals("0") && !text(R.id.tvTotal).isEmpty());
        return store;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void pick(int button, int year, int month, int day) {
        click(screen, button);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so pick takes a calendar month and subtracts one: May
        // is passed as 5 and set as 4.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(20);
    }

    @Test
    public void totalsPerServiceFollowTheDates() {
        Store store = open();
        // With no dates picked the total equals all of the user's transactions in the store. Two
        // succeeded and one failed, the cancelled 103, and the earning is 2.50 recharge plus 1.50
        // mobile banking, which gives +4.00.
        assertEquals(String.valueOf(store.transactionsOf(store.user(PHONE)).size()), text(R.id.tvTotal));
        assertEquals("2", text(R.id.tvSuccess));
        assertEquals("1", text(R.id.tvFailed));
        assertEquals("2.50 BDT", text(R.id.tvTodayRecharge));
        assertEquals("1.50 BDT", text(R.id.tvMobilebanking));
        assertEquals("+4.00 BDT", text(R.id.tvTotalEarning));

        // From 26 May drops the 25 May add money, which leaves the recharge and the bKash, two
        // rows.
        pick(R.id.btnFromDate, 2025, 5, 26);
        assertEquals("From: \n2025-05-26", text(R.id.btnFromDate));
        assertEquals("2", text(R.id.tvTotal));

        // Ending on 28 May also drops the 29 May bKash, so only the recharge's 2.50 remains and
        // the total earning is +2.50.
        pick(R.id.btnToDate, 2025, 5, 28);
        assertEquals("1", text(R.id.tvTotal));
        assertEquals("2.50 BDT", text(R.id.tvTodayRecharge));
        assertEquals("0.00 BDT", text(R.id.tvMobilebanking));
        assertEquals("+2.50 BDT", text(R.id.tvTotalEarning));
    }

    @Test
    public void searchNarrowsTheRowsAndTheirTotals() {
        open();
        // This number matches only the bKash row, so the one failed row and the 1.50 mobile
        // banking come from transaction 103.
        type(screen, R.id.searchView, "01911223344");
        assertEquals("1", text(R.id.tvTotal));
        assertEquals("1", text(R.id.tvFailed));
        assertEquals("0.00 BDT", text(R.id.tvTodayRecharge));
        assertEquals("1.50 BDT", text(R.id.tvMobilebanking));

        // A lowercase search still finds only the 27 May recharge row and its 2.50 commission.
        type(screen, R.id.searchView, "tx250527");
        assertEquals("1", text(R.id.tvTotal));
        assertEquals("2.50 BDT", text(R.id.tvTodayRecharge));

        // A search that matches nothing gives zero totals and swaps the list for the empty text.
        type(screen, R.id.searchView, "TX999");
        assertEquals("0", text(R.id.tvTotal));
        assertEquals("0.00 BDT", text(R.id.tvTotalEarning));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerReports).getVisibility());
    }
}
