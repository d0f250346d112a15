/*
 * Opens the profile from the signed-in main screen and checks that it shows the stub server's
 * record. It then edits the name, national ID and birth date, saves, and checks both the server
 * store and the refreshed screen.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Test
    public void editedNameNidAndBirthDateAreSavedOnTheServer() {
        Store store = freshServer();
        MainActivity main = signIn();
        click(main, R.id.navProfile);
        UserProfile profile = next(main, UserProfile.class);
        waitUntil("the user's record", () -> text(profile, R.id.etResellerName).equals("Rahim Uddin"));
        assertEquals("Active", text(profile, R.id.tvStatus));
        assertEquals("Dealer", text(profile, R.id.tvMyLevel));
        assertEquals("৳ 5,000.00", text(profile, R.id.tvMyBalance));
        assertEquals("rahim@example.com", text(profile, R.id.etEmail));

        click(profile, R.id.btnSaveProfile);
        // Saving with nothing edited shows the No Changes dialog.
        assertEquals("No Changes", dialogText(R.id.tvTitle));

        type(profile, R.id.etResellerName, "Rahim Uddin Khan");
        type(profile, R.id.etNID, "1985000000001");
        click(profile, R.id.etdateOfBirth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 11 is December: the field reads "24 December, 1988"
        // and the server stores "1988-12-24".
        picker.updateDate(1988, 11, 24);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the picked date reaches the field before it is read.
        settle(0);
        assertEquals("24 December, 1988", text(profile, R.id.etdateOfBirth));
        click(profile, R.id.btnSaveProfile);
        waitUntil("the answer", () -> "Profile Updated".equals(dialogText(R.id.tvTitle)));

        Store.User user = store.user(PHONE);
        assertEquals("Rahim Uddin Khan", user.name);
        assertEquals("1985000000001", user.nid);
        assertEquals("1988-12-24", user.dateOfBirth);
        // Five seconds on, the screen has fetched the saved record again. The header then shows
        // the new name and the date field shows the server's form.
        advance(5000);
        waitUntil("the saved name", () -> text(profile, R.id.tvReselerName).equals("Rahim Uddin Khan"));
        assertEquals("1988-12-24", text(profile, R.id.etdateOfBirth));
    }
}
