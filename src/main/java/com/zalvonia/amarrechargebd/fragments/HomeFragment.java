/*
 * Drives the home screen of a recharge and reseller app: a grid of action tiles, a slider, social
 * contact tiles, an announcement banner and the five newest transactions. onCreateView binds every
 * view, styles each tile through setActionData with default arguments that leave it enabled, wires
 * clicks to activities and subscribes updateUI to the activity-scoped MainViewModel. Each LiveData
 * emission flows through updateUI, which refills the transaction list, reads the reseller's status
 * and level, and calls updateActions to lock, unlock or pulse tiles once PermissionManager is
 * loaded. Pulsing is done by applyProfessionalFlash, which stores its AnimatorSet in a view tag so
 * stopProfessionalFlash can later find and cancel it.
 */
package com.zalvonia.amarrechargebd.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.activities.AddMoneyReseller;
import com.zalvonia.amarrechargebd.activities.AddReseller;
import com.zalvonia.amarrechargebd.activities.AmarDrive;
import com.zalvonia.amarrechargebd.activities.AmarKhata;
import com.zalvonia.amarrechargebd.activities.AmarOffer;
import com.zalvonia.amarrechargebd.activities.B2BTransfer;
import com.zalvonia.amarrechargebd.activities.BankPay;
import com.zalvonia.amarrechargebd.activities.BillPay;
import com.zalvonia.amarrechargebd.activities.MainActivity;
import com.zalvonia.amarrechargebd.activities.MyReseller;
import com.zalvonia.amarrechargebd.activities.OpenMobileBanking;
import com.zalvonia.amarrechargebd.activities.PrepaidCard;
import com.zalvonia.amarrechargebd.adapters.TransactionAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.PermissionManager;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.Permissions;
import com.zalvonia.amarrechargebd.models.TransactionModel;
import com.zalvonia.amarrechargebd.recharge_manager.MobileRechargeActivity;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is filled in onCreateView and then rewritten by updateUI on every emission. userPermission
 * stays null until an emission carries reseller data while PermissionManager is loaded, and
 * openMoreDialog does nothing until then.
 */
public class HomeFragment extends BaseFragment {
    private LinearLayout whatsapp, facebook, telegram, youtube;
    private TextView tvNoHistory, viewallHistory, noticeTitle, breakingNews;
    private RecyclerView rvTransactions;
    private TransactionAdapter adapter;
    private ArrayList<TransactionModel> list;
    private View actionAddMoney, actionB2BTransfer, actionAddReseller, actionMyReseller,
            action_recharge, action_drive, action_offer, action_more,
            action_bankPay, action_billPay, action_PrepaidCard, action_khata;
    /**
     * Set from the "type" field of the first reseller record in updateUI. It is read only by the
     * add-reseller click handler.
     */
    private String myReselerLevel = "";
    private SharedPrefManager sharedPrefManager;
    /**
     * Also passed to updateActions. It is never cleared once set, so a later emission without
     * loaded permissions keeps the previous value.
     */
    private Permissions userPermission;
    private ApiManagerUser apiManagerUser;
    /**
     * Taken from the reseller record's "status". updateActions handles only 1, 0 and -1, and any
     * other value leaves the tiles as they were last styled.
     */
    private int userAccountStatus = 0;
    /**
     * One PremiumDialog instance is shared by the add-reseller warning and both coming-soon cards
     * in the bottom sheet.
     */
    private PremiumDialog dialog;
    private MaterialCardView newsALert;
    private MainViewModel viewModel;

    /**
     * Sent as the "operatorID" extra for all four mobile banking cards, so only the service ID
     * tells them apart.
     */
    public static final int OperatorID = 1;
    /**
     * Service IDs are sent unchanged as the "serviceID" extra to OpenMobileBanking. Each is a
     * distinct power of two: 128, 256, 2048 and 8192.
     */
    public static final int BkashServiceID = 128;
    public static final int NagadServiceID = 8192;
    public static final int RocketServiceID = 256;
    public static final int UpayServiceID = 2048;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        rvTransactions = view.findViewById(R.id.rvTransactions);
        rvTransactions.setLayoutManager(new LinearLayoutManager(getContext()));

        dialog = new PremiumDialog(getContext());
        sharedPrefManager = SharedPrefManager.getInstance(getContext());
        apiManagerUser = new ApiManagerUser(getContext());

