/*
 * Collects a mobile-wallet transfer request (transfer type, account number, amount, purpose and a
 * six-character PIN) and passes it to ConformationsActivity as intent extras without contacting a
 * server. The launching screen supplies operator name, operator ID and service ID as extras, and
 * the operator name picks the icon and screen texts. The reseller balance observed from AppState
 * feeds the amount watcher, which keeps isAmountValid up to date. The PIN watcher enables the
 * button, and the click handler rechecks the fields in a fixed order before starting the next
 * screen.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.AppState;

public class OpenMobileBanking extends BaseActivity {

    private MaterialToolbar toolbar;
    private ImageView imageIconOperator;
    private  Drawable operatorIcon;
    private AutoCompleteTextView dropType, dropPurpose;
    private TextInputEditText etPhone, etAmount, etPin;
    private MaterialButton btnProceed;
    private TextView tvBalanceWarning, promotionTitle, promotionalDesc;
    /**
     * Static, so these values are shared by every instance of this activity and replaced on each
     * initview call.
     */
    private static String operatorName;
    private static int operatorID;
    private static int serviceID;

    /**
     * Updated by the AppState observer and 0.0 until its first emission, so until then every
     * amount of at least MIN_AMOUNT is reported as insufficient.
     */
    private double MY_BALANCE = 0.0;
    /**
     * Written only by the amount watcher; the click handler reads this flag instead of parsing the
     * text again, so it holds the verdict from the last edit of etAmount.
     */
    private boolean isAmountValid = false;
    /**
     * Set only when the user picks a row in dropType, and "" and 0 until then; these, not
     * dropType's text, are what go into the extras.
     */
    private String selectedTransferName = "";
    private int selectedTransferID = 0;

    /**
     * Lower bound in BDT for the amount watcher; an amount equal to it passes.
     */
    private final double MIN_AMOUNT = 100.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_mobile_banking);
        // Pads the root view's bottom by the keyboard height while the IME is shown so the form
        // stays above it, and resets all padding to zero when it hides. Returning the insets
        // unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mobileBankingActivity), (v, insets) -> {
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                v.setPadding(0,0,0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
            } else {
                v.setPadding(0,0,0,0);
            }
            return insets;
        });


        // Bound to this activity's lifecycle; it only stores the balance and does not rerun the
        // amount check, so a new balance takes effect on the next edit of etAmount.
        AppState.getResellerUserData().observe(this, data -> {
            MY_BALANCE = data.balance;
        });

        initview();
    }

    private void initview() {
        toolbar = findViewById(R.id.materialToolbarBkash);
        imageIconOperator = findViewById(R.id.imageIconOperator);
        dropType = findViewById(R.id.dropType);
        dropPurpose = findViewById(R.id.dropPurpose);
        etPhone = findViewById(R.id.etPhone);
        etAmount = findViewById(R.id.etAmount);
        etPin = findViewById(R.id.etPin);
        btnProceed = findViewById(R.id.btnProceed);
        tvBalanceWarning = findViewById(R.id.tvBalanceWarning);
        promotionTitle = findViewById(R.id.promotionTitle);
        promotionalDesc = findViewById(R.id.promotionalDesc);

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // getStringExtra gives null when the extra is absent; the two IDs fall back to 0.
        operatorName = getIntent().getStringExtra("operatorName");
        operatorID = getIntent().getIntExtra("operatorID", 0);
        serviceID = getIntent().getIntExtra("serviceID", 0);

        // Caps input at 11 characters, the length the click handler's pattern requires.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // The button starts disabled and grey; only the PIN watcher enables it.
        btnProceed.setEnabled(false);
        btnProceed.setBackgroundTintList(getResources().getColorStateList(R.color.grayDark));
        // Must run before the last line of this method, because it assigns the operatorIcon shown
        // there.
        setDynamicOperatorUI();
        setupTransferType();
        setupPurpose();
        setupAmountWatcher();
        setupButton();
        imageIconOperator.setImageDrawable(operatorIcon);
    }

    private void setDynamicOperatorUI() {
        // Matches exact, case-sensitive names; any other name leaves the layout's own texts and
        // leaves operatorIcon null, so no icon is displayed.
        switch (operatorName){
            case "bKash" -> {
                operatorIcon = ContextCompat.getDrawable(this, R.drawable.bkash);
                toolbar.setTitle("bKash Money Transfer");
                etPhone.setHint("Enter bKash Account Number");
                etAmount.setHint("Enter Transfer Amount");
                btnProceed.setText("Proceed bKash Transfer");
                promotionTitle.setText("Fast & Secure bKash Transactions");
                promotionalDesc.setText("Send Money, Cash Out, and Cash In instantly to any Personal, Agent, or Merchant bKash account with secure processing and competitive rates.");
            }
            case "Nagad" -> {
                operatorIcon = ContextCompat.getDrawable(this, R.drawable.nagad);
                toolbar.setTitle("Nagad Money Transfer");
                etPhone.setHint("Enter Nagad Account Number");
                etAmount.setHint("Enter Transfer Amount");
                btnProceed.setText("Proceed Nagad Transfer");
                promotionTitle.setText("Reliable Nagad Transfer Service");
                promotionalDesc.setText("Enjoy seamless Send Money, Cash Out, and Cash In services to any Personal, Agent, or Merchant Nagad account anytime.");
            }
            case "Rocket" -> {
                operatorIcon = ContextCompat.getDrawable(this, R.drawable.rocket);
                toolbar.setTitle("Rocket Money Transfer");
                etPhone.setHint("Enter Rocket Account Number");
                etAmount.setHint("Enter Transfer Amount");
                btnProceed.setText("Proceed Rocket Transfer");
                promotionTitle.setText("Instant Rocket Financial Service");
                promotionalDesc.setText("Transfer money securely to any Personal, Agent, or Merchant Rocket account with fast confirmation and low service charges.");
            }
            case "Upay" -> {
                operatorIcon = ContextCompat.getDrawable(this, R.drawable.upay);
                btnProceed.setText("Proceed Upay Transfer");
                toolbar.setTitle("Upay Money Transfer");
                etPhone.setHint("Enter Upay Account Number");
                etAmount.setHint("Enter Transfer Amount");
                promotionTitle.setText("Smart & Secure Upay Transfers");
                promotionalDesc.setText("Complete Send Money, Cash Out, and Cash In transactions instantly to any Personal, Agent, or Merchant Upay account with ease.");
            }
        }
    }

    private void setupTransferType() {
        // Parallel arrays indexed by the clicked position, e.g. picking "Cash Out" at position 1
        // stores the name "Cash Out" and ID 2.
        String[] types = {"Send Money", "Cash Out", "Cash In"};
        int[] typeID = {1, 2, 3};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, types);
        dropType.setAdapter(adapter);

        dropType.setOnItemClickListener((parent, view, position, id) -> {
            selectedTransferName = types[position];
            selectedTransferID = typeID[position];
        });
    }

    private void setupPurpose() {
        // No ID is kept for a purpose; the click handler sends dropPurpose's text as is.
        String[] purposes = {
                "Personal Transfer",
                "Family Support",
                "Business Payment",
                "Bill Payment",
                "Mobile Recharge",
                "Shopping / E-commerce",
                "Salary / Income",
                "Freelance Payment",
                "Education Fee",
                "Loan Repayment",
                "Medical Expense",
                "Investment",
                "Charity / Donation",
                "Travel Expense",
                "Others"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.dropdown_item, purposes);
        dropPurpose.setAdapter(adapter);
    }

    private void setupAmountWatcher() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Examples with a balance of 200: "50" shows the minimum warning, "250" shows
                // insufficient balance, "150" hides the warning and marks the amount valid, and
                // "." fails to parse and shows "Invalid amount".
                String amountStr = s.toString().trim();
                if (amountStr.isEmpty()) {
                    tvBalanceWarning.setVisibility(View.GONE);
                    isAmountValid = false;
                    return;
                }
                try {
                    double amount = Double.parseDouble(amountStr);
                    // The minimum is checked before the balance, so with a zero balance "50" still
                    // shows the minimum message.
                    if (amount < MIN_AMOUNT) {
                        tvBalanceWarning.setVisibility(View.VISIBLE);
                        // The double is concatenated directly, so the text reads "Minimum amount
                        // is 100.0 BDT".
                        tvBalanceWarning.setText("Minimum amount is "+ MIN_AMOUNT+" BDT");
                        tvBalanceWarning.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                        isAmountValid = false;
                    } else if (amount > MY_BALANCE) {
                        tvBalanceWarning.setVisibility(View.VISIBLE);
                        tvBalanceWarning.setText("Insufficient balance! Available: " + MY_BALANCE + " BDT");
                        tvBalanceWarning.setTextColor(getResources().getColor(R.color.status_unverified));
                        isAmountValid = false;
                    } else {
                        tvBalanceWarning.setVisibility(View.GONE);
                        isAmountValid = true;
                    }
                } catch (NumberFormatException e) {
                    tvBalanceWarning.setVisibility(View.VISIBLE);
                    tvBalanceWarning.setText("Invalid amount");
                    tvBalanceWarning.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                    isAmountValid = false;
                }
            }
        });
    }

    private void setupButton() {
        etPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString().trim();

                // The button enables only when the trimmed PIN has exactly six characters, e.g.
                // five or seven disable it again. No other field is checked here.
                if (txt.length() == 6) {
                    btnProceed.setEnabled(true);
                    btnProceed.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
                } else {
                    btnProceed.setEnabled(false);
                    btnProceed.setBackgroundTintList(getResources().getColorStateList(R.color.grayDark));
                }
            }
        });

        btnProceed.setOnClickListener(v -> {
            String type = dropType.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String amount = etAmount.getText().toString().trim();
            String purpose = dropPurpose.getText().toString().trim();
            String pin = etPin.getText().toString().trim();

            // Each check stops at the first failing field and shows its error there, in the order
            // type, phone, amount, purpose, PIN.
            if (type.isEmpty()) {
                dropType.setError("Select transfer type");
                return;
            }
            // matches() must cover the whole string: "01" followed by nine digits, so 01712345678
            // passes while a ten-digit number or one containing a space fails.
            if (!phone.matches("01[0-9]{9}")) {
                etPhone.setError("Enter valid 11-digit number");
                return;
            }
            if (!isAmountValid) {
                etAmount.setError("Check amount");
                return;
            }
            if (purpose.isEmpty()) {
                dropPurpose.setError("Select purpose");
                return;
            }
            // Only emptiness is tested here; the button is enabled only at six characters.
            if (pin.isEmpty()) {
                etPin.setError("Enter valid 6-digit PIN");
                return;
            }

            // The amount goes as the trimmed text, not a parsed number. The type name and ID come
            // from the last dropdown selection, and the PIN travels under the key "admin_pin".
            Intent intent = new Intent(OpenMobileBanking.this, ConformationsActivity.class);
            intent.putExtra("typeName", selectedTransferName);
            intent.putExtra("typeID", selectedTransferID);
            intent.putExtra("phone", phone);
            intent.putExtra("amount", amount);
            intent.putExtra("purpose", purpose);
            intent.putExtra("serviceID", serviceID);
            intent.putExtra("operatorID", operatorID);
            intent.putExtra("operatorName", operatorName);
            intent.putExtra("admin_pin", pin);

            startActivity(intent);
        });
    }
}
