/*
 * Drives the reseller list screen and its detail screen against a fresh Store. open signs in, taps
 * the My Reseller tile and waits for a non-empty list. rowText forces a layout so the first row
 * has a view holder, then reads one of its text views, and openFirstRow taps that row to reach
 * ResellerDetailActivity. Tests change the Store under StubServer.LOCK and then check both what
 * the screens show and what the Store holds afterwards.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.*;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvonia.amarrechargebd.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MyResellerTest {

    /**
     * Mobile number of the single seeded reseller. store.user looks the reseller up by this
     * number, and the detail screen shows it in etPhone.
     */
    private static final String SELLER = "01722222222";

    /** Signs in and opens the tile. */
    private static MyReseller open() {
        MainActivity main = signIn();
        click(main, R.id.actionMyReseller);
        MyReseller screen = next(main, MyReseller.class);
        RecyclerView list = screen.findViewById(R.id.resellerRecyclerView);
        // The adapter fills after the server answers. Without this wait, callers that read row 0
        // would find no view holder there.
        waitUntil("the reseller list", () -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    private static String rowText(MyReseller screen, int id) {
        RecyclerView list = screen.findViewById(R.id.resellerRecyclerView);
        // measure and layout force a layout pass so that row 0 is bound to a view holder. Without
        // one, findViewHolderForAdapterPosition(0) returns null and the cast below throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    private static ResellerDetailActivity openFirstRow(MyReseller screen) {
        RecyclerView list = screen.findViewById(R.id.resellerRecyclerView);
        // Called only for its layout side effect, so the first row's view holder exists before it
        // is clicked; the returned text is ignored.
        rowText(screen, R.id.txtName);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(screen, ResellerDetailActivity.class);
    }

    @Test
    public void theSeedResellerIsListedShownAndEdited() {
        Store store = freshServer();
        MyReseller screen = open();
        // Exactly one reseller belongs to the signed-in user in the fresh Store.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.resellerRecyclerView)).getAdapter().getItemCount());
        assertEquals("Karim Store", rowText(screen, R.id.txtName));
        assertEquals("Mobile : " + SELLER, rowText(screen, R.id.txtMobile));
        assertEquals("Balance : 1200.00 BDT", rowText(screen, R.id.txtBalance));
        assertEquals("Active", rowText(screen, R.id.tvStatus));

        ResellerDetailActivity detail = openFirstRow(screen);
        // Gives the detail screen time to fill its fields before they are read.
        settle(50);
        assertEquals("Karim Store", ((TextView) detail.findViewById(R.id.tvReselerName)).getText().toString());
        assertEquals("৳ 1,200.00", ((TextView) detail.findViewById(R.id.tvMyBalance)).getText().toString());
        assertEquals("Seller", ((TextView) detail.findViewById(R.id.tvMyLevel)).getText().toString());
        assertEquals("Active", ((TextView) detail.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(SELLER, ((TextView) detail.findViewById(R.id.etPhone)).getText().toString());
        assertEquals("1992987654321", ((TextView) detail.findViewById(R.id.etNID)).getText().toString());
        AutoCompleteTextView status = detail.findViewById(R.id.dropAccountStatus);
        assertEquals("Active", status.getText().toString());

        type(detail, R.id.etResellerName, "Karim Telecom");
        status.showDropDown();
        settle(50);
        // Position 3 of the status drop-down is Restricted, and the Store then records status 3,
        // as the last assertion checks.
        status.setListSelection(3);
        status.performCompletion();
        assertEquals("Restricted", status.getText().toString());
        click(detail, R.id.btnSaveProfile);
        // The save goes through the server, so the dialog is read only once its message shows the
        // reply.
        waitUntil("the answer", () -> "Reseller updated".equals(dialogText(R.id.tvMessage)));
        assertEquals("Profile Updated", dialogText(R.id.tvTitle));
        assertEquals("Karim Telecom", store.user(SELLER).name);
        assertEquals(3, store.user(SELLER).status);
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        Store store = freshServer();
        MyReseller screen = open();
        // The balance is written under the server's lock so it does not change while a request is
        // reading the user.
        synchronized (StubServer.LOCK) {
            store.user(SELLER).balance = 1500;
        }
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        // Sets the spinner on as a real pull would before calling the listener. The assertFalse at
        // the end checks that the screen turns it off once the reload is done.
        swipe.setRefreshing(true);
        pulled(swipe).onRefresh();
        // The new balance of 1500 is shown with two decimals, in the same format as 1200 in the
        // first test.
        waitUntil("the new balance", () -> "Balance : 1500.00 BDT".equals(rowText(screen, R.id.txtBalance)));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void savingNothingSendsNothingAndARefusalIsShown() {
        Store store = freshServer();
        ResellerDetailActivity detail = openFirstRow(open());
        settle(50);
        // No field has changed, so the screen refuses on its own: No Changes shows at once, with
        // no wait on the server.
        click(detail, R.id.btnSaveProfile);
        assertEquals("No Changes", dialogText(R.id.tvTitle));

        // The admin has moved the reseller to another parent in the meantime.
        synchronized (StubServer.LOCK) {
            store.user(SELLER).parentId = store.user("01700000000").id;
        }
        // One field now differs, so a request is sent. The server refuses it because SELLER's
        // parent is no longer the signed-in user, and the NID in the Store keeps its old value.
        type(detail, R.id.etNID, "1992000000000");
        click(detail, R.id.btnSaveProfile);
        waitUntil("the refusal", () -> "This user is not one of your resellers".equals(dialogText(R.id.tvMessage)));
        assertEquals("Update Failed", dialogText(R.id.tvTitle));
        assertEquals("1992987654321", store.user(SELLER).nid);
    }

    /** The listener a pull of the list would call. */
    private static SwipeRefreshLayout.OnRefreshListener pulled(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout gives no public getter for its listener, so the private mListener
        // field is read by reflection. This ties the test to that field name in the library.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
    }
}
