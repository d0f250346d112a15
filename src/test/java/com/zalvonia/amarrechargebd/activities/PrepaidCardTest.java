/*
 * Tests the prepaid card shop. open sets the user's balance, signs in and waits for the three
 * cards on sale. names taps a filter button and reads the card name of each row. A purchase is a
 * row tap followed by holdToConfirm, and it is checked on the balance, the card's owner and the
 * transaction.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.MoneySupport.*;
import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PrepaidCardTest {

    /** Signs in with this balance, opens Prepaid Cards from the home screen and waits for the three cards on sale. */
    private static PrepaidCard open(Store store, double balance) {
        // Set in the Store as well, so the server sees the same balance the test signs in with.
        store.user(PHONE).balance = balance;
        MainActivity main = signInWithBalance(balance);
        click(main, R.id.action_PrepaidCard);
        PrepaidCard screen = next(main, PrepaidCard.class);
        RecyclerView list = screen.findViewById(R.id.recyclerCards);
        waitUntil("the cards", () -> list.getAdapter().getItemCount() == 3);
        return screen;
    }

    /** The names of the cards listed after a tap on the filter button. */
    private static List<String> names(PrepaidCard screen, int filter) {
        click(screen, filter);
        RecyclerView list = screen.findViewById(R.id.recyclerCards);
        List<String> names = new ArrayList<>();
        // Collects one name per adapter position, in list order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.txtCardName));
        }
        return names;
    }

    @Test
    public void cardsAreFilteredBoughtAndListedAsMine() {
        Store store = freshServer();
        PrepaidCard screen = open(store, 5000);
        RecyclerView list = screen.findViewById(R.id.recyclerCards);
        assertEquals(List.of("Robi 5GB"), names(screen, R.id.btnData));
        assertEquals(List.of("VPN 30 Days"), names(screen, R.id.btnVPN));
        assertEquals(List.of("GP 100 Min"), names(screen, R.id.btnPrepaid));
        // My Cards lists the card the user already owns, and the serial is read while that filter
        // is active.
        assertEquals(List.of("BL 2GB"), names(screen, R.id.btnMyCards));
        assertEquals("Serial No : BLD0004", text(row(list, 0), R.id.txtSerial));

        // All shows only the three cards on sale, not the one already owned.
        assertEquals(List.of("GP 100 Min", "VPN 30 Days", "Robi 5GB"), names(screen, R.id.btnAll));
        // Row 0 under All is GP 100 Min.
        row(list, 0).performClick();
        holdToConfirm();
        assertEquals("Card purchased", resultDialog("Purchase Successful"));
        // 5000 minus the 95 recorded as the debit.
        assertEquals(4905, store.user(PHONE).balance, 0);
        // The first card in the Store now carries the buyer's user id.
        assertEquals("5000000000000002", store.prepaidCards.get(0).get("user_id").getAsString());
        Store.Transaction t = lastTransaction(store, PHONE);
        assertEquals(22224, t.service);
        assertEquals(95, t.debit, 0);

        // After the purchase the list reloads and shows two cards still on sale.
        waitUntil("the reloaded cards", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("GP 100 Min", "BL 2GB"), names(screen, R.id.btnMyCards));
    }

    @Test
    public void lowBalanceAndACardSoldMeanwhileAreRefused() {
        Store store = freshServer();
        RecyclerView list = open(store, 100).findViewById(R.id.recyclerCards);
        // With only 100 BDT, the screen refuses row 1 at once with a Payment Error dialog, before
        // any hold to confirm.
        row(list, 1).performClick();
        assertEquals("Your account balance is insufficient. Please recharge and try again.",
                resultDialog("Payment Error"));
        clickInDialog(R.id.btnActionPositive);

        // The card is marked sold only after the list has loaded, so the screen still offers it.
        // Only the server refuses it, with a toast and no debit.
        store.prepaidCards.get(0).addProperty("sold", "1");
        row(list, 0).performClick();
        holdToConfirm();
        waitUntil("the refusal", () -> "This card is no longer available".equals(latestToast()));
        assertEquals(100, store.user(PHONE).balance, 0);
    }
}
