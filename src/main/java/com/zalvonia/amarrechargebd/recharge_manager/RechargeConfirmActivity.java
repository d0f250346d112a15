/*
 * Shows the chosen operator, contact and number, takes a recharge amount and sends the request to
 * the server. The data arrives as intent extras read in getIntentData, which replaces missing
 * values with defaults before the UI is filled. Continue validates the amount, and the
 * RechargeBottomSheet then asks for confirmation. Its completion callback calls handleRecharge,
 * which posts the request and shows a result dialog. isProcessing stops further continues and
 * requests once a request has started.
 */
package com.zalvonia.amarrechargebd.recharge_manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.zalvonia.amarrechargebd.activities.MainActivity;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.RechargeBottomSheet;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RechargeConfirmActivity extends BaseActivity {

    /**
     * Both bounds are inclusive.
     */
    private static final int MIN_AMOUNT = 20;
    /**
     * Both bounds are checked in handleContinue: 20 and 1999 pass, while 19 and 2000 are rejected.
     */
    private static final int MAX_AMOUNT = 1999;
    private MaterialToolbar materialToolbar;
    private ImageView imgOperator;
    private TextView tvUserName, tvPhone, txtCircleName;
    private RadioButton rbPrepaid, rbPostpaid;
    private MaterialCardView btnContinueRecharge, card50Suggest, card100Suggest, card150Suggest, card250Suggest;
    private TextInputEditText etRechargeAmount;
    private TextInputLayout layEnterAmount;
    /**
     * selectedType is refreshed from the radio buttons in handleContinue, so the click listeners
     * only keep it current in between.
     */
    private String userName = "", phone = "", selectedType = "Prepaid";   // Prepaid by Default
    private String operator = "";
    private ApiManagerUser apiManagerUser;
    private SharedPrefManager sharedPrefManager;
    private PremiumDialog dialog;
    /**
     * Set when a request is sent. Both handleContinue and handleRecharge return early while it is
     * true.
     */
    private boolean isProcessing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_confirm);
        // While the keyboard is visible, the root is padded by its height so the amount field and
        // the Continue button stay above it. The padding is removed again when the keyboard hides.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainRechargeConformation), (v, insets) -> {
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                v.setPadding(0, 0, 0, imeInsets.bottom);
            } else {
                v.setPadding(0, 0, 0, 0);
            }
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        apiManagerUser = new ApiManagerUser(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);
        dialog = new PremiumDialog(this);

        // getIntentData must run before setUpRechargeUi, because the operator switch and the
        // initial letter both rely on the non-null values it guarantees.
        initView();
        getIntentData();   // get operator, name, phone
        setUpRechargeUi();

        setupRealtimeValidation();

        // Prepaid by default
        rbPrepaid.setChecked(true);
    }

    private void initView() {
        materialToolbar = findViewById(R.id.materialToolbar);
        imgOperator = findViewById(R.id.imgOperator);
        tvUserName = findViewById(R.id.tvUserName);
        tvPhone = findViewById(R.id.tvPhone);
        txtCircleName = findViewById(R.id.txtCircleName);
        rbPrepaid = findViewById(R.id.rbPrepaid);
        rbPostpaid = findViewById(R.id.rbPostpaid);
        btnContinueRecharge = findViewById(R.id.btnContinueRecharge);

        // Quick Suggest Card
        card50Suggest = findViewById(R.id.card50Suggest);
        card100Suggest = findViewById(R.id.card100Suggest);
        card150Suggest = findViewById(R.id.card150Suggest);
        card250Suggest = findViewById(R.id.card250Suggest);

        // Enter Amount
        etRechargeAmount = findViewById(R.id.etRechargeAmount);
        layEnterAmount = findViewById(R.id.layEnterAmount);

        materialToolbar.setNavigationOnClickListener(v -> finish()); // automatic get back from this page

        // radio button select
        rbPrepaid.setOnClickListener(v -> {
            selectedType = "Prepaid";
        });
        rbPostpaid.setOnClickListener(v -> {
            selectedType = "Postpaid";
        });

        // quick suggest 50
        card50Suggest.setOnClickListener(v -> {
            // setText fires the amount TextWatcher, so picking a suggestion also clears any amount
            // error.
            etRechargeAmount.setText("50");
            // Puts the cursor after the inserted digits.
            etRechargeAmount.setSelection(etRechargeAmount.getText().length());
        });

        // quick suggest 100
        card100Suggest.setOnClickListener(v -> {
            etRechargeAmount.setText("100");
            etRechargeAmount.setSelection(etRechargeAmount.getText().length());
        });

        // quick suggest 150
        card150Suggest.setOnClickListener(v -> {
            etRechargeAmount.setText("150");
            etRechargeAmount.setSelection(etRechargeAmount.getText().length());
        });

        // quick suggest 250
        card250Suggest.setOnClickListener(v -> {
            etRechargeAmount.setText("250");
            etRechargeAmount.setSelection(etRechargeAmount.getText().length());
        });

        // continue button
        btnContinueRecharge.setOnClickListener(v -> handleContinue());
    }

    // clears field errors while typing
    private void setupRealtimeValidation() {
        // recharge amount
        textFieldValidationWatcher(etRechargeAmount, layEnterAmount);
    }

    /**
     * Clears the layout's error as soon as the field has text. Emptying the field does not bring
     * the error back; only handleContinue sets it.
     */
    private void textFieldValidationWatcher(TextInputEditText field, TextInputLayout layout) {
        field.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) clearError(layout);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void handleContinue() {
        // Once a request has started, further taps on Continue do nothing.
        if (isProcessing) return;   // Prevent instant multiple
        String amount = etRechargeAmount.getText().toString();

        // amount empty or not
        if (amount.isEmpty()) {
            showError(layEnterAmount, "Enter Recharge Amount");
            return;
        }

        // Recharge amount must be a number
        int amt;
        try {
            // parseInt accepts only an optional sign followed by digits. "50.5" or a value beyond
            // int range, such as "99999999999", ends in the catch. "020" parses to 20 and passes,
            // but the original string is what gets sent.
            amt = Integer.parseInt(amount);
        } catch (Exception e) {
            showError(layEnterAmount, "Invalid Recharge Amount");
            return;
        }

        // amount minimum
        if (amt < MIN_AMOUNT) {
            showError(layEnterAmount, "Enter Minimum Recharge Amount " + MIN_AMOUNT + " BDT");
            return;
        }

        // amount maximum
        if (amt > MAX_AMOUNT) {
            showError(layEnterAmount, "Maximum Recharge Amount limit is " + MAX_AMOUNT + " BDT");
            return;
        }

        // radio state may be restored without its click listener firing
        selectedType = rbPostpaid.isChecked() ? "Postpaid" : "Prepaid";

        // if ever radio is null
        if (selectedType == null) {
            selectedType = "Prepaid";
        }

        // Final Data Ready
        showBottomSheet(phone, amount, selectedType, operator);
    }

    // Red Error message if any fields are empty or not valid
    private void showError(TextInputLayout layout, String msg) {
        // Error mode is enabled before the message is set. The null icon leaves only the text and
        // the outline colour as the error cue.
        layout.setErrorEnabled(true);
        layout.setError(msg);
        layout.setErrorIconDrawable(null);
        // red error outline
        layout.setBoxStrokeErrorColor(ContextCompat.getColorStateList(this, R.color.status_unverified));
    }

    // Clears the error state of a field
    private void clearError(TextInputLayout layout) {
        // Undoes showError, and the stroke error colour is set back to the primary colour.
        layout.setError(null);
        layout.setErrorEnabled(false);
        // Return outline color to default after error cleared
        layout.setBoxStrokeErrorColor(ContextCompat.getColorStateList(this, R.color.colorPrimary));
    }

    private void showBottomSheet(String phone, String rechargeAmount, String rechType, String operator) {
        // The sheet's second line joins operator and type, for example "Robi -[ Prepaid ]", and
        // the amount is shown as "50 BDT".
        RechargeBottomSheet sheet = new RechargeBottomSheet(
                this, phone != null ? phone : "Mobile Number",
                operator + " -[ " + rechType + " ]",
                rechargeAmount + " BDT",
                null,
                null,
                null,
                "Recharge Confirmation"  // heading
        );

        // Confirming in the sheet makes the API call. Cancelling only dismisses the sheet and
        // leaves isProcessing false, so Continue can be pressed again.
        sheet.setOnTransferListener(new RechargeBottomSheet.OnTransferListener() {
            @Override
            public void onTransferCompleted() {
                // Recharge Api calling this method
                handleRecharge(phone, rechargeAmount, rechType, operator);
            }

            @Override
            public void onCancelled() {
                sheet.dismiss();
            }
        });

        sheet.show();
    }

    private void getIntentData() {
        // operator name, user name, phone number
        if (getIntent() != null) {
            // These keys match the extras that MobileRechargeActivity.openRecharge puts in the
            // intent.
            operator = getIntent().getStringExtra("operator");  // GP / Robi / etc
            userName = getIntent().getStringExtra("user_name");
            phone = getIntent().getStringExtra("phone");
        }

        // Default values if null
        if (operator == null || operator.isEmpty()) operator = "";
        // A blank or missing name becomes "Unknown", which keeps setCircleText's substring(0, 1)
        // from failing on an empty string.
        if (userName == null || userName.trim().isEmpty()) userName = "Unknown";
        // A missing phone shows as "No Number" on screen and is also the value passed on to the
        // sheet and the request.
        if (phone == null || phone.trim().isEmpty()) phone = "No Number";
    }

    private void setUpRechargeUi() {
        setOperatorImage();
        tvUserName.setText(userName);
        tvPhone.setText(phone);
        setCircleText();
    }

    private void setOperatorImage() {
        // A switch on a String throws on null, which getIntentData rules out. An empty or
        // unrecognised operator shows the app logo.
        switch (operator) {
            case "Grameenphone":
                imgOperator.setImageResource(R.drawable.gp);
                break;
            case "Robi":
                imgOperator.setImageResource(R.drawable.robi);
                break;
            case "Banglalink":
                imgOperator.setImageResource(R.drawable.bl);
                break;
            case "Teletalk":
                imgOperator.setImageResource(R.drawable.teletalk);
                break;
            case "Skitto":
                imgOperator.setImageResource(R.drawable.skitto);
                break;
            case "Airtel":
                imgOperator.setImageResource(R.drawable.airtel);
                break;
            default:
                imgOperator.setImageResource(R.drawable.logo);
                break;
        }
    }

    private void setCircleText() {
        // Takes the first non-space character and upper-cases it, so the default "Unknown" shows
        // "U".
        String letter = userName.trim().substring(0, 1).toUpperCase();
        txtCircleName.setText(letter);
    }

    private void handleRecharge(String phone, String rechargeAmount, String rechargeType, String operator) {
        if (isProcessing) return;
        isProcessing = true;
        // Request fields: the amount is the typed string unchanged, the role is fixed to "User",
        // and the token stored in SharedPrefManager is attached.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("amount", rechargeAmount);
        map.put("rechargeType", rechargeType);
        map.put("operator", operator);
        map.put("role", "User");
        map.put("token", sharedPrefManager.getToken());

        // progress dialog
        dialog.showProgressDialog("Please wait", false);

        // Both callbacks hide the progress dialog first and then show a result dialog whose single
        // button leaves this screen.
        apiManagerUser.contactToServer("send_recharge_request_user", map, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();

                try {
                    JSONObject json = new JSONObject(response);
                    // A missing or non-numeric status reads as 0 and is reported as a failure,
                    // together with whatever message the server sent.
                    int status = json.optInt("status", 0);
                    String message = json.optString("message");

                    if (status == 1) {
                        // Success
                        dialog.showDialog(
                                "Recharge Successful",
                                message,
                                getDrawable(R.drawable.logo),
                                "Okey",
                                v -> {
                                    // back to home
                                    Intent intent = new Intent(RechargeConfirmActivity.this, MainActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP brings back an existing
                                    // MainActivity and removes the screens above it from the back
                                    // stack, and finish also closes this one.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();
                                },
                                null, null, null, null
                        );

                    } else {
                        // Failed
                        dialog.showDialog(
                                "Recharge Failed",
                                message,
                                getDrawable(R.drawable.logo),
                                "Okey",
                                v -> {
                                    // Closing returns to the number entry screen, whose onResume
                                    // clears its flags so an operator can be chosen again.
                                    finish();
                                },
                                null, null, null, null
                        );
                    }

                } catch (Exception e) {
                    // Reached when the response is not a JSON object. The exception text is
                    // appended to the message.
                    dialog.showDialog(
                            "Recharge Exception Error",
                            "Response Parsing Failed\n" + e.getMessage(),
                            getDrawable(R.drawable.logo),
                            "Okey",
                            v -> {
                                finish();
                            },
                            null, null, null, null
                    );
                }
            }

            @Override
            public void onError(String errorMessage) {
                dialog.hideProgressDialog();

                // The error text from the callback is shown as delivered, and the button closes
                // this screen.
                dialog.showDialog(
                        "Recharge API Failed",
                        errorMessage,
                        getDrawable(R.drawable.logo),
                        "Okey",
                        v -> {
                            finish();
                        },
                        null, null, null, null
                );
            }
        });
    }
}
