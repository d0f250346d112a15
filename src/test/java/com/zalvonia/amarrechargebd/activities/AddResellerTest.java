package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.otp_manager.OtpVerificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AddResellerTest {

    private ActivityController<AddReseller> controller;

    /**
     * The screen observes the process-wide user record with one shared observer, so each test
     * closes its screen as the back key would before the next one opens it.
     */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Signs in as the Dealer, opens the home tile and waits for the levels the server lists. */
    private AddReseller open() {
        MainActivity main = signIn(PHONE, PIN);
        click(main, R.id.actionAddReseller);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddReseller.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(AddReseller.class, intent).setup();
        AddReseller screen = controller.get();
        AutoCompleteTextView level = screen.findViewById(R.id.dropBusinessType);
        waitUntil("the level list", () -> level.getText().length() > 0);
        return screen;
    }

    private static void fill(AddReseller s, String name, String email, String phone, String password,
                             String confirm, String pin) {
        type(s, R.id.etName, name);
        type(s, R.id.etEmail, email);
        type(s, R.id.etPhone, phone);
        type(s, R.id.etPassword, password);
        type(s, R.id.etConPassword, confirm);
        type(s, R.id.etPin, pin);
    }

    @Test
    public void aRetailerIsToldItIsTheLowestLevel() {
        freshServer();
        MainActivity main = signIn("01733333333", "333333");
        waitUntil("the user record", () -> ((TextView) main.findViewById(R.id.tvBalanceAmount))
                .getText().toString().contains("800.00"));
        click(main, R.id.actionAddReseller);
        assertEquals("Warning", dialogText(R.id.tvTitle));
        assertTrue(dialogText(R.id.tvMessage).contains("(Retailer) is the lowest level"));
    }

    @Test
    public void dealerOpensASellerWhoCanThenLogIn() {
        Store store = freshServer();
        AddReseller screen = open();

        // Only the active levels below the Dealer's own are offered, the first one preselected.
        ListAdapter levels = ((AutoCompleteTextView) screen.findViewById(R.id.dropBusinessType)).getAdapter();
        assertEquals(2, levels.getCount());
        assertEquals("Seller", levels.getItem(0));
        assertEquals("Retailer", levels.getItem(1));
        assertEquals("Level Price: 800 BDT",
                ((TextInputLayout) screen.findViewById(R.id.layDropLevelType)).getHelperText().toString());

        fill(screen, "Sumon Traders", "sumon@example.com", "01755555555", "sumon123", "sumon123", "555555");
        click(screen, R.id.btnRegister);
        waitUntil("the result", () -> "Reseller account created for Sumon Traders".equals(dialogText(R.id.tvMessage)));

        Store.User seller = store.user("01755555555");
        assertEquals("Seller", seller.type);
        assertEquals(store.user(PHONE).id, seller.parentId);
        assertEquals(4200.0, store.user(PHONE).balance, 0.001);

        clickInDialog(R.id.btnActionPositive);
        next(screen, MyReseller.class);
        assertTrue(screen.isFinishing());

        // The new seller logs in with the number and PIN just set; the server opens a session and,
        // as the phone is not verified yet, the app goes on to the one-time code.
        SharedPrefManager.getInstance(screen).clearUserSession();
        SharedPrefManager.getInstance(screen).setFirstLoginDone(true, "01755555555", "", "", "");
        LoginActivity login = start(LoginActivity.class);
        settle(500); // the global one-time-code switches arrive
        type(login, R.id.etPhone, "01755555555");
        type(login, R.id.etPin, "555555");
        click(login, R.id.btnLogin);
        waitUntil("the seller's session", () -> store.sessions.containsValue(seller.id));
        waitUntil("the code screen", () -> {
            Intent started = shadowOf(login).peekNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(OtpVerificationActivity.class.getName());
        });
    }

    @Test
    public void badFieldsAreRefusedBeforeSendingAndTheServersRefusalIsShown() {
        Store store = freshServer();
        AddReseller screen = open();
        int users = store.users.size();

        String[][] cases = {
                {"", "sumon@example.com", "01755555555", "sumon123", "sumon123", "555555"},
                {"Sumon", "sumon.example.com", "01755555555", "sumon123", "sumon123", "555555"},
                {"Sumon", "sumon@example.com", "0175555", "sumon123", "sumon123", "555555"},
                {"Sumon", "sumon@example.com", "01755555555", "sum12", "sum12", "555555"},
                {"Sumon", "sumon@example.com", "01755555555", "sumon123", "sumon124", "555555"},
                {"Sumon", "sumon@example.com", "01755555555", "sumon123", "sumon123", "5555"},
        };
        int[] flagged = {R.id.etName, R.id.etEmail, R.id.etPhone, R.id.etPassword, R.id.etConPassword, R.id.etPin};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            fill(screen, c[0], c[1], c[2], c[3], c[4], c[5]);
            for (int id : flagged) ((TextView) screen.findViewById(id)).setError(null);
            click(screen, R.id.btnRegister);
            settle(100);
            assertNotNull("case " + i, ((TextView) screen.findViewById(flagged[i])).getError());
        }
        assertEquals(users, store.users.size());

        // A number that already has an account: the server refuses and nothing is charged.
        fill(screen, "Sumon", "sumon@example.com", "01722222222", "sumon123", "sumon123", "555555");
        click(screen, R.id.btnRegister);
        waitUntil("the refusal", () -> "This mobile number is already registered".equals(dialogText(R.id.tvMessage)));
        assertEquals(screen.getString(R.string.submission_failed), dialogText(R.id.tvTitle));
        assertEquals(users, store.users.size());
        assertEquals(5000.0, store.user(PHONE).balance, 0.001);
    }
}
