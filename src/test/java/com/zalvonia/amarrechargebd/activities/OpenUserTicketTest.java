/*
 * Exercises the support center reached from the main menu. It covers opening a ticket through the
 * form, the ticket list with each ticket's last message and admin status, and one ticket's chat
 * with sending, editing and deleting. It also covers reopening and closing a ticket.
 * openSupportCenter gives each test a fresh Store and a signed-in screen, and the test changes the
 * Store under StubServer.LOCK. The screen reloads its chat and ticket list on a timer, so
 * nextRefresh moves the clock forward until those reloads show what the test put in the Store.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static com.zalvonia.amarrechargebd.activities.ScreenSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.ChatAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OpenUserTicketTest {

    /**
     * Set in openSupportCenter before each test, so no test sees another's server state.
     */
    private Store store;
    /**
     * The support center screen that every helper and test below reads from and clicks on.
     */
    private OpenUserTicket screen;

    @Before
    public void openSupportCenter() {
        store = freshServer();
        MainActivity main = signIn();
        // the screen picks its first tab from this count, which an earlier test may have left set
        OpenUserTicket.OPEN_ADMIN_TICKET_COUNT = 0;
        screen = fromMenu(main, "Support Center", OpenUserTicket.class);
    }

    private void fillForm(String reason, String priority, String message) {
        ((AutoCompleteTextView) screen.findViewById(R.id.dropTicketReason)).setText(reason, false);
        ((AutoCompleteTextView) screen.findViewById(R.id.dropTicketPriority)).setText(priority, false);
        type(screen, R.id.etIssueMessage, message);
        // Each call also submits the form, so one call both fills and sends. Local refusals show
        // as errors on the matching TextInputLayout.
        click(screen, R.id.cardOpenTicket);
    }

    private CharSequence error(int layout) {
        // Reads the error set on the TextInputLayout, not on its inner EditText.
        return ((TextInputLayout) screen.findViewById(layout)).getError();
    }

    private RecyclerView tickets() {
        RecyclerView list = screen.findViewById(R.id.recyclerTickets);
        // Only waits for a non-empty list. A caller that expects a particular ticket must wait for
        // it separately.
        waitUntil("the tickets", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the listed ticket with that subject. */
    private void tapTicket(String subject) {
        // The clicked view is the list row whose tvSubject reads subject, so the tap does not
        // depend on the ticket's position.
        row(tickets(), R.id.tvSubject, subject).performClick();
    }

    /** The chat screen's list once it shows the other side's messages. */
    private RecyclerView chatShowing(String... adminMessages) {
        // The chat list exists only while a chat is open (after a close it is gone, as the last
        // test asserts), so the screen gets time to show it before the lookup.
        settle(100);
        RecyclerView chat = screen.findViewById(R.id.recyclerChat);
        // The whole column must match in order and count. The user's own messages sit in another
        // column and do not count here.
        waitUntil("the chat", () -> column(chat, R.id.tvMessageOther).equals(List.of(adminMessages)));
        return chat;
    }

    /** Moves the clock past the 2 s refreshes of the chat and ticket list until done holds. */
    private static void nextRefresh(String what, BooleanSupplier done) {
        // At most five steps of 2000 ms, each followed by settle(300) for the reload's answer,
        // stopping as soon as done holds. After that, done is checked once more through waitUntil
        // under the name what.
        for (int i = 0; i < 5 && !done.getAsBoolean(); i++) {
            advance(2000);
            settle(300);
        }
        waitUntil(what, done);
    }

    /** My message in the chat: tapping it offers edit and delete. */
    private View tapMine(RecyclerView chat, String text) {
        View mine = row(chat, R.id.tvMessageMe, text);
        // The tap goes to the card inside the row. The edit and delete buttons are then looked up
        // in the returned row view.
        mine.findViewById(R.id.cardViewMyMessage).performClick();
        return mine;
    }

    /** The Glide load that an image view waits for or shows, as text naming its URL ("null" for none). */
    private static String loadOf(View image) {
        // Glide keeps the view's request under this tag id. Callers check with contains that the
        // text includes the expected URL.
        return String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    private Store.Message lastMessage() {
        // The test treats the end of store.messages as the most recently added message.
        return store.messages.get(store.messages.size() - 1);
    }

    @Test
    public void openedTicketIsListed() {
        fillForm("Refund request", "High", "Charged twice for one recharge");
        waitUntil("the answer", () -> "Ticket Open Successful".equals(dialogText(R.id.tvTitle)));
        Store.Ticket ticket = store.tickets.get(store.tickets.size() - 1);
        assertEquals("Refund request", ticket.subject);
        assertEquals("High", ticket.priority);
        assertEquals("Open", ticket.status);
        // The first message of a new ticket puts reason, priority and text into one message, as
        // labelled lines separated by newlines.
        assertEquals("Ticket Reason : Refund request\nTicket Priority : High\nMessage : Charged twice for one recharge",
                store.messagesOf(ticket).get(0).message);

        clickInDialog(R.id.btnActionPositive);
        // Gives the screen time to switch to the ticket list, page 1 of the ViewPager2, after the
        // dialog closes.
        advance(1000);
        assertEquals(1, ((ViewPager2) screen.findViewById(R.id.viewPagerOpenTicket)).getCurrentItem());
        RecyclerView list = tickets();
        waitUntil("the new ticket", () -> column(list, R.id.tvSubject).contains("Refund request"));
        // The new ticket is listed first, followed by the seeded direct chat and the closed
        // Recharge Failed ticket.
        assertEquals(List.of("Refund request", "Direct chat", "Recharge Failed"), column(list, R.id.tvSubject));
        assertEquals(List.of("Open", "Open", "Closed"), column(list, R.id.tvStatus));
        // the last message is marked as mine only when I sent it
        assertEquals("You : Ticket Reason : Refund request", text(row(list, 0), R.id.tvLastMessage).split("\n")[0]);
        assertEquals("Hello! Write here if you need help.", text(row(list, 1), R.id.tvLastMessage));
    }

    @Test
    public void adminShowsActiveOnlyAfterActing() {
        // Looks the row up again on each check, because a refresh may rebind the list and replace
        // the row view.
        BooleanSupplier active = () -> row(tickets(), R.id.tvSubject, "Direct chat")
                .findViewById(R.id.statusIndicator).getVisibility() == View.VISIBLE;
        // Before the admin has acted, the row shows the offline label and not the active
        // indicator.
        assertEquals(View.VISIBLE, row(tickets(), R.id.tvSubject, "Direct chat")
                .findViewById(R.id.tvOffline).getVisibility());
        assertFalse(active.getAsBoolean());

        synchronized (StubServer.LOCK) {
            // The direct chat is addressed by an empty ticket id and its group id. An admin reply
            // there is the action expected to make the admin show as active.
            store.adminReply(store.ticket("", "GRP302"), "Still there?");
        }
        nextRefresh("the admin shown active", active);
    }

    @Test
    public void formAsksForEachFieldAndShowsTheServersRefusal() {
        // The count taken first shows that neither the local checks nor the server's refusal add a
        // ticket.
        int before = store.tickets.size();
        // Each submission fills one more field, so the errors appear in the order reason,
        // priority, message.
        fillForm("", "", "");
        assertEquals("Select a reason to proceed", error(R.id.layTicketReason));
        fillForm("Other", "", "");
        assertEquals("Select a Priority to proceed", error(R.id.layTicketPriority));
        // A lone space is refused like an empty description.
        fillForm("Other", "Low", " ");
        assertEquals("Enter issue description", error(R.id.layIssueMessage));
        // Gives any request sent by mistake time to reach the Store before the count is compared.
        settle(100);
        assertEquals(before, store.tickets.size());

        synchronized (StubServer.LOCK) {
            // With no sessions left, the server rejects the signed-in user's request as an expired
            // session.
            store.sessions.clear();
        }
        fillForm("Other", "Low", "Anything");
        waitUntil("the refusal", () -> "Ticket Open Failed".equals(dialogText(R.id.tvTitle)));
        assertEquals("Session expired, please log in again", dialogText(R.id.tvMessage));
        assertEquals(before, store.tickets.size());
    }

    @Test
    public void answerAfterTheScreenIsRebuiltIsDropped() {
        int before = store.tickets.size();
        // the server answers only once the screen has been rebuilt, as after a turn of the phone
        synchronized (StubServer.LOCK) {
            fillForm("Other", "Low", "Anything");
            screen.recreate();
        }
        // The ticket is still created on the server. settle(300) lets the late answer arrive at
        // the rebuilt screen, and the test passes as long as that delivery raises nothing.
        waitUntil("the ticket on the server", () -> store.tickets.size() == before + 1);
        settle(300);
    }

    @Test
    public void chatRowsShowTheAdminsLogoAndTheirOwnEditedText() {
        // The logo URL is matched as text inside the image views' Glide requests.
        String logo = "https://api-host.example/uploads/admin.png";
        synchronized (StubServer.LOCK) {
            Store.Ticket direct = store.ticket("", "GRP302");
            store.userByUserId(direct.assignedAdminId).logo = logo;
            // A message with empty text and an attachment URL; it becomes the photo row checked
            // below.
            store.addMessage(direct, "Admin", direct.assignedAdminId, "", "https://api-host.example/uploads/receipt.png");
            Store.Message edited = store.adminReply(direct, "Refund sent today");
            // The row keeps showing Refund sent today, as chatShowing expects, while a separate
            // edited text exists for it.
            edited.isEdited = 1;
            edited.editedMessage = "Refund sent";
        }
        // The ticket list reloads on its timer, so the logo shows only after a refresh.
        nextRefresh("the admin's logo in the list", () -> loadOf(row(tickets(), R.id.tvSubject, "Direct chat")
                .findViewById(R.id.imgLogo)).contains(logo));
        tapTicket("Direct chat");
        RecyclerView chat = chatShowing("Hello! Write here if you need help.", "Refund sent today");
        assertTrue(loadOf(row(chat, R.id.tvMessageOther, "Refund sent today").findViewById(R.id.imgCompanyLogo))
                .contains(logo));

        ChatAdapter adapter = (ChatAdapter) chat.getAdapter();
        // Positions are found by content, so row order does not matter. A value still at -1 would
        // make the binds below fail.
        int plain = -1, photo = -1, edited = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String text = adapter.getMessageAt(i).message();
            if ("Hello! Write here if you need help.".equals(text)) plain = i;
            if (!adapter.getMessageAt(i).attachment_url().isEmpty()) photo = i;
            if ("Refund sent today".equals(text)) edited = i;
        }
        // Creates and binds a holder by hand, outside the RecyclerView, so that the same holder
        // can be rebound to different rows below.
        ChatAdapter.ChatVH holder = adapter.createViewHolder(chat, adapter.getItemViewType(photo));
        adapter.bindViewHolder(holder, photo);
        // a photo without text shows, in the admin's side of the row
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.cardViewOtherImage).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.layoutOther).getVisibility());

        // a row that showed the edited message, bound again to a plain one, opens no edited text
        adapter.bindViewHolder(holder, edited);
        adapter.bindViewHolder(holder, plain);
        holder.itemView.findViewById(R.id.cardViewOtherMessage).performClick();
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.cardEditedMessageOther).getVisibility());
    }

    @Test
    public void chatMessagesAreSentEditedAndDeleted() {
        tapTicket("Direct chat");
        RecyclerView chat = chatShowing("Hello! Write here if you need help.");
        ChatAdapter adapter = (ChatAdapter) chat.getAdapter();

        type(screen, R.id.etChatMessage, "My recharge is late");
        click(screen, R.id.btnSendMessage);
        // The server's copy is caught once it exists, and that same object is then watched for the
        // edit and the deletion.
        waitUntil("the message on the server", () -> lastMessage().message.equals("My recharge is late"));
        Store.Message sent = lastMessage();
        assertEquals("GRP302", sent.chatGroupId);
        assertEquals("User", sent.senderType);
        // The check is on the server's message id, so only a reload that brings the server's copy
        // satisfies it.
        nextRefresh("the server's copy in the chat",
                () -> adapter.messages.stream().anyMatch(m -> m.message_id().equals(sent.messageId)));
        assertEquals(List.of("My recharge is late"), column(chat, R.id.tvMessageMe));

        tapMine(chat, "My recharge is late").findViewById(R.id.btnEdit).performClick();
        type(screen, R.id.etChatMessage, "My recharge is two hours late");
        // The change is sent with btnEditMessage after btnEdit was tapped, not with the send
        // button.
        click(screen, R.id.btnEditMessage);
        waitUntil("the edit on the server", () -> sent.isEdited == 1);
        // The server replaces message with the new text and sets isEdited on the same object.
        assertEquals("My recharge is two hours late", sent.message);
        nextRefresh("the edit in the chat",
                () -> column(chat, R.id.tvMessageMe).equals(List.of("My recharge is two hours late")));
        // The edited row shows its edited marker.
        assertEquals(View.VISIBLE, row(chat, R.id.tvMessageMe, "My recharge is two hours late")
                .findViewById(R.id.tvEditedMe).getVisibility());

        tapMine(chat, "My recharge is two hours late").findViewById(R.id.btnDelete).performClick();
        // Deletion removes the Store's object itself, so contains becomes false.
        waitUntil("the deletion on the server", () -> !store.messages.contains(sent));
        nextRefresh("the message to go", () -> column(chat, R.id.tvMessageMe).isEmpty());

        // a direct chat stays open
        click(screen, R.id.closeChat);
        // Closing a direct chat is refused in a dialog, and the ticket stays Open.
        assertEquals("Action Not Allowed", dialogText(R.id.tvTitle));
        assertEquals("Open", store.ticket("", "GRP302").status);
    }

    @Test
    public void closedTicketIsReopenedAndClosedAgain() {
        // The seeded closed ticket, addressed by its ticket id with no group id.
        Store.Ticket ticket = store.ticket("TKT301", "");
        tapTicket("Recharge Failed");
        // Tapping a closed ticket offers to reopen it instead of opening the chat.
        assertEquals("Re-Open Support Ticket", dialogText(R.id.tvTitle));
        clickInDialog(R.id.btnActionPositive);
        waitUntil("the re-open", () -> "Ticket Successfully Re-Opend".equals(dialogText(R.id.tvTitle)));
        assertEquals("Open", ticket.status);

        // Dismissing the success dialog opens the reopened ticket's chat.
        clickInDialog(R.id.btnActionPositive);
        chatShowing("The amount has been refunded.");
        click(screen, R.id.closeChat);
        assertEquals("Close Support Ticket", dialogText(R.id.tvTitle));
        clickInDialog(R.id.btnActionPositive);
        waitUntil("the close", () -> "Ticket Successfully Closed".equals(dialogText(R.id.tvTitle)));
        assertEquals("Closed", ticket.status);

        clickInDialog(R.id.btnActionPositive);
        settle(100);
        // Once the close is confirmed, the chat is no longer on the screen.
        assertNull(screen.findViewById(R.id.recyclerChat));
        // Only two tickets are listed, the direct chat and this one, because no new ticket was
        // opened in this test.
        nextRefresh("the list to show it closed",
                () -> column(tickets(), R.id.tvStatus).equals(List.of("Open", "Closed")));
    }
}
