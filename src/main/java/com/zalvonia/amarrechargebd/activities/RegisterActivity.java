/*
 * Runs the sign-up screen: it collects name, email, phone, password and its confirmation, PIN and
 * account level, checks them one at a time, and sends them to the server as a "create_user"
 * request through ApiManager. The view fields are bound in initViews before the setup methods and
 * click handlers use them. The dialog and apiManager are created in onCreate before any click can
 * reach createUser. A progress dialog covers the request, and the reply is shown in a result
 * dialog; only a reply with status 1 offers the way on to LoginActivity.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.app.PremiumDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    // Views
    private TextInputEditText etName, etEmail, etPhone, etPassword, etConPassword, etPin;
    private MaterialButton btnRegister, btnGoogleSignIn;
    private TextView tvLoginLink;
    private AutoCompleteTextView dropBusinessType;
    private PremiumDialog dialog;
    private ApiManager apiManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // top bar
        MaterialToolbar toolbar = findViewById(R.id.toolbarReg);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Both helpers are created before any listener is attached, so createUser never runs
        // against a null dialog or apiManager.
        dialog = new PremiumDialog(this);
        apiManager = new ApiManager(this);

        // initViews must run first because setupPhonePrefix and setupAccountLevelDropdown use
        // etPhone and dropBusinessType, which are null until they are bound.
        initViews();
        setupPhonePrefix();
        setupAccountLevelDropdown();

        tvLoginLink.setOnClickListener(view -> {
            startActivity(new Intent(this, LoginActivity.class));
            // finish() takes the sign-up screen off the back stack, so pressing back on the login
            // screen does not return here.
            finish();
        });

        btnGoogleSignIn.setOnClickListener(v -> {
            Toast.makeText(this, "Google Sign-In Coming Soon...", Toast.LENGTH_SHORT).show();
        });
        btnRegister.setOnClickListener(view -> {
            validateAndRegister();
        });
    }

    private void initViews() {
        etName = findViewById(R.id.etName);
        etEmail = findViewById(R.id.etEmail);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        etConPassword = findViewById(R.id.etConPassword);
        etPin = findViewById(R.id.etPin);
        btnRegister = findViewById(R.id.btnRegister);
        btnGoogleSignIn = findViewById(R.id.btnGoogleSignIn);
        tvLoginLink = findViewById(R.id.tvLoginLink);

        dropBusinessType = findViewById(R.id.dropBusinessType); // Auto-complete dropdown
        etPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is for exactly 6 characters, so the keyboard closes the moment the
                // sixth PIN character is typed. A paste that jumps the length from 5 to 7 never
                // hits 6 and leaves the keyboard open.
                if (s.length() == 6) {
                    // Hide keyboard when 6 characters are entered
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etPin.getWindowToken(), 0);
                    }
                    etPin.clearFocus();
                }
            }
        });
    }

    private void setupPhonePrefix() {
        etPhone.setText("");
        etPhone.setSelection(etPhone.getText().length());
        
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               if(!s.toString().startsWith("")){
                   etPhone.setText("");
                   etPhone.setSelection(etPhone.getText().length());
               }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Limit the phone number to 11 characters
                 if (s.length() > 11) {
                     // Deleting from the Editable fires this watcher again, but the length is then
                     // 11, so it stops. Pasting 13 digits keeps only the first 11.
                     s.delete(11, s.length());
                 }
            }
        });
    }
    
    private void setupAccountLevelDropdown() {
        // The chosen label itself, such as "Dealer", is what validateAndRegister reads from the
        // dropdown text and sends as user_type.
        String[] levels = {"HOUSE", "DGM","Dealer", "Seller", "Retailer"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.dropdown_item, levels);
        dropBusinessType.setAdapter(adapter);
        dropBusinessType.setOnItemClickListener((parent, view, position, id) -> {
            String selected = levels[position];
        });
    }

    /**
     * The checks run in a fixed order, and the first failure sets an error on its field, focuses
     * it and returns. The user therefore sees one error at a time, and no request is sent until
     * every check passes.
     */
    private void validateAndRegister() {
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String conPassword = etConPassword.getText().toString().trim();
        String pin = etPin.getText().toString().trim();
        // This value is taken from the dropdown's text rather than an item position, so it stays
        // empty until a level is chosen and then fails the last check.
        String businessType = dropBusinessType.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            etName.setError(getString(R.string.error_full_name));
            etName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.error_email));
            etEmail.requestFocus();
            return;
        }

        // The number must be exactly 11 decimal digits, so "01712345678" passes and a value with a
        // letter or a "+" prefix fails.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.matches("\\d{11}")) {
            etPhone.setError(getString(R.string.error_phone));
            etPhone.requestFocus();
            return;
        }

        // The length is counted after trimming, so "  abc12 " becomes 5 characters and is
        // rejected.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            etPassword.setError(getString(R.string.error_password));
            etPassword.requestFocus();
            return;
        }

        // Both values are trimmed before this comparison, so a trailing space in only one of the
        // two fields still counts as a match.
        if (!password.equals(conPassword)) {
            etConPassword.setError(getString(R.string.error_password_mismatch));
            etConPassword.requestFocus();
            return;
        }

        // Only the length is checked here: any 6 characters pass, digits or not.
        if (TextUtils.isEmpty(pin) || pin.length() != 6) {
            etPin.setError(getString(R.string.error_pin));
            etPin.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(businessType)) {
            dropBusinessType.setError(getString(R.string.error_account_level));
            dropBusinessType.requestFocus();
            return;
        }
        // The map keys are the field names sent in the "create_user" request.
        Map<String, String> params = new HashMap<>();
        params.put("user_type", businessType);
        params.put("name", name);
        params.put("email", email);
        params.put("mobile", phone);
        params.put("password", password);
        params.put("pin", pin);
        // getDeviceIpAddress is not declared in this class, so it is inherited through
        // BaseActivity.
        params.put("ip", getDeviceIpAddress());
        createUser(params);
    }
    private void createUser(Map<String, String> param) {
        // The progress dialog is hidden first thing in both callbacks, so it never stays on screen
        // after a reply or an error.
        dialog.showProgressDialog(getString(R.string.progress_please_wait), false);
        apiManager.createUser("create_user", param, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String responseBody) {
                dialog.hideProgressDialog();
                // Handle success
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // A missing or non-numeric "status" falls back to 0. Only a status of exactly
                    // 1 counts as success.
                    int status = jsonObject.optInt("status", 0);
                    String message = jsonObject.optString("message");
                    
                    if (status == 1) {
                         // Only this dialog's OK button moves on to LoginActivity. The failure
                         // dialogs just close and leave the form filled in for another try.
                         dialog.showDialog(getString(R.string.reseller_account_opened), message, null, getString(R.string.ok), 
                            v -> {
                                 startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                                 finish();
                            }, null, null, null, null);
                    } else {
                         dialog.showDialog(getString(R.string.submission_failed), message, null, getString(R.string.ok), null, null, null, null, null);
                    }
                } catch (Exception e) {
                    // Reached when the body is not valid JSON; the parser's exception message is
                    // shown as the dialog text.
                    dialog.showDialog(getString(R.string.response_error), e.getMessage(), null, getString(R.string.ok), null, null, null, null, null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Handle error
                dialog.hideProgressDialog();
                // A network failure only reports the error; the form keeps its values, so the user
                // can press register again.
                dialog.showDialog(getString(R.string.network_error), errorMessage, null, getString(R.string.ok), null, null, null, null, null);
            }
        });
    }

}
