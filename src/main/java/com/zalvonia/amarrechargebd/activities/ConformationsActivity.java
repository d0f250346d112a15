/*
 * Shows a read-only summary of a mobile-banking transfer passed in as intent extras and, when the
 * user confirms, posts it to the server. onCreate reads the extras into fields, calls
 * setOperatorUI to pick the title, number label and operatorIcon, then fills the views; the
 * confirm button hands the same fields to sendTransferRequest. The operatorIcon field is shared
 * state: setOperatorUI must set it before the image view and every result dialog use it. The
 * response arrives through an ApiCallback, which hides the progress dialog before showing a
 * success, failure, parse-error or network-error dialog.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConformationsActivity extends BaseActivity {

    private MaterialToolbar toolbar;

    private ImageView imageIconOperator;

    private TextView txtOperatorName, txtType, txtPhone, txtAmount, txtPurpose, txtNote, numberPref;
    private Drawable operatorIcon;
    /**
     * Filled once from intent extras in onCreate; admin_pin is forwarded as the "pin" request
     * parameter.
     */
    private String operatorName, transferType, phone, amount, purpose, admin_pin;
    /**
     * Missing int extras default to 0, and that 0 is sent to the server unchanged.
     */
    private int operatorID, typeID, serviceID;

    private PremiumDialog dialog;

    private ApiManagerUser apiManagerUser;
    private SharedPrefManager sharedPrefManager;

    private MaterialButton btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conformations);

        // Pads the root's bottom by the keyboard height while the keyboard is showing, so the
        // confirm button stays above it, and resets the padding to 0 when it closes; returning the
        // insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mobileBankingConformationActivity), (v, insets) -> {
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                v.setPadding(0, 0, 0, imeInsets.bottom);
            } else {
                v.setPadding(0, 0, 0, 0);
            }
            return insets;
        });


        // Initialize toolbar
        toolbar = findViewById(R.id.materialToolbarConformations);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        dialog = new PremiumDialog(this);

        apiManagerUser = new ApiManagerUser(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);

        // Initialize UI elements
        imageIconOperator = findViewById(R.id.imageIconOperator);
        txtOperatorName = findViewById(R.id.txtOperatorName);
        txtType = findViewById(R.id.txtType);
        txtPhone = findViewById(R.id.txtPhone);
        txtAmount = findViewById(R.id.txtAmount);
        txtPurpose = findViewById(R.id.txtPurpose);
        txtNote = findViewById(R.id.txtNote);

        numberPref = findViewById(R.id.numberPref);

        btnConfirm = findViewById(R.id.btnConfirm);

        // Get intent extras
        Intent intent = getIntent();
        operatorName = intent.getStringExtra("operatorName");
        operatorID = intent.getIntExtra("operatorID", 0);
        typeID = intent.getIntExtra("typeID", 0);
        serviceID = intent.getIntExtra("serviceID", 0);
        transferType = intent.getStringExtra("typeName");
        phone = intent.getStringExtra("phone");
        amount = intent.getStringExtra("amount");
        purpose = intent.getStringExtra("purpose");
        admin_pin = intent.getStringExtra("admin_pin");

        // Set UI based on operator
        setOperatorUI(operatorName);
        imageIconOperator.setImageDrawable(operatorIcon);

        // Set transaction details
        txtType.setText(transferType);
        txtPhone.setText(phone);
        // The amount extra must be a parseable number string; parseDouble throws on null or on
        // text such as "12a", which ends onCreate. Only the display is formatted, and the raw
        // string is what gets sent.
        txtAmount.setText(DateTimeHelper.formatAmount(Double.parseDouble(amount)));
        txtPurpose.setText(purpose);

        btnConfirm.setOnClickListener(v -> {
            sendTransferRequest(phone, amount, typeID, operatorID, serviceID, transferType, operatorName, admin_pin);
        });
    }

    /**
     * Builds a flat string map of the transfer, converts the ints with String.valueOf, adds the
     * stored login token, and sends it under the "send_mobile_banking_transfer_user" action. Both
     * callback paths hide the progress dialog first, so it never stays over the result dialog.
     */
    private void sendTransferRequest(String phone, String amount, int transferTypeId, int operatorId,
                                     int serviceId, String transferTypeName, String operatorName, String adminPin) {

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("amount", amount);
        params.put("transferTypeName", transferTypeName);
        params.put("operatorName", operatorName);

        params.put("typeID", String.valueOf(transferTypeId));
        params.put("operatorID", String.valueOf(operatorId));
        params.put("serviceID", String.valueOf(serviceId));
        params.put("role", "User");
        params.put("pin", adminPin);
        params.put("token", sharedPrefManager.getToken());

        dialog.showProgressDialog("Please wait",false);
        apiManagerUser.contactToServer("send_mobile_banking_transfer_user", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // A missing or non-numeric status reads as 0, so only an explicit status of 1
                    // counts as success. Any other value shows the failure dialog with the
                    // server's message.
                    int status = jsonResponse.optInt("status", 0);
                    String message = jsonResponse.optString("message", "No response message");

                    if (status == 1) {
                        dialog.showDialog(operatorName + " Transfer Successful", message, operatorIcon, getString(R.string.ok), view -> {
                            Intent intent = new Intent(ConformationsActivity.this, MainActivity.class);
                            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the
                            // front and removes the activities above it, so the form screens do
                            // not stay on the back stack; finish() also closes this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }, null, null,null,null);
                    } else {
                        dialog.showDialog(operatorName + " Transfer Failed", message, operatorIcon, getString(R.string.ok), null, null, null,null,null);
                    }
                } catch (Exception e) {
                    String errMsg = e.getMessage() != null ? operatorName + " "+ e.getMessage() : "Unknown error";
                    dialog.showDialog(operatorName + " Exception Error", errMsg, operatorIcon, getString(R.string.ok), null, null, null,null,null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                dialog.hideProgressDialog();
                // Substitutes a fixed text so the dialog never shows an empty or "null" body.
                if (errorMessage == null) {
                    errorMessage = "Network error occurred";
                }
                dialog.showDialog(operatorName + " Network Error", errorMessage, operatorIcon, getString(R.string.ok), null, null, null ,null,null);
            }
        });
    }

    /**
     * Maps the four recognised operator names to their title, number label and drawable. Any other
     * name is shown as-is in both labels, with the app logo as the icon. Matching is exact and
     * case-sensitive, so a recognised name in different letter case falls to the default branch.
     */
    private void setOperatorUI(String operator) {

        switch (operator) {
            case "bKash":
                txtOperatorName.setText("bKash Transfer Conformation");
                numberPref.setText("bKash Number");
                operatorIcon = ContextCompat.getDrawable(this, R.drawable.bkash);
                break;
            case "Nagad":
                txtOperatorName.setText("Nagad Transfer Conformation");
                numberPref.setText("Nagad Number");
                operatorIcon = ContextCompat.getDrawable(this, R.drawable.nagad);
                break;
            case "Rocket":
                txtOperatorName.setText("Rocket Transfer Conformation");
                numberPref.setText("Rocket Number");
                operatorIcon = ContextCompat.getDrawable(this, R.drawable.rocket);
                break;
            case "Upay":
                txtOperatorName.setText("Upay Transfer Conformation");
                numberPref.setText("Upay Number");
                operatorIcon = ContextCompat.getDrawable(this, R.drawable.upay);
                break;
            default:
                txtOperatorName.setText(operator);
                numberPref.setText(operator);
                operatorIcon = ContextCompat.getDrawable(this, R.drawable.logo);
                break;
        }
    }
}
