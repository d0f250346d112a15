/*
 * Tests the home page of the signed-in main screen against the stub server. It covers which
 * service tiles are usable as the user's status and permissions change, the More sheet's wallet
 * cards, and the image slider, announcement and recent transactions. Tests edit the store under
 * the server's lock, then let the main screen's 5-second refresh fetch the new data. Every read
 * through open also checks that a tile's enabled state agrees with its lock icon.
 */
package com.zalvonia.amarrechargebd.fragments;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.activities.AmarDrive;
import com.zalvonia.amarrechargebd.activities.MainActivity;
import com.zalvonia.amarrechargebd.activities.OpenMobileBanking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The twelve home-page tiles checked by the tile test.
     */
    private static final int[] TILES = {R.id.action_add_money, R.id.actionB2BTransfer, R.id.actionAddReseller,
            R.id.actionMyReseller, R.id.action_recharge, R.id.action_drive, R.id.action_offer, R.id.action_more,
            R.id.action_bankPay, R.id.action_billPay, R.id.action_PrepaidCard, R.id.action_khata};

    /** Whether the tile can be used: enabled, with its lock hidden. */
    private static boolean open(MainActivity main, int tile) {
        View view = main.findViewById(tile);
        // A tile counts as locked when its lock icon is visible.
        boolean locked = view.findViewById(R.id.actionLock).getVisibility() == View.VISIBLE;
        // The resource name labels a failure; a tile must never be both enabled and locked, or
        // both disabled and unlocked.
        assertEquals(main.getResources().getResourceEntryName(tile), view.isEnabled(), !locked);
        return view.isEnabled();
    }

    /** Waits for the user's record, which brings the status and permissions, to reach the screen. */
    private static void waitForUser(MainActivity main) {
        TextView balance = main.findViewById(R.id.tvBalanceAmount);
        // The seeded balance of 5,000.00 marks that the record has been applied to the screen.
        waitUntil("the user's record", () -> balance.getText().toString().equals("৳ 5,000.00"));
    }

    /** Lets the main screen's 5-second refresh fetch the server's changed data. */
    private static void refresh(String what, BooleanSupplier done) {
        // Five seconds of simulated time trigger one refresh, and waitUntil then waits for its
        // answer.
        advance(5000);
        waitUntil(what, done);
    }

    private static void change(Runnable edit) {
        // Holding the stub server's lock keeps any code that takes the same lock from seeing the
        // edit half-done.
        synchronized (StubServer.LOCK) {
            edit.run();
        }
    }

    @Test
    public void tilesFollowTheServersStatusAndPermissions() {
        Store store = freshServer();
        MainActivity main = signIn();
        waitForUser(main);
        for (int tile : TILES) {
            // With full permissions and an active account, every tile starts out usable.
            assertTrue(main.getResources().getResourceEntryName(tile), open(main, tile));
        }
        click(main, R.id.action_drive);
        // An open tile starts its screen; the Drive tile opens AmarDrive.
        assertEquals(AmarDrive.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Turning one permission off locks only its tile, and Drive stays open.
        change(() -> store.user(PHONE).permissions.addProperty("recharge", 0));
        refresh("recharge locked", () -> !open(main, R.id.action_recharge));
        assertTrue(open(main, R.id.action_drive));
        change(() -> store.user(PHONE).permissions.addProperty("talikhata", 0));
        refresh("khata locked", () -> !open(main, R.id.action_khata));
        // The khata permission is given back, so the status check below sees Khata kept because of
        // the account state alone.
        change(() -> store.user(PHONE).permissions.addProperty("talikhata", 1));

        // an inactive account keeps only My Reseller, Offer and Khata
        change(() -> store.user(PHONE).status = 0);
        // Waiting on Add Money shows that the refresh carrying the new status has arrived before
        // all tiles are checked.
        refresh("add money locked", () -> !open(main, R.id.action_add_money));
        for (int tile : TILES) {
            boolean kept = tile == R.id.actionMyReseller || tile == R.id.action_offer || tile == R.id.action_khata;
            assertEquals(main.getResources().getResourceEntryName(tile), kept, open(main, tile));
        }
    }

    @Test
    public void moreSheetShowsTheWalletCards() {
        Store store = freshServer();
        // Set before sign-in, so the first record already lacks the Nagad permission.
        store.user(PHONE).permissions.addProperty("nagad", 0);
        MainActivity main = signIn();
        waitForUser(main);
        click(main, R.id.action_more);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The More tile opens a bottom sheet, found as the latest dialog.
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        for (int card : new int[]{R.id.cardBKash, R.id.cardRocket, R.id.cardUpay, R.id.cardAmarPay, R.id.cardBrilliant}) {
            assertTrue(sheet.findViewById(card).isEnabled());
        }
        View nagad = sheet.findViewById(R.id.cardNagad);
        assertFalse("no Nagad permission", nagad.isEnabled());
        assertEquals(View.VISIBLE, ((FrameLayout) sheet.findViewById(R.id.layLockViewNagad)).getVisibility());
        assertEquals(View.GONE, ((FrameLayout) sheet.findViewById(R.id.layLockViewBkash)).getVisibility());
        // The locked card keeps its running flash animation under the flash_animation tag.
        assertTrue(((AnimatorSet) nagad.getTag(R.id.flash_animation)).isRunning());

        sheet.findViewById(R.id.cardBKash).performClick();
        Intent banking = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenMobileBanking.class.getName(), banking.getComponent().getClassName());
        assertEquals("bKash", banking.getStringExtra("operatorName"));
        // The intent carries the service id 128 along with the operator name for the banking
        // screen.
        assertEquals(128, banking.getIntExtra("serviceID", 0));
        // Choosing a card closes the sheet.
        assertFalse(sheet.isShowing());
        // (Robolectric ends an endless animation after one repeat, so the set's own state can't tell)
        settle(50);
        // Once the sheet has gone, the card's tag is cleared, which is how the test sees that the
        // flash stopped.
        assertNull("the locked card's flash stops with the sheet", nagad.getTag(R.id.flash_animation));
    }

    @Test
    public void sliderAnnouncementAndLastTransactionsComeFromTheServer() {
        Store store = freshServer();
        MainActivity main = signIn();
        // The slider's first child is the image shown, checked by the drawable resource it was
        // made from.
        ImageView slide = (ImageView) ((android.view.ViewGroup) main.findViewById(R.id.image_sliderView)).getChildAt(0);
        assertEquals(R.drawable.image1, shadowOf(slide.getDrawable()).getCreatedFromResId());
        // After three seconds the slider moves on to the next image.
        advance(3000);
        assertEquals(R.drawable.image2, shadowOf(slide.getDrawable()).getCreatedFromResId());

        View news = main.findViewById(R.id.newsALert);
        waitUntil("the announcement", () -> news.getVisibility() == View.VISIBLE);
        assertEquals("Admin --- Eid offer", ((TextView) main.findViewById(R.id.noticeTitle)).getText().toString());
        assertEquals("Extra commission on all drive packages this week.",
                ((TextView) main.findViewById(R.id.textBreakingNews)).getText().toString());

        RecyclerView list = main.findViewById(R.id.rvTransactions);
        assertEquals(View.GONE, main.findViewById(R.id.tvNoHistory).getVisibility());
        // The three seeded transactions fill the list, so the no-history notice stays hidden.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("bKash Send Money to 01911223344", description(list, 0));
        assertEquals("Add money received", description(list, 2));

        change(() -> {
            // A 50 debit for service 64 with status 1 is posted to the signed-in user, and an
            // empty announcement object replaces the current one.
            Store.Transaction t = new Store.Transaction();
            t.debit = 50;
            t.service = 64;
            t.status = 1;
            t.description = "Robi Prepaid recharge to 01812345678";
            store.post(store.user(PHONE), t);
            store.announcement = new com.google.gson.JsonObject();
        });
        // After one refresh the list has four rows, with the new transaction at position 0.
        refresh("the new transaction", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("Robi Prepaid recharge to 01812345678", description(list, 0));
        assertEquals("an emptied announcement hides", View.GONE, news.getVisibility());
    }

    private static String description(RecyclerView list, int position) {
        // Forces a measure and layout with unspecified height, so the holder at the requested
        // position is bound even without a real draw.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // A missing holder fails with the position in the message rather than with a
        // NullPointerException.
        assertNotNull("no row " + position, row);
        return ((TextView) row.itemView.findViewById(R.id.tvDescriptions)).getText().toString();
    }
}