        // The adapter keeps this same list instance. updateUI clears and refills it in place and
        // then notifies, so reassigning the field would detach it from the adapter.
        list = new ArrayList<>();
        adapter = new TransactionAdapter(getContext(), list);
        rvTransactions.setAdapter(adapter);

        actionAddMoney = view.findViewById(R.id.action_add_money);
        actionB2BTransfer = view.findViewById(R.id.actionB2BTransfer);
        actionAddReseller = view.findViewById(R.id.actionAddReseller);
        actionMyReseller = view.findViewById(R.id.actionMyReseller);

        tvNoHistory = view.findViewById(R.id.tvNoHistory);

        whatsapp = view.findViewById(R.id.whatsapp);
        telegram = view.findViewById(R.id.telegram);
        facebook = view.findViewById(R.id.facebook);
        youtube = view.findViewById(R.id.youtube);

        action_recharge = view.findViewById(R.id.action_recharge);
        action_drive = view.findViewById(R.id.action_drive);
        action_offer = view.findViewById(R.id.action_offer);
        action_more = view.findViewById(R.id.action_more);
        action_bankPay = view.findViewById(R.id.action_bankPay);
        action_billPay = view.findViewById(R.id.action_billPay);
        action_PrepaidCard = view.findViewById(R.id.action_PrepaidCard);
        action_khata = view.findViewById(R.id.action_khata);

        viewallHistory = view.findViewById(R.id.viewallHistory);
        // Switches the host activity's pager to page 1 with smooth scrolling. This relies on the
        // static pager field having been set by MainActivity before the user taps.
        viewallHistory.setOnClickListener(v -> MainActivity.viewPagerMainActivity.setCurrentItem(1, true));

        // With every optional argument null, each tile starts enabled, unlocked, untinted, not
        // pulsing and fully opaque. It stays that way until updateActions restyles it from loaded
        // permissions.
        setActionData(actionAddMoney, R.drawable.wallet, getString(R.string.action_add_money), null, null, null, null);
        setActionData(actionB2BTransfer, R.drawable.r2r_transfer, getString(R.string.action_b2b_transfer), null, null, null, null);
        setActionData(actionAddReseller, R.drawable.create_user, getString(R.string.action_add_reseller), null, null, null, null);
        setActionData(actionMyReseller, R.drawable.user_name_icon, getString(R.string.action_my_reseller), null, null, null, null);
        setActionData(action_recharge, R.drawable.recharge_mobile, getString(R.string.action_recharge), null, null, null, null);
        setActionData(action_drive, R.drawable.recharge_22, getString(R.string.action_drive), null, null, null, null);
        setActionData(action_offer, R.drawable.recharge_offer, getString(R.string.action_offer), null, null, null, null);
        setActionData(action_more, R.drawable.menu_more, getString(R.string.action_more), null, null, null, null);
        setActionData(action_bankPay, R.drawable.bank_pay, getString(R.string.action_bank_pay), null, null, null, null);
        setActionData(action_billPay, R.drawable.bill_pay, getString(R.string.action_bill_pay), null, null, null, null);
        setActionData(action_PrepaidCard, R.drawable.prepaid_card, getString(R.string.action_prepaid_card), null, null, null, null);
        setActionData(action_khata, R.drawable.app_store, getString(R.string.action_khata), null, null, null, null);

        // These listeners stay attached for the fragment's life. updateActions blocks a tile by
        // disabling its root view, and a disabled view does not perform clicks.
        actionAddMoney.setOnClickListener(v -> startActivity(new Intent(getContext(), AddMoneyReseller.class)));
        actionB2BTransfer.setOnClickListener(v -> startActivity(new Intent(getContext(), B2BTransfer.class)));
        actionAddReseller.setOnClickListener(v -> {
            // The level comes from the user record. Any level other than exactly "Retailer" opens
            // the screen, including the empty string before the record arrives. A null level or
            // "Retailer" shows the warning instead.
            if (myReselerLevel != null && !myReselerLevel.equals("Retailer")) {
                startActivity(new Intent(getContext(), AddReseller.class));
            } else {
                dialog.showDialog(
                        "Warning",
                        "You are not permitted to create a reseller account because your current reseller level (" + myReselerLevel + ") is the lowest level in our system. For any inquiries, please contact support.",
                        getContext().getDrawable(R.drawable.logo),
                        "OK",
                        v1 -> {
                        },
                        null, null, null, null
                );
            }
        });
        actionMyReseller.setOnClickListener(v -> startActivity(new Intent(getContext(), MyReseller.class)));

