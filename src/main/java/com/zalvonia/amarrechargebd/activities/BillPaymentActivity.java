/*
 * Collects and submits one bill payment for the provider chosen on the previous screen. The
 * provider name, bill type and logo path arrive as intent extras and fill the header; the bill
 * type also decides whether the billing-month picker is shown and, through that visibility,
 * whether billing_month is sent. The balance from the shared reseller user data is kept in
 * myBalance for validateForm, which must pass before submitBillPayment posts the form fields to
 * the server and shows the outcome in a dialog.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillPaymentActivity extends BaseActivity {

    private PremiumDialog dialog;
    private SharedPrefManager sharedPrefManager;
    private ApiManagerUser apiManagerUser;
    private MaterialToolbar materialToolbar;
    private ImageView ivProviderLogo;
    private TextView tvProviderName, tvBillType;
    private TextInputEditText etReceiverAccNumber, etAmount, etPhone, etReference, etPin;
    private AutoCompleteTextView dropBillingMonth;
    private MaterialButton btnSubmit;
    private TextInputLayout layBillingMonth;
    /**
     * Updated by the observer in onCreate; until the first user value arrives it stays 0, so any
     * positive amount fails the balance check.
     */
    private double myBalance = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment);

        initView();
        loadIntentData();
        setupBillingMonthDropdown();
        setupListeners();

        // The observer is tied to this activity's lifecycle, so myBalance follows later balance
        // changes while the screen is open.
        AppState.getResellerUserData().observe(this, user -> {
            myBalance = user.balance;
        });
    }

    private void initView() {
        sharedPrefManager = SharedPrefManager.getInstance(this);
        apiManagerUser = new ApiManagerUser(this);
        dialog = new PremiumDialog(this);

        materialToolbar = findViewById(R.id.materialToolbar);
        materialToolbar.setNavigationOnClickListener(view -> onBackPressed());
        layBillingMonth = findViewById(R.id.layBillingMonth);
        ivProviderLogo = findViewById(R.id.ivProviderLogo);
        tvProviderName = findViewById(R.id.tvProviderName);
        tvBillType = findViewById(R.id.tvBillType);
        etReceiverAccNumber = findViewById(R.id.etReceiverAccNumber);
        etAmount = findViewById(R.id.etAmount);
        etPhone = findViewById(R.id.etPhone);
        etReference = findViewById(R.id.etReference);
        etPin = findViewById(R.id.etPin);
        dropBillingMonth = findViewById(R.id.dropBillingMonth);
        btnSubmit = findViewById(R.id.btnSubmit);
    }

    private void loadIntentData() {
        String providerName = getIntent().getStringExtra("providerName");
        String billType = getIntent().getStringExtra("billType");
        String imagePath = getIntent().getStringExtra("bill_logo");

        String domain = sharedPrefManager.getDomain();
        if (imagePath != null && !imagePath.isEmpty()) {
            // The stored logo path is relative, so it is joined to the saved domain with an https
            // scheme and a slash; Glide shows the app logo while loading and if the load fails.
            String imageUrl = "https://" + domain + "/" + imagePath;
            Glide.with(ivProviderLogo.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.logo) // Optional placeholder
                    .error(R.drawable.logo)        // Optional error image
                    .into(ivProviderLogo);
        } else {
            // Set a default image if imagePath is null or empty
            ivProviderLogo.setImageResource(R.drawable.logo);
        }

        if (!TextUtils.isEmpty(providerName)) {
            tvProviderName.setText(providerName);
            materialToolbar.setTitle(providerName);
        }

        if (!TextUtils.isEmpty(billType)){
            tvBillType.setText(billType);

            // Only an ELECTRICITY_POSTPAID bill type, in any letter case, shows the month picker;
            // when billType is empty neither branch runs and the picker keeps its layout
            // visibility.
            if (billType.equalsIgnoreCase("ELECTRICITY_POSTPAID")){
                layBillingMonth.setVisibility(View.VISIBLE);
            }else {
                layBillingMonth.setVisibility(View.GONE);
            }
        }
    }

    private void setupBillingMonthDropdown() {
        Calendar calendar = Calendar.getInstance();

        List<String> months = new ArrayList<>();
        // Starting four months back and stepping twelve times gives the past four months, the
        // current one and the next seven; in May the list runs from January to December of that
        // year, and in February it starts at October of the previous year.
        calendar.add(Calendar.MONTH, -4);

        for (int i = 0; i < 12; i++) {
            int monthIndex = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            // Calendar.MONTH is zero-based like the getShortMonths array, so index 0 gives the
            // January abbreviation in the default locale.
            String monthYear = new DateFormatSymbols().getShortMonths()[monthIndex] + " " + year;
            months.add(monthYear);

            calendar.add(Calendar.MONTH, 1);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                months);

        dropBillingMonth.setAdapter(adapter);

        // With no key listener the field cannot be typed into, so the month can only come from the
        // dropdown; a threshold of 1 is the smallest the widget accepts.
        dropBillingMonth.setKeyListener(null);
        dropBillingMonth.setThreshold(1);
    }

    private void setupListeners(){
        btnSubmit.setOnClickListener(view -> {
            if (validateForm()){
                submitBillPayment();
            }
        });
    }

    /**
     * Checks fields in screen order and stops at the first failure, setting the error on that
     * field and focusing it; phone, reference and billing month are not checked here.
     */
    private boolean validateForm(){
        if (TextUtils.isEmpty(etReceiverAccNumber.getText())){
            etReceiverAccNumber.setError("Billing Account number required");
            etReceiverAccNumber.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(etAmount.getText())){
            etAmount.setError("Amount required");
            etAmount.requestFocus();
            return false;
        }

        // The text is trimmed before parsing: 50 passes, abc fails as invalid, 0 or -5 fails the
        // greater-than-zero rule, and 50 against a balance of 40 fails as insufficient.
        double amount;
        try {
            amount = Double.parseDouble(etAmount.getText().toString().trim());
        }catch (NumberFormatException e){
            etAmount.setError("Invalid amount");
            etAmount.requestFocus();
            return false;
        }

        if (amount <= 0){
            etAmount.setError("Amount must be greater than 0");
            etAmount.requestFocus();
            return false;
        }

        if (myBalance < amount){
            etAmount.setError("Insufficient balance");
            etAmount.requestFocus();
            return false;
        }

        // Only the PIN's length is checked, so any six characters pass.
        if (TextUtils.isEmpty(etPin.getText()) || etPin.getText().length() != 6){
            etPin.setError("Enter 6-digit PIN");
            etPin.requestFocus();
            return false;
        }

        return true;
    }

    private void submitBillPayment() {
        dialog.showProgressDialog("Processing...", false);

        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());
        // Provider name and bill type are read back from the header text views, which
        // loadIntentData filled from the intent extras.
        params.put("provider_name", tvProviderName.getText().toString().trim());
        params.put("bill_type", tvBillType.getText().toString().trim());
        params.put("account_number", etReceiverAccNumber.getText().toString().trim());
        params.put("amount", etAmount.getText().toString().trim());
        params.put("phone", etPhone.getText().toString().trim());
        params.put("reference", etReference.getText().toString().trim());
        params.put("pin", etPin.getText().toString().trim());

        // billing_month is included only when the picker is visible, which ties it to the bill
        // type check in loadIntentData; an unpicked month is sent as an empty string.
        if (layBillingMonth.getVisibility() == View.VISIBLE){
            params.put("billing_month", dropBillingMonth.getText().toString().trim());
        }

        apiManagerUser.contactToServer("insertBillPayRequest", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.optInt("status", 0);
                    String message = json.optString("message", "Unknown error");

                    // A status of 1 means success; any other status shows the server message, or
                    // Unknown error when the response has no message.
                    if (status == 1) {
                        dialog.showDialog("Bill Payment Success", message, null, "Okey", view -> {
                            Intent intent = new Intent(BillPaymentActivity.this, MainActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the
                            // task and drops the screens above it instead of stacking a new one,
                            // and finish closes this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }, null, null, null,null);
                    } else {
                        dialog.showDialog("Error", message, null, "Okey", view -> {}, null, null, null,null);
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is reported with a fixed message instead of
                    // the raw text.
                    dialog.showDialog("Error", "Invalid server response", null, "Okey", view -> {}, null, null, null,null);
                }
            }
            @Override
            public void onError(String errorMessage) {
                dialog.hideProgressDialog();
                dialog.showDialog("Error", errorMessage, null, "Okey", view -> {}, null, null, null,null);
            }
        });

    }
}
