/*
 * Collects a bank transfer request for the bank chosen on the previous screen, validates it
 * against a 1000 BDT minimum and the reseller's observed balance, and posts it through
 * ApiManagerUser under the action "insertBankPayRequest". The bank name and logo path come from
 * intent extras, and the logo URL is built from the domain stored in SharedPrefManager. A progress
 * dialog covers the request. A status of 1 shows a success dialog that returns to MainActivity;
 * any other result shows the server message or error.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.AppState;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity {

    private SharedPrefManager sharedPrefManager;
    private ApiManagerUser apiManagerUser;
    private PremiumDialog dialog;
    private ImageView bankLogo;
    private MaterialToolbar materialToolbar;
    private TextView tvBankName;
    private TextInputEditText etBranchName, etRoutingNumber, etReceiverAccName, etReceiverAccNumber, etAmount, etReference, etPin;
    private MaterialButton btnSubmit;
    /**
     * 0.0 until AppState first emits, so validation reports insufficient balance for any amount
     * that passes the 1000 minimum until then.
     */
    private double myBalance = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // initView must run first: loadIntentData writes to the views and reads sharedPrefManager,
        // and setupListeners needs btnSubmit.
        initView();
        loadIntentData();
        setupListeners();

        AppState.getResellerUserData().observe(this, data -> {
            myBalance = data.balance;
        });
    }

    private void initView() {
        sharedPrefManager = SharedPrefManager.getInstance(this);
        apiManagerUser = new ApiManagerUser(this);
        dialog = new PremiumDialog(this);

        materialToolbar = findViewById(R.id.materialToolbar);
        materialToolbar.setNavigationOnClickListener(view -> onBackPressed());
        bankLogo = findViewById(R.id.ivBankLogo);
        tvBankName = findViewById(R.id.tvBankName);
        etBranchName = findViewById(R.id.etBranchName);
        etRoutingNumber = findViewById(R.id.etRoutingNumber);
        etReceiverAccName = findViewById(R.id.etReceiverAccName);
        etReceiverAccNumber = findViewById(R.id.etReceiverAccNumber);
        etAmount = findViewById(R.id.etAmount);
        etReference = findViewById(R.id.etReference);
        etPin = findViewById(R.id.etPin);
        btnSubmit = findViewById(R.id.btnSubmit);

    }

    private void loadIntentData() {
        String bankName = getIntent().getStringExtra("bank_name");
        String bankLogoUrl = getIntent().getStringExtra("bank_logo");
        // The toolbar takes the name as given, while tvBankName keeps its layout text when the
        // name is null or empty; the request later sends tvBankName's text as the bank name.
        materialToolbar.setTitle(bankName);
        if (!TextUtils.isEmpty(bankName)) {
            tvBankName.setText(bankName);
        }

        String domain = sharedPrefManager.getDomain();
        if (bankLogoUrl != null && !bankLogoUrl.isEmpty()) {
            // The stored logo path is appended after the domain and a slash, so it is expected to
            // be relative.
            String imageUrl = "https://" + domain + "/" + bankLogoUrl;
            // The same logo drawable shows while loading and if loading fails.
            Glide.with(bankLogo.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(bankLogo);
        } else {
            bankLogo.setImageResource(R.drawable.logo);
        }
    }

    private void setupListeners() {
        btnSubmit.setOnClickListener(v -> {
            if (validateForm()) {
                submitPayment();
            }
        });
    }

    /**
     * The first failing field gets an error and focus and the method returns false. Routing number
     * and reference are never checked, so they may be sent empty.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(etBranchName.getText())) {
            etBranchName.setError("Branch name required");
            etBranchName.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(etReceiverAccName.getText())) {
            etReceiverAccName.setError("Receiver account name required");
            etReceiverAccName.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(etReceiverAccNumber.getText())) {
            etReceiverAccNumber.setError("Account number required");
            etReceiverAccNumber.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(etAmount.getText())) {
            etAmount.setError("Amount required");
            etAmount.requestFocus();
            return false;
        }

        String amountStr = etAmount.getText().toString().trim();

        double amount;
        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            etAmount.setError("Invalid amount");
            etAmount.requestFocus();
            return false;
        }

        // Checks run in order: non-positive, then below 1000, then above balance. With a balance
        // of 1200, "-5" gets the greater-than-0 message, "500" the minimum message, "1500"
        // insufficient balance, and "1100" passes.
        if (amount <= 0) {
            etAmount.setError("Amount must be greater than 0");
            etAmount.requestFocus();
            return false;
        }
        if (amount < 1000.00) {
            etAmount.setError("Minimum Amount 1000 BDT");
            etAmount.requestFocus();
            return false;
        }

        if (myBalance < amount) {
            etAmount.setError("Insufficient balance");
            etAmount.requestFocus();
            return false;
        }

        // The length is counted on the untrimmed text, so spaces count toward the six, while
        // submitPayment sends the trimmed PIN.
        if (TextUtils.isEmpty(etPin.getText()) || etPin.getText().length() != 6) {
            etPin.setError("Enter valid 6-digit PIN");
            etPin.requestFocus();
            return false;
        }

        return true;
    }

    private void submitPayment() {
        dialog.showProgressDialog("Processing...", false);

        // The amount is sent as the trimmed text rather than the parsed number, and the token from
        // SharedPrefManager goes with every request.
        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());
        params.put("bankName", tvBankName.getText().toString().trim());
        params.put("branchName", etBranchName.getText().toString().trim());
        params.put("routingNumber", etRoutingNumber.getText().toString().trim());
        params.put("receiverName", etReceiverAccName.getText().toString().trim());
        params.put("receiverAcc", etReceiverAccNumber.getText().toString().trim());
        params.put("amount", etAmount.getText().toString().trim());
        params.put("reference", etReference.getText().toString().trim());
        params.put("pin", etPin.getText().toString().trim());

        apiManagerUser.contactToServer("insertBankPayRequest", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-numeric status becomes 0 and is handled as a failure, and a
                    // missing message becomes "Unknown error".
                    int status = jsonObject.optInt("status", 0);
                    String message = jsonObject.optString("message", "Unknown error");

                    if (status == 1) {
                        dialog.showDialog("Bank Payment Success", message, null, "Okey", v -> {
                            Intent intent = new Intent(PaymentActivity.this, MainActivity.class);
                            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward
                            // and removes the activities above it; finish() also closes this
                            // screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }, null, null, null, null);

                    } else {
                        dialog.showDialog("Error", message, null, "Okey", v -> {}, null, null, null, null);
                    }
                } catch (JSONException e) {
                    // Reached when the response body cannot be parsed as a JSON object.
                    dialog.showDialog("Error", "Invalid server response", null, "Okey", v -> {}, null, null, null, null);
                }
            }

            @Override
            public void onError(String error) {
                // The progress dialog is closed before the error dialog opens, as in onSuccess.
                dialog.hideProgressDialog();
                dialog.showDialog("Error", error, null, "Okey", v -> {}, null, null, null, null);
            }
        });
    }
}
