/*
 * Runs a three-stage account activation screen, and a stepper shows which stage the user is on:
 * email check, payment entry or submission. A six-digit code is made on the device and sent
 * through the API with the stored email and phone. The user then types it into six one-character
 * boxes, and a match saves the verified flag so later launches open on the payment stage. Profile
 * and level data arrive through the view model's live data, which sets the display name, maps the
 * user's type to a level label and fills the price fields. Submitting the payment form checks each
 * field, moves the stepper to stage three and posts an activation request whose reply is shown in
 * a dialog.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two fields link the handlers. generatedOtp is written only by the Send Code handler and read
 * only by the Verify handler. finalResellerLevel is written by processResellerUser and read by
 * extractMatchingLevel during the same updateUI call.
 */
public class ProfileActivationActivity extends BaseActivity {

    private SharedPrefManager sharedPrefManager;
    private PremiumDialog dialog;
    private ApiManager apiManager;
    private SwipeRefreshLayout swipeRefreshLayout;

    private View step1_circle, step2_circle, step3_circle;
    private View line1, line2;

    private TextView step1_text, step2_text, step3_text;
    private TextView nameTextView, emailTextView, level, accountPrice, emailsecond,
            labelName, bankName, paymentNumber;
    private MaterialButton btnSendCode, btnVerify, btnSubmitActivation;
    private LinearLayout firstStepLay, secondStepLay, otpLayout;
    /**
     * The six code boxes in on-screen order; the focus movement and the concatenation in the
     * Verify handler both rely on this index order.
     */
    private EditText[] otpBoxes;
    /**
     * The latest code sent by email, or null before Send Code is tapped. It is an instance field,
     * so a recreated activity starts again with null.
     */
    private String generatedOtp;
    /**
     * Level label derived from the user's type; stays null until a user row is processed, and
     * equalsIgnoreCase(null) is false, so no level can match before then.
     */
    private String finalResellerLevel;
    private ImageView copyNumber;
    private AutoCompleteTextView dropChoosePaymetMethod;
    private MaterialToolbar materialToolbar;

    private TextInputLayout layetAccountPrice;
    private TextInputEditText etAccountPrice, etPhone, etTxnID, etDescriptions;

