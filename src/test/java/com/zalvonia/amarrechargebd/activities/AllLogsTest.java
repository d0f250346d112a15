/*
 * Robolectric tests of the All Logs screen against a fresh stub server. Each test signs in, waits
 * until the store holds the device-login entry that the sign-in sends, then opens the screen from
 * the side menu and reads its rows with column. The first test checks the row order and the fields
 * of one row. The second empties the store's logs before opening the screen, so the screen's empty
 * state shows.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static com.zalvonia.amarrechargebd.activities.ScreenSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AllLogsTest {

    /** Signs in and waits for the device log that the login screen sends after it. */
    private static MainActivity signInLogged(Store store) {
        MainActivity main = signIn();
        // Without this wait the device entry could land after the screen fetched its list, which
        // would make the count of four below, or the empty list in the second test, depend on
        // timing.
        waitUntil("the device log", () -> store.logs.stream().anyMatch(l -> l.activityMessage.startsWith("Device login: ")));
        return main;
    }

    @Test
    public void showsTheUsersLogsNewestFirst() {
        Store store = freshServer();
        AllLogs screen = fromMenu(signInLogged(store), "All Logs", AllLogs.class);
        RecyclerView list = screen.findViewById(R.id.recyclerUserLogs);
        // Four rows: the device entry, the login entry, then the two seed entries newest first, so
        // index 2 is the seed "Updated profile" row whose fields are checked below.
        waitUntil("the logs", () -> list.getAdapter().getItemCount() == 4);

        List<String> messages = column(list, R.id.tvMsg);
        // the sign-in just now logged the login and the device, ahead of the two seed entries
        assertTrue(messages.get(0), messages.get(0).startsWith("Device login: "));
        assertEquals(List.of("Logged in to the app", "Updated profile", "Logged in to the app"), messages.subList(1, 4));
        assertEquals("Date Time : 30 May 2025, 09:05 AM", column(list, R.id.tvDate).get(2));
        assertEquals("IP Address : 10.0.0.12", column(list, R.id.tvIp).get(2));
        assertEquals("Browser : Samsung SM-A155F (a15)", column(list, R.id.tvBrowser).get(2));
        assertEquals("Operating System : Android 14", column(list, R.id.tvOs).get(2));
        assertEquals(View.GONE, screen.findViewById(R.id.noLog).getVisibility());
    }

    @Test
    public void saysSoWhenTheServerHasNoLogs() {
        Store store = freshServer();
        MainActivity main = signInLogged(store);
        synchronized (StubServer.LOCK) {
            // The logs are cleared only after the device entry has landed, so that late entry
            // can't refill the list, and this runs under StubServer.LOCK so the clear doesn't
            // interleave with other code that synchronizes on it.
            store.logs.clear();
        }
        AllLogs screen = fromMenu(main, "All Logs", AllLogs.class);
        View list = screen.findViewById(R.id.recyclerUserLogs);
        waitUntil("the empty state", () -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noLog).getVisibility());
    }
}
