/*
 * Shows the activity log as a list. On creation it wires the views, shows a blocking progress
 * dialog and asks a shared view model to load data. Each bundle the view model emits is turned
 * into UserLog rows, sorted and pushed to the adapter. The observer hides the progress dialog and
 * any refresh spinner after every emission, whether or not a bundle arrived. logList is the list
 * handed to the adapter at setup, so every load clears and refills it in place before notifying.
 */
package com.zalvonia.amarrechargebd.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.UserLogAdapter;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.UserLog;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllLogs extends BaseActivity {

    private RecyclerView recyclerView;
    private UserLogAdapter userLogAdapter;
    private SharedPrefManager sharedPrefManager;
    private MainViewModel viewModel;
    private PremiumDialog dialog;
    private MaterialToolbar materialToolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created once and given to the adapter in initView; updateUI clears and refills this same
     * instance instead of assigning a new list, so the reference the adapter was built with stays
     * the one being updated.
     */
    private List<UserLog> logList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_logs);

        dialog = new PremiumDialog(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);

        // initView must run before setupSwipeRefresh, because it assigns swipeRefreshLayout, which
        // setupSwipeRefresh dereferences.
        initView();
        setupSwipeRefresh();
        AppDataManager.init(this);
        dialog.showProgressDialog("Loading...", false);
        viewModel = new ViewModelProvider(this, new MainViewModelFactory(this)).get(MainViewModel.class);
        // Runs on each emission. A null bundle keeps the current rows but still dismisses the
        // dialog and the refresh spinner, so a failed load does not leave the screen blocked.
        viewModel.getLiveData().observe(this, data -> {
            if (data != null) {
                updateUI(data);
            }
            dialog.hideProgressDialog();

            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        viewModel.loadData();

    }


    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadNotifications();
        });
    }


    /**
     * Requests a reload and stops the spinner at once rather than waiting for data; the observer's
     * isRefreshing check then usually finds nothing left to clear.
     */
    private void loadNotifications() {
        viewModel.loadData();
        swipeRefreshLayout.setRefreshing(false);
    }


    private void initView() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayoutAllLog);
        materialToolbar = findViewById(R.id.materialToolbarAllLogs);
        materialToolbar.setNavigationOnClickListener(v -> onBackPressed());
        recyclerView = findViewById(R.id.recyclerUserLogs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userLogAdapter = new UserLogAdapter(this, logList);
        recyclerView.setAdapter(userLogAdapter);
    }


    /**
     * Rebuilds logList from getAllLogsData, and any missing field becomes an empty string. A null
     * or empty array leaves the list empty and shows the noLog view. If an element is not a JSON
     * object, getJSONObject throws: the rows added before it stay in logList, and only the toast
     * runs, skipping the visibility toggle and the adapter notification.
     */
    private void updateUI(AppDataManager.AppDataBundle bundle) {
        if (bundle == null) return;

        logList.clear();

        try {
            JSONArray logsArray = bundle.getAllLogsData;

            if (logsArray != null && logsArray.length() > 0) {
                for (int i = 0; i < logsArray.length(); i++) {
                    JSONObject obj = logsArray.getJSONObject(i);

                    String message = obj.optString("activity_message", "");
                    String ip = obj.optString("ip_address", "");
                    String browser = obj.optString("browser_info", "");
                    String os = obj.optString("os_info", "");
                    String time = obj.optString("created_at", "");

                    UserLog log = new UserLog(message, ip, browser, os, time);
                    logList.add(log);
                }
            }
            TextView noLog = findViewById(R.id.noLog);
            if (logList.isEmpty()) {
                noLog.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            } else {
                noLog.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // The sort has to come before the notify call so the adapter redraws rows already in
            // their final order.
            sortLogList();
            userLogAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            Toast.makeText(this, "JSON parse failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    private void sortLogList() {
        // The comparator compares b against a, reversing natural order, so rows come out in
        // descending getDate order with the greatest value first.
        Collections.sort(logList, (a, b) -> b.getDate().compareTo(a.getDate()));
    }
}
