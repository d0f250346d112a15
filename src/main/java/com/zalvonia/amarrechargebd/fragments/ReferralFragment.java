/*
 * Shows a reseller's balance, points and account status, tracks progress toward the minimum redeem
 * amount, lists recent redeem transactions and sends redeem requests. onCreateView binds the
 * views, prepares an empty history adapter and observes the activity-scoped MainViewModel. Each
 * emission runs updateUI, which parses the first reseller record and then refreshes the texts,
 * status, progress ring, history list and redeem settings. The fields minRedeemPoints,
 * main_redeemRate and isRedeemActive are written by updateUI and loadRedeemSettings and read by
 * updateProgress and redeemPoints. The first progress draw in each update therefore uses the
 * previous emission's settings, and the second draw uses the new ones.
 */
package com.zalvonia.amarrechargebd.fragments;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.RedeemHistoryAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.Transaction;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralFragment extends BaseFragment {
    private TextView tvUserName, tvUserEmail, tvUserPhone;
    private TextView tvStatus,tvMyBalance,tvMyPoints,tvScorePercentage,tvMotivation,info1,info2,info3,tvNoHistory;
    private TextView tvPoints; // Shows the points in the UI
    private SwipeRefreshLayout swipeRefreshLayout;
    private MaterialCardView cardViewProgress,cardViewInfo,cardNoActiveRedeem;
    private MainViewModel viewModel;
    private MaterialButton btnRedeemNow;
    private SharedPrefManager sharedPrefManager;
    private ApiManagerUser apiManager;
    private PremiumDialog dialog;
    /**
     * Set only by loadRedeemSettings. It stays false until a settings record with "ACTIVE"
     * arrives, so until then the button stays disabled and redeemPoints refuses the request.
     */
    private boolean isRedeemActive = false;
    private CircularProgressIndicator circularProgressIndicator;
    private RecyclerView redeemHistoryRecyclerView;
    private RedeemHistoryAdapter redeemHistoryAdapter;
    /**
     * Holds every transaction parsed from the latest emission and is cleared on each load; only
     * the service 1900 subset reaches the adapter.
     */
    private List<Transaction> redeemList = new ArrayList<>();

    /**
     * Stays 0 until settings load, but updateProgress rewrites any value of 0 or below to 1, so a
     * server value of 0 is stored as 1. redeemPoints compares against this value and also sends it
     * to the server.
     */
    private int minRedeemPoints = 0;
    /**
     * Latest redeem_rate, sent as a string with the redeem request; it stays 0.0 if no settings
     * record ever arrives.
     */
    private double main_redeemRate = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // --- Inflate layout ---
        View root = inflater.inflate(R.layout.fragment_referral, container, false);

        // --- Init views ---
        initViews(root);

        // --- Set up RecyclerView ---
        setupRecyclerView();

        // --- Shared Preferences ---
        sharedPrefManager = SharedPrefManager.getInstance(requireContext());

        // --- API Manager ---
        apiManager = new ApiManagerUser(requireContext());

        dialog = new PremiumDialog(requireContext());

        // --- Set basic user info ---
        tvUserName.setText(sharedPrefManager.getName());
        tvUserEmail.setText(sharedPrefManager.getEmail());
        tvUserPhone.setText(sharedPrefManager.getPhone());

        // --- Initialize AppDataManager ---
        AppDataManager.init(requireContext());

        // --- Initialize ViewModel with factory ---
        MainViewModelFactory factory = new MainViewModelFactory(requireContext());

        // Scoped to the activity, so every fragment of that activity that uses the same provider
        // shares this instance and its data.
        viewModel = new ViewModelProvider(
                requireActivity(),
                factory
        ).get(MainViewModel.class);

        // --- Observe data changes ---
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::updateUI);

        // --- SwipeRefresh ---
        swipeRefresh(swipeRefreshLayout,viewModel);

        return root;
    }

    private void initViews(View root){
        // User info
        tvUserName  = root.findViewById(R.id.tvUserName);
        tvUserEmail = root.findViewById(R.id.tvUserEmail);
        tvUserPhone = root.findViewById(R.id.tvUserPhone);

        // Status
        tvStatus    = root.findViewById(R.id.tvStatus);

        // Balance & Points
        tvMyBalance = root.findViewById(R.id.tvMyBalance);
        tvMyPoints  = root.findViewById(R.id.tvMyPoints);
        tvScorePercentage = root.findViewById(R.id.tvScorePercentage);
        tvMotivation = root.findViewById(R.id.tvMotivation);
        tvNoHistory = root.findViewById(R.id.tvNoHistory);

        //  Points
        tvPoints = root.findViewById(R.id.tvPoints);

        // SwipeRefreshLayout
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);

        // Redeem section
        info1 =  root.findViewById(R.id.info1);
        info2 =  root.findViewById(R.id.info2);
        info3 =  root.findViewById(R.id.info3);

        cardViewProgress = root.findViewById(R.id.cardProgress);
        cardViewInfo = root.findViewById(R.id.cardInfo);
        cardNoActiveRedeem = root.findViewById(R.id.cardNoActiveRedeem);
        btnRedeemNow = root.findViewById(R.id.btnRedeemNow);
        circularProgressIndicator = root.findViewById(R.id.circularProgressIndicator);

        // Redeem History
        redeemHistoryRecyclerView = root.findViewById(R.id.redeemHistoryRecyclerView);
    }

    private void setupRecyclerView() {
        // The adapter starts empty and receives rows only through updateList in
        // loadTransactionHistory.
        redeemHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        redeemHistoryAdapter = new RedeemHistoryAdapter(new ArrayList<>(), getContext());
        redeemHistoryRecyclerView.setAdapter(redeemHistoryAdapter);
    }

    /**
     * Updates UI with new data from AppDataBundle
     */
    @SuppressLint("SetTextI18n")
    private void updateUI(@Nullable AppDataManager.AppDataBundle appData) {

        // Emissions with no reseller data are ignored, and the previous screen contents stay.
        if (appData == null || appData.resellerUser == null)
            return;

        try {

            // Only the first record is read. An empty array makes getJSONObject throw, and the
            // catch below leaves the UI unchanged.
            JSONObject user = appData.resellerUser.getJSONObject(0);

            // --- User info ---
            int redeemPoint = user.optInt("reseller_point", 0);
            String balance  = user.optString("balance", "0");
            int status      = user.optInt("status", 0);

            // Drops the fraction, so "123.75" shows as 123. An empty or non-numeric balance shows
            // as 0 and the remaining steps still run.
            int wholeBalance = 0;
            try {
                wholeBalance = (int) Math.floor(Double.parseDouble(balance));
            } catch (NumberFormatException ignored) {}

            // --- Set values ---
            tvMyBalance.setText(wholeBalance + " BDT");
            tvMyPoints.setText(redeemPoint + " Points");
            tvPoints.setText(redeemPoint + " / " + minRedeemPoints);

            // This draw uses the settings from the previous emission; loadRedeemSettings draws
            // again once the new settings are parsed.
            updateProgress(redeemPoint);
            updateStatus(status);

            // redeemPoint btn Click
            btnRedeemNow.setOnClickListener(v -> redeemPoints(redeemPoint));

            //load Transaction History
            loadTransactionHistory(appData.userAllTrxData);

            // --- redeemRate info ---
            JSONArray redeemSettingsArray = appData.getLoginUserAdminData;
            // With no settings record, the earlier rate, minimum and active flag stay in effect.
            if (redeemSettingsArray != null && redeemSettingsArray.length() > 0) {
                JSONObject redeemSettings = redeemSettingsArray.getJSONObject(0);

                String redeemSetting = redeemSettings.optString("redeem_settings", "INACTIVE"); // ACTIVE / INACTIVE
                boolean isActive = redeemSetting.equalsIgnoreCase("ACTIVE");

                double redeemRate = redeemSettings.optDouble("redeem_rate", 0.0);

                // The shared field is updated before loadRedeemSettings runs, so updateProgress
                // sees the new minimum even though the parameter of the same name shadows the
                // field there.
                minRedeemPoints = redeemSettings.optInt("min_redeem_point", 0);

                main_redeemRate = redeemRate;

                loadRedeemSettings(isActive, redeemRate, minRedeemPoints);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRedeemSettings(boolean isActive, double redeemRate, int minRedeemPoints) {
        isRedeemActive = isActive;
        if (isActive) {
            cardViewProgress.setVisibility(View.VISIBLE);
            cardViewInfo.setVisibility(View.VISIBLE);
            cardNoActiveRedeem.setVisibility(View.GONE);
            info1.setText("• Each point = " + redeemRate + " BDT");
            info2.setText("• Minimum redeem is " + minRedeemPoints + " points");
            info3.setText("• Redeem only when points >= " + minRedeemPoints);
        } else {
            cardViewProgress.setVisibility(View.GONE);
            cardViewInfo.setVisibility(View.GONE);
            cardNoActiveRedeem.setVisibility(View.VISIBLE);
        }
        int currentPoints = 0;
        try {
            // Recovers the point count from the label by stripping non-digits, so "150 Points"
            // gives 150 and a negative count loses its sign. If nothing is left, parseInt throws
            // and 0 is used.
            currentPoints = Integer.parseInt(tvMyPoints.getText().toString().replaceAll("[^0-9]", ""));
        } catch (Exception ignored) {}
        updateProgress(currentPoints);
    }

    private void loadTransactionHistory(JSONArray jsonArray) {
        // Clear existing data
        redeemList.clear();

        // Parse the JSON array
        try {
            // A JSONException partway through stops the loop but keeps the items already parsed.
            // The toast is shown and filtering then continues with that partial list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Transaction re = new Transaction(
                        obj.optInt("id", 0),
                        obj.optString("admin_id", ""),
                        obj.optString("transaction_date", ""),
                        obj.optString("transaction_time", ""),
                        obj.optString("description", ""),
                        obj.optDouble("credit", 0),
                        obj.optDouble("debit", 0),
                        obj.optDouble("convert_amount", 0),
                        obj.optDouble("new_balance", 0),
                        obj.optDouble("commission", 0),
                        obj.optInt("status", 0),
                        obj.optInt("service", 0),
                        obj.optInt("operator_id", 0),
                        obj.optInt("operator_type", 0),
                        obj.optString("transaction_type", ""),
                        obj.optString("phone_number", ""),
                        obj.optString("trx_id", ""),
                        obj.optString("sim_no", ""),
                        obj.optString("payment_id", "")
                );
                redeemList.add(re);
            }
        } catch (JSONException e) {
            Toast.makeText(getContext(), "Data parsing failed!", Toast.LENGTH_LONG).show();
        }

        // Filter redeem transactions (service 1900)
        List<Transaction> filteredList = new ArrayList<>();
        for (Transaction tx : redeemList) {
            // Only entries with service code 1900 count as redeem history.
            if (tx.service() == 1900) filteredList.add(tx);
        }

        // Show "no history" message if empty
        if (filteredList.isEmpty()) {
            // Returns before updateList, so the adapter keeps its previous rows while hidden.
            redeemHistoryRecyclerView.setVisibility(View.GONE);
            tvNoHistory.setVisibility(View.VISIBLE);
            return;
        } else {
            redeemHistoryRecyclerView.setVisibility(View.VISIBLE);
            tvNoHistory.setVisibility(View.GONE);
        }

        // Sort by newest first (date + time)
        Collections.sort(filteredList, (o1, o2) -> (o2.transaction_date() + o2.transaction_time())
                .compareTo(o1.transaction_date() + o1.transaction_time()));

        // Show only last 5 transactions
        List<Transaction> finalList = filteredList.subList(0, Math.min(5, filteredList.size()));
        redeemHistoryAdapter.updateList(finalList);
    }

    private void updateStatus(int status){
        // Codes -1, 3 and any unlisted value share the same colour and differ only in their label.
        switch (status) {
            case -1:
                tvStatus.setText("In Review");
                tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryVariant));
                break;
            case 0:
                tvStatus.setText("Inactive");
                tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_unverified));
                break;
            case 1:
                tvStatus.setText("Active");
                tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_verified));
                break;
            case 2:
                tvStatus.setText("Terminated");
                tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.status_banned));
                break;
            case 3:
                tvStatus.setText("Restricted");
                tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryVariant));
                break;
            default:
                tvStatus.setText("Unknown");
                tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryVariant));
        }
    }

    private void updateProgress(int userPoint) {
        // Prevents division by zero below, and changes the shared field too, so the "x / y" label
        // and the redeem check then use 1.
        if (minRedeemPoints <= 0) minRedeemPoints = 1;
        tvPoints.setText(userPoint + " / " + minRedeemPoints);

        // Animate progress
        int progress = Math.min(userPoint * 100 / minRedeemPoints, 100);
        // Each call starts a new 1200 ms animation from 0 up to the target, updating the ring and
        // its percentage label on every frame.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(1200);
        animator.addUpdateListener(a -> {
            int val = (int) a.getAnimatedValue();
            circularProgressIndicator.setProgress(val);
            tvScorePercentage.setText(val + "%");
        });
        animator.start();

        // For example, a minimum of 200 with 150 points gives need = 50 and the text "Earn 50 more
        // points to redeem!". A need of 0 or less enables the button, but only while redeem is
        // active.
        int need = minRedeemPoints - userPoint;

        if (isRedeemActive && need <= 0) {
            tvMotivation.setText("You can redeem now!");
            btnRedeemNow.setEnabled(true);
            btnRedeemNow.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),
                    R.color.colorSecondary));
        } else {
            String motivationText = isRedeemActive ? "Earn " + need + " more points to redeem!" : "Redeem system inactive";
            tvMotivation.setText(motivationText);
            btnRedeemNow.setEnabled(false);
            btnRedeemNow.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(),
                    R.color.grayMedium));
        }
    }

    private void redeemPoints(int userPoint) {

        // Repeats the gating from updateProgress, using the field values at click time against the
        // point count captured when the listener was set.
        if (!isRedeemActive) {
            Toast.makeText(getContext(), "Redeem system is inactive.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (userPoint < minRedeemPoints) {
            Toast.makeText(getContext(), "Not enough points.", Toast.LENGTH_SHORT).show();
            return;
        }

        dialog.showProgressDialog("Processing...", false);

        Map<String, String> map = new HashMap<>();
        // The request carries the token together with this client's minimum and rate; it does not
        // include the user's point count.
        map.put("token", sharedPrefManager.getToken());
        map.put("minRedeemPoints", String.valueOf(minRedeemPoints));
        map.put("redeemRate", String.valueOf(main_redeemRate));

        // Both callbacks close the progress dialog before showing a result, so it never stays on
        // screen after a reply or an error.
        apiManager.createUser("redeem_points", map, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                handleRedeemResponse(response);
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                dialog.showDialog("Error", error, null,
                        "OK", null, null, null,
                        null, null);
            }
        });
    }

    private void handleRedeemResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // Only status 1 counts as success. A missing or different status shows "Failed" with
            // the server's message, which may be empty.
            int status = obj.optInt("status", 0);
            String msg = obj.optString("message", "");
            dialog.showDialog(status == 1 ? "Redeem Success" : "Failed", msg, null, "OK",
                    null, null, null,null, null);

            if (status == 1) {
                // After a success, the view model is asked to reload. The observer registered in
                // onCreateView redraws from whatever data it then publishes.
                viewModel.loadData();
            }
        } catch (Exception e) {
            dialog.showDialog("Error", "Response parse failed!", null,
                    "OK", null, null, null,
                    null, null);
        }
    }

}
