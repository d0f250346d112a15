/*
 * Tests the transaction history page, opened from the main screen's bottom bar, against the stub
 * server's seeded transactions. It checks the list's rows and order, the detail dialog a row
 * opens, and how the search box and service filter narrow the list. open signs in, finds the
 * HistoryFragment among the main screen's fragments and waits until its list has rows. page and
 * list are kept in fields for each test and its helpers.
 */
package com.zalvonia.amarrechargebd.fragments;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    /**
     * Root view of the history fragment, searched for the search box, the filter button and the
     * empty notice.
     */
    private View page;
    private RecyclerView list;

    /** Signs in and opens page 1. */
    private void open() {
        MainActivity main = signIn();
        click(main, R.id.navFavLayout);
        // Gives the fragment a moment to be added before it is looked up.
        settle(50);
        Fragment history = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryFragment).findFirst().orElseThrow();
        page = history.requireView();
        list = page.findViewById(R.id.recyclerTransactions);
        // The list fills after the server's answer, so rows are read only once there is at least
        // one.
        waitUntil("the transactions", () -> list.getAdapter().getItemCount() > 0);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void theServersTransactionsAreListedAndARowOpensItsDetail() {
        Store store = freshServer();
        open();
        // The list shows exactly as many rows as the store holds for the signed-in user.
        assertEquals(store.transactionsOf(store.user(PHONE)).size(), list.getAdapter().getItemCount());
        // Row 0 is a bKash debit, row 1 a Grameenphone one and row 2 an Add Money credit; debits
        // show a minus sign and credits a plus sign.
        assertEquals("TX250529103", rowText(0, R.id.t_trxid));
        assertEquals("bKash", rowText(0, R.id.t_operator));
        assertEquals("- ৳ 150.00", rowText(0, R.id.t_amount));
        assertEquals("Grameenphone", rowText(1, R.id.t_operator));
        assertEquals("Add Money", rowText(2, R.id.t_operator));
        assertEquals("+ ৳ 3,000.00", rowText(2, R.id.t_amount));

        // Clicking the second row opens a detail dialog whose fields match that row's transaction.
        row(list, 1).performClick();
        assertEquals("Transaction Details", dialogText(R.id.tvTitle));
        assertEquals("01712345678", dialogText(R.id.tvNumber));
        assertEquals("TX250527102", dialogText(R.id.tvTrx));
        assertEquals("- ৳ 100.00", dialogText(R.id.tvAmount));
        assertEquals("Prepaid", dialogText(R.id.tvType));
        assertEquals("Success", dialogText(R.id.tvStatus));
    }

    @Test
    public void searchAndTheServiceFilterNarrowTheList() {
        freshServer();
        open();
        // The search matches the recipient number as well as the transaction id: this number
        // leaves one row, and the "TX2505" prefix keeps three.
        typeIn(page, R.id.etSearch, "01712345678");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("TX250527102", rowText(0, R.id.t_trxid));

        typeIn(page, R.id.etSearch, "TX2505");
        assertEquals(3, list.getAdapter().getItemCount());

        // Filter: only bKash.
        page.findViewById(R.id.filterList).performClick();
        // The filter opens as the latest dialog; its service list is walked row by row and only
        // the bKash option is clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView services = sheet.findViewById(R.id.rvService);
        for (int i = 0; i < services.getAdapter().getItemCount(); i++) {
            View option = row(services, i);
            if (((TextView) option.findViewById(R.id.tvServiceName)).getText().toString().equals("bKash")) {
                option.performClick();
            }
        }
        // The filter combines with the current "TX2505" search, which leaves only the bKash row.
        sheet.findViewById(R.id.btnApplyFilter).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("TX250529103", rowText(0, R.id.t_trxid));

        // The filter and a search that matches none of its rows leave the empty notice.
        typeIn(page, R.id.etSearch, "01712345678");
        // With no row left, the list is hidden and the empty notice is shown instead.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvNoTransactions).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * setText fires the field's text watchers just as typing would.
     */
    private static void typeIn(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