    private MainViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_activation);

        sharedPrefManager = SharedPrefManager.getInstance(this);
        dialog = new PremiumDialog(this);
        apiManager = new ApiManager(ProfileActivationActivity.this);

        // initViews must run first, because every setup call after it dereferences the view fields
        // it assigns.
        initViews();
        setupClickLisener();
        // Verified users already got step 2 inside initViews, so this repeats it for them;
        // unverified users start at step 1.
        setStep(sharedPrefManager.getEmailIsVerified() ? 2 : 1);
        setupOtpInputs(otpBoxes);
        setDropDownPaymetMethod();
        setupFooter();

        AppDataManager.init(this);
        // The dialog stays up until the live data first emits; the observer hides it even when the
        // emitted bundle is null.
        dialog.showProgressDialog("Loading...", false);

        MainViewModelFactory factory = new MainViewModelFactory(this);
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);

        // The observer also ends a swipe-to-refresh started in initViews, so both the first load
        // and later refreshes clear their indicators here.
        viewModel.getLiveData().observe(this, bundle -> {
            if (bundle != null) {
                updateUI(bundle);
            }
            dialog.hideProgressDialog();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        viewModel.loadData();
    }

    /**
     * Processes the user before the levels, because extractMatchingLevel matches against
     * finalResellerLevel, which processResellerUser sets. Only the first user row is read. A JSON
     * error is logged and shown as a toast.
     */
    private void updateUI(AppDataManager.AppDataBundle bundle) {
        if (bundle == null) return;

        try {
            JSONArray userArray = bundle.resellerUser;
            if (userArray != null && userArray.length() > 0) {
                JSONObject userJson = userArray.getJSONObject(0);
                processResellerUser(userJson);
            }

            JSONArray levels = bundle.getAllAdminUserLevels;
            // With no level list the method returns after the user row is applied, so the name
            // updates while the level and price fields keep their layout values.
            if (levels == null || levels.length() == 0) {
                Log.d("AllLevelsData", "No levels data available");
                return;
            }

            extractMatchingLevel(levels);

        } catch (JSONException e) {
            Log.e("ProfileActivation", "JSON parse error: " + e.getMessage());
            Toast.makeText(this, "JSON parse failed", Toast.LENGTH_LONG).show();
        }
    }

    private void initViews() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayoutPro);
        materialToolbar = findViewById(R.id.materialToolbarChange);
        materialToolbar.setNavigationOnClickListener(v -> onBackPressed());
        step1_circle = findViewById(R.id.step1_circle);
        step2_circle = findViewById(R.id.step2_circle);
        step3_circle = findViewById(R.id.step3_circle);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        step1_text = findViewById(R.id.step1_text);
        step2_text = findViewById(R.id.step2_text);
        step3_text = findViewById(R.id.step3_text);
        nameTextView = findViewById(R.id.nameTextView);
        emailTextView = findViewById(R.id.emailTextView);
        btnSendCode = findViewById(R.id.btnSendCode);
        btnVerify = findViewById(R.id.btnVerify);
        firstStepLay = findViewById(R.id.firstStepLay);
        secondStepLay = findViewById(R.id.secondStepLay);
        labelName = findViewById(R.id.labelName);
        emailsecond = findViewById(R.id.emailsecond);
        level = findViewById(R.id.level);
        accountPrice = findViewById(R.id.accountPrice);
        layetAccountPrice = findViewById(R.id.layetAccountPrice);
        etAccountPrice = findViewById(R.id.etAccountPrice);
        copyNumber = findViewById(R.id.copyNumber);
        btnSubmitActivation = findViewById(R.id.btnSubmitActivation);
        etPhone = findViewById(R.id.etPhone);
        etTxnID = findViewById(R.id.etTxnID);
        etDescriptions = findViewById(R.id.etDescriptions);
        nameTextView.setText(sharedPrefManager.getName());
        labelName.setText(sharedPrefManager.getName());
        emailTextView.setText(sharedPrefManager.getEmail_app());
        emailsecond.setText(sharedPrefManager.getEmail_app());
        otpLayout = findViewById(R.id.otpLayout);
        otpBoxes = new EditText[]{
                findViewById(R.id.otp1), findViewById(R.id.otp2), findViewById(R.id.otp3),
                findViewById(R.id.otp4), findViewById(R.id.otp5), findViewById(R.id.otp6)
        };
        dropChoosePaymetMethod = findViewById(R.id.dropChoosePaymetMethod);
        bankName = findViewById(R.id.bankName);
        paymentNumber = findViewById(R.id.paymentNumber);
        // A saved verified flag hides the email stage and opens the payment form directly.
        if (sharedPrefManager.getEmailIsVerified()) {
            firstStepLay.setVisibility(View.GONE);
            secondStepLay.setVisibility(View.VISIBLE);
            setStep(2);
        }
        emailsecond.setMovementMethod(new ScrollingMovementMethod());
        // The price input is disabled because its value comes from the matched level, not from the
        // user.
        layetAccountPrice.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        // viewModel is assigned later in onCreate, after this listener is registered, hence the
        // null check; the observer closes the dialog shown here.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            dialog.showProgressDialog("Refreshing...", false);
            if (viewModel != null) {
                viewModel.loadData();
            }
        });
    }

    /**
     * Fills the payment method drop-down and keeps the shown account number and bank name in step
     * with the selection. Both lookups are keyed by the exact display string.
     */
    private void setDropDownPaymetMethod() {
        String[] methods = {"bKash", "Nagad", "Rocket", "Upay"};

        HashMap<String, String> paymentNumbers = new HashMap<>();
        paymentNumbers.put("bKash", "017XXXXXXXX");
        paymentNumbers.put("Nagad", "018XXXXXXXX");
        paymentNumbers.put("Rocket", "017XXXXXXXX");
        paymentNumbers.put("Upay", "019XXXXXXXX");

        HashMap<String, String> bankNames = new HashMap<>();
        bankNames.put("bKash", "BRAC Bank Limited");
        bankNames.put("Nagad", "Bangladesh Post Office Nagad");
        bankNames.put("Rocket", "Dutch-Bangla Bank Limited");
        bankNames.put("Upay", "UCB Bank Limited");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                methods
        );

        dropChoosePaymetMethod.setAdapter(adapter);
        // Passing false sets the first method without filtering, so no suggestion list pops up.
        // The two labels below are filled for that default.
        dropChoosePaymetMethod.setText(methods[0], false);
        paymentNumber.setText(paymentNumbers.get(methods[0]));
        bankName.setText(bankNames.get(methods[0]));
        // Opens the full list when the finger lifts. Returning false lets the view still handle
        // the touch normally.
        dropChoosePaymetMethod.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dropChoosePaymetMethod.showDropDown();
            }
            return false;
        });

        // Looks up the selected text in both maps; a string missing from a map would set the
        // label's text to null.
        dropChoosePaymetMethod.setOnItemClickListener((parent, view, position, id) -> {
            String selectedMethod = parent.getItemAtPosition(position).toString();
            paymentNumber.setText(paymentNumbers.get(selectedMethod));
            bankName.setText(bankNames.get(selectedMethod));
        });
    }

    private void setupClickLisener() {
        btnSendCode.setOnClickListener(v -> {
            // Every tap makes a new code that replaces the previous one, so only the most recently
            // sent code can pass verification.
            generatedOtp = generateOTP();

            if (emailTextView != null && generatedOtp != null) {
                Map<String, String> params = new HashMap<>();
                params.put("email", sharedPrefManager.getEmail_app());
                params.put("otp", generatedOtp);
                params.put("phone", sharedPrefManager.getPhone_app());

                dialog.showProgressDialog(getString(R.string.progress_please_wait), false);
                apiManager.sendOtp("send_email_otp", params, new ApiRequest.ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        dialog.hideProgressDialog();
                        try {
                            JSONObject json = new JSONObject(response);
                            // Only status 1 swaps Send Code for Verify and shows the boxes. The
                            // server's message is shown as a toast either way, and an unparseable
                            // reply shows the parse error instead.
                            if (json.optInt("status", 0) == 1) {
                                btnSendCode.setVisibility(View.GONE);
                                btnVerify.setVisibility(View.VISIBLE);
                                otpLayout.setVisibility(View.VISIBLE);
                            }
                            Toast.makeText(ProfileActivationActivity.this, json.optString("message"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            Toast.makeText(ProfileActivationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        dialog.hideProgressDialog();
                        Toast.makeText(ProfileActivationActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(this, "Email is Empty", Toast.LENGTH_SHORT).show();
            }
        });

        btnVerify.setOnClickListener(v -> {
            // Joins the boxes in index order. For example, "1","2","3","4","5" and an empty sixth
            // box give length 5 and the 6-digit prompt. A null generatedOtp never equals the text,
            // so the result is "Incorrect OTP".
            StringBuilder otp = new StringBuilder();
            for (EditText otpBox : otpBoxes) {
                otp.append(otpBox.getText().toString());
            }

            if (otp.length() != 6) {
                Toast.makeText(this, "Enter 6-digit code", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!otp.toString().equals(generatedOtp)) {
                Toast.makeText(this, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(this, "Code verified successfully", Toast.LENGTH_SHORT).show();
            otpLayout.setVisibility(View.GONE);
            btnVerify.setVisibility(View.GONE);
            firstStepLay.setVisibility(View.GONE);
            secondStepLay.setVisibility(View.VISIBLE);
            // Stored so the next launch starts at the payment stage, through the checks in
            // initViews and onCreate.
            sharedPrefManager.setEmailIsVerified(true);
            setStep(2);
        });

        // Copies whatever number the label currently shows; an empty label copies nothing and
        // shows no toast.
        copyNumber.setOnClickListener(v -> {
            String numberToCopy = paymentNumber.getText().toString();

            if (!numberToCopy.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Payment Number", numberToCopy);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(this, "Number copied", Toast.LENGTH_SHORT).show();
            }
        });

        // The checks run in form order and stop at the first empty field, which gets the error and
        // focus. Fields already passed have their errors cleared. The price text carries the "
        // BDT" suffix that extractMatchingLevel writes, for example "500 BDT".
        btnSubmitActivation.setOnClickListener(v -> {
            String paymetMethod = dropChoosePaymetMethod.getText().toString().trim();
            String accPrice = etAccountPrice.getText().toString().trim();
            String paymentPhone = etPhone.getText().toString().trim();
            String txnId = etTxnID.getText().toString().trim();
            String description = etDescriptions.getText().toString().trim();

            if (paymetMethod.isEmpty()) {
                dropChoosePaymetMethod.setError("Please select your payment method");
                dropChoosePaymetMethod.requestFocus();
                return;
            } else {
                dropChoosePaymetMethod.setError(null);
            }

            if (accPrice.isEmpty()) {
                etAccountPrice.setError("Account price is required");
                etAccountPrice.requestFocus();
                return;
            } else {
                etAccountPrice.setError(null);
            }

            if (paymentPhone.isEmpty()) {
                etPhone.setError("Payment phone number is required");
                etPhone.requestFocus();
                return;
            } else {
                etPhone.setError(null);
            }

            if (txnId.isEmpty()) {
                etTxnID.setError("Transaction ID is required");
                etTxnID.requestFocus();
                return;
            } else {
                etTxnID.setError(null);
            }

            // The description is optional; an empty one becomes "-" both on screen and in the
            // request.
            if (description.isEmpty()) {
                etDescriptions.setText("-");
                description = "-";
            }

            // The stepper moves to stage three before the server replies and stays there if the
            // request fails.
            setStep(3);
            sendRequest(paymetMethod, accPrice, paymentPhone, txnId, description);
        });

    }

    /**
     * Posts the activation form with the stored email, using the parameter keys exactly as
     * written. Status 1 shows a dialog whose OK opens UserProfile and finishes this screen. Other
     * statuses, empty replies, JSON errors and other exceptions each show an error dialog with OK
     * only.
     */
    private void sendRequest(String paymetMethod, String accPrice, String paymentPhone, String txnId, String description) {
        Map<String, String> params = new HashMap<>();
        params.put("email", sharedPrefManager.getEmail_app());
        params.put("paymetMethod", paymetMethod);
        params.put("accountPrice", accPrice);
        params.put("paymetPhone", paymentPhone);
        params.put("paymetTxnId", txnId);
        params.put("description", description);

        dialog.showProgressDialog(getString(R.string.progress_please_wait), false);
        apiManager.createUser("send_activation_request", params, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    if (response != null && !response.isEmpty()) {
                        JSONObject json = new JSONObject(response);
                        // A reply without a status counts as 0 and goes to the failure dialog,
                        // with "Unknown error" when the message is also missing.
                        int status = json.optInt("status", 0);
                        String message = json.optString("message", "Unknown error");
                        if (status == 1) {
                            dialog.showDialog(
                                    getString(R.string.submit_activation_request),
                                    message,
                                    null,
                                    getString(R.string.ok),
                                    v -> {
                                        startActivity(new Intent(ProfileActivationActivity.this, UserProfile.class));
                                        finish();
                                    },
                                    null,
                                    null,
                                    null,
                                    null

                            );
                        } else {
                            dialog.showDialog(
                                    getString(R.string.submission_failed),
                                    message,
                                    null,
                                    getString(R.string.ok),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                            );
                        }
                    } else {
                        dialog.showDialog(
                                getString(R.string.response_error),
                                "Empty server response",
                                null,
                                getString(R.string.ok),
                                null,
                                null,
                                null,
                                null,
                                null
                        );
                    }
                } catch (JSONException e) {
                    dialog.showDialog(
                            getString(R.string.response_error),
                            "Invalid response format: " + e.getMessage(),
                            null,
                            getString(R.string.ok),
                            null,
                            null,
                            null,
                            null,
                            null
                    );
                } catch (Exception e) {
                    dialog.showDialog(
                            getString(R.string.response_error),
                            e.getMessage(),
                            null,
                            getString(R.string.ok),
                            null,
                            null,
                            null,
                            null,
                            null
                    );
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                // A null network error text is replaced, so the dialog always has a message.
                dialog.showDialog(
                        getString(R.string.network_error),
                        error != null ? error : "Unknown error",
                        null,
                        getString(R.string.ok),
                        null,
                        null,
                        null,
                        null,
                        null
                );
            }
        });
    }

    /**
     * Static and works on any array of boxes. Typing into a box moves focus forward, except in the
     * last box. Pressing delete in an empty box moves focus back one box and clears it. For
     * example, with boxes 0 to 2 filled and box 3 focused but empty, delete focuses box 2 and
     * empties it. Clearing fires onTextChanged with empty text, so the forward move does not
     * trigger.
     */
    public static void setupOtpInputs(EditText[] otpBoxes) {
        for (int i = 0; i < otpBoxes.length; i++) {
            final int index = i;
            otpBoxes[i].addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!s.toString().isEmpty() && index < otpBoxes.length - 1) {
                        otpBoxes[index + 1].requestFocus();
                    }
                }
                @Override public void afterTextChanged(Editable s) {}
            });

            otpBoxes[i].setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (otpBoxes[index].getText().toString().isEmpty() && index > 0) {
                        otpBoxes[index - 1].requestFocus();
                        otpBoxes[index - 1].setText("");
                    }
                }
                // Returning false leaves the delete key to the box's own handling, so deleting a
                // character in a filled box still works.
                return false;
            });
        }
    }

    // Locale.US keeps ASCII digits; LanguageManager may set a Bengali default locale.
    public static String generateOTP() {
        // nextInt(1000000) gives 0 to 999999, and %06d pads with zeros, so 4271 becomes "004271".
        // Every code is six characters, matching the six boxes.
        SecureRandom random = new SecureRandom();
        return String.format(Locale.US, "%06d", random.nextInt(1000000));
    }

    /**
     * Applies the first user row. The name replaces the name from preferences in the header, and
     * the mapped type is kept for level matching.
     */
    private void processResellerUser(JSONObject user) throws JSONException {
        String resellerName = user.optString("name");
        user.optString("phone");
        String custype = user.optString("type");
        String balance = user.optString("balance", "0");
        user.optInt("status", -1);

        finalResellerLevel = mapResellerType(custype);

        try {
            Double.parseDouble(balance);
        } catch (NumberFormatException ignored) {
        }

        // runOnUiThread runs at once when already on the main thread, which is where LiveData
        // delivers to observers.
        runOnUiThread(() -> {
            nameTextView.setText(resellerName);
        });
    }

    /**
     * Marks each circle and label active when step is at least its position, and each line when
     * step reaches the circle after it. For example, step 2 lights circles 1 and 2 and line1,
     * while line2 and circle 3 stay inactive. Values of 3 or more light everything; 0 or less
     * lights nothing.
     */
    public void setStep(int step) {
        step1_circle.setBackgroundResource(step >= 1 ? R.drawable.step_active : R.drawable.step_inactive);
        step2_circle.setBackgroundResource(step >= 2 ? R.drawable.step_active : R.drawable.step_inactive);
        step3_circle.setBackgroundResource(step >= 3 ? R.drawable.step_active : R.drawable.step_inactive);

        line1.setBackgroundResource(step >= 2 ? R.color.line_active : R.color.line_inactive);
        line2.setBackgroundResource(step >= 3 ? R.color.line_active : R.color.line_inactive);

        int activeColor = ContextCompat.getColor(this, R.color.colorPrimary);
        int inactiveColor = ContextCompat.getColor(this, R.color.textSecondaryLight);

        step1_text.setTextColor(step >= 1 ? activeColor : inactiveColor);
        step2_text.setTextColor(step >= 2 ? activeColor : inactiveColor);
        step3_text.setTextColor(step >= 3 ? activeColor : inactiveColor);
    }

    /**
     * Matches the type after lowercasing, so "Reseller3" becomes "Dealer". Unknown types pass
     * through unchanged, and null becomes an empty string that matches only an empty level_name.
     */
    private String mapResellerType(String custype) {
        if (custype == null) return "";
        switch (custype.toLowerCase()) {
            case "subadmin":
                return "Subadmin";
            case "reseller1":
                return "Retailer";
            case "reseller2":
                return "Seller";
            case "reseller3":
                return "Dealer";
            case "reseller4":
                return "DGM";
            case "reseller5":
                return "HOUSE";
            default:
                return custype;
        }
    }

    /**
     * Scans the level list for the first entry whose level_name equals finalResellerLevel,
     * ignoring case, and stops there. An element that fails to parse is printed and skipped. With
     * no match the level and price fields keep their previous text.
     */
    private void extractMatchingLevel(JSONArray resellerUserArray) {
        for (int i = 0; i < resellerUserArray.length(); i++) {
            try {
                JSONObject levelObj = resellerUserArray.getJSONObject(i);
                String realName = levelObj.optString("level_name");
                if (realName.equalsIgnoreCase(finalResellerLevel)) {
                    levelObj.optInt("id");
                    levelObj.optString("name");
                    levelObj.optDouble("rocket");
                    levelObj.optInt("status");
                    levelObj.optDouble("bKash");
                    levelObj.optDouble("NAGAD");
                    levelObj.optDouble("upay");
                    levelObj.optDouble("account");
                    String selfPriceString = levelObj.optString("level_price", "0");
                    int parsedPrice = 0;
                    try {
                        // Rounds to whole units, so "749.5" becomes 750 and shows "750 BDT" in the
                        // label and the disabled price field; text that does not parse shows 0
                        // BDT.
                        parsedPrice = (int) Math.round(Double.parseDouble(selfPriceString));
                    } catch (NumberFormatException ignored) {
                    }
                    final int finalPrice = parsedPrice;

                    runOnUiThread(() -> {
                        level.setText(realName);
                        accountPrice.setText(finalPrice + " BDT");
                        etAccountPrice.setText(finalPrice + " BDT");
                    });

                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Underlines the two policy links, which open their own screens, and shows the installed
     * version name with its build code.
     */
    private void setupFooter() {
        TextView privacyPolicy = findViewById(R.id.privacy_policy);
        TextView termsConditions = findViewById(R.id.terms_conditions);
        TextView appVersion = findViewById(R.id.app_version);

        privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        termsConditions.setPaintFlags(termsConditions.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);

        privacyPolicy.setOnClickListener(v -> {
            startActivity(new Intent(this, PrivacyPolicy.class));
        });

        termsConditions.setOnClickListener(v -> {
            startActivity(new Intent(this, TermsAndConditions.class));
        });

        try {
            PackageManager pm = getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);

            String displayVersion = "App Version: " + pInfo.versionName;

            int versionCode;
            // getLongVersionCode exists from API 28 and is cast to int here; older releases use
            // the int versionCode field. Either way the text reads "App Version: name (Build n)".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pInfo.getLongVersionCode();
            } else {
                versionCode = pInfo.versionCode;
            }

            displayVersion += " (Build " + versionCode + ")";

            appVersion.setText(displayVersion);
            appVersion.setTextColor(getResources().getColor(R.color.grayDark));
            appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            appVersion.setGravity(Gravity.CENTER);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Looking up this app's own package should succeed, but if it fails the footer still
            // shows a placeholder version line.
            appVersion.setText("App Version: 0.0.0");
        }
    }
}