        // The recharge tile goes through openRechargeDialog, while the More tile opens the
        // permission-gated bottom sheet.
        action_recharge.setOnClickListener(v -> openRechargeDialog());
        action_drive.setOnClickListener(v -> startActivity(new Intent(getContext(), AmarDrive.class)));
        action_offer.setOnClickListener(v -> startActivity(new Intent(getContext(), AmarOffer.class)));
        action_more.setOnClickListener(v -> openMoreDialog());

        action_bankPay.setOnClickListener(v -> startActivity(new Intent(getContext(), BankPay.class)));
        action_billPay.setOnClickListener(v -> startActivity(new Intent(getContext(), BillPay.class)));
        action_PrepaidCard.setOnClickListener(v -> startActivity(new Intent(getContext(), PrepaidCard.class)));
        action_khata.setOnClickListener(v -> startActivity(new Intent(getContext(), AmarKhata.class)));

        // Image slider
        ImageSlider imageSlider = view.findViewById(R.id.image_sliderView);
        List<SlideModel> slideModelList = new ArrayList<>();

        // Four local drawables with no captions, each scaled with FIT.
        slideModelList.add(new SlideModel(R.drawable.image1, null, ScaleTypes.FIT));
        slideModelList.add(new SlideModel(R.drawable.image2, null, ScaleTypes.FIT));
        slideModelList.add(new SlideModel(R.drawable.image3, null, ScaleTypes.FIT));
        slideModelList.add(new SlideModel(R.drawable.image_slider, null, ScaleTypes.FIT));

        imageSlider.setImageList(slideModelList, ScaleTypes.FIT);
        // Advances to the next slide every 3000 ms.
        imageSlider.startSliding(3000);

        imageSlider.setItemClickListener(new ItemClickListener() {
            @Override
            public void doubleClick(int position) {
                // position is zero-based, so the first slide reports "Slide 1". Only a double
                // click reacts; single selection is ignored.
                Toast.makeText(getContext(), "Slide " + (position + 1) + " clicked!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onItemSelected(int position) {
            }
        });

        // breaking news
        newsALert = view.findViewById(R.id.newsALert);
        noticeTitle = view.findViewById(R.id.noticeTitle);
        breakingNews = view.findViewById(R.id.textBreakingNews);

        // AppDataManager is initialised before the ViewModel is built, and the factory needs a
        // context to create it.
        AppDataManager.init(requireContext());
        // Scoping to requireActivity() gives one MainViewModel per host activity. It is shared
        // with other fragments that ask the activity for it and outlives this fragment's view.
        viewModel = new ViewModelProvider(
                requireActivity(),
                new MainViewModelFactory(requireContext())
        ).get(MainViewModel.class);

        // Observing with the view lifecycle owner stops delivery when the view is destroyed and
        // avoids duplicate observers after the view is recreated. LiveData hands over its current
        // value on subscription, so updateUI runs at once if data already exists.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::updateUI);

        return view;
    }

