/*
 * Shows the signed-in user's resellers in a list that can be searched and filtered by reseller
 * level. Data arrives through the shared view model's LiveData: each new bundle goes to updateUI,
 * which parses the JSON array into masterList, collects the distinct levels and sorts the list.
 * The current search text and level selection are then applied to produce filteredList. The search
 * box and the filter bottom sheet both run the same applySearchAndFilter pass, so text and level
 * conditions always combine. The adapter only ever receives filteredList or an empty list.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.MyResellerAdapter;
import com.zalvonia.amarrechargebd.adapters.ResellerAdapter;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.models.MyResellerModel;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @noinspection ALL
 */
public class MyReseller extends BaseActivity {
    /**
     * Holds every parsed reseller in sorted order and is never narrowed; filteredList is cleared
     * and rebuilt from it on each search or filter change, so removing characters from the search
     * widens the results again.
     */
    private ArrayList<MyResellerModel> masterList = new ArrayList<>();
    private ArrayList<MyResellerModel> filteredList = new ArrayList<>();
    private TextView emptyTextView;
    private EditText etSearchReseller;
    private LinearLayout filterResellerList;
    /**
     * Distinct trimmed upper-case reseller types, refilled by updateUI and offered as choices in
     * the filter sheet; an empty selectedResellerLevels means no level restriction at all.
     */
    private ArrayList<String> uniqueResellerLevels = new ArrayList<>();
    private HashSet<String> selectedResellerLevels = new HashSet<>();
    private RecyclerView recyclerView;
    private MyResellerAdapter adapter;
    private PremiumDialog dialog;
    private MainViewModel viewModel;
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reseller);
        MaterialToolbar materialToolbar = findViewById(R.id.materialToolbarMYRES);
        materialToolbar.setNavigationOnClickListener(v->{onBackPressed();});

        dialog = new PremiumDialog(this);
        emptyTextView = findViewById(R.id.emptyTextView);
        recyclerView = findViewById(R.id.resellerRecyclerView);
        etSearchReseller = findViewById(R.id.etSearchReseller);
        filterResellerList = findViewById(R.id.filterResellerList);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);


        // Apply filter on click
        filterResellerList.setOnClickListener(v -> showResellerFilter());

        // Apply textWatcher
        etSearchReseller.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the full search-and-filter pass on every text change, using the whole
                // current text rather than the changed part.
                applySearchAndFilter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initRecyclerView();
        viewModel = new ViewModelProvider(this,new MainViewModelFactory(getApplication())).get(MainViewModel.class);
        swipeRefresh(swipeRefreshLayout,viewModel);
        viewModel.getLiveData().observe(this,appData -> {
            dialog.hideProgressDialog();
            updateUI(appData);
        });
        // LiveData delivers to an observer registered in onCreate only once the activity is
        // started, so this dialog stays up until the first bundle arrives and the observer hides
        // it.
        dialog.showProgressDialog("Loading...",false);




    }
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; every later change of contents goes through updateList.
        adapter = new MyResellerAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }
    private void showResellerFilter() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_reseller_filter, null);
        bottomSheetDialog.setContentView(view);

        RecyclerView rvReseller = view.findViewById(R.id.rvReseller);
        MaterialButton btnApplyFilter = view.findViewById(R.id.btnApplyFilter);

        // The sheet is built again on each open, so its choices reflect the levels from the most
        // recent data load.
        ResellerAdapter resellerAdapter = new ResellerAdapter(this, uniqueResellerLevels);
        rvReseller.setLayoutManager(new LinearLayoutManager(this));
        rvReseller.setAdapter(resellerAdapter);

        btnApplyFilter.setOnClickListener(v -> {
            // The new selection replaces the previous set rather than merging with it, and the
            // current search text is reapplied so both conditions take effect together.
            selectedResellerLevels = resellerAdapter.getSelectedReseller();
            applySearchAndFilter(etSearchReseller.getText().toString()); // also apply search text
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }
    private void applySearchAndFilter(String query) {
        // Normalises the query before matching; for example, " AbC " becomes "abc".
        query = query.trim().toLowerCase();
        filteredList.clear();

        for (MyResellerModel item : masterList) {
            String phone = item.getMobile() == null ? "" : item.getMobile().toLowerCase();
            String reseller = item.getCustype() == null ? "" : item.getCustype().toLowerCase();
            // The level key uses the same trimmed upper-case form as uniqueResellerLevels, whereas
            // search matching uses the untrimmed lower-case type; a type of " dealer" gives level
            // "DEALER" and search text " dealer".
            String level = item.getCustype() == null ? "" : item.getCustype().trim().toUpperCase();

            // An empty query matches every item; otherwise a substring of either the mobile number
            // or the type is enough, so "017" matches a mobile such as "01712345678".
            boolean matchesSearch = query.isEmpty() || phone.contains(query) || reseller.contains(query);
            boolean matchesLevel = selectedResellerLevels.isEmpty() || selectedResellerLevels.contains(level);

            if (matchesSearch && matchesLevel) {
                filteredList.add(item);
            }
        }

        adapter.updateList(filteredList);
        // The list and the empty message are toggled together so exactly one of them is visible.
        recyclerView.setVisibility(filteredList.isEmpty() ? View.GONE : View.VISIBLE);
        emptyTextView.setVisibility(filteredList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void updateUI(AppDataManager.AppDataBundle appData) {
        masterList.clear();
        uniqueResellerLevels.clear();

        // A null bundle, a null array or an empty array all show the empty message and hand the
        // adapter the just-cleared masterList.
        if (appData == null || appData.myAllReseller == null || appData.myAllReseller.length() == 0) {
            emptyTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            adapter.updateList(masterList);
            return;
        }

        try {
            JSONArray responseArray = appData.myAllReseller;
            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject obj = responseArray.getJSONObject(i);
                // optString yields an empty string for missing keys and optInt yields 0, so absent
                // fields never stop parsing; "phone" is passed for two constructor arguments.
                MyResellerModel model = new MyResellerModel(
                        obj.optString("id"),
                        obj.optString("phone"),
                        obj.optString("name"),
                        obj.optString("phone"),
                        obj.optString("email"),
                        obj.optString("type"),
                        obj.optString("last_login"),
                        obj.optString("balance"),
                        obj.optInt("status"),
                        obj.optString("nid"),
                        obj.optString("date_of_birth"),
                        obj.optString("created_at"),
                        obj.optString("parent_name")
                );
                masterList.add(model);
            }

            // Extract unique reseller levels
            HashSet<String> uniqueSet = new HashSet<>();
            for (MyResellerModel item : masterList) {
                if (item.getCustype() != null)
                    uniqueSet.add(item.getCustype().trim().toUpperCase());
            }
            uniqueResellerLevels.clear();
            uniqueResellerLevels.addAll(uniqueSet);

            // Compares b to a, reversing the natural order, so strings that are larger ignoring
            // case come first.
            Collections.sort(masterList, (a, b) -> b.getCreate_date().compareToIgnoreCase(a.getCreate_date()));

            // The current search text and level selection are applied again to the new data.
            applySearchAndFilter(etSearchReseller.getText().toString());

        } catch (JSONException e) {
            // On a malformed element the message is shown and the filter is not reapplied;
            // masterList keeps the items parsed before the failure, while the screen keeps its
            // previous contents.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Only defers to the superclass; a new intent does not reload or refilter the list.
        super.onNewIntent(intent);

    }
}
