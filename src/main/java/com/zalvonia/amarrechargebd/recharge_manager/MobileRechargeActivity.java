/*
 * Lets the user pick or type a Bangladeshi mobile number, choose an operator, and move on to
 * RechargeConfirmActivity. Contacts are read on a background thread and reduced to unique 11-digit
 * numbers starting with "01". They are kept in contactList, and filteredList, the adapter's
 * backing list, is rebuilt from contactList on every text change. Tapping a contact and typing
 * both go through the same TextWatcher, which opens the operator bottom sheet once the field holds
 * a complete number. Two flags are set when the sheet or the next screen opens and cleared in
 * onResume, so the sheet never stacks.
 */
package com.zalvonia.amarrechargebd.recharge_manager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.ContactModelPhoneAdapter;
import com.zalvonia.amarrechargebd.models.ContactModelPhone;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MobileRechargeActivity extends BaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the contacts
     * permission request.
     */
    private static final int CONTACT_PERMISSION_CODE = 100;
    private MaterialToolbar materialToolbar;
    private MaterialCardView noContactFound;
    private RecyclerView recyclerViewContactPhone;
    /**
     * Full deduplicated contact list, written only on the UI thread after loading. filteredList is
     * handed to the adapter by reference, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<ContactModelPhone> contactList = new ArrayList<>();
    private final ArrayList<ContactModelPhone> filteredList = new ArrayList<>();
    private ContactModelPhoneAdapter adapter;
    private TextInputLayout layPhoneRecharge;
    private TextInputEditText etPhoneRecharge;
    /**
     * Sent as "user_name" to the next screen. It is reset to "Unknown" on every edit and set again
     * only when the typed number equals a contact's number exactly.
     */
    private String selectedContactName = "Unknown";
    private boolean isBottomSheetShowing = false; // bottom sheet already open?
    private boolean isRechargeOpened = false;    // recharge activity already opened?

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);

        // Order matters: the views must exist before the adapter and the TextWatcher are attached,
        // and the adapter must exist before loadContacts notifies it.
        initView();
        setUpRecyclerView();
        filterContacts();
        checkPermission();
    }

    private void initView() {
        materialToolbar = findViewById(R.id.materialToolbar);
        noContactFound = findViewById(R.id.noContactFound);
        recyclerViewContactPhone = findViewById(R.id.recyclerViewContactPhone);
        layPhoneRecharge = findViewById(R.id.layPhoneRecharge);
        etPhoneRecharge = findViewById(R.id.etPhoneRecharge);

        materialToolbar.setNavigationOnClickListener(v -> finish()); // back button for this activity
    }

    private void setUpRecyclerView() {
        recyclerViewContactPhone.setLayoutManager(new LinearLayoutManager(this));
        // A tap writes the contact's number into the field. setText fires the TextWatcher, which
        // resets selectedContactName, restores it through the exact-match check, narrows the list
        // to that number and may open the operator sheet.
        adapter = new ContactModelPhoneAdapter(this, filteredList, contact -> {
            String number = normalizePhone(contact.phone());
            selectedContactName = contact.name();
            etPhoneRecharge.setText(number);  // put the normalized number into the EditText
            // Puts the cursor at the end so further typing appends to the number.
            etPhoneRecharge.setSelection(number.length());
        });
        recyclerViewContactPhone.setAdapter(adapter);
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // If the user denies the request, onRequestPermissionsResult loads nothing and
            // contactList stays empty, so only typed numbers can be used.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, CONTACT_PERMISSION_CODE);
        } else {
            loadContacts();
        }
    }

    private void loadContacts() {
        // The contacts query runs off the main thread. Results are collected in local variables
        // and handed to the UI thread in one step, so the shared lists are never touched from this
        // thread.
        new Thread(() -> {
            List<ContactModelPhone> tempList = new ArrayList<>();
            // Holds the numbers already accepted. add returns false for a repeat, so with the
            // name-ascending sort a number stored under several contacts keeps only the
            // alphabetically first name.
            Set<String> phoneNumbers = new HashSet<>();

            // Load all contacts sorted by name (Asc)
            Cursor cursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null,
                    null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            );

            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                while (cursor.moveToNext()) {
                    String name = cursor.getString(nameIndex);
                    String number = cursor.getString(numberIndex);

                    // Rows without a number are skipped before any string work.
                    if (number == null) continue;

                    // Remove spaces and - (hyphen)
                    number = number.replace(" ", "").replace("-", "");

                    // Remove all unwanted Characters and Symbols
                    number = number.replaceAll("[^0-9]", "");

                    // Remove Country Code (88), keeping the leading 0
                    if (number.startsWith("880")) {
                        // Drops only the "88" and keeps the trunk 0: "+880 1712-345678" becomes
                        // "8801712345678" after cleanup and "01712345678" here. Anything that is
                        // not then 11 digits starting with "01" is not added.
                        number = number.substring(2);
                    }

                    // Validation: ensure number is exactly 11 digits and starts with "01"
                    if (number.length() == 11 && number.startsWith("01") && phoneNumbers.add(number)) {
                        // Give the name and number into the array list (Model)
                        tempList.add(new ContactModelPhone(name, number));
                    }
                }
                // The cursor is closed only on the non-null path. A null cursor leaves tempList
                // empty, but the UI update below still runs.
                cursor.close();
            }

            // Update UI with valid contacts only
            runOnUiThread(() -> {
                // Clearing before adding makes a repeated load, such as the one after a permission
                // grant, replace the lists rather than append to them.
                contactList.clear();
                filteredList.clear();
                contactList.addAll(tempList);
                filteredList.addAll(tempList);
                adapter.notifyDataSetChanged();
                // Switches between the list and the no-contact card to match the new filteredList.
                updateEmptyView();
            });
        }).start();
    }

    private void filterContacts() {
        // Filter contacts while the number is typed
        etPhoneRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Normalize the Search number
                String query = normalizePhone(s.toString());
                // The visible list is rebuilt from scratch on each change. The query is normalized
                // the same way as the stored numbers, so "+8801712" and "01712" both become
                // "01712" and match alike.
                filteredList.clear();
                selectedContactName = "Unknown";

                // Setting Search / Filter Operation
                if (query.isEmpty()) {
                    // An empty field shows every loaded contact.
                    filteredList.addAll(contactList);
                } else {
                    for (ContactModelPhone contact : contactList) {
                        String number = normalizePhone(contact.phone());
                        // This is a substring match, so a partial entry such as "1712" lists every
                        // number that contains those digits anywhere.
                        if (number.contains(query)) {
                            filteredList.add(contact);
                        }

                        // Set name if number matches exactly
                        if (number.equals(query)) {
                            // Stored numbers are unique and already in 11-digit form, so at most
                            // one contact can match the query exactly.
                            selectedContactName = contact.name();
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                updateEmptyView();

                // Show bottom sheet only for valid 11-digit & NOT already showing/opened recharge
                if (query.length() == 11 && query.startsWith("01") && !isBottomSheetShowing && !isRechargeOpened) {
                    // Reached only when the normalized text is a full 11-digit "01" number and
                    // neither the sheet nor the next screen is open. The keyboard is dismissed and
                    // focus cleared before the sheet appears.
                    hideKeyboard();
                    etPhoneRecharge.clearFocus(); // remove active field focus
                    showOperatorBottomSheet();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Reduces a number to digits in the local 11-digit form
    private String normalizePhone(String number) {
        // Null becomes "", which onTextChanged treats as an empty query.
        if (number == null) return "";

        // Remove all non numeric digits
        number = number.replaceAll("[^0-9]", "");

        // Remove country code
        if (number.startsWith("880")) {
            // Replaces the country code "880" with a single 0: "8801712345678" becomes
            // "01712345678".
            number = "0" + number.substring(3);
        }

        // Return only last 11 digits (easy compare)
        if (number.length() >= 11) {
            // Keeps only the last 11 digits, so extra leading digits are dropped. Shorter input is
            // returned as is, which lets partial entries work as search queries.
            number = number.substring(number.length() - 11);
        }

        return number;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the field's window token to close the keyboard.
        if (imm != null) imm.hideSoftInputFromWindow(etPhoneRecharge.getWindowToken(), 0);
    }

    private void showOperatorBottomSheet() {
        // Don't open again if a bottom sheet is already visible or Recharge activity opened
        if (isBottomSheetShowing || isRechargeOpened) return;

        // Set before show, so another text change while the sheet is visible cannot open a second
        // one. The dismiss listener below clears the flag however the sheet is closed, including
        // by openRecharge.
        isBottomSheetShowing = true; // Mark Operator sheet as opened

        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_operator, null);
        sheet.setContentView(sheetView);

        MaterialCardView cardGp = sheetView.findViewById(R.id.cardGp);
        MaterialCardView cardSkitto = sheetView.findViewById(R.id.cardSkitto);
        MaterialCardView cardRobi = sheetView.findViewById(R.id.cardRobi);
        MaterialCardView cardBanglalink = sheetView.findViewById(R.id.cardBanglalink);
        MaterialCardView cardTeletalk = sheetView.findViewById(R.id.cardTeletalk);
        MaterialCardView cardAirtel = sheetView.findViewById(R.id.cardAirtel);

        // Each card passes a fixed operator name. The same strings are matched in isValidOperator
        // and in RechargeConfirmActivity's operator image switch.
        cardGp.setOnClickListener(v -> openRecharge("Grameenphone", sheet));
        cardRobi.setOnClickListener(v -> openRecharge("Robi", sheet));
        cardAirtel.setOnClickListener(v -> openRecharge("Airtel", sheet));
        cardBanglalink.setOnClickListener(v -> openRecharge("Banglalink", sheet));
        cardTeletalk.setOnClickListener(v -> openRecharge("Teletalk", sheet));
        cardSkitto.setOnClickListener(v -> openRecharge("Skitto", sheet));

        sheet.setOnDismissListener(dialog -> isBottomSheetShowing = false); // reset flag safely
        sheet.show();
    }

    private void openRecharge(String operator, BottomSheetDialog sheet) {
        // Normalize the entered number
        String phone = normalizePhone(etPhoneRecharge.getText().toString());

        // If No Operator Selection
        if (operator == null || operator.isEmpty()) {
            Toast.makeText(this, "Select a Operator First", Toast.LENGTH_SHORT).show();
            return;
        }

        // Wrong Selected Operator Validation
        if (!isValidOperator(phone, operator)) {
            // After a mismatch the sheet stays open, so another operator can be picked.
            Toast.makeText(this, "This Number is not valid for " + operator, Toast.LENGTH_SHORT).show();
            return;
        }

        // Set before dismiss, so that once the dismiss listener clears isBottomSheetShowing the
        // TextWatcher still cannot reopen the sheet. onResume clears this flag on return.
        isRechargeOpened = true; // mark Recharge active
        sheet.dismiss(); // close clicked bottom sheet

        Intent intent = new Intent(MobileRechargeActivity.this, RechargeConfirmActivity.class);
        intent.putExtra("operator", operator);
        // Carries "Unknown" unless the current text equals a loaded contact's number.
        intent.putExtra("user_name", selectedContactName);
        intent.putExtra("phone", phone); // normalized number
        startActivity(intent);
    }

    // Checks the number prefix against the selected operator
    private boolean isValidOperator(String phone, String operator) {
        // Strips non-digits again, so the check also holds for input that was not normalized.
        phone = phone.replaceAll("[^0-9]", "");

        // Anything other than exactly 11 digits fails for every operator.
        if (phone.length() != 11) return false;

        // Only the first three digits decide the result. "01712345678" passes for both
        // Grameenphone and Skitto, and "01612345678" for both Robi and Airtel; any other operator
        // name returns false.
        return switch (operator) {
            case "Grameenphone" -> phone.startsWith("013") || phone.startsWith("017");
            case "Robi" -> phone.startsWith("018") || phone.startsWith("016");
            case "Banglalink" -> phone.startsWith("019") || phone.startsWith("014");
            case "Teletalk" -> phone.startsWith("015");
            case "Airtel" -> phone.startsWith("016");
            case "Skitto" -> phone.startsWith("013") || phone.startsWith("017");
            default -> false;
        };
    }

    private void updateEmptyView() {
        // Called after every rebuild of filteredList, so the empty card appears exactly when
        // nothing is listed.
        if (filteredList.isEmpty()) {
            recyclerViewContactPhone.setVisibility(View.GONE);
            noContactFound.setVisibility(View.VISIBLE);
        } else {
            recyclerViewContactPhone.setVisibility(View.VISIBLE);
            noContactFound.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and again when the user comes back from RechargeConfirmActivity, so
        // a later edit of the field can open the sheet again.
        isBottomSheetShowing = false; // reset when Activity resumed
        isRechargeOpened = false;    // reset Recharge flag
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only READ_CONTACTS was requested. A denial, or
        // a cancelled request with an empty grantResults, loads nothing.
        if (requestCode == CONTACT_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }
}
