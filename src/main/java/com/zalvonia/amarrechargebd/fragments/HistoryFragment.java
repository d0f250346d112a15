/*
 * Shows the user's transactions from the activity-shared MainViewModel, narrowed by a search box
 * and a service filter, and lets a tapped transaction be shared as an image. Each new
 * AppDataBundle from LiveData is parsed into list, and the distinct service ids are rebuilt for
 * the filter sheet. applySearchAndFilter then copies the matching entries into filteredList, the
 * list the adapter displays. Typing, applying the filter sheet, and each reload all end in
 * applySearchAndFilter, so the shown rows reflect both the current text and the selected services.
 */
package com.zalvonia.amarrechargebd.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.ServiceAdapter;
import com.zalvonia.amarrechargebd.adapters.TransactionAdapterHistory;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.Transaction;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryFragment extends BaseFragment {

    private EditText etSearch;
    private RecyclerView recyclerTransactions;
    private TextView tvNoTransactions;
    private LinearLayout filterList;
    private SwipeRefreshLayout swipeRefreshLayout;

    private TransactionAdapterHistory adapter;

    /**
     * Every parsed transaction; it is never shown directly, only filtered into filteredList.
     */
    private ArrayList<Transaction> list = new ArrayList<>();
    /**
     * Backing list passed to the adapter; applySearchAndFilter refills it in place, and
     * loadTransactions empties it when there is no data.
     */
    private ArrayList<Transaction> filteredList = new ArrayList<>();

    private SharedPrefManager sharedPrefManager;

    /**
     * Distinct service ids from list, given to ServiceAdapter as the filter choices; their order
     * follows HashSet iteration.
     */
    private ArrayList<Integer> uniqueServiceIds = new ArrayList<>();
    /**
     * Empty means no service filter; it is replaced by the sheet adapter's selection when Apply is
     * pressed.
     */
    private HashSet<Integer> selectedServiceIds = new HashSet<>();
    private PremiumDialog dialog;
    private MainViewModel viewModel;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history, container, false);

        // Initialize views
        dialog = new PremiumDialog(getContext());
        etSearch = view.findViewById(R.id.etSearch);
        recyclerTransactions = view.findViewById(R.id.recyclerTransactions);
        tvNoTransactions = view.findViewById(R.id.tvNoTransactions);
        filterList = view.findViewById(R.id.filterList);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        sharedPrefManager = SharedPrefManager.getInstance(requireContext());

        // Setup RecyclerView
        recyclerTransactions.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new TransactionAdapterHistory(getContext(), filteredList, new TransactionAdapterHistory.OnTransactionClickListener() {
            @Override
            public void onTransactionClick(Transaction transaction, int adapterPosition) {
                openTransactionClickDialog(transaction);
            }

            @Override
            public void onTransactionLongClick(Transaction transaction, int adapterPosition) {

            }
        });
        recyclerTransactions.setAdapter(adapter);

        // Search Listener
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every text change against the full list rather than the previous
                // result, so deleting characters widens the results again.
                applySearchAndFilter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Filter Dialog
        filterList.setOnClickListener(v -> showServiceFilter());

        // Scoped to the activity, so fragments of the same activity share this view model and its
        // data.
        viewModel = new ViewModelProvider(requireActivity(),new MainViewModelFactory(requireContext())).get(MainViewModel.class);
        // Observed with the view lifecycle, so updates stop when the view is destroyed, and a
        // recreated view receives the latest bundle when it subscribes.
        viewModel.getLiveData().observe(getViewLifecycleOwner(),appDataBundle -> {
            if (appDataBundle!=null){
                loadTransactions(appDataBundle);
            }
        });
        // Pull-to-refresh from BaseFragment calls viewModel.loadData; this class overrides neither
        // result hook.
        swipeRefresh(swipeRefreshLayout, viewModel);
        return view;
    }

    private void openTransactionClickDialog(Transaction transaction) {
        if (transaction == null) return;

        dialog.showDialogHistory(transaction, "Share", v -> {

            // Read when Share is pressed, after the dialog is shown; a null view ends the share
            // silently.
            View rootView = PremiumDialog.lastDialogView;
            if (rootView == null) return;

            // Posting defers the capture until after pending layout, so the bitmap gets the view's
            // laid-out width and height.
            rootView.post(() -> {
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
                saveAndShareBitmap(bitmap);
            });

        }, "Cancel", v -> {
        });
    }
    private void saveAndShareBitmap(Bitmap bitmap) {
        try {
            // The file name in the external cache is fixed, so each share overwrites the previous
            // image.
            File file = new File(getContext().getExternalCacheDir(), "trx_share.png");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }

            // The authority packageName + ".provider" must match a FileProvider declared for this
            // app that exposes this directory; otherwise getUriForFile throws and the toast below
            // is shown.
            Uri uri = FileProvider.getUriForFile(
                    getContext(),
                    getContext().getPackageName() + ".provider",
                    file
            );

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app chosen in the chooser read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            getContext().startActivity(Intent.createChooser(shareIntent, "Share Receipt"));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Share failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadTransactions(AppDataManager.AppDataBundle appDataBundle) {
        // With no bundle or no transaction array, both lists are emptied and the empty message is
        // shown; uniqueServiceIds keeps its previous values.
        if (appDataBundle==null || appDataBundle.userAllTrxData==null){
            list.clear();
            filteredList.clear();
            adapter.notifyDataSetChanged();
            recyclerTransactions.setVisibility(View.GONE);
            tvNoTransactions.setVisibility(View.VISIBLE);
            return;
        }
        list.clear();
        JSONArray response = appDataBundle.userAllTrxData;
        try {
            // Only getJSONObject can throw here, when an element is not an object. The loop then
            // stops, and the entries parsed so far stay in list and are still filtered below.
            for (int i = 0; i < response.length(); i++) {

                JSONObject obj = response.getJSONObject(i);

                // Absent fields default to empty strings or 0, so partial records still produce a
                // row.
                Transaction t = new Transaction(
                        obj.optInt("id", 0),
                        obj.optString("admin_id", ""),
                        obj.optString("transaction_date", ""), // may be blank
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

                list.add(t);
            }

        } catch (JSONException e) {
            Toast.makeText(getContext(), "Parse error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Service unique list
        HashSet<Integer> serviceSet = new HashSet<>();
        // Example: services 3, 5, 3 yield two filter choices, 3 and 5.
        for (Transaction t : list) serviceSet.add(t.service());

        uniqueServiceIds.clear();
        uniqueServiceIds.addAll(serviceSet);

        // A reload applies the current search text and service selection again to the full list.
        applySearchAndFilter(etSearch.getText().toString());
    }

    private void applySearchAndFilter(String query) {
        // Example: " 017 " becomes "017" and matches any trx_id or phone number containing it in
        // any case; an empty query matches every row.
        query = query.trim().toLowerCase();
        filteredList.clear();

        for (Transaction t : list) {

            boolean matchesSearch =
                    query.isEmpty()
                            || (t.transactionID() != null && t.transactionID().trim().toLowerCase().contains(query))
                            || (t.phoneNumber() != null && t.phoneNumber().trim().toLowerCase().contains(query));

            // Both conditions must hold, so a row needs to pass the text search and the service
            // selection together.
            boolean matchesService =
                    selectedServiceIds.isEmpty() || selectedServiceIds.contains(t.service());

            if (matchesSearch && matchesService) filteredList.add(t);
        }

        adapter.notifyDataSetChanged();

        recyclerTransactions.setVisibility(filteredList.isEmpty() ? View.GONE : View.VISIBLE);
        tvNoTransactions.setVisibility(filteredList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showServiceFilter() {
        // A new sheet and ServiceAdapter are built on each open; the adapter receives
        // uniqueServiceIds but not selectedServiceIds.
        BottomSheetDialog sheet = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);

        View view = getLayoutInflater().inflate(R.layout.layout_service_filter, null);
        sheet.setContentView(view);

        RecyclerView rv = view.findViewById(R.id.rvService);
        MaterialButton btnApply = view.findViewById(R.id.btnApplyFilter);

        ServiceAdapter serviceAdapter = new ServiceAdapter(getContext(), uniqueServiceIds);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(serviceAdapter);

        btnApply.setOnClickListener(v -> {
            // The adapter's set replaces selectedServiceIds, and the list is filtered again with
            // the current search text before the sheet closes.
            selectedServiceIds = serviceAdapter.getSelectedServices();
            applySearchAndFilter(etSearch.getText().toString());
            sheet.dismiss();
        });

        sheet.show();
    }
}
