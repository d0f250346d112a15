/*
 * Runs a two-stage reset of the user's password or PIN. The screen first collects a reset type and
 * contact details and sends the user through phone and/or email verification screens; only then
 * does it show the new-credential fields and post them to the server. One card button drives both
 * stages, with VERIFICATIONS_COMPLETE choosing between startVerification and submitNewCredentials.
 * Which verification runs depends on two global flags that loadSuperAdminData fetches
 * asynchronously, and both stay 0 until that reply is parsed. The activity-result callbacks carry
 * control back, and phoneInput and emailInput, fixed in startVerification, are the contact values
 * later sent with the reset.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.callback.VerificationCallback;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.otp_manager.EmailVerificationManager;
import com.zalvonia.amarrechargebd.otp_manager.PhoneVerificationManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePassPin extends BaseActivity {
    private MaterialToolbar materialToolbarChange;

    //verification method decalare
    private TextView tvPhone, tvEmail;
    private ImageView phoneVerified, emailVerified;
    private AutoCompleteTextView dropChangeType;


    private TextView btnCardText;
    private MaterialCardView btnOperationCard;
    private LinearLayout layPhone, layEmail, layoutEmailPhone;
    private TextInputLayout layoutPassword, layoutConfirmPassword, layPin, layConfromPin,layDropDownResetType, layetEmailInput, layoutPhone;

    private TextInputEditText etPassword, etConfirmPassword, etPin, etConfrimPin, etPhone, etEmail;
    /**
     * Switches the card button from starting verification to submitting credentials. Only the
     * verification callbacks set it to true, and nothing on this screen sets it back to false.
     */
    private boolean VERIFICATIONS_COMPLETE = false;
    /**
     * PASSWORD_CHANGE and PIN_CHANGE are derived by comparing the dropdown text with two different
     * fixed labels, so at most one of them is true at a time.
     */
    private boolean PASSWORD_CHANGE = false;
    private boolean PIN_CHANGE = false;
    private TextView textResult;

    //dataset
    private String phone;
    private String email;
    private String emailInput;
    private String phoneInput;
    private String selectedResetType;

    private SharedPrefManager sharedPrefManager;
    private PremiumDialog dialog;

    // LAUNCHERS
    private ActivityResultLauncher<Intent> phoneVerificationLauncher;
    private ActivityResultLauncher<Intent> emailVerificationLauncher;

    private ApiManager apiManager;

    /**
     * These start at 0, so until the server reply is parsed, startVerification treats both
     * services as disabled and shows the inactive dialog.
     */
    private int global_email_service_enable = 0;
    private int  global_sms_status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_pin);
        View mainView = findViewById(R.id.mainChangePassPin);
        // Pads the root view's bottom by the keyboard height while the keyboard is shown, so the
        // form and button stay above it. The padding returns to 0 when the keyboard hides.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            boolean isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime());

            if (isKeyboardVisible) {
                Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                v.setPadding(0, 0, 0, imeInsets.bottom);
            } else {
                v.setPadding(0, 0, 0, 0);
            }
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Data Manage init
        sharedPrefManager = SharedPrefManager.getInstance(this);
        apiManager = new ApiManager(this);
        dialog = new PremiumDialog(this);
        // initViews must run first because every later setup step uses the views it looks up. The
        // launchers are registered here in onCreate, as the Activity Result API requires
        // registration before the activity starts.
        initViews();
        setupActivityResultLaunchers();
        loadSuperAdminData();
        setupClickEvent();
        setupTextWatchers();
        handleUserContactUI();

    }

    // =========================
    // UI SETUP
    // =========================
    private void handleUserContactUI() {

        // background data
        if (sharedPrefManager.isFirstLoginDone()) {
            phone = sharedPrefManager.getPhone_app();
            email = sharedPrefManager.getEmail_app();
        }

        // A value made only of spaces counts as absent, the same as null.
        boolean hasPhone = phone != null && !phone.trim().isEmpty();
        boolean hasEmail = email != null && !email.trim().isEmpty();

        // Phone Section
        if (hasPhone) {

            layPhone.setVisibility(View.VISIBLE);

            tvPhone.setText(phone);

            phoneVerified.setVisibility(
                    sharedPrefManager.getIsPhoneVerified()
                            ? View.VISIBLE
                            : View.GONE
            );

        } else {

            layPhone.setVisibility(View.GONE);
        }

        // Email Section
        if (hasEmail) {

            layEmail.setVisibility(View.VISIBLE);

            tvEmail.setText(email);

            emailVerified.setVisibility(
                    sharedPrefManager.getEmailIsVerified()
                            ? View.VISIBLE
                            : View.GONE
            );

        } else {

            layEmail.setVisibility(View.GONE);
        }

        // LayoutEmailPhone
        if (!hasPhone || !hasEmail) {
            layoutEmailPhone.setVisibility(View.VISIBLE);
        } else {
            layoutEmailPhone.setVisibility(View.GONE);
        }

    }

    private void initViews() {
        materialToolbarChange = findViewById(R.id.materialToolbarChange);

        tvPhone = findViewById(R.id.tvPhone);
        tvEmail = findViewById(R.id.tvEmail);
        phoneVerified = findViewById(R.id.phoneVerified);
        emailVerified = findViewById(R.id.emailVerified);
        dropChangeType = findViewById(R.id.dropChangeType);
        btnCardText = findViewById(R.id.btnCardText);
        btnOperationCard = findViewById(R.id.btnOperationCard);
        layPhone = findViewById(R.id.layPhone);
        layEmail = findViewById(R.id.layEmail);
        layoutEmailPhone = findViewById(R.id.layoutEmailPhone);
        layoutPassword = findViewById(R.id.layoutPassword);
        layoutConfirmPassword = findViewById(R.id.layoutConfirmPassword);
        layPin = findViewById(R.id.layPin);
        layConfromPin = findViewById(R.id.layConfromPin);
        layDropDownResetType = findViewById(R.id.layDropDownResetType);


        etPassword = findViewById(R.id.etPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        etPin = findViewById(R.id.etPin);
        etConfrimPin = findViewById(R.id.etConfrimPin);
        etPhone = findViewById(R.id.etPhone);
        etEmail = findViewById(R.id.etEmail);
        layetEmailInput = findViewById(R.id.layetEmailInput);
        layoutPhone = findViewById(R.id.layoutPhone);

        textResult = findViewById(R.id.textResult);

        // ==========================
        // RESET TYPE DROPDOWN
        // ==========================
        String[] resetOptions = {
                "Reset Password",
                "Reset PIN"
        };
        // The two labels above are compared literally in startVerification and in the item
        // listener. Changing one here without changing those comparisons would leave both change
        // flags false.
        ArrayAdapter<String> resetAdapter =
                new ArrayAdapter<>(this,
                        android.R.layout.simple_dropdown_item_1line,
                        resetOptions);
        dropChangeType.setAdapter(resetAdapter);
        // One button serves both stages. completeForgetSettings relabels it once verification
        // succeeds, and from then on a tap submits the new credentials.
        btnOperationCard.setOnClickListener(v -> {
            if (!VERIFICATIONS_COMPLETE) {
                startVerification();
            } else {
                submitNewCredentials();
            }
        });



    }

    private void setupClickEvent() {
        materialToolbarChange.setNavigationOnClickListener(v -> onBackPressed());
    }

    // =========================
    // START VERIFICATION LOGIC
    // =========================
    private void startVerification() {

        // validate drop Down
        selectedResetType = dropChangeType.getText().toString().trim();
        // The dropdown text is re-read at tap time and the flags are recomputed, so this value
        // takes priority over whatever the item listener stored earlier.
        if (selectedResetType.isEmpty()) {
            showError(layDropDownResetType, "Select Reset Type");
            return;
        }

        PASSWORD_CHANGE = selectedResetType.equals("Reset Password");
        PIN_CHANGE = selectedResetType.equals("Reset PIN");

        // The visibility set in handleUserContactUI decides where the contact values come from:
        // the typed fields when a stored value is missing, and the stored values otherwise.
        if (layoutEmailPhone.getVisibility() == View.VISIBLE) {

            phoneInput = etPhone.getText().toString().trim();
            emailInput = etEmail.getText().toString().trim();

            // Only the length is checked. An 11-character entry passes, a 10-character entry
            // fails, and the characters themselves are not checked for digits.
            if (phoneInput.isEmpty() || phoneInput.length() != 11) {
                showError(layoutPhone, "Enter valid 11 digit phone");
                return;
            }

            if (emailInput.isEmpty()) {
                showError(layetEmailInput, "Enter email");
                return;
            }
        } else {

            phoneInput = phone;
            emailInput = email;

        }

        // Both flags at 0 covers two cases: a server that reports both services off, and a tap
        // made before loadSuperAdminData has answered.
        if (global_sms_status == 0 && global_email_service_enable == 0) {
            dialog.showDialog(
                    selectedResetType + " Inactive",
                    "Account " + selectedResetType + " is currently unavailable because both SMS and Email verification services are disabled.",
                    getResources().getDrawable(R.drawable.logo),
                    "Okey",
                    v ->{
                    },
                    null,
                    null,
                    null,
                    null);
            // VERIFICATIONS_COMPLETE stays false, so the button keeps starting verification on
            // later taps.
            return;
        }

        // SMS takes precedence. When it is 1, the phone flow runs first and the email step follows
        // from its callback. Otherwise email verification runs on its own, and
        // global_email_service_enable is not checked again here.
        if (global_sms_status == 1) {
            PhoneVerificationManager.start(
                    this,
                    phoneVerificationLauncher,
                    phoneInput,
                    sharedPrefManager.getAdminID(),
                    sharedPrefManager.getUserID()
            );
        } else {
            EmailVerificationManager.start(
                    this,
                    emailVerificationLauncher,
                    emailInput,
                    sharedPrefManager.getPhone()
            );
        }

    }

    private void setupTextWatchers() {
        // Picking an item updates the same flags that startVerification recomputes, and clears any
        // 'Select Reset Type' error.
        dropChangeType.setOnItemClickListener((parent, view, position, id) -> {
            selectedResetType = dropChangeType.getText().toString().trim();
            PASSWORD_CHANGE = selectedResetType.equals("Reset Password");
            PIN_CHANGE = selectedResetType.equals("Reset PIN");
            clearError(layDropDownResetType);
        });
        etPhone.addTextChangedListener(simpleWatcher(() -> clearError(layoutPhone)));
        etEmail.addTextChangedListener(simpleWatcher(() -> clearError(layetEmailInput)));
        etPassword.addTextChangedListener(simpleWatcher(() -> clearError(layoutPassword)));
        etConfirmPassword.addTextChangedListener(simpleWatcher(() -> clearError(layoutConfirmPassword)));
        etPin.addTextChangedListener(simpleWatcher(() -> clearError(layPin)));
        etConfrimPin.addTextChangedListener(simpleWatcher(() -> clearError(layConfromPin)));

    }

    /**
     * Wraps a Runnable as a TextWatcher that runs it on every text change. Each input uses it to
     * clear its own error as soon as the user edits that field.
     */
    private TextWatcher simpleWatcher(Runnable onChange) {

        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                onChange.run();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    // =========================
    // REGISTER ACTIVITY RESULT
    // =========================
    private void setupActivityResultLaunchers() {

        // The result code of the phone verification screen is handed to PhoneVerificationManager,
        // which reports back through one of the three callbacks below.
        phoneVerificationLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result ->
                                PhoneVerificationManager.handleResult(
                                        result.getResultCode(),
                                        new VerificationCallback() {

                                            @Override
                                            public void onVerified() {
                                                phoneVerified.setVisibility(View.VISIBLE);
                                                // With email enabled, a verified phone is only the
                                                // first step: control passes to the email launcher,
                                                // whose callback finishes the flow.
                                                if (global_email_service_enable == 1) {
                                                    // Start Email verification
                                                    EmailVerificationManager.start(
                                                            ChangePassPin.this,
                                                            emailVerificationLauncher,
                                                            emailInput,
                                                            sharedPrefManager.getPhone()
                                                    );
                                                } else {
                                                    // Email service disable, proceed directly
                                                    VERIFICATIONS_COMPLETE = true;
                                                    completeForgetSettings();
                                                }
                                            }

                                            @Override
                                            public void onFailed(String message) {
                                                // A failure only shows a toast.
                                                // VERIFICATIONS_COMPLETE stays false, so the next
                                                // tap restarts verification from the phone step.
                                                Toast.makeText(ChangePassPin.this, message, Toast.LENGTH_SHORT).show();

                                            }

                                            // Cancelling leaves all state unchanged, so the next
                                            // tap starts verification again.
                                            @Override
                                            public void onCancelled() {
                                                //Do Nothing
                                            }
                                        }
                                )
                );


        // Email is always the last verification step. It is reached either directly from
        // startVerification or chained from the phone callback.
        emailVerificationLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result ->
                                EmailVerificationManager.handleResult(
                                        result.getResultCode(),
                                        new VerificationCallback() {

                                            @Override
                                            public void onVerified() {
                                                emailVerified.setVisibility(View.VISIBLE);
                                                // A verified email completes the flow whether or not
                                                // phone verification ran before it.
                                                VERIFICATIONS_COMPLETE = true;
                                                completeForgetSettings();
                                            }

                                            @Override
                                            public void onFailed(String message) {
                                                // As with the phone step, failure keeps the flow
                                                // unverified, and the user has to start again with
                                                // the button.
                                                Toast.makeText(ChangePassPin.this, message, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onCancelled() {
                                                //Do Nothing
                                            }
                                        }
                                )
                );
    }


    // =========================
    // VERIFICATIONS COMPLETE
    // =========================

    private void completeForgetSettings() {

        // The type dropdown is hidden so the choice cannot change after verification. The flag
        // chosen earlier decides which pair of fields appears.
        layDropDownResetType.setVisibility(View.GONE);

        if (PASSWORD_CHANGE) {

            textResult.setText("Reset Your Password");
            btnCardText.setText("Submit New Password");

            layoutPassword.setVisibility(View.VISIBLE);
            layoutConfirmPassword.setVisibility(View.VISIBLE);

            layPin.setVisibility(View.GONE);
            layConfromPin.setVisibility(View.GONE);

        } else {

            textResult.setText("Reset Your PIN");
            btnCardText.setText("Submit New PIN");

            layPin.setVisibility(View.VISIBLE);
            layConfromPin.setVisibility(View.VISIBLE);

            layoutPassword.setVisibility(View.GONE);
            layoutConfirmPassword.setVisibility(View.GONE);
        }
    }

    // =========================
    // SUBMIT NEW CREDENTIALS
    // =========================

    private void submitNewCredentials() {

        // The two blocks are separate ifs, but at most one flag is true, so at most one request is
        // sent per tap.
        if (PASSWORD_CHANGE) {

            // Leading and trailing spaces are removed before comparing and sending, so ' abc ' and
            // 'abc' count as a match.
            String password = etPassword.getText().toString().trim();
            String confirmPassword = etConfirmPassword.getText().toString().trim();

            if (password.isEmpty()) {
                etPassword.setError("Enter password");
                return;
            }

            // An empty confirmation paired with a non-empty password fails here rather than in the
            // empty check above.
            if (!password.equals(confirmPassword)) {
                etConfirmPassword.setError("Password not match");
                return;
            }
            sendToServer("password", password);
        }

        if (PIN_CHANGE) {

            String pin = etPin.getText().toString().trim();
            String confirmPin = etConfrimPin.getText().toString().trim();

            if (pin.isEmpty()) {
                etPin.setError("Enter PIN");
                return;
            }

            if (!pin.equals(confirmPin)) {
                etConfrimPin.setError("PIN not match");
                return;
            }
            sendToServer("pin", pin);

        }
    }

    // =========================
    // SEND TO SERVER
    // =========================

    private void sendToServer(String type, String value) {

        // The request carries the session token and the contact pair chosen in startVerification,
        // not necessarily the stored profile values.
        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());
        params.put("phone", phoneInput);
        params.put("email", emailInput);
        // type is either 'password' or 'pin', as passed from submitNewCredentials.
        params.put("reset_type", type);
        params.put("reset_value", value);

        dialog.showProgressDialog(
                "Please wait",
                false
        );

        apiManager.contactToServer(
                "reset_user_password_pin",
                params,
                new ApiRequest.ApiCallback() {

                    @Override
                    public void onSuccess(String response) {

                        // The progress dialog is hidden before parsing, so it closes on both the
                        // success path and the parse-failure path.
                        dialog.hideProgressDialog();

                        try {

                            JSONObject json = new JSONObject(response);

                            // A missing or non-numeric status defaults to 0 and is shown as a
                            // failure. optString returns an empty message when the key is absent.
                            int status = json.optInt("status", 0);
                            String message = json.optString("message");

                            if (status == 1) {

                                // After a successful reset, the OK button calls onBackPressed and
                                // leaves this screen.
                                dialog.showDialog(
                                        "Reset Successful",
                                        message,
                                        getResources().getDrawable(R.drawable.logo),
                                        "Okey",
                                        v -> onBackPressed(),
                                        null,
                                        null,
                                        null,
                                        null
                                );

                            } else {

                                dialog.showDialog(
                                        "Reset Failed",
                                        message,
                                        getResources().getDrawable(R.drawable.logo),
                                        "Okey",
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                );
                            }

                        } catch (Exception e) {

                            // Reached when the response is not valid JSON. The exception text is
                            // shown as the message.
                            dialog.showDialog(
                                    "Parsing Error",
                                    e.getMessage(),
                                    getResources().getDrawable(R.drawable.logo),
                                    "Okey",
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                            );
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The progress dialog is hidden first, so the error dialog does not sit
                        // under a spinner.
                        dialog.hideProgressDialog();
                        dialog.showDialog(
                                "Account Reset Failed",
                                errorMessage,
                                getResources().getDrawable(R.drawable.logo),
                                "Okey",
                                null,
                                null,
                                null,
                                null,
                                null
                        );
                    }
                }
        );
    }


    /**
     * Loads the global SMS and email switches. A network error offers a retry, and a status other
     * than 1 leaves both flags at 0.
     */
    private void loadSuperAdminData() {

        Map<String, String> params = new HashMap<>();

        params.put(
                "app_id",
                "YOUR_APP_ID"
        );

        params.put(
                "app_secret",
                "YOUR_APP_SECRET"
        );

        apiManager.contactToServer(
                "get_super_admin_data_for_globally",
                params,
                new ApiRequest.ApiCallback() {

                    @Override
                    public void onSuccess(String response) {

                        try {

                            JSONObject json = new JSONObject(response);

                            int status = json.optInt("status", 0);

                            if (status == 1) {

                                // getJSONObject and getInt throw when a key is missing, which
                                // lands in the catch. If global_sms_status was read before the
                                // email key failed, the SMS flag keeps its new value.
                                JSONObject data = json.getJSONObject("data");

                                JSONObject superAdmin = data.getJSONObject("super_admin");

                                global_sms_status = superAdmin.getInt("global_sms_status");

                                global_email_service_enable = superAdmin.getInt("global_email_service_enable");


                            }

                        } catch (Exception e) {
                            // This dialog passes null where the other dialogs pass the logo
                            // drawable.
                            dialog.showDialog(
                                    "Parsing Error",
                                    e.getMessage(),
                                    null,
                                    "Okey",
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                            );
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Retry sends the same request again. Each failure opens a new dialog, so
                        // the user can retry any number of times.
                        dialog.showDialog(
                                "Network Error",
                                errorMessage,
                                getResources().getDrawable(R.drawable.logo),
                                "Retry",
                                v -> loadSuperAdminData(),
                                null,
                                null,
                                null,
                                null
                        );
                    }
                }
        );
    }

    /**
     * Enables the error slot, sets the text, removes the error icon and tints the outline with
     * status_unverified. clearError resets the text, the enabled state and the outline colour, but
     * not the icon.
     */
    private void showError(TextInputLayout layout, String message) {

        layout.setErrorEnabled(true);
        layout.setError(message);

        // Remove default error icon spacing
        layout.setErrorIconDrawable(null);

        layout.setBoxStrokeErrorColor(
                ContextCompat.getColorStateList(this, R.color.status_unverified)
        );
    }

    private void clearError(TextInputLayout layout) {

        layout.setError(null);
        layout.setErrorEnabled(false);

        // The outline error colour goes back to colorPrimary, so a field that was flagged no
        // longer looks flagged once its error is cleared.
        layout.setBoxStrokeErrorColor(
                ContextCompat.getColorStateList(this, R.color.colorPrimary)
        );
    }
}
