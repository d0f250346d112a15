/*
 * Robolectric tests of buying an offer package. Each test resets the stub server, signs in with a
 * balance of 5000, opens Amar Offer from the home screen, taps a row of the offer pager, enters a
 * number and holds to confirm, then checks the result dialog and the store's balance and ledger.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.MoneySupport.*;
import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AmarOfferTest {

    /** Signs in and opens Amar Offer from the home screen. */
    private static ViewPager2 openOffers() {
        MainActivity main = signInWithBalance(5000);
        click(main, R.id.action_offer);
        return next(main, AmarOffer.class).findViewById(R.id.swipePagerOffer);
    }

    @Test
    public void offerIsBoughtForANumberAndDebited() {
        Store store = freshServer();
        // Row 1 is the 399 offer, so a success leaves 5000 - 399 = 4601 and a ledger row with
        // service 20022 whose description names the offer and the number.
        packageRow(openOffers(), 1).performClick();
        assertEquals("Offer Package Name : 100 Min | 5GB | 50 SMS | 30 Days\nPrice : 399.0 BDT",
                dialogText(R.id.tvMessage));
        proceedWithPhone("01812345678");
        holdToConfirm();

        assertEquals("Offer package request accepted for 01812345678", resultDialog("Offer Recharge Successful"));
        assertEquals(4601, store.user(PHONE).balance, 0);
        Store.Transaction t = lastTransaction(store, PHONE);
        assertEquals(20022, t.service);
        assertEquals(399, t.debit, 0);
        assertEquals("Offer: 100 Min | 5GB | 50 SMS | 30 Days to 01812345678", t.description);
    }

    @Test
    public void inactiveOfferIsRefusedByTheServer() {
        Store store = freshServer();
        // Row 3 gets past the phone dialog and reaches the server, which refuses it as
        // unavailable, so the balance stays at 5000.
        packageRow(openOffers(), 3).performClick();
        proceedWithPhone("01612345678");
        holdToConfirm();
        assertEquals("This package is not available", resultDialog("Submission Failed"));
        assertEquals(5000, store.user(PHONE).balance, 0);
    }
}
