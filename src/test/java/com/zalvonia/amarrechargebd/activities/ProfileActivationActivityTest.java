/*
 * Follows an inactive user from sign-in to an activation request. After the Account Inactive
 * dialog, the activation screen shows the level and its price. An emailed one-time code must be
 * checked before the payment step appears, and the request is then sent with the method, the price
 * and the transaction ID. typeCode puts a six-digit code into the six OTP boxes, one character
 * each, and taps Verify.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivationActivityTest {

    /**
     * One box per digit. typeCode needs a code of exactly this many characters.
     */
    private static final int[] OTP_BOXES = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6};

    private static void typeCode(ProfileActivationActivity screen, String code) {
        for (int i = 0; i < OTP_BOXES.length; i++) {
            // substring(i, i + 1) throws if code has fewer than six characters.
            type(screen, OTP_BOXES[i], code.substring(i, i + 1));
        }
        click(screen, R.id.btnVerify);
    }

    @Test
    public void inactiveUserVerifiesTheEmailAndSendsTheActivationRequest() {
        Store store = freshServer();
        // no one-time code at login and no update offer: this test is about the activation request
        store.superAdmin.addProperty("global_sms_status", 0);
        store.superAdmin.addProperty("global_email_service_enable", 0);
        store.appVersion.addProperty("version_code", 1);
        // The seeded inactive user's number and password.
        MainActivity main = signIn("01744444444", "444444");
        waitUntil("the inactive notice", () -> "Account Inactive".equals(dialogText(R.id.tvTitle)));
        clickInDialog(R.id.btnActionPositive);
        ProfileActivationActivity screen = next(main, ProfileActivationActivity.class);

        waitUntil("the level price", () -> text(screen, R.id.accountPrice).equals("500 BDT"));
        assertEquals("Retailer", text(screen, R.id.level));
        // the payment step can't be reached before the emailed code is checked
        assertEquals(View.GONE, screen.findViewById(R.id.secondStepLay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btnVerify).getVisibility());
        click(screen, R.id.btnSendCode);
        waitUntil("the code's delivery", () -> screen.findViewById(R.id.btnSendCode).getVisibility() == View.GONE);
        // The code is read from the server's outbox record of the email, not from the screen.
        Store.OutboxEntry mail = store.lastOutbox();
        assertEquals("email", mail.channel);
        assertEquals("jamal@example.com", mail.to);

        // Changes only the first digit, to 2 if it was 1 and to 1 otherwise, so the wrong code
        // always differs; for example 123456 becomes 223456.
        typeCode(screen, (mail.code.charAt(0) == '1' ? "2" : "1") + mail.code.substring(1));
        assertEquals("Incorrect OTP", latestToast());
        typeCode(screen, mail.code);
        assertEquals("Code verified successfully", latestToast());
        // The verification is also saved through SharedPrefManager, and getEmailIsVerified reads
        // it back.
        assertTrue(SharedPrefManager.getInstance(screen).getEmailIsVerified());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.secondStepLay).getVisibility());

        type(screen, R.id.etPhone, "01812345678");
        click(screen, R.id.btnSubmitActivation);
        // The transaction ID is checked before anything is sent, so no request is stored yet.
        assertEquals("Transaction ID is required", String.valueOf(((EditText) screen.findViewById(R.id.etTxnID)).getError()));
        assertTrue("nothing sent", store.requests.isEmpty());
        type(screen, R.id.etTxnID, "BK8N2X4Q7");
        click(screen, R.id.btnSubmitActivation);
        waitUntil("the answer", () -> screen.getString(R.string.submit_activation_request).equals(dialogText(R.id.tvTitle)));

        Store.Request request = store.requests.get(0);
        assertEquals("activation", request.kind);
        assertEquals(store.user("01744444444").id, request.userId);
        // The test never chose a payment method, so bKash here is the one the screen sends by
        // default.
        assertEquals("bKash", request.fields.get("paymetMethod"));
        assertEquals("500 BDT", request.fields.get("accountPrice"));
        assertEquals("BK8N2X4Q7", request.fields.get("paymetTxnId"));
        // Once the request is sent, the user's status becomes -1.
        assertEquals("now in review", -1, store.user("01744444444").status);
    }
}
