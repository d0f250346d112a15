/*
 * Lists drive packages fetched from the server as swipeable pages grouped by operator, and lets
 * the user buy one. onCreate wires the views, then loadAmarDrive posts the saved token to
 * "getAllDrivePackage". On status 1 the rows fill driverModelsFullList, buildDynamicCategories
 * counts operators to fill the category strip, and buildPagesData builds one page per category
 * with "All Drive" first. The category strip and the ViewPager2 follow each other through their
 * listeners. Tapping an item opens a confirm dialog, then a RechargeBottomSheet, whose completion
 * posts the purchase to "insertDrivePackageRechargeUser".
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.CategoryAdapter;
import com.zalvonia.amarrechargebd.adapters.SwipePagerAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.RechargeBottomSheet;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.DriverModel;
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

public class AmarDrive extends BaseActivity {

    private ApiManagerUser apiManagerUser;
    private MaterialToolbar materialToolbar;
    private SwipeRefreshLayout swipeRefreshLayout;

    private CategoryAdapter categoryAdapter;
    private ViewPager2 swipePager;

    /**
     * Unfiltered source for every page; final, so it is cleared and refilled on each successful
     * load rather than replaced.
     */
    private final ArrayList<DriverModel> driverModelsFullList = new ArrayList<>();
    private final List<String> dynamicCategories = new ArrayList<>();
    /**
     * Maps operator name to its number of packages; used only to order the categories.
     */
    private final Map<String, Integer> operatorCountMap = new HashMap<>();
    /**
     * Page i holds the items for dynamicCategories entry i: page 0 is everything, then one page
     * per operator in the same order. Keys are case-sensitive but the filter is not, so "GP" and
     * "gp" become two pages that each hold both.
     */
    private List<List<DriverModel>> pagesData = new ArrayList<>();

    private int currentCategoryIndex = 0;

    private SharedPrefManager sharedPrefManager;
    private PremiumDialog dialog;

    private MainViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amar_drive);

        initViews();
        setupToolbar();
        setupCategoryRecyclerView();

        // Get the ViewModelStoreOwner from your Activity's context
        ViewModelStoreOwner viewModelStoreOwner = this;

        // Create the factory instance
        MainViewModelFactory factory = new MainViewModelFactory(AmarDrive.this);
        // The ViewModel is scoped to this activity, so it outlives configuration changes of this
        // screen.
        viewModel = new ViewModelProvider(viewModelStoreOwner, factory).get(MainViewModel.class);

        AppDataManager.init(this);
        apiManagerUser = new ApiManagerUser(this);

        sharedPrefManager = SharedPrefManager.getInstance(this);
        dialog = new PremiumDialog(this);

        viewModel.getLiveData().observe(this, place -> {
        });

        swipeRefresh(swipeRefreshLayout, viewModel);

        // Called last because it needs dialog, sharedPrefManager, apiManagerUser and
        // categoryAdapter already set.
        loadAmarDrive(); // load driver packages from API
    }

    private void initViews() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayoutAmarDrive);
        materialToolbar = findViewById(R.id.materialToolbarAmarDrive);
        swipePager = findViewById(R.id.swipePager);
    }

    private void setupToolbar() {
        materialToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupCategoryRecyclerView() {
        RecyclerView rv = findViewById(R.id.recyclerViewCategories);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Starts with an empty list that updateList fills after the first load. A click animates
        // the pager to the same index, which fires onPageSelected and updates the highlighted
        // category.
        categoryAdapter = new CategoryAdapter(this, new ArrayList<>(), (position, name) -> {
            currentCategoryIndex = position;
            swipePager.setCurrentItem(position, true);
            rv.smoothScrollToPosition(position);
        });

        rv.setAdapter(categoryAdapter);
    }

    private void setupSwipePager() {
        // Keeps one page on each side built so neighbours are ready while swiping.
        swipePager.setOffscreenPageLimit(1);
        swipePager.setPageTransformer((page, position) -> {
            // Scales and fades pages by distance from centre: position 0 gives scaleY 1.0 and
            // alpha 1.0, position 0.5 gives 0.95 and 0.8, position 1 gives 0.9 and 0.6.
            page.setScaleY(0.9f + (1 - Math.abs(position)) * 0.1f);
            page.setAlpha(0.6f + (1 - Math.abs(position)) * 0.4f);
        });
        swipePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentCategoryIndex = position;
                categoryAdapter.setSelectedPosition(position);
                // Looked up again because the RecyclerView is only a local variable of
                // setupCategoryRecyclerView.
                RecyclerView rv = findViewById(R.id.recyclerViewCategories);
                rv.smoothScrollToPosition(position);
            }
        });
    }

    private void loadAmarDrive() {
        // Not cancelable; onSuccess and onError each hide it.
        dialog.showProgressDialog("Loading...", false);
        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());

        apiManagerUser.contactToServer("getAllDrivePackage", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // Hidden before parsing so it closes whatever the status or parse result.
                dialog.hideProgressDialog();
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing status becomes 0 and a missing or non-array "data" becomes null;
                    // either way the lists and pages are left as they were and no message is
                    // shown.
                    int status = json.optInt("status", 0);
                    JSONArray dataArray = json.optJSONArray("data");

                    if (status == 1 && dataArray != null) {
                        driverModelsFullList.clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            // getJSONObject throws if an element is not an object, which lands in
                            // the catch with the list partly filled and the pages not rebuilt. The
                            // opt getters default missing fields to 0, NaN or "".
                            JSONObject obj = dataArray.getJSONObject(i);
                            driverModelsFullList.add(new DriverModel(
                                    obj.optInt("id"),
                                    obj.optString("operator"),
                                    obj.optString("package_name"),
                                    obj.optString("volume"),
                                    obj.optDouble("price"),
                                    obj.optDouble("commission"),
                                    obj.optDouble("charge"),
                                    obj.optInt("status"),
                                    obj.optString("created_at"),
                                    obj.optString("expire_date")
                            ));
                        }
                        // Order matters: buildPagesData walks dynamicCategories, so the categories
                        // must be built first.
                        buildDynamicCategories(); // then pass to pager
                        buildPagesData();
                    }
                } catch (Exception e) {
                    dialog.hideProgressDialog();
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
            }
        });
    }

    private void buildDynamicCategories() {
        operatorCountMap.clear();
        dynamicCategories.clear();

        // Count each operator
        for (DriverModel model : driverModelsFullList) {
            String op = model.getOperator();
            // getOrDefault needs API 24; below that nothing is counted and only "All Drive"
            // appears. Example: operators GP, BL, GP, Robi give GP 2, BL 1, Robi 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                operatorCountMap.put(op, operatorCountMap.getOrDefault(op, 0) + 1);
            }
        }

        // Sort by usage count
        List<Map.Entry<String, Integer>> sortedList = new ArrayList<>(operatorCountMap.entrySet());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // b minus a sorts by count, highest first. List.sort is stable, so ties such as BL and
            // Robi keep HashMap iteration order. For the example this gives "All Drive", GP, then
            // BL and Robi.
            sortedList.sort((a, b) -> b.getValue() - a.getValue());
        }

        // Add operator names to category list
        dynamicCategories.add("All Drive");
        for (Map.Entry<String, Integer> entry : sortedList) {
            dynamicCategories.add(entry.getKey());
        }

        // Notify your CategoryAdapter
        categoryAdapter.updateList(dynamicCategories);
        // Runs after every successful load, once the category list is known.
        setupSwipePager(); // setup pager based on updated categories
    }

    private void buildPagesData() {
        pagesData.clear();

        // First page = all data
        pagesData.add(new ArrayList<>(driverModelsFullList));

        // Filter data per category
        for (String category : dynamicCategories) {
            if (category.equals("All Drive")) continue;
            List<DriverModel> subList = new ArrayList<>();
            for (DriverModel model : driverModelsFullList) {
                if (model.getOperator().equalsIgnoreCase(category)) {
                    subList.add(model);
                }
            }
            pagesData.add(subList);
        }

        // Set adapter once
        SwipePagerAdapter<DriverModel> driverSwipePagerAdapter = new SwipePagerAdapter<>(
                this,
                pagesData,
                (item, position) -> {
                    // Handle item click
                    showDriveRechargeDialog(item);
                }
        );

        // A new adapter is built on every load and replaces the previous one.
        swipePager.setAdapter(driverSwipePagerAdapter);
    }

    private void showDriveRechargeDialog(DriverModel driver) {
        String message = "Package Name : " + driver.getPackageName() + " " + driver.getVolume() + "\n" +
                "Price : " + driver.getPrice() + " BDT";
        // Package name plus volume, for example "Weekly 10GB"; it is sent later as the
        // "driveoffer" field.
        String type = driver.getPackageName() + " " + driver.getVolume();
        dialog.showDriveRechargeDialog(
                "Drive Recharge",
                message,
                "Proceed",
                phone -> showBottomSheet(driver, phone, type),
                "Cancel",
                null
        );
    }

    private void showBottomSheet(DriverModel driver, String phone, String type) {
        // The amount is shown as the double plus " BDT", so a price of 199 displays as "199.0
        // BDT".
        RechargeBottomSheet transferSheet = new RechargeBottomSheet(this, phone, driver.getOperator(), driver.getPrice() + " BDT", null, null, null, "Drive Recharge");

        // On completion, numbers go into the request as strings: id 12 becomes "12" and price 199
        // becomes "199.0".
        transferSheet.setOnTransferListener(new RechargeBottomSheet.OnTransferListener() {
            @Override
            public void onTransferCompleted() {
                // Handle drive package recharge
                handleDriveRecharge(phone, String.valueOf(driver.getId()), String.valueOf(driver.getPrice()), driver.getPackageName(), type, driver.getOperator(), String.valueOf(driver.getCommission()));
            }

            @Override
            public void onCancelled() {
            }
        });

        transferSheet.show();
    }

    // Recharge handler
    private void handleDriveRecharge(String phoneNumber, String packageId, String amount, String packageName, String driveOffer, String operator, String commission) {
        // Only the phone and the package id are checked. The id comes from an int, so it is never
        // empty here, and the other fields are sent as given.
        if (phoneNumber == null || phoneNumber.isEmpty() || packageId == null || packageId.isEmpty()) {
            Toast.makeText(this, "Invalid data provided", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("amount", amount);
        params.put("package_id", packageId);
        params.put("drivePackageName", packageName);
        params.put("driveoffer", driveOffer);
        params.put("operator", operator);
        params.put("commission", commission);
        params.put("token", sharedPrefManager.getToken());

        // Hidden first thing in both callbacks, before any result dialog appears.
        dialog.showProgressDialog("Processing...", false);

        apiManagerUser.contactToServer("insertDrivePackageRechargeUser", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                // A null or empty body skips parsing and shows "No response from server".
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status", 0);
                        String message = jsonObject.optString("message", "No message provided");
                        // Only status 1 counts as success. Any other value, including 0 for a
                        // missing status, shows the server message or "No message provided".
                        if (status == 1) {
                            dialog.showDialog("Drive Recharge Successful", message, null, getString(R.string.ok), v -> {
                                Intent intent = new Intent(AmarDrive.this, MainActivity.class);
                                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity
                                // and removes the activities above it; finish also closes this
                                // screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
                            }, null, null, null, null);
                        } else {
                            dialog.showDialog(getString(R.string.submission_failed), message, null, getString(R.string.ok), v -> {
                            }, null, null, null, null);
                        }
                    } catch (JSONException e) {
                        dialog.showDialog(getString(R.string.response_error), "Failed to parse response: " + e.getMessage(), null, getString(R.string.ok), v -> {
                        }, null, null, null, null);
                    }
                } else {
                    dialog.showDialog("Response Error", "No response from server", null, getString(R.string.ok), v -> {
                    }, null, null, null, null);
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                // A null error text falls back to a generic message.
                dialog.showDialog(getString(R.string.network_error), error != null ? error : "Unknown error occurred", null, getString(R.string.ok), v -> {
                }, null, null, null, null);
            }
        });
    }
}
