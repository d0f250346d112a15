/*
 * Exercises the main screen after a stub-server sign-in. It covers the balance card and drawer
 * header, drawer navigation and logout, the bottom tabs that drive the ViewPager2, the
 * unread-notification badge, and the start-up calls that send the FCM token and offer an update.
 * Server changes made mid-test reach the screen only after the clock is advanced past a refresh.
 * So tests edit the Store under StubServer.LOCK, advance time, and then poll with waitUntil.
 * showing, started and clickMenu are the shared probes for dialogs, launched activities and drawer
 * rows.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.fragments.HistoryFragment;
import com.zalvonia.amarrechargebd.fragments.HomeFragment;
import com.zalvonia.amarrechargebd.fragments.ReferralFragment;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Whether a dialog showing now has this text in its view id. */
    private static boolean showing(int id, String text) {
        // Robolectric keeps every dialog shown so far, so isShowing limits the check to those on
        // screen; the instanceof check skips dialogs with no TextView at that id.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(id) instanceof TextView && text.equals(text(d.getWindow().getDecorView(), id)));
    }

    /** The intent of the activity that from started last, which must be of the given type. */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each call checks one launch in
        // order, and a repeated call for the same launch finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the drawer and clicks its row with this title. */
    private static void clickMenu(MainActivity main, String title) {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START);
        RecyclerView menu = main.findViewById(R.id.recyclerViewMenu);
        // Rows are searched in adapter order, and the first whose title equals the text is
        // clicked.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // the drawer shows a few rows at a time: bring each into view
            menu.scrollToPosition(i);
            // Measuring and laying out at the current size makes the scroll take effect at once,
            // so a view holder exists for row i; findViewHolderForAdapterPosition returns null for
            // rows not laid out.
            menu.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(menu.getHeight(), View.MeasureSpec.EXACTLY));
            menu.layout(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getBottom());
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (text(row, R.id.menuTitle).equals(title)) {
                // The click goes to the row's mainLayout child, not to the row view itself.
                row.findViewById(R.id.mainLayout).performClick();
                return;
            }
        }
        // Reached only when no row's title matched.
        fail("no drawer item " + title);
    }

    @Test
    public void balanceCardAndHeaderShowTheServersUser() {
        Store store = freshServer();
        BaseActivity.status = 0; // as in a new process, before any user record has arrived
        MainActivity main = signIn();
        TextView balance = main.findViewById(R.id.tvBalanceAmount);
        // The amount is filled in while still hidden: the card starts GONE and a tap shows it.
        waitUntil("the balance", () -> balance.getText().toString().equals("৳ 5,000.00"));
        assertEquals(View.GONE, balance.getVisibility());
        click(main, R.id.cardBalance);
        assertEquals(View.VISIBLE, balance.getVisibility());
        // After 7000 ms the shown amount hides itself.
        advance(7000);
        assertEquals("the balance hides again", View.GONE, balance.getVisibility());

        View header = main.findViewById(R.id.headerLayout);
        assertEquals("Rahim Uddin", text(header, R.id.nameTextHeaderView));
        assertEquals(" : 01711111111", text(header, R.id.phoneTextHeaderView));
        assertEquals(" : Dealer", text(header, R.id.levelTextHeaderView));
        assertEquals("Amar Point : 250 Points", text(main.getWindow().getDecorView(), R.id.levelUser));
        assertEquals("Demo Recharge House",
                ((MaterialToolbar) main.findViewById(R.id.materialToolbar)).getTitle().toString());
        assertFalse("an active user is told the account is inactive", showing(R.id.tvTitle, "Account Inactive"));

        // a balance changed on the server arrives with the next refresh
        synchronized (StubServer.LOCK) {
            // 4321.5 is written on the server; after the 5000 ms advance it shows as ৳ 4,321.50.
            store.user(PHONE).balance = 4321.5;
        }
        advance(5000);
        waitUntil("the new balance", () -> balance.getText().toString().equals("৳ 4,321.50"));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLogoutEndsTheSession() {
        freshServer();
        MainActivity main = signIn();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Map.of has no fixed iteration order, so each item stands alone: open it, check the
        // launch, and let the drawer close.
        Map<String, Class<? extends Activity>> items = Map.of("All Report", AllReport.class,
                "Settings", SettingsActivity.class, "Support Center", OpenUserTicket.class,
                "Privacy Policy", PrivacyPolicy.class, "Profile", UserProfile.class);
        items.forEach((title, screen) -> {
            clickMenu(main, title);
            started(main, screen);
            // 500 ms lets the drawer finish closing before it is checked.
            advance(500);
            assertFalse(title + " closes the drawer", drawer.isDrawerOpen(GravityCompat.START));
        });
        // This item switches the pager to page 1 instead of starting an activity.
        clickMenu(main, "Translation History");
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());

        clickMenu(main, "Logout");
        clickInDialog(R.id.btnActionPositive);
        // The token is cleared at once, while the login screen starts only after 2500 ms.
        assertEquals("", SharedPrefManager.getInstance(main).getToken());
        advance(2500);
        Intent login = started(main, LoginActivity.class);
        // CLEAR_TASK drops the back stack, so the main screen is not kept beneath the login
        // screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bottomTabsSwitchThePages() {
        freshServer();
        MainActivity main = signIn();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        int[] tabs = {R.id.navFavLayout, R.id.navOfferLayout, R.id.navHomeLayout};
        Class<?>[] pages = {HistoryFragment.class, ReferralFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            // Tab i lands on page (i+1)%3: the fav tab on 1 (history), the offer tab on 2
            // (referral), and home on 0.
            int page = (i + 1) % 3;
            assertEquals(page, pager.getCurrentItem());
            // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
            // default is the position.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + page);
            assertTrue(pages[i].getSimpleName() + " shown", pages[i].isInstance(shown));
        }
        click(main, R.id.navProfile);
        started(main, UserProfile.class);
    }

    @Test
    public void badgeCountsTheServersUnreadNotifications() {
        Store store = freshServer();
        MainActivity main = signIn();
        TextView badge = main.findViewById(R.id.badge_count);
        // The badge starts at 2 unread notifications.
        waitUntil("the badge", () -> badge.getText().toString().equals("2"));
        assertEquals(View.VISIBLE, badge.getVisibility());

        synchronized (StubServer.LOCK) {
            // Marks notification 202 read on the server; orElseThrow fails the test if no such
            // notification exists.
            store.notifications.stream().filter(n -> n.id == 202).findFirst().orElseThrow().isRead = 1;
        }
        advance(5000);
        waitUntil("one unread left", () -> badge.getText().toString().equals("1"));

        ((MaterialToolbar) main.findViewById(R.id.materialToolbar)).getMenu()
                .findItem(R.id.notifications).getActionView().performClick();
        // Tapping the toolbar's notification action view opens the notification list.
        started(main, NotificationView.class);
    }

    @Test
    public void startSendsTheFcmTokenAndOffersTheNewerVersion() {
        Store store = freshServer();
        signIn();
        // getResult reads the token task's value, which must already be complete here.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // Waiting until the server user holds this token shows the app's save call arrived.
        waitUntil("save_fcm_token", () -> store.user(PHONE).fcmToken.equals(token));
        waitUntil("the update dialog", () -> showing(R.id.update_title, "A new version is available"));
        // The update message names the newer version and build.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && text(d.getWindow().getDecorView(), R.id.update_message).contains("1.1.0 (Build 2)")));
    }
}
