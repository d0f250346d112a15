/*
 * Shows prepaid cards fetched from the server, lets the user filter them by card type, and buys a
 * chosen card after a balance check and a confirmation sheet. onCreate has to wire the views,
 * adapter, helpers and filter buttons before loadCards runs, because the click handlers and
 * loadCards use the dialog, API manager and preference manager built in initView. loadCards splits
 * the server response into allCards and myCardsList, and every filter button builds its list from
 * those two fields. The balance in my_balance comes from an observer and is checked on card tap
 * and again just before the purchase request.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.PrepaidCardAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.AppState;
import com.zalvonia.amarrechargebd.helpers.RechargeBottomSheet;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.PrepaidCardModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrepaidCard extends BaseActivity {
    private PremiumDialog dialog;
    private MaterialCardView btnAll, btnPrepaid, btnVPN, btnData, btnMyCards;
    private RecyclerView recyclerCards;
    private TextView noCard, text_viewAll, text_viewPC, text_viewVC, text_viewDC, text_viewMy;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PrepaidCardAdapter adapter;
    /**
     * Balance used by both price checks; it stays 0 until the reseller user data observer first
     * delivers a value, so until then any card priced above 0 fails the check.
     */
    private double my_balance = 0;
    /**
     * Cards shown under All and the source of the three type filters: every loaded card that is
     * not one of the current user's sold, inactive cards.
     */
    private ArrayList<PrepaidCardModel> allCards = new ArrayList<>();
    /**
     * The current user's cards with sold "1" and is_active "0", shown only under My Cards; both
     * lists are cleared and refilled on each successful load.
     */
    private ArrayList<PrepaidCardModel> myCardsList = new ArrayList<>();
    private ApiManagerUser apiManagerUser;
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_card);

        // Order matters: setupRecycler needs the views from findID, and initClick and loadCards
        // use sharedPrefManager, apiManagerUser and dialog, which exist only after initView.
        findID();
        setupRecycler();
        initView();
        initClick();
        loadCards();

        // Each delivered user value overwrites my_balance, which the tap handler and
        // completePurchaseCard read.
        AppState.getResellerUserData().observe(this, user -> {
            my_balance = user.balance;
        });
    }

    private void findID() {
        MaterialToolbar toolbar = findViewById(R.id.materialToolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        btnAll = findViewById(R.id.btnAll);
        btnPrepaid = findViewById(R.id.btnPrepaid);
        btnVPN = findViewById(R.id.btnVPN);
        btnData = findViewById(R.id.btnData);
        btnMyCards = findViewById(R.id.btnMyCards);
        recyclerCards = findViewById(R.id.recyclerCards);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        noCard = findViewById(R.id.noCard);

        text_viewAll = findViewById(R.id.text_viewAll);
        text_viewPC = findViewById(R.id.text_viewPC);
        text_viewVC = findViewById(R.id.text_viewVC);
        text_viewDC = findViewById(R.id.text_viewDC);
        text_viewMy = findViewById(R.id.text_viewMy);
    }

    private void setupRecycler() {
        // The tap callback decides what happens: a price that does not parse shows a toast, a
        // price above the balance shows an error dialog, a pending own card does nothing, and any
        // other card opens the confirmation sheet. For example, with a balance of 50 and a price
        // of "99.5", 50 < 99.5, so the dialog appears and no sheet opens.
        adapter = new PrepaidCardAdapter(PrepaidCard.this, model -> {
            double cardPrice;
            try {
                cardPrice = Double.parseDouble(model.getPrice());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(PrepaidCard.this, "Invalid card price", Toast.LENGTH_SHORT).show();
                return;
            }

            // The balance check runs before the pending-card check, so a pending card priced above
            // the balance still shows this dialog.
            if (my_balance < cardPrice) {
                dialog.showDialog("Payment Error",
                        "Your account balance is insufficient. Please recharge and try again.",
                        getResources().getDrawable(R.drawable.logo),
                        "Okey",
                        v -> {
                        },
                        null,
                        null,
                        null,
                        null
                );
                return;
            }

            // Sold but not yet active: the user's own pending card
            boolean isMyCard = "0".equals(model.getIsActive()) && "1".equals(model.getSold());
            if (isMyCard) {
                // Do nothing on click for pending cards
                return;
            }

            // Available card - show bottom sheet
            showBottomSheet(model);
        });
        recyclerCards.setLayoutManager(new LinearLayoutManager(this));
        recyclerCards.setAdapter(adapter);
    }

    /**
     * Opens a confirmation sheet with the card's name, its operator and its price with " BDT"
     * appended, plus the label and title strings. Only the completion callback leads to a
     * purchase, and cancelling leaves everything unchanged.
     */
    private void showBottomSheet(PrepaidCardModel model) {
        // Create bottom sheet with card details
        RechargeBottomSheet bottomSheet = new RechargeBottomSheet(
                this,
                model.getCardName(),
                model.getCardOperator(),
                model.getPrice() + " BDT",
                "Card Name",
                "Card Operator",
                "Card Price",
                "Buy Prepaid Card"
        );

        // Set callback for transfer completion
        bottomSheet.setOnTransferListener(new RechargeBottomSheet.OnTransferListener() {
            @Override
            public void onTransferCompleted() {
                // User confirmed - now complete the purchase
                completePurchaseCard(model);
            }

            @Override
            public void onCancelled() {
            }
        });

        // Show the bottom sheet
        bottomSheet.show();
    }

    private void initView() {
        apiManagerUser = new ApiManagerUser(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);
        dialog = new PremiumDialog(this);
    }

    private void initClick() {
        sharedPrefManager.getUserID();

        // Button click listeners
        MaterialCardView[] cards = {btnAll, btnPrepaid, btnVPN, btnData, btnMyCards};
        // The two arrays are parallel: texts[i] is the label recoloured along with cards[i], and
        // the highlight loop depends on that.
        TextView[] texts = {text_viewAll, text_viewPC, text_viewVC, text_viewDC, text_viewMy};

        // Function to reset all buttons to default state
        Runnable resetButtons = () -> {
            for (int i = 0; i < cards.length; i++) {
                cards[i].setCardBackgroundColor(getResources().getColor(R.color.white));
                texts[i].setTextColor(getResources().getColor(R.color.black));
            }
        };

        // Set up click listeners
        View.OnClickListener listener = v -> {
            // Reset all buttons
            resetButtons.run();

            // Highlight clicked button
            for (int i = 0; i < cards.length; i++) {
                // The clicked view is matched by identity against each button, and the label at
                // the same index is recoloured with it.
                if (v == cards[i]) {
                    cards[i].setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    texts[i].setTextColor(getResources().getColor(R.color.white));
                    break;
                }
            }

            // Handle filter logic
            if (v == btnAll) {
                // Each branch swaps the list and also toggles the list and the empty-state text,
                // so exactly one of them is visible.
                adapter.setData(allCards);
                recyclerCards.setVisibility(allCards.isEmpty() ? View.GONE : View.VISIBLE);
                noCard.setVisibility(allCards.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (v == btnPrepaid) {
                // Filter: Prepaid cards
                ArrayList<PrepaidCardModel> filtered = new ArrayList<>();
                // The type filters build a new list from allCards on every tap, comparing
                // card_type case-insensitively with a fixed label. They reflect the last
                // successful load and never include the My Cards entries.
                for (PrepaidCardModel c : allCards) {
                    // The Prepaid button matches the type label "Minutes Cards".
                    if ("Minutes Cards".equalsIgnoreCase(c.getCardType())) filtered.add(c);
                }
                adapter.setData(filtered);
                recyclerCards.setVisibility(filtered.isEmpty() ? View.GONE : View.VISIBLE);
                noCard.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (v == btnVPN) {
                // Filter: VPN cards
                ArrayList<PrepaidCardModel> filtered = new ArrayList<>();
                for (PrepaidCardModel c : allCards) {
                    if ("VPN Cards".equalsIgnoreCase(c.getCardType())) filtered.add(c);
                }
                adapter.setData(filtered);
                recyclerCards.setVisibility(filtered.isEmpty() ? View.GONE : View.VISIBLE);
                noCard.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (v == btnData) {
                // Filter: Data cards
                ArrayList<PrepaidCardModel> filtered = new ArrayList<>();
                for (PrepaidCardModel c : allCards) {
                    if ("Data Cards".equalsIgnoreCase(c.getCardType())) filtered.add(c);
                }
                adapter.setData(filtered);
                recyclerCards.setVisibility(filtered.isEmpty() ? View.GONE : View.VISIBLE);
                noCard.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (v == btnMyCards) {
                // Filter: the user's pending cards
                adapter.setData(myCardsList);
                recyclerCards.setVisibility(myCardsList.isEmpty() ? View.GONE : View.VISIBLE);
                noCard.setVisibility(myCardsList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };

        for (MaterialCardView card : cards) {
            card.setOnClickListener(listener);
        }

        // myCardsList is still empty here because loadCards runs after initClick, so the My Cards
        // button starts hidden until a load finds pending cards.
        btnMyCards.setVisibility(myCardsList.isEmpty() ? View.GONE : View.VISIBLE);

        // Posting the click defers it past the current work, so All starts highlighted. It shows
        // whatever allCards holds at that moment, which may still be empty if the first load has
        // not returned.
        btnAll.post(() -> {
            btnAll.performClick();
        });

        // Refresh listener
        swipeRefreshLayout.setColorSchemeResources(R.color.teal_700, R.color.purple_500);
        // Pulling down calls loadCards again with the stored token.
        swipeRefreshLayout.setOnRefreshListener(this::loadCards);
    }

    private void loadCards() {
        // A pull-to-refresh already shows its own spinner, so the blocking progress dialog appears
        // only for other calls, such as the first load and the reload after a purchase.
        if (!swipeRefreshLayout.isRefreshing()) {
            dialog.showProgressDialog("Loading cards...", false);
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());

        // Both callbacks first hide the progress dialog and stop the refresh spinner, so neither
        // stays up whatever the outcome.
        apiManagerUser.contactToServer("getAllPrepaidCard", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                dialog.hideProgressDialog();
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject obj = new JSONObject(result);
                    int status = obj.optInt("status");

                    // Only status 1 changes anything; any other status leaves the lists and the
                    // screen as they were, with no message.
                    if (status == 1) {
                        JSONArray array = obj.optJSONArray("data");
                        // A missing or non-array data field returns before the lists are cleared,
                        // so the previous cards stay on screen.
                        if (array == null) return;

                        // The lists are cleared only once the response is known to hold a data
                        // array, and are then rebuilt entry by entry.
                        allCards.clear();
                        myCardsList.clear();
                        String currentUserId = sharedPrefManager.getUserID();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.getJSONObject(i);
                            // optString yields an empty string for a missing field, so a card with
                            // no price later fails the price parse when tapped and shows the
                            // invalid-price toast.
                            PrepaidCardModel model = new PrepaidCardModel(
                                    o.optString("id"),
                                    o.optString("card_type"),
                                    o.optString("card_operator"),
                                    o.optString("card_name"),
                                    o.optString("price"),
                                    o.optString("commission"),
                                    o.optString("pin"),
                                    o.optString("serial_no"),
                                    o.optString("is_active"),
                                    o.optString("sold"),
                                    o.optString("user_id"),
                                    o.optString("purchase_date"),
                                    o.optString("created_at")
                            );

                            // The user's own sold but inactive cards go to My Cards, everything else to the main list
                            if (model.getUser_id().equals(currentUserId)
                                    && "1".equals(model.getSold()) && "0".equals(model.getIsActive())) {
                                myCardsList.add(model);
                            } else {
                                allCards.add(model);
                            }
                        }

                        // After each load the full list is shown, even if another filter button is
                        // highlighted, because the highlight is not changed here. The My Cards
                        // button appears only if pending cards were found.
                        adapter.setData(allCards);
                        recyclerCards.setVisibility(allCards.isEmpty() ? View.GONE : View.VISIBLE);
                        noCard.setVisibility(allCards.isEmpty() ? View.VISIBLE : View.GONE);
                        btnMyCards.setVisibility(myCardsList.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                } catch (Exception e) {
                    // Any failure here, such as a body that is not JSON or an array entry that is
                    // not an object, shows a generic toast.
                    e.printStackTrace();
                    Toast.makeText(PrepaidCard.this, "Parsing error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(PrepaidCard.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs after the user confirms in the sheet. The price parse and balance check are repeated
     * because the observer can change my_balance while the sheet is open.
     */
    private void completePurchaseCard(PrepaidCardModel model) {
        double cardPrice;
        try {
            cardPrice = Double.parseDouble(model.getPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(PrepaidCard.this, "Invalid card price", Toast.LENGTH_SHORT).show();
            return;
        }
        if (my_balance < cardPrice) {
            dialog.showDialog("Payment Error",
                    "Your account balance is insufficient. Please recharge and try again.",
                    getResources().getDrawable(R.drawable.logo),
                    "Okey",
                    v -> {
                    },
                    null,
                    null,
                    null,
                    null
            );
            return;
        }
        // The request carries only the token and the card id, not the price.
        dialog.showProgressDialog("Purchasing card...", false);

        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());
        params.put("card_id", model.getId());

        apiManagerUser.contactToServer("completePurchasePrepaidCard", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                dialog.hideProgressDialog();
                try {
                    JSONObject response = new JSONObject(result);

                    int status = response.optInt("status");
                    String message = response.optString("message");

                    if (status == 1) {
                        // On success the cards are reloaded while the success dialog shows the
                        // server's message.
                        loadCards();
                        dialog.showDialog(
                                "Purchase Successful",
                                message,
                                null,
                                getString(R.string.ok),
                                v -> {
                                    // The dialog button returns to MainActivity and then finishes
                                    // this screen. CLEAR_TOP removes activities above an existing
                                    // MainActivity in the task, and SINGLE_TOP lets that instance
                                    // receive the intent instead of a new one being created.
                                    Intent intent = new Intent(PrepaidCard.this, MainActivity.class);
                                    intent.addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    );
                                    startActivity(intent);
                                    finish();
                                },
                                null,
                                null,
                                null,
                                null
                        );
                    } else {
                        // On failure the server's message field is shown as a toast, and it is
                        // empty if the response has none.
                        Toast.makeText(PrepaidCard.this, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // The toast shows the exception's own message.
                    Toast.makeText(PrepaidCard.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(PrepaidCard.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
