/*
 * Registers a new account under the current reseller. It offers only the active levels ranked
 * below the caller's own level, validates the form, and posts it with the stored token. The
 * caller's level arrives through AppState into the static MY_RESELLER_LEVEL, while the level list
 * arrives in the MainViewModel bundle. setupAccountLevelDropdown filters by that level when the
 * bundle is delivered, so the level must already be set by then. A successful creation opens
 * MyReseller and closes this screen.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.AppState;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddReseller extends BaseActivity {

    private TextInputEditText etName, etEmail, etPhone, etPassword, etConPassword, etPin;
    private AutoCompleteTextView dropBusinessType;
    private MaterialButton btnRegister;
    private PremiumDialog dialog;
    private TextInputLayout layDropLevelType;
    private ApiManagerUser apiManagerUser;
    private MainViewModel viewModel;
    private SharedPrefManager sharedPrefManager;
    private TextView tvLoginLink;
    /**
     * Static, so it is shared across instances and outlives this one. The AppState observer writes
     * it and setupAccountLevelDropdown reads it.
     */
    private static String MY_RESELLER_LEVEL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reseller);

        MaterialToolbar toolbar = findViewById(R.id.materialToolbarAddRese);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        dialog = new PremiumDialog(this);
        apiManagerUser = new ApiManagerUser(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);

        // Only stores the level. A change here does not rebuild the dropdown, which is rebuilt
        // only on ViewModel emissions.
        AppState.getResellerUserData().observe(this, resellerModel -> {
            MY_RESELLER_LEVEL = resellerModel.type;
        });
        initViews();
        setupPhonePrefix();

        ViewModelProvider.Factory factory = new MainViewModelFactory(this);
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);
        viewModel.loadData();
        // LiveData hands its current value to a newly registered observer, so a result that exists
        // before this call is still delivered. A null bundle shows a toast and leaves the form
        // untouched.
        viewModel.getLiveData().observe(this, bundle -> {
            if (bundle != null) {
                observeViewModel(bundle);
            } else {
                Toast.makeText(this, "Failed to load data", Toast.LENGTH_SHORT).show();
            }
        });

        btnRegister.setOnClickListener(v -> validateAndRegister());


    }

    private void initViews() {
        etName = findViewById(R.id.etName);
        etEmail = findViewById(R.id.etEmail);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        etConPassword = findViewById(R.id.etConPassword);
        etPin = findViewById(R.id.etPin);
        layDropLevelType = findViewById(R.id.layDropLevelType);
        btnRegister = findViewById(R.id.btnRegister);
        dropBusinessType = findViewById(R.id.dropBusinessType);
        etPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the PIN reaches 6 characters, the keyboard is hidden and focus is cleared.
                // This watcher does not stop further typing.
                if (s.length() == 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) imm.hideSoftInputFromWindow(etPin.getWindowToken(), 0);
                    etPin.clearFocus();
                }
            }
        });

    }

    private void setupPhonePrefix() {
        etPhone.setText("");
        etPhone.setSelection(etPhone.getText().length());

        etPhone.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                if (!input.startsWith("")) {
                    etPhone.setText("");
                    etPhone.setSelection(etPhone.getText().length());
                }
            }

            public void afterTextChanged(Editable s) {
                // Caps the phone at 11 characters. The delete re-enters this watcher with length
                // 11, so it stops after one pass; a 13-character paste keeps its first 11.
                if (s.length() > 11) {
                    s.delete(11, s.length());
                }
            }
        });
    }

    private void observeViewModel(AppDataManager.AppDataBundle bundle) {

        // Failures while building the dropdown are dropped, leaving it as it was.
        if (bundle != null && bundle.getAllAdminUserLevels != null && bundle.getAllAdminUserLevels.length() != 0) {
            try {
                setupAccountLevelDropdown(bundle.getAllAdminUserLevels);
            } catch (Exception e) {

            }
        }

    }

    private void setupAccountLevelDropdown(JSONArray allResellerLevels) {
        Map<String, String> levelPriceMap = new HashMap<>();
        List<String> filteredLevels = new ArrayList<>();
        List<String> allLevels = new ArrayList<>();

        for (int i = 0; i < allResellerLevels.length(); i++) {
            JSONObject obj = allResellerLevels.optJSONObject(i);
            if (obj == null) continue;

            // A missing status defaults to "Not Set Yet" and is skipped. "Active" in any letter
            // case is kept.
            String status = obj.optString("level_status", "Not Set Yet");
            if (!status.equalsIgnoreCase("Active")) continue;

            String level = obj.optString("level_name", "").trim();
            String price = obj.optString("level_price", "").trim();
            if (level.isEmpty()) continue;

            // List order is the server's order and defines rank, with earlier entries higher. A
            // duplicate name is added to the list twice, but the price map keeps the later price.
            allLevels.add(level);
            levelPriceMap.put(level, price);
        }

        // Only levels below the current reseller's own level can be assigned
        int index = allLevels.indexOf(MY_RESELLER_LEVEL);
        // indexOf finds the first match. Example: levels [Admin, Dealer, Retailer] with
        // MY_RESELLER_LEVEL "Dealer" give index 1 and offer [Retailer]. If the caller's level is
        // last, absent, or still "", nothing is offered.
        if (index >= 0 && index < allLevels.size() - 1) {
            filteredLevels.addAll(allLevels.subList(index + 1, allLevels.size()));
        }

        // With nothing to offer, the toast shows and no adapter or listener is set on this pass.
        if (filteredLevels.isEmpty()) {
            Toast.makeText(this, "No active levels found", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.dropdown_item, filteredLevels);
        dropBusinessType.setAdapter(adapter);
        // The first allowed level is preselected without filtering and its price is shown, so a
        // user who never opens the list still submits a level.
        dropBusinessType.setText(filteredLevels.get(0), false);
        layDropLevelType.setHelperText("Level Price: " + levelPriceMap.get(filteredLevels.get(0)) + " BDT");
        layDropLevelType.setHelperTextColor(ContextCompat.getColorStateList(this, R.color.status_verified));

        // Opens the list when the tap is released. Returning false keeps the view's normal touch
        // handling.
        dropBusinessType.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dropBusinessType.showDropDown();
            }
            return false;
        });

        dropBusinessType.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked item is read from the adapter's current (possibly filtered) list to
            // find the level's price.
            String selectedLevel = (String) parent.getItemAtPosition(position);
            String price = levelPriceMap.get(selectedLevel);
            layDropLevelType.setHelperText("Level Price: " + price + " BDT");
            layDropLevelType.setHelperTextColor(ContextCompat.getColorStateList(this, R.color.status_verified));

        });
    }

    private void validateAndRegister() {
        // Every field is trimmed before checking, so passwords and PIN are compared and sent
        // without surrounding spaces.
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConPassword.getText().toString().trim();
        String pin = etPin.getText().toString().trim();
        String accountLevel = dropBusinessType.getText().toString().trim();

        // Only the first failing field gets an error and focus. The phone must be exactly 11
        // digits, the password at least 6 characters and equal to the confirmation, and the PIN
        // exactly 6 characters of any kind; a level must be present.
        if (TextUtils.isEmpty(name)) {
            etName.setError(getString(R.string.error_full_name));
            etName.requestFocus();
        } else if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.error_email));
            etEmail.requestFocus();
        } else if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.matches("\\d{11}")) {
            etPhone.setError(getString(R.string.error_phone));
            etPhone.requestFocus();
        } else if (TextUtils.isEmpty(password) || password.length() < 6) {
            etPassword.setError(getString(R.string.error_password));
            etPassword.requestFocus();
        } else if (!password.equals(confirmPassword)) {
            etConPassword.setError(getString(R.string.error_password_mismatch));
            etConPassword.requestFocus();
        } else if (TextUtils.isEmpty(pin) || pin.length() != 6) {
            etPin.setError(getString(R.string.error_pin));
            etPin.requestFocus();
        } else if (TextUtils.isEmpty(accountLevel)) {
            dropBusinessType.setError(getString(R.string.error_account_level));
            dropBusinessType.requestFocus();
        } else {

            Map<String, String> user = new HashMap<>();
            // The payload sends the trimmed values checked above.
            user.put("user_type", accountLevel);
            user.put("name", name);
            user.put("email", email);
            user.put("mobile", phone);
            user.put("password", password);
            user.put("pin", pin);
            // The IP comes from getDeviceIpAddress and the token from SharedPrefManager.
            user.put("ip", getDeviceIpAddress());
            user.put("token", sharedPrefManager.getToken());
            createUser(user);

        }

    }

    private void createUser(Map<String, String> user) {
        dialog.showProgressDialog(getString(R.string.progress_please_wait), false);

        apiManagerUser.createUser("create_user_reseller_user", user, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing status counts as 0, so only status 1 opens the success dialog. Its
                    // button starts MyReseller and finishes this activity, so Back does not return
                    // to the filled form.
                    int status = jsonObject.optInt("status", 0);
                    String message = jsonObject.optString("message");

                    if (status == 1) {

                        dialog.showDialog(getString(R.string.reseller_account_opened), message, null, getString(R.string.ok), v -> {
                            startActivity(new Intent(AddReseller.this, MyReseller.class));
                            finish();
                        }, null, null, null, null);
                    } else {
                        dialog.showDialog(getString(R.string.submission_failed), message, null, getString(R.string.ok), null, null, null, null, null);
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed shows the parser's message in a dialog rather
                    // than a toast.
                    dialog.showDialog(getString(R.string.response_error), e.getMessage(), null, getString(R.string.ok), null, null, null, null, null);

                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                // The error text from the callback is shown as given.
                dialog.showDialog(getString(R.string.network_error), error, null, getString(R.string.ok), null, null, null, null, null);
            }
        });

    }


}
