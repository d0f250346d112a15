/*
 * Shows the signed-in reseller's profile and balance with the list of active payment methods, and
 * sends an add-money request naming the chosen method, amount, sender phone and transaction ID.
 * Data arrives through the MainViewModel LiveData. Each emission fills the profile card through
 * processResellerUser and rebuilds the method dropdown through processPaymentMethod. Picking a
 * method stores its id in selectedPaymentId and shows its account number, and sendRequest later
 * reads that id. The static accountLevel is set from the reseller record and blocks submission for
 * Admin accounts, both when data loads and on each submit tap.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.PaymentMethod;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMoneyReseller extends BaseActivity {

    private TextView paymentNumber, bankName, nameTextView, emailTextView, myBalance, labelName, myPhone;
    private TextInputEditText etPhone, etTxnID, etEnterAmount, etDescriptions;
    private MaterialToolbar materialToolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MainViewModel viewModel;
    private AutoCompleteTextView dropChoosePaymetMethod;
    private ImageView copyNumber;
    private MaterialButton btnSubmitActivation;
    private PremiumDialog dialog;
    private ApiManagerUser apiManagerUser;
    private SharedPrefManager sharedPrefManager;
    /**
     * Starts empty and changes only in updatePaymentUI. sendRequest sends whatever value it holds
     * at that moment.
     */
    private String selectedPaymentId = "";
    /**
     * Static, so it is shared by every instance of this activity and keeps the last level read in
     * the process. processResellerUser writes it, and the submit handler and showAlert compare it
     * to "Admin", ignoring case.
     */
    private static String accountLevel = "";
    /**
     * Maps each dropdown label to its method. Labels come from getDisplayText, so if two methods
     * share a label, both appear in the list but only the later one is kept here.
     */
    private HashMap<String, PaymentMethod> paymentMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_reseller);

        sharedPrefManager = SharedPrefManager.getInstance(this);
        dialog = new PremiumDialog(this);
        apiManagerUser = new ApiManagerUser(this);

        initViews();
        setupClickListener();

        AppDataManager.init(this);
        // The progress dialog stays up until the first LiveData emission, and the observer hides
        // it even when the bundle is null.
        dialog.showProgressDialog("Loading...", false);
        ViewModelProvider.Factory factory = new MainViewModelFactory(this);
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);

        // Each emission reruns updateUI, including those from later loadData calls on
        // pull-to-refresh. That rebuilds the dropdown and selects the first active method again.
        viewModel.getLiveData().observe(this, bundle -> {
            if (bundle != null) updateUI(bundle);
            dialog.hideProgressDialog();
        });
        viewModel.loadData();

        swipeRefresh(swipeRefreshLayout, viewModel);
    }

    private void initViews() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayoutAddMoney);
        materialToolbar = findViewById(R.id.materialToolbarAddMoney);
        materialToolbar.setNavigationOnClickListener(v -> onBackPressed());

        nameTextView = findViewById(R.id.nameTextView);
        emailTextView = findViewById(R.id.emailTextView);
        labelName = findViewById(R.id.labelName);
        myBalance = findViewById(R.id.myBalance);
        myPhone = findViewById(R.id.myPhone);

        etEnterAmount = findViewById(R.id.etAccountPrice);
        etPhone = findViewById(R.id.etPhone);
        etTxnID = findViewById(R.id.etTxnID);
        etDescriptions = findViewById(R.id.etDescriptions);

        btnSubmitActivation = findViewById(R.id.btnSubmitActivation);
        copyNumber = findViewById(R.id.copyNumber);
        dropChoosePaymetMethod = findViewById(R.id.dropChoosePaymetMethod);
        bankName = findViewById(R.id.bankName);
        paymentNumber = findViewById(R.id.paymentNumber);

        // The refresh spinner is cleared at once, not when data arrives. The null check covers a
        // gesture while viewModel is still unassigned, because initViews runs before the ViewModel
        // is created.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (viewModel != null) viewModel.loadData();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setupClickListener() {
        copyNumber.setOnClickListener(v -> {
            // Copies only when a method has filled the number label. An empty label does nothing,
            // not even the toast.
            String number = paymentNumber.getText().toString();
            if (!number.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Payment Number", number);
                if (clipboard != null) clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Number copied", Toast.LENGTH_SHORT).show();
            }
        });

        btnSubmitActivation.setOnClickListener(v -> {
            // Admin accounts get the same blocking dialog as showAlert and no request is sent. The
            // check uses the level from the most recent reseller record.
            if ("Admin".equalsIgnoreCase(accountLevel)) {
                dialog.showDialog("Add Money not Possible", "Your account is now Admin level. Admin Account add Money not possible using this section.\nPlease contact Super Admin.", getDrawable(R.drawable.logo), "Okey", v1 -> {
                }, null, null, null, null);
            } else {
                String method = dropChoosePaymetMethod.getText().toString().trim();
                String amount = etEnterAmount.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String txn = etTxnID.getText().toString().trim();
                String des = etDescriptions.getText().toString().trim();

                // Checks run in order and only the first failing field gets an error. For example,
                // amount "0" or "-5" fails isPositiveAmount, while "50.5" passes and is sent as
                // typed.
                if (method.isEmpty()) {
                    dropChoosePaymetMethod.setError("Select payment method");
                } else if (amount.isEmpty() || !isPositiveAmount(amount)) {
                    etEnterAmount.setError("Enter valid amount");
                } else if (phone.isEmpty()) {
                    etPhone.setError("Phone required");
                } else if (txn.isEmpty()) {
                    etTxnID.setError("Transaction ID required");
                } else {
                    // A blank description is sent as "-".
                    sendRequest(amount, phone, txn, des.isEmpty() ? "-" : des);
                }
            }
        });
    }

    // Non-numeric input counts as an invalid amount
    private boolean isPositiveAmount(String amount) {
        try {
            return Double.parseDouble(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void sendRequest(String amount, String phone, String txn, String des) {
        Map<String, String> data = new HashMap<>();
        // Email and token are read from SharedPrefManager on each send. payment_id is whatever
        // updatePaymentUI stored last.
        data.put("email", sharedPrefManager.getEmail_app());
        data.put("payment_id", selectedPaymentId);
        data.put("amount", amount);
        data.put("phone", phone);
        data.put("txn_id", txn);
        data.put("description", des);
        data.put("token", sharedPrefManager.getToken());

        dialog.showProgressDialog(getString(R.string.progress_please_wait), false);
        apiManagerUser.createUser("send_add_money_request", data, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    JSONObject res = new JSONObject(response);
                    // optInt gives 0 when status is missing or not numeric, so only an explicit 1
                    // counts as success. The success button goes back, while the failure dialog
                    // passes no action.
                    if (res.optInt("status") == 1) {
                        dialog.showDialog("Success", res.optString("message"), null, "Okey", v -> onBackPressed(), null, null, null, null);
                    } else {
                        dialog.showDialog("Failed", res.optString("message"), null, "OK", null, null, null, null, null);
                    }
                } catch (JSONException e) {
                    // Reached when the body is not a JSON object. The progress dialog has already
                    // been hidden above.
                    Toast.makeText(AddMoneyReseller.this, "Response error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                Toast.makeText(AddMoneyReseller.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the first reseller entry is used. Both steps share one try block, so if reading that
     * entry throws, payment methods are skipped for this bundle too and the error is dropped.
     */
    private void updateUI(AppDataManager.AppDataBundle bundle) {
        try {
            if (bundle.resellerUser != null && bundle.resellerUser.length() > 0)
                processResellerUser(bundle.resellerUser.getJSONObject(0));
            if (bundle.payment_methods != null && bundle.payment_methods.length() > 0)
                processPaymentMethod(bundle.payment_methods);
        } catch (Exception ignored) {
        }
    }

    private void processPaymentMethod(JSONArray paymentMethods) {
        List<String> list = new ArrayList<>();
        paymentMap.clear();
        try {
            for (int i = 0; i < paymentMethods.length(); i++) {
                JSONObject obj = paymentMethods.getJSONObject(i);
                // Only entries whose is_active string equals "1" are kept. A missing field reads
                // as "" and is skipped.
                if (!"1".equals(obj.optString("is_active"))) continue;
                PaymentMethod pm = new PaymentMethod();
                pm.id = obj.optString("id");
                pm.paymentName = obj.optString("payment_name");
                pm.paymentType = obj.optString("payment_type");
                pm.accountType = obj.optString("account_type");
                pm.accountName = obj.optString("account_name");
                pm.accountNumber = obj.optString("account_number");
                pm.instructions = obj.optString("instructions");
                String display = pm.getDisplayText();
                list.add(display);
                paymentMap.put(display, pm);
            }

            // With no active method, the return skips setting a new adapter and listeners, so any
            // from an earlier load remain.
            if (list.isEmpty()) {
                Toast.makeText(this, "No active payment method found", Toast.LENGTH_LONG).show();
                return;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
            dropChoosePaymetMethod.setAdapter(adapter);

            String first = list.get(0);
            // Passing false suppresses filtering, so the full list still shows. The first method
            // is preselected so its id and number are ready without a tap.
            dropChoosePaymetMethod.setText(first, false);
            PaymentMethod firstMethod = paymentMap.get(first);
            if (firstMethod != null) updatePaymentUI(firstMethod);

            // Opens the list when the tap is released. Returning false lets the view handle the
            // touch as usual.
            dropChoosePaymetMethod.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) dropChoosePaymetMethod.showDropDown();
                return false;
            });

            dropChoosePaymetMethod.setOnItemClickListener((parent, view, position, id) -> {
                // The tapped label is looked up in paymentMap to find the method behind it.
                String selected = parent.getItemAtPosition(position).toString();
                PaymentMethod pm = paymentMap.get(selected);
                if (pm != null) updatePaymentUI(pm);
            });

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Payment load failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void updatePaymentUI(PaymentMethod pm) {
        selectedPaymentId = pm.id;
        paymentNumber.setText(pm.accountNumber);
        bankName.setText(pm.getInfoText());
    }

    private void processResellerUser(JSONObject obj) {
        String name = obj.optString("name");
        String email = obj.optString("email");
        String phone = obj.optString("phone");
        String type = obj.optString("type");
        String balance = obj.optString("balance", "0");

        // The balance shows "0" when the field is absent.
        myBalance.setText("৳ " + balance);
        nameTextView.setText(name);
        emailTextView.setText(email);
        myPhone.setText(phone);
        labelName.setText(type);
        // Stored for the submit check. The alert below fires on every load that reports Admin,
        // including refreshes.
        accountLevel = type;
        showAlert();
    }

    private void showAlert() {
        if ("Admin".equalsIgnoreCase(accountLevel)) {
            dialog.showDialog("Add Money not Possible", "Your account is now Admin level. Admin Account add Money not possible using this section.\nPlease contact Super Admin.", getDrawable(R.drawable.logo), "Okey", v -> {
            }, null, null, null, null);
        }
    }
}
