/*
 * Shows recharge offer packages as swipeable pages, one page per offer type, with a horizontal
 * strip of category chips kept in step with the pager. On creation it requests every offer from
 * the server using the stored token and parses the response into offerListFull. It then builds the
 * category list and, in that same order, the per-category page lists, so chip i and page i refer
 * to the same category. Tapping an offer opens a confirmation dialog that asks for a phone number,
 * then a bottom sheet, and only a completed transfer there sends the recharge request; on success
 * the app returns to MainActivity.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.OfferCategoryAdapter;
import com.zalvonia.amarrechargebd.adapters.SwipePagerAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.RechargeBottomSheet;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.Offer;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmarOffer extends BaseActivity {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerViewCategories;
    private MainViewModel viewModel;
    private ViewPager2 swipePager;

    /**
     * Every offer from the last successful load, in server order; it is rebuilt from scratch on
     * each successful response and is the source for all pages.
     */
    private List<Offer> offerListFull = new ArrayList<>();
    /**
     * Category labels shown as chips, starting with "All Offer"; buildDynamicCategories replaces
     * it with a new list and hands that list to the chip adapter.
     */
    private List<String> dynamicCategories = new ArrayList<>();

    private ApiManagerUser apiManagerUser;
    private PremiumDialog dialog;
    private SharedPrefManager sharedPrefManager;

    /**
     * One offer list per entry of dynamicCategories, at the same index, which lets chip positions
     * and pager positions be used interchangeably.
     */
    private List<List<Offer>> pagesData = new ArrayList<>();

    /**
     * Index of the selected category, written by both chip taps and page changes.
     */
    private int currentCategoryIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amar_offer);

        // Views are looked up first because the toolbar and chip setup below read the fields this
        // fills.
        initViews();
        setupToolbar();
        setupCategoryRecyclerView();

        MainViewModelFactory factory = new MainViewModelFactory(this);
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);

        AppDataManager.init(this);
        apiManagerUser = new ApiManagerUser(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);
        // The token source and the dialog must exist before loadAmarOffer, which uses both
        // immediately.
        dialog = new PremiumDialog(this);

        viewModel.getLiveData().observe(this, data -> {

        });

        // Hands the refresh layout and view model to the swipeRefresh helper inherited from
        // BaseActivity.
        swipeRefresh(swipeRefreshLayout, viewModel);

        loadAmarOffer();
    }

    private void initViews()
    {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipePager = findViewById(R.id.swipePagerOffer);
        recyclerViewCategories = findViewById(R.id.recyclerViewOfferCategories);
    }

    private void setupToolbar()
    {
        MaterialToolbar materialToolbar = findViewById(R.id.materialToolbarAmarOffer);
        materialToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setupCategoryRecyclerView() {

        // A horizontal, non-reversed layout, so the categories scroll sideways as a single row of
        // chips.
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategories.setLayoutManager(lm);

        // Initial temporary category
        dynamicCategories.add("All Offer");

        // A chip tap moves the pager to the same index and scrolls the strip to keep the chip in
        // view; this relies on pagesData having one page per category in the same order.
        OfferCategoryAdapter catAdapter = new OfferCategoryAdapter(
                this,
                dynamicCategories,
                (position, category) -> {
                    currentCategoryIndex = position;
                    swipePager.setCurrentItem(position, true);
                    recyclerViewCategories.smoothScrollToPosition(position);
                }
        );

        recyclerViewCategories.setAdapter(catAdapter);
    }

    private void setupSwipePager() {

        // Keeps one page built on each side of the current one, so the neighbours exist while they
        // are scaled and faded during a swipe.
        swipePager.setOffscreenPageLimit(1);

        // Scales height and fades each page by its distance from the centre: position 0 gives
        // scale 1.0 and alpha 1.0, position 0.5 gives 0.95 and 0.80, and a page one full step away
        // (-1 or 1) gives 0.90 and 0.60.
        swipePager.setPageTransformer((page, position) -> {
            float scale = 0.90f + (1 - Math.abs(position)) * 0.10f;
            float alpha = 0.60f + (1 - Math.abs(position)) * 0.40f;
            page.setScaleY(scale);
            page.setAlpha(alpha);
        });

        // Swipes flow back to the chip strip: the selected page index becomes the highlighted
        // chip, and the strip scrolls to it.
        swipePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentCategoryIndex = position;

                OfferCategoryAdapter adapter =
                        (OfferCategoryAdapter) recyclerViewCategories.getAdapter();

                if (adapter != null)
                    adapter.setSelectedPosition(position);

                recyclerViewCategories.smoothScrollToPosition(position);
            }
        });
    }

    private void loadAmarOffer()
    {
        // Shows a non-cancelable progress dialog; both the success and error callbacks below hide
        // it.
        dialog.showProgressDialog("Loading...", false);

        Map<String, String> params = new HashMap<>();
        // Only the stored session token is sent, and the whole offer list comes back in one
        // response.
        params.put("token", sharedPrefManager.getToken());

        apiManagerUser.contactToServer("getALLOfferPackage", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {

                dialog.hideProgressDialog();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status", 0);
                    JSONArray dataArray = jsonObject.optJSONArray("data");

                    // Only status 1 with a data array replaces the offers; any other response
                    // leaves the previous list, categories and pages untouched and shows nothing.
                    if (status == 1 && dataArray != null) {

                        // Cleared so a reload does not append duplicates to the previous result.
                        offerListFull.clear();

                        for (int i = 0; i < dataArray.length(); i++) {

                            JSONObject obj = dataArray.getJSONObject(i);

                            // Missing fields fall back to org.json defaults: empty text, 0 for id,
                            // and NaN for price and commission, while status defaults to 1.
                            Offer offer = new Offer(
                                    obj.optInt("id"),
                                    obj.optString("operator"),
                                    obj.optString("offer_type"),
                                    obj.optString("talktime"),
                                    obj.optString("internet"),
                                    obj.optString("sms"),
                                    obj.optString("validity"),
                                    obj.optDouble("price"),
                                    obj.optDouble("commission"),
                                    obj.optInt("status", 1),
                                    obj.optString("exp_date"),
                                    obj.optString("created_at")
                            );

                            offerListFull.add(offer);
                        }

                        // Order matters: pages are built by walking dynamicCategories, so the
                        // categories must be rebuilt first.
                        buildDynamicCategories();   // builds dynamicCategories list
                        buildPagesData();           // splits offers into one page list per category
                    }

                } catch (Exception e) {
                    dialog.hideProgressDialog();
                    // Any exception while parsing, including one from a malformed item, stops the
                    // loop and shows the error text; offers added before the failure stay in
                    // offerListFull, but no categories or pages are rebuilt.
                    dialog.showDialog(getString(R.string.response_error), "Failed to parse response: " + e.getMessage(), null, getString(R.string.ok), v -> {}, null, null, null, null);
                }
            }

            @Override
            public void onError(String error) {
                // Network or server errors only dismiss the progress dialog, and the screen keeps
                // whatever it showed before.
                dialog.hideProgressDialog();
            }
        });
    }

    /**
     * Derives the chip labels from the offers' types, in first-seen order after the fixed "All
     * Offer" entry.
     */
    private void buildDynamicCategories() {

        // The LinkedHashSet drops repeats while keeping insertion order; it matches exactly, so
        // "Internet" and "internet" would become two chips, while buildPagesData matches ignoring
        // case and would give both pages the same offers.
        Set<String> set = new LinkedHashSet<>();
        set.add("All Offer");

        for (Offer offer : offerListFull) {
            // Blank types and the literal text "null" are skipped, so such offers appear only on
            // the All Offer page.
            if (offer.getOfferType() != null && !offer.getOfferType().equalsIgnoreCase("null") && !offer.getOfferType().isEmpty()) {
                set.add(offer.getOfferType());
            }
        }

        dynamicCategories = new ArrayList<>(set);

        // Update category adapter
        OfferCategoryAdapter catAdapter =
                (OfferCategoryAdapter) recyclerViewCategories.getAdapter();

        if (catAdapter != null)
            catAdapter.updateList(dynamicCategories);

        // Setup swipe now
        setupSwipePager();
    }

    private void buildPagesData() {

        // Cleared so that, after a reload, the page count again equals the category count.
        pagesData.clear();

        for (String category : dynamicCategories) {

            List<Offer> pageList = new ArrayList<>();

            // The All Offer page holds every offer, including those whose type was skipped as
            // blank.
            if (category.equalsIgnoreCase("All Offer")) {
                pageList.addAll(offerListFull);

            } else {
                for (Offer offer : offerListFull) {
                    // Matches the category label against each offer's type, ignoring case.
                    if (category.equalsIgnoreCase(offer.getOfferType()))
                        pageList.add(offer);
                }
            }

            pagesData.add(pageList);
        }

        // A new adapter replaces any previous one on each load; tapping an offer on any page opens
        // its recharge dialog.
        SwipePagerAdapter<Offer> pagerAdapter =
                new SwipePagerAdapter<>(this, pagesData, (item, position) -> {
                    showOfeerRechargeDialog(item);
                });

        swipePager.setAdapter(pagerAdapter);
    }

    /**
     * Builds a readable package name from the offer's non-blank parts and asks for confirmation
     * along with a phone number.
     */
    private void showOfeerRechargeDialog(Offer offer) {

        ArrayList<String> details = new ArrayList<>();

        if (offer.getTalktime() != null && !offer.getTalktime().equalsIgnoreCase("null") && !offer.getTalktime().isEmpty()) {
            details.add(offer.getTalktime());
        }
        if (offer.getInternet() != null && !offer.getInternet().equalsIgnoreCase("null") && !offer.getInternet().isEmpty()){
            details.add(offer.getInternet());
        }
        if (offer.getSms() != null && !offer.getSms().equalsIgnoreCase("null") && !offer.getSms().isEmpty()){
            details.add(offer.getSms());
        }
        if (offer.getValidity() != null && !offer.getValidity().equalsIgnoreCase("null") && !offer.getValidity().isEmpty()){
            details.add(offer.getValidity());
        }

        // For talktime "", internet "10GB", sms "null" and validity "30 Days" this gives "10GB |
        // 30 Days"; if all four are blank it falls back to "N/A".
        String offerPackageName = details.isEmpty() ? "N/A" : String.join(" | ", details);

        String message = "Offer Package Name : " + offerPackageName +
                "\nPrice : " + offer.getPrice() + " BDT";

        dialog.showDriveRechargeDialog(
                "Offer Package Recharge",
                message,
                "Proceed",
                phoneNumber -> {
                    // The dialog passes back the entered phone number, and the package name built
                    // here is carried through to the recharge request.
                    showBottomSheet(offer, phoneNumber, offerPackageName);
                },
                "Cancel",
                null
        );
    }

    /**
     * Shows the transfer confirmation sheet with the number, operator and price text; the recharge
     * is sent only from its completed callback.
     */
    private void showBottomSheet(Offer offer, String phoneNumber, String packageName)
    {
        RechargeBottomSheet sheet = new RechargeBottomSheet(
                this,
                phoneNumber,
                offer.getOperator(),
                offer.getPrice() + " BDT",
                null,
                null,
                null,
                "Offer Recharge"
        );

        sheet.setOnTransferListener(new RechargeBottomSheet.OnTransferListener() {
            @Override
            public void onTransferCompleted() {
                handleRecharge(phoneNumber, offer, packageName);
            }

            @Override
            public void onCancelled() {
                // Cancelling only shows a toast, and no request is made.
                Toast.makeText(AmarOffer.this, "Transfer cancelled", Toast.LENGTH_SHORT).show();
            }
        });
        sheet.show();
    }

    /**
     * Sends the recharge for one offer and reports the server's result.
     */
    private void handleRecharge(String phone, Offer offer, String offerPackageName)
    {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Amount and commission are sent as the text form of the offer's values, and package_id
        // ties the request to the offer's server id.
        params.put("amount", String.valueOf(offer.getPrice()));
        params.put("package_id", String.valueOf(offer.getID()));
        params.put("offerPackageName", offerPackageName);
        params.put("operatorName", offer.getOperator());
        params.put("commission", String.valueOf(offer.getCommission()));
        params.put("token", sharedPrefManager.getToken());

        dialog.showProgressDialog("Processing...", false);
        apiManagerUser.contactToServer("insertOfferPackageRechargeUser", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response)
            {
                dialog.hideProgressDialog();
                // An empty or null body is reported separately, so it never reaches the JSON
                // parser.
                if (response == null || response.isEmpty()) {
                    dialog.showDialog("Response Error", "No response from server", null, getString(R.string.ok), v -> {}, null, null, null, null);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status", 0);
                    String message = jsonObject.optString("message", "No message provided");

                    if (status == 1) {
                        // On success, the dialog's button returns to MainActivity: CLEAR_TOP with
                        // SINGLE_TOP reuses an existing MainActivity in the task and removes the
                        // screens above it, and finish closes this one.
                        dialog.showDialog("Offer Recharge Successful", message, null, getString(R.string.ok), v -> {
                            Intent intent = new Intent(AmarOffer.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }, null, null, null, null);
                    } else {
                        // Any status other than 1, including a missing status, shows the server's
                        // message as a failure.
                        dialog.showDialog(getString(R.string.submission_failed), message, null, getString(R.string.ok), v -> {}, null, null, null, null);
                    }
                } catch (JSONException e) {
                    // A body that is not a valid JSON object is reported with the parser's
                    // message.
                    dialog.showDialog(getString(R.string.response_error), "Failed to parse response: " + e.getMessage(), null, getString(R.string.ok), v -> {}, null, null, null, null);
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                // Errors appear as a short toast rather than a dialog, and the user stays on this
                // screen.
                Toast.makeText(AmarOffer.this, "API Error: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