    /**
     * When the package has a launch intent, that app opens at its own start screen and url is not
     * used at all. Only when it is absent is url opened with ACTION_VIEW.
     */
    private void openAppOrWeb(String packageName, String url) {
        Context context = getContext();
        // getContext() is null when the fragment is not attached, so a late click does nothing.
        if (context == null) return;

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // Reached when no installed activity can handle the parsed URI, for example an
                // empty or non-web string.
                Toast.makeText(context, "No app found to open this link", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A new bottom sheet is built on each call. The four mobile banking cards are locked or
     * unlocked from their permission flags, while the two remaining cards are never gated and only
     * show a notice.
     */
    private void openMoreDialog() {
        // No sheet appears until updateUI has stored permissions, so early taps on More are
        // silently ignored.
        if (userPermission == null) return;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        // Inflated with a null parent because the view becomes the dialog's content rather than a
        // child of this fragment's layout.
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_more_items, null);
        bottomSheetDialog.setContentView(bottomSheetView);

        MaterialCardView cardBKash = bottomSheetView.findViewById(R.id.cardBKash);
        MaterialCardView cardNagad = bottomSheetView.findViewById(R.id.cardNagad);
        MaterialCardView cardRocket = bottomSheetView.findViewById(R.id.cardRocket);
        MaterialCardView cardUpay = bottomSheetView.findViewById(R.id.cardUpay);
        MaterialCardView cardAmarPay = bottomSheetView.findViewById(R.id.cardAmarPay);
        MaterialCardView cardBrilliant = bottomSheetView.findViewById(R.id.cardBrilliant);

        FrameLayout layLockViewBkash = bottomSheetView.findViewById(R.id.layLockViewBkash);
        FrameLayout layLockViewNagad = bottomSheetView.findViewById(R.id.layLockViewNagad);
        FrameLayout layLockViewRocket = bottomSheetView.findViewById(R.id.layLockViewRocket);
        FrameLayout layLockViewUpay = bottomSheetView.findViewById(R.id.layLockViewUpay);

        // Any flag other than exactly 1 locks the card: it pulses, shows its lock overlay and is
        // disabled so its click listener cannot fire.
        if (userPermission.getBkash() != 1) {
            applyProfessionalFlash(cardBKash);
            layLockViewBkash.setVisibility(View.VISIBLE);
            cardBKash.setEnabled(false);
            cardBKash.setAlpha(0.5f);
        } else {
            // The enabled branch hides the overlay and restores full opacity and the enabled
            // state.
            layLockViewBkash.setVisibility(View.GONE);
            cardBKash.setEnabled(true);
            cardBKash.setAlpha(1f);
        }

        if (userPermission.getNagad() != 1) {
            applyProfessionalFlash(cardNagad);
            layLockViewNagad.setVisibility(View.VISIBLE);
            cardNagad.setEnabled(false);
            cardNagad.setAlpha(0.5f);
        } else {
            layLockViewNagad.setVisibility(View.GONE);
            cardNagad.setEnabled(true);
            cardNagad.setAlpha(1f);
        }

        if (userPermission.getRocket() != 1) {
            applyProfessionalFlash(cardRocket);
            layLockViewRocket.setVisibility(View.VISIBLE);
            cardRocket.setEnabled(false);
            cardRocket.setAlpha(0.5f);
        } else {
            layLockViewRocket.setVisibility(View.GONE);
            cardRocket.setEnabled(true);
            cardRocket.setAlpha(1f);
        }

        if (userPermission.getUpay() != 1) {
            applyProfessionalFlash(cardUpay);
            layLockViewUpay.setVisibility(View.VISIBLE);
            cardUpay.setEnabled(false);
            cardUpay.setAlpha(0.5f);
        } else {
            layLockViewUpay.setVisibility(View.GONE);
            cardUpay.setEnabled(true);
            cardUpay.setAlpha(1f);
        }


        // Set click listeners
        cardBKash.setOnClickListener(v -> {
            // Opening the banking screen and closing the sheet happen in the same tap. Closing
            // triggers the dismiss listener that stops every pulse.
            openBankingActivity("bKash", OperatorID, BkashServiceID);
            bottomSheetDialog.dismiss();
        });

        cardNagad.setOnClickListener(v -> {
            openBankingActivity("Nagad", OperatorID, NagadServiceID);
            bottomSheetDialog.dismiss();
        });

        cardRocket.setOnClickListener(v -> {
            openBankingActivity("Rocket", OperatorID, RocketServiceID);
            bottomSheetDialog.dismiss();
        });

        cardUpay.setOnClickListener(v -> {
            openBankingActivity("Upay", OperatorID, UpayServiceID);
            bottomSheetDialog.dismiss();
        });

        // The AmarPay card is never permission-checked. It shows a notice in the shared
        // PremiumDialog, which stays open after the sheet is dismissed.
        cardAmarPay.setOnClickListener(v -> {
            dialog.showDialog("Service Coming Soon",
                    "The AAmarPay payment service is currently under development and will be available soon. Please use other available payment methods for now.",
                    getContext().getDrawable(R.drawable.system_allert), "Okey",
                    view -> {
                    },
                    null, null, null, null
            );

            bottomSheetDialog.dismiss();
        });

        // The Brilliant card behaves the same way, with a different message.
        cardBrilliant.setOnClickListener(v -> {
            dialog.showDialog("Service Coming Soon",
                    "The Brilliant payment service is currently under development and will be launched in an upcoming update. Stay connected for new features.",
                    getContext().getDrawable(R.drawable.system_allert), "Okey",
                    view -> {
                    },
                    null, null, null, null
            );

            bottomSheetDialog.dismiss();
        });
        // The locked cards pulse forever, so their flash stops when the sheet goes.
        bottomSheetDialog.setOnDismissListener(d -> {
            stopProfessionalFlash(cardBKash);
            stopProfessionalFlash(cardNagad);
            stopProfessionalFlash(cardRocket);
            stopProfessionalFlash(cardUpay);
        });
        // The dismiss listener is registered before the sheet is shown, so it also runs when the
        // user swipes or taps outside.
        bottomSheetDialog.show();
    }

    /**
     * The extra keys "operatorName", "operatorID" and "serviceID" must match what
     * OpenMobileBanking reads.
     */
    private void openBankingActivity(String operatorName, int operatorID, int serviceID) {
        Intent intent = new Intent(getContext(), OpenMobileBanking.class);
        intent.putExtra("operatorName", operatorName);
        intent.putExtra("operatorID", operatorID);
        intent.putExtra("serviceID", serviceID);
        startActivity(intent);
    }


    /**
     * Styles one tile layout that may contain action_icon, action_text and actionLock; any child
     * it lacks is skipped. Null arguments mean enabled, no lock and no flash. For example, (null,
     * false, true, false) gives a disabled tile with its lock visible, no pulse and alpha 0.5.
     */
    private void setActionData(
            View root,
            int iconRes, String text,
            Integer tint,
            Boolean hasPermission,
            Boolean showLock,
            Boolean flash
    ) {
        ImageView icon = root.findViewById(R.id.action_icon);
        TextView label = root.findViewById(R.id.action_text);
        FrameLayout lock = root.findViewById(R.id.actionLock);

        boolean permission = hasPermission != null ? hasPermission : true;
        boolean lockToggle = showLock != null ? showLock : false;
        boolean flashEnabled = flash != null ? flash : false;

        if (icon != null) {
            icon.setImageResource(iconRes);
            // tint is a color resource ID resolved through getResources(). A null tint clears any
            // filter left from an earlier call, so restyling a tile does not keep an old color.
            if (tint != null) icon.setColorFilter(getResources().getColor(tint));
            else icon.clearColorFilter();
        }

        if (label != null) label.setText(text);
        if (lock != null) lock.setVisibility(lockToggle ? View.VISIBLE : View.GONE);

        // Disabling the root is what blocks the tile's click listener. The child views keep their
        // own enabled state.
        root.setEnabled(permission);

        // Passing false still calls stopProfessionalFlash, so a tile that pulsed under status 0
        // stops when a later status 1 emission restyles it.
        if (flashEnabled) applyProfessionalFlash(root);
        else stopProfessionalFlash(root);
        // Alpha has to be set after the flash call, because stopProfessionalFlash resets alpha to
        // 1. Without this line a disabled tile that is not pulsing would look fully active.
        root.setAlpha(permission ? 1f : 0.5f);
    }

    /**
     * Any earlier set on the same view is stopped first, so two sets never fight over alpha and
     * scale. All three animators use 1200 ms and repeat forever in reverse, fading to 0.4 alpha
     * and growing about 6 percent at the midpoint.
     */
    private void applyProfessionalFlash(View root) {
        stopProfessionalFlash(root);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(root, "alpha", 1f, 0.4f, 1f);
        alpha.setDuration(1200);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(root, "scaleX", 1f, 1.06f, 1f);
        scaleX.setDuration(1200);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(root, "scaleY", 1f, 1.06f, 1f);
        scaleY.setDuration(1200);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, scaleX, scaleY);
        // Setting the interpolator on the set applies it to all three child animators.
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();

        // The set is kept in a tag under R.id.flash_animation, which is the only link
        // stopProfessionalFlash has to it. Tags with an ID key do not disturb other tags on the
        // view.
        root.setTag(R.id.flash_animation, set);
    }

