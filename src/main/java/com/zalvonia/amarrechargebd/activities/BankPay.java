/*
 * Lists banks fetched from the server and lets the user search them by text; tapping a bank opens
 * PaymentActivity with that bank's name and logo. loadBankDetails runs on creation and on each
 * pull-to-refresh. Each run refills allBankDetailList, passes it to the adapter and applies the
 * current search text again, so a refresh keeps the user's filter. Both the search box and the
 * loader end by switching between the list and the empty message, based on the adapter's item
 * count.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.BankDetailAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.BankDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankPay extends BaseActivity {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewBankPAY;
    private TextView noBankDetails;
    private EditText searchBank;

    private BankDetailAdapter adapter;
    /**
     * Unfiltered result of the latest load; it is cleared as soon as a response parses and then
     * refilled.
     */
    private final ArrayList<BankDetailModel> allBankDetailList = new ArrayList<>();
    private SharedPrefManager sharedPrefManager;
    private ApiManagerUser apiManagerUser;
    private PremiumDialog dialog;
    private MaterialToolbar materialToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_pay);

        initView();
        loadBankDetails();  // Load API data
    }

    private void initView()
    {
        // Helpers are created before the views because loadBankDetails, called right after
        // initView, needs the token and the dialog.
        sharedPrefManager = SharedPrefManager.getInstance(this);
        apiManagerUser = new ApiManagerUser(this);
        dialog = new PremiumDialog(this);

        // Initialize Views
        materialToolbar = findViewById(R.id.materialToolbar);
        recyclerViewBankPAY = findViewById(R.id.recyclerViewBankPAY);
        noBankDetails = findViewById(R.id.noBankDetails);
        searchBank = findViewById(R.id.searchBank);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        // Setup RecyclerView
        recyclerViewBankPAY.setLayoutManager(new LinearLayoutManager(this));

        // Starts with an empty list so the RecyclerView has an adapter before data arrives; a tap
        // forwards the bank's name and logo as extras.
        adapter = new BankDetailAdapter(this, new ArrayList<>(), model -> {
            String bankName = model.getBankName();
            String bankLogo = model.getBank_logo();

            Intent intent = new Intent(BankPay.this, PaymentActivity.class);
            intent.putExtra("bank_name", bankName);
            intent.putExtra("bank_logo", bankLogo);
            startActivity(intent);
        });
        recyclerViewBankPAY.setAdapter(adapter);

        // Toolbar Back Button
        materialToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Swipe Refresh
        swipeRefreshLayout.setOnRefreshListener(this::loadBankDetails);

        // Search Text Watcher
        searchBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters and then checks the visible count, so a search with no
                // matches shows the empty message.
                adapter.filter(s.toString());
                toggleEmptyView(adapter.getItemCount() == 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows exactly one of the list and the no-details message.
     */
    private void toggleEmptyView(boolean isEmpty) {
        recyclerViewBankPAY.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        noBankDetails.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void loadBankDetails() {
        dialog.showProgressDialog("Loading...", false);
        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());

        apiManagerUser.contactToServer("getBankDetails", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                // Stops the pull-to-refresh spinner as well as the dialog, since a load can start
                // either way.
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status",0);
                    JSONArray dataArray = jsonObject.optJSONArray("data");

                    // Cleared before the status check, so a response without status 1 or without
                    // data empties the list and ends with the empty message.
                    allBankDetailList.clear();

                    if (status == 1 && dataArray != null) {

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject obj = dataArray.getJSONObject(i);

                            // All fields are read as text, and a missing field becomes the empty
                            // text that org.json returns by default.
                            BankDetailModel customer = new BankDetailModel(
                                    obj.optString("id"),
                                    obj.optString("bank_name"),
                                    obj.optString("bank_logo"),
                                    obj.optString("status"),
                                    obj.optString("created_at"),
                                    obj.optString("updated_at")
                            );

                            allBankDetailList.add(customer);
                        }
                    }

                    // The loaded list reaches the adapter before filtering, so the filter works on
                    // the new data.
                    adapter.setData(allBankDetailList);
                    // The current search text is applied again to the new data.
                    adapter.filter(searchBank.getText().toString());
                    toggleEmptyView(adapter.getItemCount() == 0);

                } catch (Exception e) {
                    // A parse failure is only logged; it happens before setData, so the adapter
                    // keeps showing its previous data until the next load.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // On a request error both indicators stop, and the list on screen stays as it was.
                dialog.hideProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
