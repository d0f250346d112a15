/*
 * Runs the login screen: it takes a phone number, a six-digit PIN and, until a first login is
 * recorded on the device, a password, and posts them to the server, or signs in through a
 * fingerprint flow that first fetches a server token. Both paths parse the same response shape
 * into the activity's session fields. handleVerification then picks phone verification, email
 * verification or direct completion, using global flags that loadSuperAdminData fetches
 * asynchronously. The verification launchers return into that chain, and completeLogin saves the
 * session, opens the main screen and reports device details.
 */
package com.zalvonia.amarrechargebd.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.biometric.BiometricLoginManager;
import com.zalvonia.amarrechargebd.biometric.BiometricServerTokenManager;
import com.zalvonia.amarrechargebd.callback.VerificationCallback;
import com.zalvonia.amarrechargebd.helpers.DeviceInfoCollector;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.otp_manager.EmailVerificationManager;
import com.zalvonia.amarrechargebd.otp_manager.PhoneVerificationManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    // UI Components
    private TextView tvRegisterLink, tvForgotPassword, header;
    /**
     * The PIN field is validated on every login; the password field is only shown and checked
     * before the first login on this device.
     */
    private TextInputEditText etPhone, etPassword, etPin;
    private LinearLayout whatsapp, telegram, facebook, youtube, googleLogin;
    private MaterialToolbar materialToolbar;
    private MaterialButton btnLogin;

    // Helper Classes
    private ApiManager apiManager;
    /**
     * Shared by the login, biometric and verification callbacks; the biometric token manager
     * receives this same instance in onCreate.
     */
    private PremiumDialog dialog;
    private SharedPrefManager sharedPrefManager;
    private BiometricLoginManager biometricLoginManager;
    private BiometricServerTokenManager biometricServerTokenManager;
    private DeviceInfoCollector deviceInfoCollector;

    // Device + Location Info
    private String manufacturer, model, brand, device, osVersion, ipv4, ipv6, latitude, longitude, deviceId;


    // TextInputLayouts for validation
    private TextInputLayout layoutPhoneLogin, layPasswordLogin, layoutPinLogin;

    // Verification launchers
    private ActivityResultLauncher<Intent> phoneVerificationLauncher;
    /**
     * Both launchers are registered in onCreate; the phone launcher can chain into the email
     * launcher after a successful phone check.
     */
    private ActivityResultLauncher<Intent> emailVerificationLauncher;

    private MaterialCardView fingerprintCard;

    /**
     * Session values filled by whichever login response succeeds, then written to preferences by
     * completeLogin; they stay null until a response arrives.
     */
    private String token, domain, id, admin_id, user_id, name, adminName, email, phone, type, businessName;
    /**
     * Server flags where 1 means enabled or verified; the verification callbacks set the two
     * verified flags to 1 before completeLogin saves them.
     */
    private int is_admin_sms_enabled, is_phone_verified, is_email_verified;
    /**
     * Only compared with zero: a positive balance is one of the conditions for phone verification
     * on a returning login.
     */
    private double admin_sms_balance;

    // super admin data
    private int global_sms_status, global_email_service_enable;
    /**
     * superAdminDataLoaded gates handleVerification; verifyWhenLoaded records that a login
     * response is waiting for the global flags.
     */
    private boolean superAdminDataLoaded, verifyWhenLoaded;

    /**
     * Setup order matters: the helpers are created before initViews because it reads preferences,
     * views are bound before listeners and the phone prefill use them, and the result launchers
     * are registered here because AndroidX requires registration before the activity is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        View mainLayout = findViewById(R.id.mainLoginScreen);

        // keyboard handle edge to edge for user experience
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, (v, insets) -> {
            // Pads the root view's bottom by the keyboard height so the form sits above the
            // keyboard, and resets the padding to zero when the keyboard hides.
            boolean isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime());

            if (isKeyboardVisible) {
                int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                v.setPadding(0, 0, 0, keyboardHeight);
            } else {
                v.setPadding(0, 0, 0, 0);
            }

            // Returning the insets unconsumed lets child views still receive them.
            return insets; // return the original insets object
        });

        // request runtime permission
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                1);

        // always show the keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Initialize helper classes
        dialog = new PremiumDialog(this);
        // The API manager is built before the biometric token manager, which takes it along with
        // the dialog and preferences.
        apiManager = new ApiManager(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);
        deviceInfoCollector = new DeviceInfoCollector(this);
        biometricLoginManager = new BiometricLoginManager(this);
        biometricServerTokenManager = new BiometricServerTokenManager(this, apiManager, dialog, sharedPrefManager);

        // layoutPhoneLogin must be bound here before showVerifiedIcon can use it below.
        initViews(); // view initialization
        setupListeners(); // click listeners setup
        setupPhoneAfterFirstLogin(); // set user phone number field if already registered user on this device

        // Activity result launchers
        setupActivityResultLaunchers();

        // Real-time validation safety
        setupRealtimeValidation();

        // load super admin global data
        loadSuperAdminData();


        // isFirstLoginDone is true for users who already logged in on this device.
        boolean phoneVerify = sharedPrefManager.getIsPhoneVerified();
        // Both checks below require a prior login on this device, so a fresh install never sees
        // the verified icon or the fingerprint card.
        boolean isFirstLoginDone = sharedPrefManager.isFirstLoginDone();
        boolean isBiometricEnabled = sharedPrefManager.isBiometricEnabled();

        // already registered user verify phone number then show verified icon at phone number end icon
        if (phoneVerify && isFirstLoginDone) {
            // Marking the phone verified also disables the phone field through showVerifiedIcon.
            showVerifiedIcon(layoutPhoneLogin);
        }

        // if biometric is enabled then show fingerprint card otherwise disable visibility
        if (isBiometricEnabled && isFirstLoginDone) {
            // The fingerprint prompt starts at once; tapping the card later starts the same flow
            // again.
            fingerprintCard.setVisibility(LinearLayout.VISIBLE);
            showBiometricLogin(); // biometric login func call
        } else {
            // Without biometrics the user goes straight to typing the PIN.
            fingerprintCard.setVisibility(LinearLayout.GONE); // hidden fingerprint card
            focusOnKeyboard();  // show keyboard on pin field
        }

    }

    // focus on pin input field and show keyboard
    private void focusOnKeyboard() {
        // Used at startup without biometrics and again when the fingerprint prompt reports that
        // the user chose the PIN.
        etPin.requestFocus();
        // Show keyboard automatically
        etPin.post(() -> {
            // Posting to the view's queue defers the request until the field is attached and
            // focused, when the input method can act on it.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_FORCED keeps the keyboard up even though the window did not open it in
                // response to a user tap.
                imm.showSoftInput(etPin, InputMethodManager.SHOW_FORCED);
            }
        });
    }


    /**
     * Binds the views, adds the PIN auto-dismiss watcher, and applies the social links and
     * business name saved in preferences.
     */
    private void initViews() {
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        etPin = findViewById(R.id.etPin);

        btnLogin = findViewById(R.id.btnLogin);

        tvRegisterLink = findViewById(R.id.tvRegisterLink);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);

        layPasswordLogin = findViewById(R.id.layPasswordLogin);

        whatsapp = findViewById(R.id.whatsapp);
        telegram = findViewById(R.id.telegram);
        facebook = findViewById(R.id.facebook);
        youtube = findViewById(R.id.youtube);
        googleLogin = findViewById(R.id.googleLogin);
        layoutPhoneLogin = findViewById(R.id.layoutPhoneLogin);
        layoutPinLogin = findViewById(R.id.layoutPinLogin);
        materialToolbar = findViewById(R.id.materialToolbar);
        header = findViewById(R.id.header);

        fingerprintCard = findViewById(R.id.fingerprintCard);


        // Hide keyboard once the 6 digit PIN is entered
        etPin.addTextChangedListener(new TextWatcher() {
            // The first two callbacks are unused; only the state after the edit matters.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires on every edit; typing the sixth digit hides the keyboard, while a paste that
            // leaves more or fewer than six characters does not.
            @Override
            public void afterTextChanged(Editable s) {
                // Check if user entered 6 digits
                if (s.length() == 6) {
                    // Hide keyboard
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is closed using the PIN field's window token.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etPin.getWindowToken(), 0);
                    }
                    // Remove focus so keyboard doesn't auto-open
                    etPin.clearFocus();
                }
            }
        });

        // set social meida profile and app business name dynamically
        if (sharedPrefManager.getKeyWhatsapp() != null && !sharedPrefManager.getKeyWhatsapp().isEmpty()) {
            // A link is wired only when its saved URL is non-null and non-empty; otherwise tapping
            // that icon does nothing.
            String url = sharedPrefManager.getKeyWhatsapp();
            whatsapp.setOnClickListener(v -> openAppOrWeb("com.whatsapp", url));
        }
        // Each link tries its own installed app package first and falls back to opening the URL.
        if (sharedPrefManager.getKeyTelegram() != null && !sharedPrefManager.getKeyTelegram().isEmpty()) {
            String url = sharedPrefManager.getKeyTelegram();
            telegram.setOnClickListener(v -> openAppOrWeb("org.telegram.messenger", url));
        }
        if (sharedPrefManager.getKeyFacebook() != null && !sharedPrefManager.getKeyFacebook().isEmpty()) {
            String url = sharedPrefManager.getKeyFacebook();
            facebook.setOnClickListener(v -> openAppOrWeb("com.facebook.katana", url));
        }
        if (sharedPrefManager.getKeyYoutube() != null && !sharedPrefManager.getKeyYoutube().isEmpty()) {
            String url = sharedPrefManager.getKeyYoutube();
            youtube.setOnClickListener(v -> openAppOrWeb("com.google.android.youtube", url));
        }

        // A saved business name replaces the toolbar title and the header, for example "Welcome to
        // " plus the stored name.
        if (sharedPrefManager.getBusinessName() != null && !sharedPrefManager.getBusinessName().isEmpty()) {
            String name = sharedPrefManager.getBusinessName();
            materialToolbar.setTitle(name);
            header.setText("Welcome to " + name);
        }
    }

    // Registers launchers that receive verification results
    private void setupActivityResultLaunchers() {
        // Each launcher hands the result code to its verification manager, which turns it into a
        // verified, cancelled or failed callback.
        phoneVerificationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> PhoneVerificationManager.handleResult(
                        result.getResultCode(),
                        new VerificationCallback() {
                            @Override
                            public void onVerified() {
                                // Recorded before completeLogin so the saved phone flag reflects
                                // the check just passed.
                                is_phone_verified = 1;
                                // With global email enabled and the email still unverified, the
                                // email step follows the phone step instead of finishing the
                                // login.
                                if (global_email_service_enable == 1 && is_email_verified == 0) {
                                    EmailVerificationManager.start(LoginActivity.this,
                                            emailVerificationLauncher, email, phone);
                                } else {
                                    // Completing here skips any further checks, since the email
                                    // step is not needed.
                                    completeLogin();
                                }
                            }

                            // Cancel and failure do nothing, so the user stays on the login screen
                            // with the progress dialog already hidden and may log in again.
                            @Override
                            public void onCancelled() {
                            }

                            @Override
                            public void onFailed(String msg) {
                            }
                        })
        );

        // A verified email always ends in completeLogin, whether it came directly or after the
        // phone step.
        emailVerificationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> EmailVerificationManager.handleResult(
                        result.getResultCode(),
                        new VerificationCallback() {
                            @Override
                            public void onVerified() {
                                // Set before completeLogin so the stored email flag becomes
                                // verified.
                                is_email_verified = 1;
                                completeLogin();
                            }

                            @Override
                            public void onCancelled() {
                            }

                            @Override
                            public void onFailed(String msg) {
                            }
                        })
        );
    }

    // ==================== REAL-TIME VALIDATION ====================
    private void setupRealtimeValidation() {
        // Each watched field drops its error as soon as it has any text, so the user is not left
        // with a stale message while typing.
        textFieldValidationWatcher(etPhone, layoutPhoneLogin);
        // The password watcher is added only when the password field is shown, mirroring
        // setupPhoneAfterFirstLogin.
        if (!sharedPrefManager.isFirstLoginDone()) {
            textFieldValidationWatcher(etPassword, layPasswordLogin);
        }
        textFieldValidationWatcher(etPin, layoutPinLogin);
    }

    /**
     * Clearing happens in onTextChanged; erasing the field back to empty does not bring the error
     * back, validateAndLogin does that on the next tap.
     */
    private void textFieldValidationWatcher(TextInputEditText editText, TextInputLayout inputLayout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length of zero leaves the current error state as it is.
                if (s.length() > 0) clearError(inputLayout);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // ================= Fingerprint Login======================
    private void showBiometricLogin() {
        // Get server token first
        biometricServerTokenManager.getFingerprintTokenFromServer(
                new BiometricServerTokenManager.BiometricServerTokenCallback() {
                    // Two steps: the server issues a dynamic token and a fingerprint token, then
                    // the local prompt runs with them, and only a passed prompt reaches the server
                    // login.
                    @Override
                    public void onSuccess(String dynamicToken, String fingerPrintToken) {
                        // token received from server → open fingerprint prompt
                        biometricLoginManager.loginWithBiometric(dynamicToken, fingerPrintToken, new BiometricLoginManager.BiometricLoginCallback() {
                            // The tokens returned by the prompt are the ones sent, not the ones
                            // from the first step.
                            @Override
                            public void onSuccess(String dynamicToken, String fingerPrintToken) {
                                // send user authenticated data to the server to login
                                sendBiometricLoginToServer(dynamicToken, fingerPrintToken);
                            }

                            @Override
                            public void onUsePin(String message) {
                                // Only the exact message "use_pin", ignoring case, moves focus to
                                // the PIN field; any other message is ignored.
                                if ("use_pin".equalsIgnoreCase(message)) {
                                    focusOnKeyboard();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        // A token error ends the flow with a short toast; the user can still tap
                        // the card or use the PIN.
                        Toast.makeText(LoginActivity.this,
                                "Biometric Server Token Error: " + message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }


    // Biometric login authentication
    private void sendBiometricLoginToServer(String dynamicToken, String fingerPrintToken) {
        // The progress dialog is hidden first in both callbacks, before any result dialog is
        // shown.
        dialog.showProgressDialog("Please wait", false);

        // The stored session token, both biometric tokens and this device's ID identify the user;
        // no phone number or PIN is sent.
        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());
        params.put("biometricServerToken", dynamicToken);
        params.put("fingerPrintToken", fingerPrintToken);
        params.put("device_id", deviceInfoCollector.getDeviceId());


        // The response has the same shape as the PIN login and fills the same fields in the same
        // way.
        apiManager.loginUser("biometric_authentication_LoginUser", params, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    JSONObject json = new JSONObject(response);
                    // Any status other than 1, including a missing status, counts as failure and
                    // shows the server message.
                    int status = json.optInt("status", 0);
                    String message = json.optString("message");

                    // Success also needs a data object and a user object inside it; without either
                    // the user-data error is shown.
                    if (status == 1) {
                        // Success flow – get data object
                        JSONObject dataObj = json.optJSONObject("data");
                        if (dataObj != null) {
                            // Extract root-level token and domain
                            String token = dataObj.optString("token", "");
                            String domain = dataObj.optString("domain", "");
                            String admin_business_name = dataObj.optString("admin_business_name", "");
                            int admin_sms_status = dataObj.optInt("admin_sms_status", 0);
                            double admin_sms_balance = dataObj.optDouble("admin_sms_balance", 0.0);

                            // Store root-level values
                            LoginActivity.this.token = token;
                            LoginActivity.this.domain = domain;
                            LoginActivity.this.adminName = admin_business_name;
                            LoginActivity.this.is_admin_sms_enabled = admin_sms_status;
                            LoginActivity.this.admin_sms_balance = admin_sms_balance;

                            // Inside user object
                            JSONObject userObj = dataObj.optJSONObject("user");
                            // Inner locals named token and domain shadow the fields, so
                            // LoginActivity.this is needed to reach the fields.
                            if (userObj != null) {
                                LoginActivity.this.id = userObj.optString("id", "");
                                LoginActivity.this.admin_id = userObj.optString("admin_id", "");
                                LoginActivity.this.user_id = userObj.optString("user_id", "");
                                LoginActivity.this.name = userObj.optString("name", "");
                                LoginActivity.this.email = userObj.optString("email", "");
                                LoginActivity.this.phone = userObj.optString("phone", "");
                                LoginActivity.this.type = userObj.optString("type", "");
                                LoginActivity.this.businessName = userObj.optString("business_name", "");
                                // A missing verification flag defaults to 0, which can send the
                                // user through verification.
                                LoginActivity.this.is_phone_verified = userObj.optInt("is_phone_verified", 0);
                                LoginActivity.this.is_email_verified = userObj.optInt("is_email_verified", 0);


                                // Handle verifications or complete login
                                handleVerification();
                            } else {
                                // The root-level values are already stored when the user object is
                                // missing, but login does not continue.
                                showSafeErrorDialog(getString(R.string.login_error),
                                        getString(R.string.error_user_data));
                            }
                        } else {
                            showSafeErrorDialog(getString(R.string.login_error),
                                    getString(R.string.error_user_data));
                        }
                    } else {
                        // Failure flow
                        showSafeErrorDialog(getString(R.string.login_failed), message);
                    }

                } catch (Exception e) {
                    // Catches JSON parsing errors in the response, showing the exception's message
                    // as the dialog text.
                    showSafeErrorDialog(getString(R.string.response_error), e.getMessage());
                }
            }


            // Network or request errors get a dialog with the app logo and an empty button action.
            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                dialog.showDialog("Biometric Login Failed", error,
                        getResources().getDrawable(R.drawable.logo),
                        "Okey", v -> {
                        }, null, null, null, null);
            }
        });

    }

    /**
     * The error icon is removed so the field's own end icon, such as the verified badge, is not
     * covered.
     */
    private void showError(TextInputLayout layout, String message) {
        layout.setErrorEnabled(true);
        layout.setError(message);
        layout.setErrorIconDrawable(null);
        layout.setBoxStrokeErrorColor(
                ContextCompat.getColorStateList(this, R.color.status_unverified));
    }

    /**
     * Disabling the error also frees the space the message took under the field.
     */
    private void clearError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
        layout.setBoxStrokeErrorColor(
                ContextCompat.getColorStateList(this, R.color.colorPrimary));
    }

    /**
     * Binds the register, forgot-password, login and fingerprint-card actions.
     */
    private void setupListeners() {
        tvRegisterLink.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        // OR-ing the underline flag keeps the text view's existing paint flags.
        tvForgotPassword.setPaintFlags(tvForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvForgotPassword.setTextColor(Color.parseColor("#2563EB"));
        tvForgotPassword.setOnClickListener(v -> startActivity(new Intent(this, ChangePassPin.class)));

        // Every tap validates first; no request is sent until all required fields pass.
        btnLogin.setOnClickListener(v -> validateAndLogin());

        // Lets the user retry the fingerprint flow after cancelling it or after a token error.
        fingerprintCard.setOnClickListener(v -> showBiometricLogin());
    }

    /**
     * The first-login marker decides the mode: a returning device hides the password and the
     * Google sign-in option and reuses the saved phone number.
     */
    private void setupPhoneAfterFirstLogin() {
        if (sharedPrefManager.isFirstLoginDone()) {
            layPasswordLogin.setVisibility(View.GONE);
            googleLogin.setVisibility(View.GONE);

            // An empty saved number leaves the phone field editable so it can still be typed.
            String num = sharedPrefManager.getPhone_app();
            if (!num.isEmpty()) {
                etPhone.setText(num);
                // The field is locked so a returning device always logs in with the phone saved at
                // first login.
                etPhone.setEnabled(false);
            }
        } else {
            layPasswordLogin.setVisibility(View.VISIBLE);
            googleLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a tinted verified badge at the end of the field and locks the field.
     */
    private void showVerifiedIcon(TextInputLayout layout) {
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        layout.setEndIconDrawable(R.drawable.baseline_verified_24);
        layout.setEndIconTintList(
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.status_verified)));
        layout.setEndIconVisible(true);
        // Disabling the input stops the user from editing a number already marked verified.
        layout.getEditText().setEnabled(false);
    }

    /**
     * Checks fields in order phone, password, PIN and stops at the first failure, so only one
     * error shows at a time.
     */
    private void validateAndLogin() {

        // Values are trimmed, so leading or trailing spaces never count toward any length.
        String phoneText = etPhone.getText().toString().trim();
        String pin = etPin.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // Phone validation
        if (TextUtils.isEmpty(phoneText) || !phoneText.matches("\\d{11}")) {
            // The whole string must be exactly eleven digits: "12345678901" passes, while ten
            // digits or any letter or plus sign fails.
            showError(layoutPhoneLogin, getString(R.string.error_phone));
            return;
        }

        // Password validation only if first login NOT done
        if (!sharedPrefManager.isFirstLoginDone()) {
            // A password of five characters after trimming is rejected; six or more passes.
            if (TextUtils.isEmpty(password) || password.length() < 6) {
                showError(layPasswordLogin, getString(R.string.error_password));
                return;
            }
        }

        // PIN validation always required
        if (TextUtils.isEmpty(pin) || pin.length() != 6) {
            // Only the length is checked here; the server decides whether the six characters are
            // correct.
            showError(layoutPinLogin, getString(R.string.error_pin));
            return;
        }

        // Build login request params
        Map<String, String> params = new HashMap<>();
        // Phone and PIN are always sent; the password is added only on a device without a recorded
        // first login.
        params.put("phone", phoneText);
        params.put("pin", pin);

        // send password only if first login not done
        if (!sharedPrefManager.isFirstLoginDone()) {
            // Returning devices send no password, so the server must accept phone and PIN alone.
            params.put("password", password);
        }

        // Sending happens only after every earlier check has passed.
        sendLoginRequest(params);
    }

    /**
     * Same parsing as the biometric login, so any change to the response fields must be made in
     * both places.
     */
    private void sendLoginRequest(Map<String, String> params) {
        // The progress dialog is hidden at the start of both callbacks, before any other dialog
        // appears.
        dialog.showProgressDialog(getString(R.string.progress_please_wait), false);

        // Sent to the remote login action; the callback fills the session fields and hands over to
        // handleVerification.
        apiManager.loginUser("login_user_using_remote_server", params, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    // An unparsable body throws here and ends in the response-error dialog below.
                    JSONObject json = new JSONObject(response);
                    int status = json.optInt("status", 0);
                    String message = json.optString("message");

                    // Only status 1 is success; any other value shows the server's message under
                    // the login-failed title.
                    if (status == 1) {
                        // Success flow – get data object
                        JSONObject dataObj = json.optJSONObject("data");
                        if (dataObj != null) {
                            // Extract root-level token and domain
                            String token = dataObj.optString("token", "");
                            String domain = dataObj.optString("domain", "");
                            String admin_business_name = dataObj.optString("admin_business_name", "");
                            int admin_sms_status = dataObj.optInt("admin_sms_status", 0);
                            double admin_sms_balance = dataObj.optDouble("admin_sms_balance", 0.0);

                            // Store root-level values
                            LoginActivity.this.token = token;
                            LoginActivity.this.domain = domain;
                            LoginActivity.this.adminName = admin_business_name;
                            LoginActivity.this.is_admin_sms_enabled = admin_sms_status;
                            LoginActivity.this.admin_sms_balance = admin_sms_balance;

                            // Inside user object
                            JSONObject userObj = dataObj.optJSONObject("user");
                            if (userObj != null) {
                                LoginActivity.this.id = userObj.optString("id", "");
                                LoginActivity.this.admin_id = userObj.optString("admin_id", "");
                                LoginActivity.this.user_id = userObj.optString("user_id", "");
                                LoginActivity.this.name = userObj.optString("name", "");
                                LoginActivity.this.email = userObj.optString("email", "");
                                LoginActivity.this.phone = userObj.optString("phone", "");
                                LoginActivity.this.type = userObj.optString("type", "");
                                LoginActivity.this.businessName = userObj.optString("business_name", "");
                                LoginActivity.this.is_phone_verified = userObj.optInt("is_phone_verified", 0);
                                // Missing flags default to 0, the unverified state.
                                LoginActivity.this.is_email_verified = userObj.optInt("is_email_verified", 0);


                                // Handle verifications or complete login
                                handleVerification();
                            } else {
                                showSafeErrorDialog(getString(R.string.login_error),
                                        getString(R.string.error_user_data));
                            }
                        } else {
                            showSafeErrorDialog(getString(R.string.login_error),
                                    getString(R.string.error_user_data));
                        }
                    } else {
                        // Failure flow
                        showSafeErrorDialog(getString(R.string.login_failed), message);
                    }

                } catch (Exception e) {
                    // The exception message becomes the dialog text.
                    showSafeErrorDialog(getString(R.string.response_error), e.getMessage());
                }
            }

            // Transport failures show the network-error title with the raw error text.
            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                dialog.showDialog(getString(R.string.network_error), error, null, getString(R.string.ok), null, null, null, null, null);
            }
        });
    }

    // Handle Verification Logic
    private void handleVerification() {
        // global_sms_status and global_email_service_enable are filled in by loadSuperAdminData,
        // which runs asynchronously. Until it returns successfully, login waits and the request
        // is sent again. A non-1 status leaves both at 0, so every branch below goes straight to
        // completeLogin.
        if (!superAdminDataLoaded) {
            // Only one pending login is remembered; a second response arriving meanwhile just sets
            // the same flag.
            verifyWhenLoaded = true;
            loadSuperAdminData();
            return;
        }
        // Both checks read the global flags; the per-user and admin flags matter only on a
        // returning device.
        boolean isSmsEnabled = global_sms_status == 1;
        boolean isEmailEnabled = global_email_service_enable == 1;

        // FIRST LOGIN
        if (!sharedPrefManager.isFirstLoginDone()) {
            // On a first login the phone check runs whenever global SMS is on, even if the server
            // already marks the phone verified; email is the fallback only when SMS is off.
            if (isSmsEnabled) {
                PhoneVerificationManager.start(
                        this, phoneVerificationLauncher, phone, admin_id, user_id);
            } else if (isEmailEnabled) {
                EmailVerificationManager.start(
                        this, emailVerificationLauncher, email, phone);
            } else {
                completeLogin();
            }

            // NOT FIRST LOGIN
        } else {
            // A returning login needs all four: global SMS on, phone unverified, admin SMS on and
            // a balance above zero. With a balance of 0.0 the phone step is skipped and the email
            // check is tried instead.
            if (isSmsEnabled &&
                    is_phone_verified == 0 &&
                    is_admin_sms_enabled == 1 &&
                    admin_sms_balance > 0) {
                // The phone step passes the phone plus admin and user IDs from the login response.
                PhoneVerificationManager.start(
                        this, phoneVerificationLauncher, phone, admin_id, user_id);
            } else if (isEmailEnabled && is_email_verified == 0) {
                EmailVerificationManager.start(
                        this, emailVerificationLauncher, email, phone);
            } else {
                completeLogin();
            }
        }
    }


    // ==================== SAFE DIALOG ====================
    private void showSafeErrorDialog(String title, String message) {
        // Late callbacks can arrive after the screen began closing; the dialog is skipped then so
        // nothing is attached to a dying window.
        if (!isFinishing() && !isDestroyed()) {
            dialog.showDialog(title, message, null, getString(R.string.ok), null, null, null, null, null);
        }
    }

    /**
     * Saves the session, records the first login with phone, ID, email and domain, saves the
     * verification flags, then shows the success dialog.
     */
    private void completeLogin() {

        // The ints are turned into booleans with 1 meaning verified; any other value is saved as
        // false.
        boolean isPhoneVerify = is_phone_verified == 1;
        boolean isEmailVerify = is_email_verified == 1;

        // Saves the session fields gathered from the login response.
        sharedPrefManager.setUserLoginInfo(true, id, user_id, admin_id, name, adminName, email, phone, type, domain, businessName, token);
        // Marking the first login done is what later hides the password field and prefills the
        // phone on this device.
        sharedPrefManager.setFirstLoginDone(true, phone, id, email, domain);
        // The saved flags come from the server values captured when the login response arrived. A
        // successful verification in this screen sets is_phone_verified or is_email_verified to 1
        // before they are written.
        sharedPrefManager.setKeyIsPhoneVerified(isPhoneVerify);
        // Each flag is saved separately, so a login that passed only the phone check keeps the
        // email unverified.
        sharedPrefManager.setEmailIsVerified(isEmailVerify);

        // Navigation waits for the success dialog's action, which passes the user's name to the
        // dialog.
        dialog.showSuccessDialog("Login Successful", "Welcome", name, new Runnable() {
            @Override
            public void run() {
                // The main screen is started from the dialog's action.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the login screen, so back does not return to it.
                finish();
            }
        });

        // The device report is sent right after the dialog appears, without waiting for the user
        // to continue.
        send_user_data_to_server(); // send users report to dashboard
    }


    // open the app if installed, otherwise open the link in a browser
    private void openAppOrWeb(String packageName, String url) {
        // The package name picks the preferred app; the URL is the fallback target.
        PackageManager pm = getPackageManager();
        // The package manager returns null when the package is not installed or has no launchable
        // activity.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        // An installed app is opened at its start screen, not at the saved URL.
        if (intent != null) {
            startActivity(intent);
        } else {
            try {
                // Falls back to any app that handles the URL, usually a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // When nothing can open the URL the user gets a short toast instead of a crash.
                Toast.makeText(this, "No app found to open this link", Toast.LENGTH_SHORT).show();
            }
        }
    }


    // after successful login send user and device info loccation info to admin dashboard
    private void send_user_data_to_server() {

        // The collector's JSON supplies hardware details, IP addresses, location and the device
        // ID.
        JSONObject deviceInfo = deviceInfoCollector.collectInfo();

        // optString reads do not throw, so this catch guards the whole block at once.
        try {
            manufacturer = deviceInfo.optString("manufacturer", "");
            model = deviceInfo.optString("model", "");
            brand = deviceInfo.optString("brand", "");
            device = deviceInfo.optString("device", "");
            osVersion = deviceInfo.optString("os_version", "");

            // With no IP object the ipv4 and ipv6 fields keep their earlier values, null on the
            // first run, and those are sent as is.
            JSONObject ipObj = deviceInfo.optJSONObject("ip_addresses");
            if (ipObj != null) {
                ipv4 = ipObj.optString("ipv4", "");
                ipv6 = ipObj.optString("ipv6", "");
            }

            // Location is optional in the same way; without it latitude and longitude keep their
            // earlier values.
            JSONObject locationObj = deviceInfo.optJSONObject("location");
            if (locationObj != null) {
                latitude = locationObj.optString("latitude", "");
                longitude = locationObj.optString("longitude", "");
            }

            // The device ID is read with the same empty default.
            deviceId = deviceInfo.optString("device_id", "");

        } catch (Exception e) {
            e.printStackTrace();
        }


        // HashMap accepts null values, so a missing field is still sent under its key.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        // The record is tagged with level "User".
        params.put("level", "User");
        params.put("manufacturer", manufacturer);
        params.put("model", model);
        params.put("brand", brand);
        params.put("device", device);
        params.put("os_version", osVersion);
        params.put("ipv4", ipv4);
        params.put("ipv6", ipv6);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("device_id", deviceId);

        // The report is sent once; its success and error callbacks are both ignored, so a failed
        // report never affects the login.
        apiManager.contactToServer("insert_device_log_data", params, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Fetches the global SMS and email switches; it runs in onCreate and again from
     * handleVerification when a login arrives before the first result.
     */
    private void loadSuperAdminData() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");
        params.put("app_secret", "YOUR_APP_SECRET");
        // Two requests can be in flight; whichever finishes first clears verifyWhenLoaded, so the
        // pending login is handled only once.
        apiManager.contactToServer("get_super_admin_data_for_globally", params, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    int statusCode = root.optInt("status", 0);
                    // A status other than 1 still marks the data loaded, leaving both switches at
                    // 0, so verification is skipped.
                    if (statusCode == 1) {
                        // getJSONObject and getInt throw when a key is missing, which skips the
                        // loaded flag and shows the parsing error instead.
                        JSONObject data = root.getJSONObject("data");
                        JSONObject super_admin = data.getJSONObject("super_admin");

                        // The switches are compared with 1 in handleVerification; any other value
                        // counts as off.
                        global_sms_status = super_admin.getInt("global_sms_status");
                        global_email_service_enable = super_admin.getInt("global_email_service_enable");

                    }
                    // Set before the pending check so the re-entered handleVerification passes its
                    // guard instead of requesting again.
                    superAdminDataLoaded = true;
                    // Only a login that arrived before this result is resumed here.
                    if (verifyWhenLoaded) {
                        // Cleared before the call so this result resumes the pending login only
                        // once.
                        verifyWhenLoaded = false;
                        handleVerification();
                    }
                } catch (Exception e) {
                    dialog.showDialog("Parsing Error", e.getMessage(), null, "Okey", null, null, null, null, null);
                }
            }

            @Override
            public void onError(String error) {
                // A network failure leaves the data unloaded; a login still waiting stays waiting
                // until a later request succeeds.
                showSafeErrorDialog(getString(R.string.network_error), error);
            }
        });
    }

}
