/*
 * Checks the notification list opened from the main screen's menu. Rows come from the Store's
 * notifications. A tap on an unread row marks it read on the server, a tap on a read row sends
 * nothing, and a long press asks before deleting. tap finds a row by its title text and clicks or
 * long-clicks that row's card, so rows are addressed by title rather than by position.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static com.zalvonia.amarrechargebd.activities.ScreenSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class NotificationViewTest {

    private static void tap(RecyclerView list, String title, boolean longPress) {
        android.view.View card = row(list, R.id.tvNotificationTitle, title).findViewById(R.id.cardNotification);
        if (longPress) card.performLongClick(); else card.performClick();
    }

    @Test
    public void tapMarksReadAndLongPressDeletesOnTheServer() {
        Store store = freshServer();
        // Kept as references to the Store's own objects, so their fields can be checked after the
        // screen acts.
        Store.Notification welcome = store.notifications.get(0), balance = store.notifications.get(1);
        MainActivity main = signIn();
        shadowOf(main).clickMenuItem(R.id.notifications);
        NotificationView screen = next(main, NotificationView.class);
        RecyclerView list = screen.findViewById(R.id.notificationRecycler);
        waitUntil("the notifications", () -> list.getAdapter().getItemCount() == 3);
        // Welcome, at index 0 in the Store, comes last in the list. Unread rows are labelled Date
        // Time and the read row Read Time.
        assertEquals(List.of("New drive packages", "Balance added", "Welcome"), column(list, R.id.tvNotificationTitle));
        assertEquals(List.of("Date Time : 30 May 2025, 08:00 AM", "Date Time : 25 May 2025, 10:15 AM",
                "Read Time : 11 Feb 2024, 09:00 AM"), column(list, R.id.tvNotificationDate));

        // a read one sends nothing, or the server would stamp a new read time
        tap(list, "Welcome", false);
        // Gives any request time to arrive. readAt keeping its seeded value shows that none was
        // sent.
        settle(300);
        assertEquals("2024-02-11 09:00:00", welcome.readAt);

        tap(list, "Balance added", false);
        // Row 1 is Balance added. Its label switches to Read Time once the server's answer is
        // applied.
        waitUntil("the row to show it read",
                () -> column(list, R.id.tvNotificationDate).get(1).startsWith("Read Time : "));
        assertEquals(1, balance.isRead);

        tap(list, "New drive packages", true);
        assertEquals("Delete Notification", dialogText(R.id.tvTitle));
        clickInDialog(R.id.btnActionPositive);
        // The row goes only after the delete is confirmed in the dialog, and the Store then no
        // longer holds it.
        waitUntil("the row to go", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Balance added", "Welcome"), column(list, R.id.tvNotificationTitle));
        assertTrue(store.notifications.stream().noneMatch(n -> n.title.equals("New drive packages")));
    }
}
