/*
 * Runs a remote balance transfer screen. The user picks a transfer type, then enters a receiver
 * phone (11 digits) or user ID (16 digits), an amount and a 6-character PIN, and the receiver must
 * be looked up before a transfer is allowed. Typing a full-length receiver, or changing the type,
 * schedules a debounced lookup through handleReceiverSearch and fetchReceiverName, whose result
 * sets the shared fields IS_RECEIVER_FOUND and RECEIVER_NAME and fills the receiver details panel.
 * The continue button runs isValidField and then a RechargeBottomSheet confirmation; on
 * confirmation sendToR2RTransferData posts the transfer and the receiver is saved to contact
 * history. The balance used for the limit check comes from observed reseller data, and a fragment
 * result under "contact_request" can refill the type and receiver fields.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ibm.icu.text.RuleBasedNumberFormat;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.fragments.R2RHistoryFragment;
import com.zalvonia.amarrechargebd.helpers.AppState;
import com.zalvonia.amarrechargebd.helpers.RechargeBottomSheet;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.ContactHistory;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class B2BTransfer extends BaseActivity {

    /**
     * This is the smallest amount isValidField accepts.
     */
    private static final BigDecimal MIN_TRANSFER_AMOUNT_FOR_R2R = BigDecimal.valueOf(250);
    private MaterialToolbar materialToolbar;
    private TextInputEditText etPinR2RTransfer, etReceiverPhoneOrUserIdR2R, etReceiverAmountR2R;
    private TextInputLayout layUserPhoneOrUserIdR2R, layReceiverAmountR2R, layAdminPinR2R, laySelectTransferType;
    private TextView tvReceiverNameR2R, tvBusinessNameR2R, tvAdminNameR2R, tvCurrentBalanceR2R, tvReceiverLevelR2R, tvReceiverServerR2R, tvReceiverUserIdR2R, titleBusinessName, titleBusiness, tvReceiverBusinessName, tvPoweredBy;
    private MaterialCardView btnContinueToTransferR2R;
    private LinearLayout layReceiverDetailsShowR2R;
    private AutoCompleteTextView dropTransferType;
    private SharedPrefManager sharedPrefManager;
    private ApiManagerUser apiManagerUser;
    private ApiManager apiManager;
    private ImageView imageViewCopyUserId;
    private PremiumDialog dialog;
    /**
     * Holds "name  (type)" from the last successful lookup, and null after any reset or failed
     * lookup. It is shown in the confirmation sheet, stored in contact history and repeated in the
     * success dialog.
     */
    private String RECEIVER_NAME;
    /**
     * Gate read by isValidField. Only a successful lookup sets it true; a type change, a receiver
     * length other than 11 or 16, or a failed lookup sets it back to false.
     */
    private boolean IS_RECEIVER_FOUND = false;
    /**
     * Starts at zero, so until the balance observer first delivers data every positive amount
     * fails the balance check in isValidField.
     */
    private BigDecimal USER_CURRENT_BALANCE = BigDecimal.ZERO;

    /**
     * Bound to the main looper, so the delayed lookup runs on the UI thread and may touch views
     * and the dialog directly.
     */
    private final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    /**
     * The single pending lookup; handleReceiverSearch removes it from the handler before posting a
     * replacement.
     */
    private Runnable searchRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b2_btransfer);

        // Pad the bottom of the layout by the keyboard height while the keyboard is shown
        View mainView = findViewById(R.id.mainB2BTransfer);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, windowInsets) -> {
            // Check if the keyboard is visible
            boolean isKeyboardOpen = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
            if (isKeyboardOpen) {
                // Get the height of the keyboard
                int keyboardHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                // Add padding to the bottom so the EditText stays visible
                v.setPadding(0, 0, 0, keyboardHeight);
            } else {
                // Reset padding when keyboard is closed
                v.setPadding(0, 0, 0, 0);
            }
            // The insets are returned as received rather than consumed.
            return windowInsets;

        });

        // One dialog instance serves both the lookup and the transfer request, for their progress
        // indicators and for the transfer result.
        dialog = new PremiumDialog(B2BTransfer.this);
        apiManagerUser = new ApiManagerUser(B2BTransfer.this); // Name
        apiManager = new ApiManager(B2BTransfer.this); // Transfer
        sharedPrefManager = SharedPrefManager.getInstance(B2BTransfer.this);

        // The balance is kept as a BigDecimal for exact comparison in isValidField. The label uses
        // a US-format formatter fixed at two decimals, so a balance of 1234.5 shows as "1,234.50".
        AppState.getResellerUserData().observe(B2BTransfer.this, data -> {
            USER_CURRENT_BALANCE = new BigDecimal(data.balance);
            NumberFormat formatter = NumberFormat.getInstance(Locale.US);
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);
            String formatedAmount = formatter.format(data.balance);
            tvCurrentBalanceR2R.setText("Available Balance - "+formatedAmount+" BDT");
            tvBusinessNameR2R.setText(data.parent_business_name);
            tvAdminNameR2R.setText(data.name);
            tvPoweredBy.setText("© 2026 "+data.parent_business_name+". All rights reserved.");
        });

        // initView must run first, since the next three calls attach listeners to the view fields
        // it assigns.
        initView();
        setUpDropDown();
        setUpClickEvents();
        setUpFieldsValidation();

        // A fragment result under this key carries "historyValue" and "historyType"; both must be
        // present or nothing changes.
        getSupportFragmentManager().setFragmentResultListener(
                "contact_request",
                this,
                (requestKey, result) -> {
                    String savedUser = result.getString("historyValue");
                    String savedType = result.getString("historyType");

                    if (savedUser != null && savedType != null) {
                        // Setting the type first matters. Setting the type fires the dropdown
                        // watcher, which clears the old receiver state. Setting the receiver
                        // afterwards fires the receiver watcher, which starts a lookup for an 11-
                        // or 16-character value and replaces any lookup the type change queued.
                        dropTransferType.setText(savedType);
                        dropTransferType.setSelection(savedType.length());

                        etReceiverPhoneOrUserIdR2R.setText(savedUser);
                        etReceiverPhoneOrUserIdR2R.setSelection(savedUser.length());
                    }
                }
        );

    }

    /**
     * Binds every view field. The toolbar becomes the action bar, so the history menu from
     * onCreateOptionsMenu appears in it. Its navigation button goes through the back dispatcher,
     * which pops the history fragment first when one is on the back stack.
     */
    private void initView() {
        materialToolbar = findViewById(R.id.materialToolbarB2BTransfer);
        setSupportActionBar(materialToolbar);
        materialToolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        etPinR2RTransfer = findViewById(R.id.etPinR2RTransfer);
        etReceiverPhoneOrUserIdR2R = findViewById(R.id.etReceiverPhoneOrUserIdR2R);
        etReceiverAmountR2R = findViewById(R.id.etReceiverAmountR2R);

        layUserPhoneOrUserIdR2R = findViewById(R.id.layUserPhoneOrUserIdR2R);
        layReceiverAmountR2R = findViewById(R.id.layReceiverAmountR2R);
        layAdminPinR2R = findViewById(R.id.layAdminPinR2R);

        tvReceiverNameR2R = findViewById(R.id.tvReceiverNameR2R);

        btnContinueToTransferR2R = findViewById(R.id.btnContinueToTransferR2R);

        layReceiverDetailsShowR2R = findViewById(R.id.layReceiverDetailsShowR2R);
        tvBusinessNameR2R = findViewById(R.id.tvBusinessNameR2R);

        tvAdminNameR2R = findViewById(R.id.tvAdminNameR2R);
        tvCurrentBalanceR2R = findViewById(R.id.tvCurrentBalanceR2R);
        tvReceiverLevelR2R = findViewById(R.id.tvReceiverLevelR2R);
        tvReceiverServerR2R = findViewById(R.id.tvReceiverServerR2R);
        tvReceiverUserIdR2R = findViewById(R.id.tvReceiverUserIdR2R);

        imageViewCopyUserId = findViewById(R.id.imageViewCopyUserId);

        laySelectTransferType = findViewById(R.id.laySelectTransferType);
        dropTransferType = findViewById(R.id.dropTransferType);

        titleBusinessName = findViewById(R.id.titleBusinessName);
        titleBusiness = findViewById(R.id.titleBusiness);
        tvReceiverBusinessName = findViewById(R.id.tvReceiverBusinessName);

        tvPoweredBy = findViewById(R.id.tvPoweredBy);

    }

    /**
     * These two labels are matched case-insensitively in fetchReceiverName and
     * handleReceiverNotFound and are sent to the server as transfer_type, so changing either text
     * changes both the branch taken and the request.
     */
    private void setUpDropDown() {
        String[] transferTypeOption = {"Remote Transfer to User", "Remote Transfer to Admin"};
        ArrayAdapter<String> transferTypeAdapter = new ArrayAdapter<>(this, R.layout.dropdown_item, transferTypeOption);
        dropTransferType.setAdapter(transferTypeAdapter);
        // Removing the key listener stops typing into the field, so its text comes from the list
        // or from code such as the contact result; a click opens the list.
        dropTransferType.setKeyListener(null);
        dropTransferType.setOnClickListener(v -> {
            dropTransferType.showDropDown();
        });
    }

    private void setUpClickEvents() {

        btnContinueToTransferR2R.setOnClickListener(v -> {
            handleTransferClick();
        });

        imageViewCopyUserId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ID is read from the details panel, which holds the user_id of the last
                // matched receiver; an empty label shows a toast instead of copying.
                String receiverUserId = tvReceiverUserIdR2R.getText().toString().trim();
                if (!receiverUserId.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clip = ClipData.newPlainText("Receiver User ID", receiverUserId);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(B2BTransfer.this, "Receiver User ID copied", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(B2BTransfer.this, "No User ID to copy", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Each field gets the shared watcher with one flag set: receiver lookup, amount checks, or PIN
     * length.
     */
    private void setUpFieldsValidation() {

        dropDownValidationWatcher(dropTransferType,laySelectTransferType);
        textFieldValidationWatcher(etReceiverPhoneOrUserIdR2R, layUserPhoneOrUserIdR2R, false, true, false);
        textFieldValidationWatcher(etReceiverAmountR2R, layReceiverAmountR2R, true, false, false);
        textFieldValidationWatcher(etPinR2RTransfer, layAdminPinR2R, false, false, true);

    }

    private void dropDownValidationWatcher(AutoCompleteTextView dropDown, TextInputLayout layout) {
        dropDown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts to every non-empty change of the type, including one set from code.
                if (s.length() > 0) {
                    clearError(layout);
                    // A receiver matched under the previous type is not valid for the new one.
                    IS_RECEIVER_FOUND = false;
                    RECEIVER_NAME = null;
                    layReceiverDetailsShowR2R.setVisibility(View.GONE);
                    String receiver = etReceiverPhoneOrUserIdR2R.getText().toString();
                    // A receiver already at a lookup length is searched again under the new type,
                    // so switching types does not require retyping it; this length check uses the
                    // untrimmed text.
                    if (receiver.length() == 11 || receiver.length() == 16) {
                        handleReceiverSearch(receiver, s.toString().trim());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * One watcher class serves three fields. onTextChanged clears the field's error once it has
     * text and hides the keyboard when the PIN reaches six characters. afterTextChanged does the
     * amount and receiver work chosen by the flags.
     */
    private void textFieldValidationWatcher(TextInputEditText editText, TextInputLayout layout, boolean isAmountFiled, boolean isReceiverPhoneOrUserID, boolean isPinField) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                if (length > 0) {
                    clearError(layout);
                }
                // Fires as the sixth character arrives, and again whenever an edit leaves exactly
                // six.
                if (isPinField && length == 6) {
                    hideKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                if (isAmountFiled) {
                    if (!input.isEmpty()) {
                        try {
                            // The text is parsed twice: as a BigDecimal for the sign check and as
                            // a double for the wording. For "1250.5" the helper reads "One
                            // Thousand Two Hundred Fifty Taka and Fifty Paisa Only". The words are
                            // set before the sign check, so "0" gets both "Zero Taka Only" and the
                            // error.
                            BigDecimal amount = new BigDecimal(input);
                            String wordsAmount = convertDecimalToWords(Double.parseDouble(input));
                            layout.setHelperText(wordsAmount);
                            layout.setHelperTextColor(ContextCompat.getColorStateList(B2BTransfer.this, R.color.colorSecondary));
                            if (amount.compareTo(BigDecimal.ZERO) <= 0) {
                                showError(layout, "Amount must be greater than 0");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            // Input that neither parser accepts, such as a lone ".", shows this
                            // error instead of words.
                            showError(layout, "Invalid Number format");
                            return;
                        }
                    } else {
                        layout.setHelperText("");
                    }
                }

                if (isReceiverPhoneOrUserID) {
                    String selectedTransferType = dropTransferType.getText().toString().trim();
                    // With no type chosen the lookup cannot pick a branch, so the error goes on
                    // the type field and the receiver is left unchecked.
                    if (selectedTransferType.isEmpty()) {
                        showError(laySelectTransferType, "Select Transfer Type First.");
                        return;
                    }
                    // 11 characters is the phone form and 16 the user-ID form; whether they are
                    // all digits is decided later, in the lookup runnable.
                    if (input.length() == 11 && !selectedTransferType.isEmpty()) {
                        handleReceiverSearch(input, selectedTransferType);
                        hideKeyboard();
                    } else if (input.length() == 16) {
                        handleReceiverSearch(input, selectedTransferType);
                        hideKeyboard();
                    } else {
                        // Any other length cannot match a receiver, so the panel is cleared and
                        // the receiver marked not found. A lookup already waiting is not removed
                        // here; when it runs it sees the changed text and only hides its progress
                        // dialog.
                        tvReceiverNameR2R.setText("");
                        tvReceiverUserIdR2R.setText("");
                        tvReceiverLevelR2R.setText("");
                        tvReceiverServerR2R.setText("");
                        IS_RECEIVER_FOUND = false;
                        RECEIVER_NAME = null;
                        layReceiverDetailsShowR2R.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Uses the focused view's window token; with no focused view nothing is hidden.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Spells an amount as taka and paisa, rounding the fraction to whole paisa. 12.5 gives whole
     * 12 and round(50.0) = 50, so "Twelve Taka and Fifty Paisa Only"; 40.0 gives "Forty Taka
     * Only". The cast truncates toward zero, so a negative amount carries its sign into both
     * parts.
     */
    public String convertDecimalToWords(double number) {
        // Built on each call, which here means each amount keystroke; the US English spellout
        // rules produce lower-case words such as "twenty-five".
        RuleBasedNumberFormat ruleBasedNumberFormat = new RuleBasedNumberFormat(Locale.US, RuleBasedNumberFormat.SPELLOUT);
        long wholePart = (long) number;
        int paisaPart = (int) Math.round((number - wholePart) * 100);
        // A fraction such as .999 rounds up to a whole taka.
        if (paisaPart == 100) {
            wholePart++;
            paisaPart = 0;
        }
        String takaString = ruleBasedNumberFormat.format(wholePart) + " Taka";
        String formattedTakaString = toTitleCase(takaString);
        if (paisaPart == 0) {
            return formattedTakaString + " Only";
        } else {
            String paisaString = ruleBasedNumberFormat.format(paisaPart) + " Paisa Only";
            String formattedPaisaString = toTitleCase(paisaString);
            return formattedTakaString + " and " + formattedPaisaString;
        }
    }
    /**
     * Upper-cases the first character after any whitespace and lower-cases the rest. Hyphens are
     * not whitespace, so "twenty-five taka" becomes "Twenty-five Taka".
     */
    private String toTitleCase(String str) {
        StringBuilder titleCase = new StringBuilder();
        boolean isFirstChar = true;
        for (char c : str.toCharArray()) {
            if (Character.isWhitespace(c)) {
                titleCase.append(c);
                isFirstChar = true;
            } else if (isFirstChar) {
                titleCase.append(Character.toUpperCase(c));
                isFirstChar = false;
            } else {
                titleCase.append(Character.toLowerCase(c));
            }
        }
        return titleCase.toString();
    }

    /**
     * Hides the error icon and tints the box stroke; clearError below resets the text, the enabled
     * state and the colour.
     */
    private void showError(TextInputLayout textInputLayout, String errorText) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(errorText);
        textInputLayout.setErrorIconDrawable(null);
        textInputLayout.setBoxStrokeErrorColor(ContextCompat.getColorStateList(this, R.color.status_unverified));
    }
    private void clearError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setBoxStrokeErrorColor(ContextCompat.getColorStateList(this, R.color.colorPrimary));
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows a new error per
     * tap. An unmatched receiver returns false without a message of its own. The amount is
     * compared with the balance before the minimum: with a balance of 100, an amount of 200
     * reports insufficient funds, while with a balance of 1000 it reports the 250 minimum.
     */
    private boolean isValidField(){
        String selectedTransferType = dropTransferType.getText().toString().trim();
        String userPhoneOrUserID = etReceiverPhoneOrUserIdR2R.getText().toString().trim();
        String amount = etReceiverAmountR2R.getText().toString().trim();
        String adminPin = etPinR2RTransfer.getText().toString().trim();

        if (selectedTransferType.isEmpty()) {
            showError(laySelectTransferType, "Transfer Type Required");
            return false;
        }
        if (userPhoneOrUserID.isEmpty()) {
            showError(layUserPhoneOrUserIdR2R, "Receiver Phone or User Id Required");
            return false;
        }
        if (!IS_RECEIVER_FOUND) {
            return false;
        }
        if (amount.isEmpty()) {
            showError(layReceiverAmountR2R, "Receiver Amount is Required");
            return false;
        }
        if (adminPin.isEmpty()) {
            showError(layAdminPinR2R, "6 Digit Valid Pin Required");
            return false;
        }

        try {
            BigDecimal enteredAmount = new BigDecimal(amount);
            if (enteredAmount.compareTo(BigDecimal.ZERO) <= 0) {
                showError(layReceiverAmountR2R, "Amount must be greater than 0");
                return false;
            } else if (enteredAmount.compareTo(USER_CURRENT_BALANCE) > 0) {
                // Formats with the device's default locale, unlike the balance label, which is
                // fixed to the US format.
                String formattedBalance = String.format("%,.2f", USER_CURRENT_BALANCE);
                showError(layReceiverAmountR2R, "Insufficient Amount. Available Balance BDT " + formattedBalance);
                return false;
            } else if (enteredAmount.compareTo(MIN_TRANSFER_AMOUNT_FOR_R2R) < 0) {
                showError(layReceiverAmountR2R, "Minimum Transfer Amount is BDT " + MIN_TRANSFER_AMOUNT_FOR_R2R);
                return false;
            }
        } catch (NumberFormatException e) {
            showError(layReceiverAmountR2R, "Invalid number format");
            return false;
        }

        if (adminPin.isEmpty()) {
            showError(layAdminPinR2R, "PIN is Required");
            return false;
        } else if (adminPin.length() != 6) {
            showError(layAdminPinR2R, "PIN must be exactly 6 digits");
            return false;
        }
        return true;

    }

    private void handleReceiverSearch(String input, String transferType) {

        // Each new 11- or 16-character input, or a new transfer type, cancels the pending lookup
        // and its progress dialog and starts a fresh 500 ms wait. Fast edits therefore cause one
        // request, not one per keystroke.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
            dialog.hideProgressDialog();
        }
        // The progress dialog appears at once, before the wait. The runnable then compares both
        // values with the current fields, so a lookup is only requested for what is still on
        // screen.
        dialog.showProgressDialog("Please wait", false);
        searchRunnable = () -> {
            // Double-check that the EditText still contains the same text as input
            if (!input.equals(etReceiverPhoneOrUserIdR2R.getText().toString().trim()) || !transferType.equals(dropTransferType.getText().toString().trim())) {
                dialog.hideProgressDialog();
                return;
            }

            // String.matches needs the whole text to be digits, so an 11-character value such as
            // "1234567890a" falls to the last branch and only closes the dialog.
            if (input.matches("\\d{11}")) {
                fetchReceiverName(input, "", transferType);
            } else if (input.matches("\\d{16}")) {
                fetchReceiverName("", input, transferType);
            } else {
                dialog.hideProgressDialog();
            }
        };

        // Post delayed (wait 500ms before searching)
        handler.postDelayed(searchRunnable, 500);
    }

    /**
     * Exactly one of phone and user_id carries the value and the other is sent empty, following
     * the digit count checked in handleReceiverSearch; the type is sent as its display label.
     */
    private void fetchReceiverName(String receiverPhone, String receiverUserId, String transferType) {
        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());
        params.put("phone", receiverPhone);
        params.put("user_id", receiverUserId);
        params.put("transfer_type", transferType);

        apiManagerUser.contactToServer("getUserByPhoneORUserIdForAdminApp", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.optInt("status");
                    String message = json.optString("message");

                    // On status 1 both field errors are cleared and the panel shown. In either
                    // type branch, a missing "data" object makes the optString calls throw, and
                    // the catch below turns that into a not-found result with an empty message.
                    if (status == 1) {
                        clearError(laySelectTransferType);
                        clearError(layUserPhoneOrUserIdR2R);
                        dialog.hideProgressDialog();
                        layReceiverDetailsShowR2R.setVisibility(View.VISIBLE);
                        JSONObject data = json.optJSONObject("data");

                        // A user receiver hides the three business rows; an admin receiver shows
                        // them, filled with its business_name.
                        if (transferType.equalsIgnoreCase("Remote Transfer to User")) {
                            titleBusinessName.setVisibility(View.GONE);
                            titleBusiness.setVisibility(View.GONE);
                            tvReceiverBusinessName.setVisibility(View.GONE);

                            String receiverUserId = data.optString("user_id");
                            String receiverName = data.optString("name");
                            String receiverLevel = data.optString("type");
                            tvReceiverNameR2R.setText(receiverName);
                            tvReceiverUserIdR2R.setText(receiverUserId);
                            tvReceiverLevelR2R.setText(receiverLevel);
                            // The server message fills the server row, not a field from data.
                            tvReceiverServerR2R.setText(message);
                            // Two spaces, then the type in parentheses: name A and type B give "A
                            // (B)". This string is what the confirmation sheet and contact history
                            // show.
                            RECEIVER_NAME = receiverName + "  " + "(" + receiverLevel + ")";
                            IS_RECEIVER_FOUND = true;

                        } else if (transferType.equalsIgnoreCase("Remote Transfer to Admin")) {
                            titleBusinessName.setVisibility(View.VISIBLE);
                            titleBusiness.setVisibility(View.VISIBLE);
                            tvReceiverBusinessName.setVisibility(View.VISIBLE);

                            String receiverUserId = data.optString("user_id");
                            String receiverName = data.optString("name");
                            String receiverLevel = data.optString("type");
                            String receiverBusinessName = data.optString("business_name");
                            tvReceiverNameR2R.setText(receiverName);
                            tvReceiverUserIdR2R.setText(receiverUserId);
                            tvReceiverLevelR2R.setText(receiverLevel);
                            tvReceiverServerR2R.setText(message);
                            tvReceiverBusinessName.setText(receiverBusinessName);
                            RECEIVER_NAME = receiverName + "  " + "(" + receiverLevel + ")";
                            IS_RECEIVER_FOUND = true;
                        } else {
                            handleReceiverNotFound(transferType, message); // also hides the progress dialog
                            titleBusinessName.setVisibility(View.VISIBLE);
                            titleBusiness.setVisibility(View.VISIBLE);
                            tvReceiverBusinessName.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any status other than 1 passes the server message on as the field error.
                        handleReceiverNotFound(transferType, message); // also hides the progress dialog
                    }
                } catch (Exception e) {
                    handleReceiverNotFound(transferType, "");// also hides the progress dialog
                }
            }
            @Override
            public void onError(String error) {
                handleReceiverNotFound(transferType, "");// also hides the progress dialog
            }
        });
    }
    /**
     * Both known types put the error on the receiver field; any other type puts it on the type
     * field. Every branch hides the dialog, clears RECEIVER_NAME and IS_RECEIVER_FOUND, and hides
     * the panel.
     */
    private void handleReceiverNotFound(String transferType, String message) {
        if (transferType.equalsIgnoreCase("Remote Transfer to User")) {
            dialog.hideProgressDialog();
            showError(layUserPhoneOrUserIdR2R, message);
            RECEIVER_NAME = null;
            IS_RECEIVER_FOUND = false;
            layReceiverDetailsShowR2R.setVisibility(View.GONE);
        } else if ( transferType.equalsIgnoreCase("Remote Transfer to Admin")){
            dialog.hideProgressDialog();
            showError(layUserPhoneOrUserIdR2R, message);
            RECEIVER_NAME = null;
            IS_RECEIVER_FOUND = false;
            layReceiverDetailsShowR2R.setVisibility(View.GONE);
        } else {
            dialog.hideProgressDialog();
            showError(laySelectTransferType,message);
            RECEIVER_NAME = null;
            IS_RECEIVER_FOUND = false;
            layReceiverDetailsShowR2R.setVisibility(View.GONE);
        }
    }

    private void handleTransferClick() {
        // Field values are read before validation and reused below, so they are the same trimmed
        // texts isValidField approves.
        String transferType = dropTransferType.getText().toString().trim();
        String userPhoneOrUserID = etReceiverPhoneOrUserIdR2R.getText().toString().trim();
        String amount = etReceiverAmountR2R.getText().toString().trim();
        String adminPin = etPinR2RTransfer.getText().toString().trim();

        if (!isValidField()) {
            return;
        }
        String phone = "";
        String userId = "";
        String receiverIfoNote = "";
        // An all-digit 11-character value goes out as receiver_phone and a 16-digit one as
        // receiver_user_id; the note labels the value in the confirmation sheet.
        if (userPhoneOrUserID.matches("\\d{11}")) {
            receiverIfoNote = "Receiver Phone";
            phone = userPhoneOrUserID.matches("\\d{11}") ? userPhoneOrUserID : "";
        } else if (userPhoneOrUserID.matches("\\d{16}")) {
            receiverIfoNote = "Receiver User ID";
            userId = userPhoneOrUserID.matches("\\d{16}") ? userPhoneOrUserID : "";
        }

        // The anonymous listener below can only capture effectively final locals, hence these
        // copies.
        String finalPhone = phone;
        String finalUserId = userId;
         // The sheet shows RECEIVER_NAME, the receiver text as typed and the amount with " BDT"
         // appended; nothing is sent until the listener fires.
         RechargeBottomSheet rechargeBottomSheet = new RechargeBottomSheet(
                this,
                RECEIVER_NAME,
                userPhoneOrUserID,
                amount + " BDT",
                "Receiver Info",
                receiverIfoNote,
                "Transfer Amount",
                "Remote R2R Transfer"
        );

        RechargeBottomSheet.OnTransferListener listener = new RechargeBottomSheet.OnTransferListener() {
            @Override
            public void onTransferCompleted() {
                // The amount is sent as typed, without the " BDT" suffix. The contact is saved as
                // soon as the request starts, so it is stored whatever the server later answers.
                sendToR2RTransferData(finalPhone, finalUserId, amount, adminPin,transferType);
                ContactHistory contactHistory = new ContactHistory(transferType,  userPhoneOrUserID, RECEIVER_NAME);
                sharedPrefManager.addOrUpdate(contactHistory);
            }

            @Override
            public void onCancelled() {
                // Cancelling only closes the sheet; the form keeps its values.
                rechargeBottomSheet.dismiss();
            }
        };
        rechargeBottomSheet.setOnTransferListener(listener);
        rechargeBottomSheet.show();

    }

    private void sendToR2RTransferData(String receiverPhone, String receiverUserId, String transferAmount, String adminPin, String transferType) {
            // Sends the confirmed values with the stored token; the progress dialog stays up until
            // one of the callbacks hides it.
            dialog.showProgressDialog("Please wait", false);

            HashMap<String, String> params = new HashMap<>();
            params.put("receiver_phone", receiverPhone);
            params.put("receiver_user_id", receiverUserId);
            params.put("transfer_amount", transferAmount);
            params.put("admin_pin", adminPin);
            params.put("transfer_type", transferType);
            params.put("token", sharedPrefManager.getToken());

            apiManager.contactToServer("r2r_remote_transfer_from_user_app", params, new ApiRequest.ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    // Hidden first, so every response path, including a parse failure, ends with
                    // the dialog closed.
                    dialog.hideProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status");
                        String message = jsonObject.optString("message");
                        // Success offers one button, which closes the screen; failure leaves the
                        // form filled so the same values can be sent again.
                        if (status == 1) {
                            dialog.showDialog(
                                    "R2R Transfer Successful",  // Title
                                    message + "\n" + "Receiver Info : " + RECEIVER_NAME,  // Message
                                    getDrawable(R.drawable.logo),
                                    "Okey",  // Positive Button Text
                                    v -> finish(),
                                    null,
                                    null,
                                    null,
                                    null
                            );
                        } else {
                            dialog.showDialog(
                                    "Remote Transfer Failed",  // Title
                                    message,  // Message
                                    getDrawable(R.drawable.logo),
                                    "Okey",  // Positive Button Text
                                    v -> {},
                                    null,
                                    null,
                                    null,
                                    null
                            );
                        }
                    } catch (Exception e) {
                        // A response that is not valid JSON shows the parser's message as a toast.
                        Toast.makeText(B2BTransfer.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    // A request error shows its text as a toast and leaves the form unchanged.
                    dialog.hideProgressDialog();
                    Toast.makeText(B2BTransfer.this, error, Toast.LENGTH_SHORT).show();
                }
            });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The inflated menu holds the history entry handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.r2r_history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.historyR2RMenu) {
            // Each tap builds a new history fragment.
            loadFragment(new R2RHistoryFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the container's content and records the step on the back stack, so back or the
     * toolbar arrow returns to the form; repeated taps add more entries.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.containerB2BTransferHistory, fragment);
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

}
