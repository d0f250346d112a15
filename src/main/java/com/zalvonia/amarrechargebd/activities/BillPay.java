/*
 * Shows the list of bill-pay providers fetched from the server, lets the user narrow it with a
 * search box, and opens the payment screen for the tapped entry. initView wires the views, adapter
 * and listeners before loadBillPayDetails runs, because the network callback writes into the
 * adapter, the search field and the refresh layout. Every load, from onCreate or from
 * swipe-to-refresh, refills allBillPayDetailList, hands it to the adapter and re-runs the current
 * search filter, so the visible rows and the empty-state message match the typed query.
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
import com.zalvonia.amarrechargebd.adapters.BillPayDetailAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.BillPayDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillPay extends BaseActivity {
    private PremiumDialog dialog;
    private SharedPrefManager sharedPrefManager;
    private ApiManagerUser apiManagerUser;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewBillPAY;
    private TextView noBillPayDetails;
    private EditText searchBillPay;
    private MaterialToolbar materialToolbar;
    /**
     * Holds the latest full server result; it is cleared and refilled in place on each successful
     * parse, never replaced.
     */
    private final ArrayList<BillPayDetailModel> allBillPayDetailList = new ArrayList<>();
    private BillPayDetailAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_pay);

        // initView must run first, because loadBillPayDetails uses the dialog, sharedPrefManager,
        // apiManagerUser and the adapter that it creates.
        initView();
        loadBillPayDetails();
    }

    private void initView() {
        sharedPrefManager = SharedPrefManager.getInstance(this);
        apiManagerUser = new ApiManagerUser(this);
        dialog = new PremiumDialog(this);
        materialToolbar = findViewById(R.id.materialToolbar);
        recyclerViewBillPAY = findViewById(R.id.recyclerViewBillPAY);
        noBillPayDetails = findViewById(R.id.noBillPayDetails);
        searchBillPay = findViewById(R.id.searchBillPay);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        recyclerViewBillPAY.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled later by setData; a row tap passes the provider
        // name, bill type and logo path as extras under the keys BillPaymentActivity reads back.
        adapter = new BillPayDetailAdapter(this, new ArrayList<>(), model -> {
            String providerName = model.getProviderName();
            String billType = model.getBillType();
            String bill_logo = model.getBill_logo();

            Intent intent = new Intent(BillPay.this,BillPaymentActivity.class);
            intent.putExtra("providerName",providerName);
            intent.putExtra("billType",billType);
            intent.putExtra("bill_logo",bill_logo);
            startActivity(intent);
        });
        recyclerViewBillPAY.setAdapter(adapter);

        materialToolbar.setNavigationOnClickListener(view -> onBackPressed());
        // A pull runs the same load as onCreate; both the success and error paths stop the
        // refreshing spinner.
        swipeRefreshLayout.setOnRefreshListener(this::loadBillPayDetails);

        searchBillPay.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, and the empty view is recomputed from the
                // filtered count, so a query matching nothing hides the list and shows the
                // message.
                adapter.filter(s.toString());
                toggleEmptyView(adapter.getItemCount() == 0);
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    private void toggleEmptyView(boolean isEmpty) {
        recyclerViewBillPAY.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        noBillPayDetails.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void loadBillPayDetails() {
        // The progress dialog is not cancelable, so the screen stays blocked until onSuccess or
        // onError hides it.
        dialog.showProgressDialog("Loading...", false);
        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());
        apiManagerUser.contactToServer("getBillPayDetails", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.optInt("status", 0);
                    JSONArray dataArray = json.optJSONArray("data");
                    // Cleared before the status check, so a status other than 1 or a missing data
                    // array leaves an empty list and ends with the empty view shown.
                    allBillPayDetailList.clear();
                    if (status == 1 && dataArray != null) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject obj = dataArray.getJSONObject(i);
                            // Each array element becomes one model; optString yields an empty
                            // string for an absent key instead of throwing.
                            allBillPayDetailList.add(new BillPayDetailModel(
                                    obj.optString("id"),
                                    obj.optString("provider_name"),
                                    obj.optString("bill_type"),
                                    obj.optString("reference_no"),
                                    obj.optString("remarks"),
                                    obj.optString("bill_logo"),
                                    obj.optString("created_at"),
                                    obj.optString("updated_at")
                            ));
                        }
                    }
                    adapter.setData(allBillPayDetailList);
                    // The current search text is applied again to the new data.
                    adapter.filter(searchBillPay.getText().toString());
                    toggleEmptyView(adapter.getItemCount() == 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String errorMessage) {
                // On error only the loading indicators are removed; the adapter keeps the rows it
                // last showed and the empty view is left as it was.
                dialog.hideProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
