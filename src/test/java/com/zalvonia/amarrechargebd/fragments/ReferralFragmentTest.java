/*
 * Robolectric tests for the points screen reached from the offer tile, run against the in-process
 * stub server. Each test starts with `freshServer()` and keeps the returned Store. It can change
 * that Store directly to stand for things happening elsewhere, such as an admin switching the
 * scheme off or points spent on another device. Then `open()` signs in and finds the
 * ReferralFragment's view, and the test checks both the rendered text and what the server's redeem
 * handler wrote into the Store.
 */
package com.zalvonia.amarrechargebd.fragments;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ReferralFragmentTest {

    /**
     * Root view of the ReferralFragment found by `open()`. Both `text()` and the tests read
     * widgets from it, so `open()` must run first.
     */
    private View page;

    /** Signs in and opens page 2. */
    private void open() {
        MainActivity main = signIn();
        click(main, R.id.navOfferLayout);
        settle(50);
        // Picks the attached ReferralFragment out of the activity's fragments. `orElseThrow` fails
        // the test if the tile did not show it, and `requireView` throws if it has no view yet.
        page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReferralFragment).findFirst().orElseThrow().requireView();
        // The rate line only contains "BDT" once the redeem settings have arrived, so later
        // assertions do not race the load.
        waitUntil("the redeem settings", () -> text(R.id.info1).contains("BDT"));
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Redeeming all 250 points at 0.5 BDT each credits 250 × 0.5 = 125, so the balance goes from
     * 5000 to 5125 and the points drop to 0.
     */
    @Test
    public void pointsAreRedeemedForBalanceAndShownInTheHistory() {
        Store store = freshServer();
        open();
        assertEquals("250 Points", text(R.id.tvMyPoints));
        assertEquals("5000 BDT", text(R.id.tvMyBalance));
        assertEquals("• Each point = 0.5 BDT", text(R.id.info1));
        assertEquals("You can redeem now!", text(R.id.tvMotivation));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvNoHistory).getVisibility());

        page.findViewById(R.id.btnRedeemNow).performClick();
        // Matches the redeem handler's reply: 250 points, and `money(125.0)` gives "125.00".
        waitUntil("the answer", () -> "Redeemed 250 points for 125.00 BDT".equals(dialogText(R.id.tvMessage)));
        assertEquals("Redeem Success", dialogText(R.id.tvTitle));
        assertEquals(0, store.user(PHONE).points);
        assertEquals(5125.0, store.user(PHONE).balance, 0.001);
        // 1900 is the service code the redeem handler puts on the credit transaction it posts
        // last.
        assertEquals(1900, store.transactions.get(store.transactions.size() - 1).service);

        waitUntil("the new points", () -> text(R.id.tvMyPoints).equals("0 Points"));
        assertEquals("5125 BDT", text(R.id.tvMyBalance));
        RecyclerView history = page.findViewById(R.id.redeemHistoryRecyclerView);
        assertEquals(View.VISIBLE, history.getVisibility());
        // A RecyclerView creates view holders only after measure and layout. Without these calls
        // `findViewHolderForAdapterPosition(0)` returns null.
        history.measure(0, 0);
        history.layout(0, 0, 1080, 2000);
        View row = history.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("৳ 125.00", ((TextView) row.findViewById(R.id.txtAmount)).getText().toString());
        assertEquals("Redeemed 250 points", ((TextView) row.findViewById(R.id.tvDescriptions)).getText().toString());
    }

    @Test
    public void tooFewPointsOrAnInactiveSchemeBlockRedeeming() {
        Store store = freshServer();
        // 40 points against a minimum of 100 leaves 100 − 40 = 60 to earn, which is the text
        // expected below.
        store.user(PHONE).points = 40;
        open();
        assertEquals("Earn 60 more points to redeem!", text(R.id.tvMotivation));
        assertFalse(page.findViewById(R.id.btnRedeemNow).isEnabled());

        // The admin turns the scheme off; the next refresh hides it.
        synchronized (StubServer.LOCK) {
            // The redeem handler reads the settings of the user's admin through `adminOf`. The
            // test relies on 01700000000 being that admin, so setting "INACTIVE" here makes the
            // next refresh show the scheme as off.
            store.user("01700000000").settings.addProperty("redeem_settings", "INACTIVE");
        }
        advance(5000);
        waitUntil("the scheme off", () -> page.findViewById(R.id.cardNoActiveRedeem).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.cardInfo).getVisibility());
        assertEquals("Redeem system inactive", text(R.id.tvMotivation));
        assertFalse(page.findViewById(R.id.btnRedeemNow).isEnabled());
    }

    @Test
    public void theServersRefusalIsShownAndNothingChanges() {
        Store store = freshServer();
        open();
        // The points were spent on another device after this screen loaded them.
        synchronized (StubServer.LOCK) {
            // With points at 0, the handler's `u.points <= 0` check refuses even though the screen
            // still shows 250.
            store.user(PHONE).points = 0;
        }
        // Taken before the click: a refused redeem throws before `post`, so no transaction row may
        // be added.
        int rows = store.transactions.size();
        page.findViewById(R.id.btnRedeemNow).performClick();
        waitUntil("the refusal", () -> "You need at least 100 points to redeem".equals(dialogText(R.id.tvMessage)));
        assertEquals("Failed", dialogText(R.id.tvTitle));
        assertEquals(rows, store.transactions.size());
        assertEquals(5000.0, store.user(PHONE).balance, 0.001);
    }
}