    /**
     * Safe to call on a view that never pulsed: the tag is then null, so nothing is cancelled and
     * only the reset runs. Cancelling leaves properties mid-animation, so alpha and scale are
     * restored to 1 explicitly.
     */
    private void stopProfessionalFlash(View root) {
        Object obj = root.getTag(R.id.flash_animation);

        if (obj instanceof AnimatorSet) ((AnimatorSet) obj).cancel();

        root.setTag(R.id.flash_animation, null);
        root.setAlpha(1f);
        root.setScaleX(1f);
        root.setScaleY(1f);
    }

    /**
     * Every emission is handled in full. A null bundle or a null transaction array takes the final
     * else branch, which empties the list and skips permissions, social links and the banner.
     */
    private void updateUI(AppDataManager.AppDataBundle data) {
        if (data != null && data.userAllTrxData != null) {
            // Cleared before refilling so each emission replaces the list rather than appending to
            // it.
            list.clear();
            JSONArray userAllTrxData = data.userAllTrxData;
            if (userAllTrxData != null && userAllTrxData.length() > 0) {
                try {
                    // Shows at most five entries, in array order. An array of 12 gives a limit of
                    // 5, and an array of 3 gives a limit of 3.
                    int maxItems = 5;
                    int limit = Math.min(maxItems, userAllTrxData.length());

                    for (int i = 0; i < limit; i++) {
                        // getJSONObject throws if an element is not an object. The catch then ends
                        // the loop, and entries already added are still displayed.
                        JSONObject obj = userAllTrxData.getJSONObject(i);

                        // The opt* reads supply defaults, so a missing field becomes "" or 0
                        // instead of throwing.
                        String dateTime = obj.optString("transaction_date", "");
                        String comments = obj.optString("description", "");
                        double debit = obj.optDouble("debit", 0);
                        double credit = obj.optDouble("credit", 0);
                        double convertAmount = obj.optDouble("convert_amount", 0);
                        // The constructor below takes credit before debit. Keep the argument
                        // order in step with TransactionModel.
                        int status = obj.optInt("status", 0);
                        int serviceID = obj.optInt("service", 0);
                        int operatorID = obj.optInt("operator_id", 0);
                        int operatorType = obj.optInt("operator_type", 0);

                        list.add(new TransactionModel(dateTime, comments, credit, debit, convertAmount, status, serviceID, operatorID, operatorType));
                    }

                } catch (JSONException e) {
                    Toast.makeText(getContext(), "Parse error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            // Runs even after a parse error, and swaps between the list and the empty-history text
            // depending on whether anything was added.
            adapter.notifyDataSetChanged();
            rvTransactions.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            tvNoHistory.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

            JSONArray dResellerUser = data.resellerUser;
            // Permission Check
            if (dResellerUser != null && dResellerUser.length() > 0) {
                try {
                    // optInt without a fallback yields 0 when "status" is missing or not numeric.
                    // That is treated as status 0, where tiles are locked and pulsing.
                    userAccountStatus = dResellerUser.getJSONObject(0).optInt("status");
                    myReselerLevel = dResellerUser.getJSONObject(0).optString("type");

                    // If permissions are not loaded yet, the tiles and userPermission stay as they
                    // were, and the next emission tries again.
                    if (PermissionManager.isLoaded()) {
                        userPermission = PermissionManager.get();
                        updateActions(userAccountStatus, userPermission);
                    }

                } catch (JSONException ignored) {
                }
            }

            // getLoginUserAdminData check
            JSONArray getLoginUserAdminData = data.getLoginUserAdminData;
            // Only the first admin record is used. Until an emission carries it, the four social
            // tiles have no click listener.
            if (getLoginUserAdminData != null && getLoginUserAdminData.length() > 0) {
                try {
                    JSONObject obj = getLoginUserAdminData.getJSONObject(0);
                    String whatsappNumber = obj.optString("whatsapp");
                    // A missing telegram value falls back to "0", while the other links fall back
                    // to "".
                    String telegram = obj.optString("telegram", "0");
                    String facebook = obj.optString("facebook");
                    String youtube = obj.optString("youtube");

                    String businessName = obj.optString("business_name");
                    // Persists the business name and links through SharedPrefManager, so other
                    // screens can read them without this bundle.
                    sharedPrefManager.setBusinessName(businessName);

                    sharedPrefManager.setSocilaLink(whatsappNumber, telegram, facebook, youtube);

                    // The lambdas capture these local strings. The three locals share names with
                    // fields, which is why the other tiles are reached through HomeFragment.this.
                    whatsapp.setOnClickListener(v -> openAppOrWeb("com.whatsapp", whatsappNumber));
                    HomeFragment.this.telegram.setOnClickListener(v -> openAppOrWeb("org.telegram.messenger", telegram));
                    HomeFragment.this.facebook.setOnClickListener(v -> openAppOrWeb("com.facebook.katana", facebook));
                    HomeFragment.this.youtube.setOnClickListener(v -> openAppOrWeb("com.google.android.youtube", youtube));

                } catch (JSONException e) {
                    Toast.makeText(getContext(), "JSON parse failed", Toast.LENGTH_LONG).show();
                }
            }


            // The announcement arrives as a JSON string, and the three values stay null unless it
            // parses.
            String title = null;
            String message = null;
            String role = null;

            if (data.announcement != null && !data.announcement.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(data.announcement);
                    title = json.optString("title");
                    message = json.optString("message");
                    role = json.optString("role");
                } catch (JSONException e) {
                    // If parsing fails, all three values stay null, so the banner is hidden below.
                    e.printStackTrace();
                }
            }

            // The banner appears only when title, message and role are all non-empty. optString
            // returns "" for a missing key, so any absent field hides it.
            if ((title != null && !title.isEmpty()) && (message != null && !message.isEmpty()) && (role != null && !role.isEmpty())) {

                if (newsALert != null && breakingNews != null) {
                    newsALert.setVisibility(android.view.View.VISIBLE);
                    // Selecting the TextView is what lets it scroll when the layout gives it
                    // marquee ellipsizing.
                    breakingNews.setSelected(true);

                    // For example, role "Admin" and title "Notice" give the heading "Admin ---
                    // Notice".
                    String titleText = role + " --- " + title;
                    noticeTitle.setText(titleText);
                    breakingNews.setText(message);
                }

            } else {
                if (newsALert != null) {
                    newsALert.setVisibility(android.view.View.GONE);
                }
            }


        } else {
            // The empty state is shown when the whole bundle or its transaction array is absent.
            list.clear();
            adapter.notifyDataSetChanged();
            rvTransactions.setVisibility(View.GONE);
            tvNoHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status 1 enables each tile from its own permission flag. Status 0 locks most tiles and makes
     * every tile pulse, while -1 locks the same tiles without pulsing. In both 0 and -1, offer,
     * khata and My Reseller stay usable, and any other status changes nothing. The parameter
     * shadows the userPermission field.
     */
    private void updateActions(int Status, Permissions userPermission) {
        switch (Status) {
            case 1:
                // Add Money
                if (userPermission.getAddmoney() == 1) {
                    setActionData(actionAddMoney, R.drawable.wallet, getString(R.string.action_add_money), null, true, false, false);
                } else {
                    setActionData(actionAddMoney, R.drawable.wallet, getString(R.string.action_add_money), null, false, true, false);
                }

                // B2B Transfer
                if (userPermission.getR2r_transfer() == 1) {
                    setActionData(actionB2BTransfer, R.drawable.r2r_transfer, getString(R.string.action_b2b_transfer), null, true, false, false);
                } else {
                    setActionData(actionB2BTransfer, R.drawable.r2r_transfer, getString(R.string.action_b2b_transfer), null, false, true, false);
                }

                // Add Reseller
                if (userPermission.getAdd_reseller() == 1) {
                    setActionData(actionAddReseller, R.drawable.create_user, getString(R.string.action_add_reseller), null, true, false, false);
                } else {
                    setActionData(actionAddReseller, R.drawable.create_user, getString(R.string.action_add_reseller), null, false, true, false);
                }

                // Recharge
                if (userPermission.getRecharge() == 1) {
                    setActionData(action_recharge, R.drawable.recharge_mobile, getString(R.string.action_recharge), null, true, false, false);
                } else {
                    setActionData(action_recharge, R.drawable.recharge_mobile, getString(R.string.action_recharge), null, false, true, false);
                }

                // Amar Drive
                if (userPermission.getAmar_drive() == 1) {
                    setActionData(action_drive, R.drawable.recharge_22, getString(R.string.action_drive), null, true, false, false);
                } else {
                    setActionData(action_drive, R.drawable.recharge_22, getString(R.string.action_drive), null, false, true, false);
                }

                // Amar Offer
                if (userPermission.getAmar_offer() == 1) {
                    setActionData(action_offer, R.drawable.recharge_offer, getString(R.string.action_offer), null, true, false, false);
                } else {
                    setActionData(action_offer, R.drawable.recharge_offer, getString(R.string.action_offer), null, false, true, false);
                }

                // More
                if (userPermission.getBkash() == 1 || userPermission.getNagad() == 1 ||
                        userPermission.getRocket() == 1 || userPermission.getUpay() == 1) {
                    setActionData(action_more, R.drawable.menu_more, getString(R.string.action_more), null, true, false, false);
                } else {
                    setActionData(action_more, R.drawable.menu_more, getString(R.string.action_more), null, false, true, false);
                }

                // Bank Pay
                if (userPermission.getBankpay() == 1) {
                    setActionData(action_bankPay, R.drawable.bank_pay, getString(R.string.action_bank_pay), null, true, false, false);
                } else {
                    setActionData(action_bankPay, R.drawable.bank_pay, getString(R.string.action_bank_pay), null, false, true, false);
                }

                // Bill Pay
                if (userPermission.getBillpay() == 1) {
                    setActionData(action_billPay, R.drawable.bill_pay, getString(R.string.action_bill_pay), null, true, false, false);
                } else {
                    setActionData(action_billPay, R.drawable.bill_pay, getString(R.string.action_bill_pay), null, false, true, false);
                }

                // Prepaid Card
                if (userPermission.getPrepaid_card() == 1) {
                    setActionData(action_PrepaidCard, R.drawable.prepaid_card, getString(R.string.action_prepaid_card), null, true, false, false);
                } else {
                    setActionData(action_PrepaidCard, R.drawable.prepaid_card, getString(R.string.action_prepaid_card), null, false, true, false);
                }

                // Khata
                if (userPermission.getTalikhata() == 1) {
                    setActionData(action_khata, R.drawable.app_store, getString(R.string.action_khata), null, true, false, false);
                } else {
                    setActionData(action_khata, R.drawable.app_store, getString(R.string.action_khata), null, false, true, false);
                }

                // My Reseller
                setActionData(actionMyReseller, R.drawable.user_name_icon, getString(R.string.action_my_reseller), null, true, false, false);
                break;

            case 0:
                // Under status 0 even the enabled tiles get flash set to true, so the whole grid
                // pulses until a later restyle stops it.
                setActionData(actionAddMoney, R.drawable.wallet, getString(R.string.action_add_money), null, false, true, true);
                setActionData(actionB2BTransfer, R.drawable.r2r_transfer, getString(R.string.action_b2b_transfer), null, false, true, true);
                setActionData(actionAddReseller, R.drawable.create_user, getString(R.string.action_add_reseller), null, false, true, true);
                setActionData(actionMyReseller, R.drawable.user_name_icon, getString(R.string.action_my_reseller), null, true, false, true);

                setActionData(action_recharge, R.drawable.recharge_mobile, getString(R.string.action_recharge), null, false, true, true);
                setActionData(action_drive, R.drawable.recharge_22, getString(R.string.action_drive), null, false, true, true);
                setActionData(action_offer, R.drawable.recharge_offer, getString(R.string.action_offer), null, true, false, true);
                setActionData(action_more, R.drawable.menu_more, getString(R.string.action_more), null, false, true, true);
                setActionData(action_bankPay, R.drawable.bank_pay, getString(R.string.action_bank_pay), null, false, true, true);
                setActionData(action_billPay, R.drawable.bill_pay, getString(R.string.action_bill_pay), null, false, true, true);
                setActionData(action_PrepaidCard, R.drawable.prepaid_card, getString(R.string.action_prepaid_card), null, false, true, true);
                setActionData(action_khata, R.drawable.app_store, getString(R.string.action_khata), null, true, false, true);
                break;

            // Status -1 produces the same enabled and locked pattern as status 0, but passes flash
            // false, so any pulse left from an earlier status 0 stops.
            case -1:
                setActionData(actionAddMoney, R.drawable.wallet, getString(R.string.action_add_money), null, false, true, false);
                setActionData(actionB2BTransfer, R.drawable.r2r_transfer, getString(R.string.action_b2b_transfer), null, false, true, false);
                setActionData(actionAddReseller, R.drawable.create_user, getString(R.string.action_add_reseller), null, false, true, false);
                setActionData(actionMyReseller, R.drawable.user_name_icon, getString(R.string.action_my_reseller), null, true, false, false);

                setActionData(action_recharge, R.drawable.recharge_mobile, getString(R.string.action_recharge), null, false, true, false);
                setActionData(action_drive, R.drawable.recharge_22, getString(R.string.action_drive), null, false, true, false);
                setActionData(action_offer, R.drawable.recharge_offer, getString(R.string.action_offer), null, true, false, false);
                setActionData(action_more, R.drawable.menu_more, getString(R.string.action_more), null, false, true, false);
                setActionData(action_bankPay, R.drawable.bank_pay, getString(R.string.action_bank_pay), null, false, true, false);
                setActionData(action_billPay, R.drawable.bill_pay, getString(R.string.action_bill_pay), null, false, true, false);
                setActionData(action_PrepaidCard, R.drawable.prepaid_card, getString(R.string.action_prepaid_card), null, false, true, false);
                setActionData(action_khata, R.drawable.app_store, getString(R.string.action_khata), null, true, false, false);
                break;
        }
    }

    /**
     * Starts MobileRechargeActivity with no extras; no dialog is built here.
     */
    private void openRechargeDialog() {
        startActivity(new Intent(getContext(), MobileRechargeActivity.class));
    }
}
