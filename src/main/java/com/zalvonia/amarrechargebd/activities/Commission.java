/*
 * Shows the admin's commission entries in a list. The shared MainViewModel loads app data, and
 * each emission rebuilds commissionList from its adminCommissions JSON array before the adapter is
 * told to redraw. A null emission only shows a toast and leaves the list as it was.
 * Swipe-to-refresh is wired to the same view model through swipeRefresh.
 */
package com.zalvonia.amarrechargebd.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.AdminCommissionAdapter;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.models.AdminCommission;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Commission extends BaseActivity {
    private MaterialToolbar materialToolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvCommissionList;
    private List<AdminCommission> commissionList;
    private AdminCommissionAdapter adapter;
    private MainViewModel viewModel;
    private PremiumDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        initView();
        dialog = new PremiumDialog(Commission.this);
        MainViewModelFactory factory = new MainViewModelFactory(this);
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);
        // Loading before observing loses nothing, because LiveData delivers its latest value to an
        // observer as soon as it becomes active.
        viewModel.loadData();
        viewModel.getLiveData().observe(this, data -> {
            if (data != null) {
                updateUI(data);
                // This redraw also runs when updateUI returned early after clearing, so an empty
                // reload empties the visible list.
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, "Failed to load data", Toast.LENGTH_SHORT).show();
            }
        });
        // REFRESH
        swipeRefresh(swipeRefreshLayout, viewModel);
    }

    private void initView() {
        materialToolbar = findViewById(R.id.materialToolbarApiSettings);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        rvCommissionList = findViewById(R.id.rvCommissionList);
        materialToolbar.setNavigationOnClickListener(v -> onBackPressed());
        rvCommissionList.setLayoutManager(new LinearLayoutManager(this));
        commissionList = new ArrayList<>();
        adapter = new AdminCommissionAdapter(this, commissionList, v -> {

        });
        rvCommissionList.setAdapter(adapter);

    }

    private void updateUI(AppDataManager.AppDataBundle data) {

        // The list is cleared before re-parsing so a reload replaces entries instead of adding
        // duplicates. Empty or missing data returns after the clearing, so rows from an earlier
        // load do not stay on screen.
        commissionList.clear();
        if (data == null || data.adminCommissions == null || data.adminCommissions.length() == 0) {
            return;
        }

        try {

            JSONArray array = data.adminCommissions;

            for (int i = 0; i < array.length(); i++) {

                JSONObject item = array.getJSONObject(i);

                // optString turns a numeric is_active into text, so 1 and "1" both read as "1".
                // Only "1" and "10" count as active: "0", "2" or a missing key are inactive.
                String status = item.optString("is_active", "0");

                boolean isActive = status.equals("1") || status.equals("10");

                // Missing fields become empty strings, and a missing or non-numeric
                // commission_value becomes 0.0, so a row is built for every object in the array.
                AdminCommission commission = new AdminCommission(
                        item.optString("id", ""),
                        item.optString("admin_id", ""),
                        item.optString("service_name", ""),
                        isActive,
                        item.optDouble("commission_value", 0.0),
                        item.optString("commission_type", ""),
                        item.optString("created_at", ""),
                        item.optString("updated_at", "")
                );

                commissionList.add(commission);
            }

        } catch (JSONException e) {

            // Thrown when an element is not a JSON object. The loop stops there, entries parsed
            // before it stay in the list, and the parser message is shown.
            Toast.makeText(
                    this,
                    "Parse error: " + e.getMessage(),
                    Toast.LENGTH_LONG
            ).show();

        }
    }
}
