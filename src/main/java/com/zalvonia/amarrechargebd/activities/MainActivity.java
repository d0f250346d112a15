/*
 * Hosts the main screen: a ViewPager2 kept in step with a custom bottom bar, a navigation drawer
 * built from a fixed menu list, an app bar that slides away on pages 1 and 2, and a balance card
 * that reveals the balance for a few seconds. onCreate wires these in a fixed order, looking up
 * views in initViews before the drawer, pager, bottom bar, FAB and balance card are set up, and
 * attaching observers last. Two LiveData sources feed the screen: MainViewModel bundles drive the
 * unread-notification badge, and AppState user data fills the balance, header texts, logo and
 * toolbar title. At start it also fetches the Firebase messaging token and posts it with device
 * details to the server. The pager sits in a public static field that onDestroy clears only while
 * it still belongs to this instance.
 */
package com.zalvonia.amarrechargebd.activities;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalvonia.amarrechargebd.AppUpdateManager;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.DrawerAdapter;
import com.zalvonia.amarrechargebd.adapters.ViewPagerAdapter;
import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.AppState;
import com.zalvonia.amarrechargebd.helpers.DeviceInfoCollector;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.MenuModel;
import com.zalvonia.amarrechargebd.models.NotificationModel;
import com.zalvonia.amarrechargebd.models.SubMenuModel;
import com.zalvonia.amarrechargebd.recharge_manager.MobileRechargeActivity;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, whose static status field is set from each user-data emission just before
 * checkStatusAndShowDialog is called.
 */
public class MainActivity extends BaseActivity {
    // ViewPager
    public static ViewPager2 viewPagerMainActivity;
    /**
     * App bar moved by hideHeader and showHeader; its VISIBLE or GONE state is the flag both
     * methods check before animating.
     */
    private AppBarLayout mainTopLayout;
    // Bottom nav
    private LinearLayout navHomeLayout, navFavLayout, navOfferLayout, navProfile;
    /**
     * Resolved in onCreate before any tab is styled, because setActiveTab and resetTabs read these
     * colors and setupBottomNav calls setActiveTab right away.
     */
    private int activeColor;
    private int inactiveColor;

    // Balance
    private TextView tapText;

    /**
     * Filled by the AppState observer; the balance animations switch it between VISIBLE and GONE.
     */
    private TextView balanceText; // actual balance amount
    private MaterialCardView balanceCard;
    /**
     * Last balance received from the user-data observer; it stays 0.0 until the first emission
     * arrives.
     */
    private double MAIN_BALANCE = 0.0;

    // FAB
    private FloatingActionButton fabCart;
    /**
     * The element that slides across the balance card, moved horizontally between 0 and
     * getEndTranslationX().
     */
    private TextView iconBox;

    // State
    private boolean isBalanceShown = false;
    /**
     * Created while the activity is built on the main thread, so runnables posted to it, such as
     * the auto-hide, run on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Pending auto-hide task, kept so it can be removed when the user hides the balance by
     * tapping, when the balance is shown again, and in onDestroy.
     */
    private Runnable resetRunnable;

    private DrawerLayout drawerLayout;
    private MaterialToolbar toolbar;

    private RecyclerView recyclerViewMenu;
    /**
     * Created in setupDrawerAndToolbar and filled by setupMainMenuSubMenu before the adapter is
     * built around it.
     */
    private List<MenuModel> menuList;
    private DrawerAdapter drawerAdapter;

    /**
     * Parent view inside which nameTextView, phoneText, levelText and userLogoImage are looked up.
     */
    private View headerview;
    private TextView nameTextView, levelUser;
    private TextView userName, phoneText, levelText;

    private CircleImageView userLogoImage;
    private PremiumDialog dialog;
    private SharedPrefManager sharedPrefManager;

    private AppUpdateManager updateManager;
    private ApiManager apiManager;

    private FirebaseMessaging firebaseMessaging;
    private DeviceInfoCollector deviceInfoCollector;

    private MainViewModel viewModel;
    /**
     * Emptied and refilled by updateUI on every ViewModel result.
     */
    private ArrayList<NotificationModel> notificationList = new ArrayList<>();

    /**
     * Helpers come first, then views and listeners, and the observers last, because the observers
     * write to balanceText, toolbar and the header views that initViews and setupDrawerAndToolbar
     * prepare.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activeColor = ContextCompat.getColor(this, R.color.colorPrimary);
        inactiveColor = ContextCompat.getColor(this, R.color.textSecondaryLight);
        sharedPrefManager = SharedPrefManager.getInstance(MainActivity.this);
        dialog = new PremiumDialog(MainActivity.this);
        updateManager = new AppUpdateManager(MainActivity.this);
        apiManager = new ApiManager(MainActivity.this);
        firebaseMessaging = FirebaseMessaging.getInstance();
        deviceInfoCollector = new DeviceInfoCollector(MainActivity.this);

        updateManager.checkUpdate();

        // From Android 13 (API 33) posting notifications needs a runtime grant; older versions
        // grant it at install, so no request is made there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request runs asynchronously with request code 101; onCreate carries on
                // without waiting for the user's answer.
                requestPermissions(
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        101
                );
            }
        }

        // Stored in the static field before the page callback, bottom bar and drawer handlers use
        // it.
        viewPagerMainActivity = findViewById(R.id.viewPager);
        mainTopLayout = findViewById(R.id.appBar);

        viewPagerMainActivity.setTranslationY(mainTopLayout.getHeight());

        // 1. Insert FCM Token fetch and save to server
        insertFcmToken();

        // 2. Initialize Views
        initViews();

        // 3. Setup Drawer and Toolbar
        setupDrawerAndToolbar();

        // 4. Setup ViewPager, Bottom Nav, FAB
        setupViewPager();
        // Runs after setupViewPager has set the adapter, so setCurrentItem(0, false) has a page to
        // select.
        setupBottomNav();
        setupFab();

        // 5. Setup Balance Toggle
        setupBalanceCard();

        setupRoundedAppBar(); // Appbar ko round korar jonno

        // ViewModelProvider keyed to this activity returns the same MainViewModel across
        // configuration changes; the factory supplies how to construct it.
        viewModel = new ViewModelProvider(this, new MainViewModelFactory(this)).get(MainViewModel.class);
        // The observer is bound to this activity's lifecycle, so results arrive only while it is
        // at least started; null results are skipped.
        viewModel.getLiveData().observe(this, result -> {
            if (result != null) {
                updateUI(result);
            }
        });
        // Called after observe is attached, so the loaded bundle reaches updateUI through the
        // observer above.
        viewModel.loadData();

        // Each emission refreshes the balance, drawer header, home labels, shared status, logo and
        // toolbar title together.
        AppState.getResellerUserData().observe(this, userModel -> {
            // Locale.US with exactly two fraction digits gives a fixed format regardless of device
            // locale, e.g. 1234.5 becomes 1,234.50.
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);
            MAIN_BALANCE = userModel.balance;
            balanceText.setText("৳ " + numberFormat.format(MAIN_BALANCE));
            nameTextView.setText(userModel.name);
            phoneText.setText(" : " + userModel.phone);
            levelText.setText(" : " + userModel.type);
            userName.setText(userModel.name);
            levelUser.setText("Amar Point : " + userModel.resellerPoint + " Points");
            BaseActivity.status = userModel.status;
            checkStatusAndShowDialog();
            // The logo is loaded only when it is non-empty and not the literal text "null";
            // otherwise the current image stays, and load failures fall back to R.drawable.logo.
            if (!userModel.logo.equalsIgnoreCase("null") && !userModel.logo.isEmpty()) {
                Picasso.get().load(userModel.logo)
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)
                        .into(userLogoImage);
            }
            // The parent business name becomes the toolbar title and is also saved through
            // sharedPrefManager.
            toolbar.setTitle(userModel.parent_business_name);
            sharedPrefManager.setBusinessName(userModel.parent_business_name);
        });
    }

    // ================= INIT VIEWS =================
    private void initViews() {
        // Each of the four nav layouts must hold an ImageView at child 0 and a TextView at child
        // 1, because setActiveTab and resetTabs cast their children by position.
        navHomeLayout = findViewById(R.id.navHomeLayout);
        navFavLayout = findViewById(R.id.navFavLayout);
        navOfferLayout = findViewById(R.id.navOfferLayout);
        navProfile = findViewById(R.id.navProfile);
        fabCart = findViewById(R.id.fabCart);
        iconBox = findViewById(R.id.iconBox);
        tapText = findViewById(R.id.tvTapForBalance);
        balanceText = findViewById(R.id.tvBalanceAmount);
        balanceCard = findViewById(R.id.cardBalance);
        drawerLayout = findViewById(R.id.drawerLayout);
        toolbar = findViewById(R.id.materialToolbar);
        recyclerViewMenu = findViewById(R.id.recyclerViewMenu);
        headerview = findViewById(R.id.headerLayout);

        userName = findViewById(R.id.userName);
        levelUser = findViewById(R.id.levelUser);

        // These four are searched only inside headerview, not the whole activity layout.
        nameTextView = headerview.findViewById(R.id.nameTextHeaderView);
        phoneText = headerview.findViewById(R.id.phoneTextHeaderView);
        levelText = headerview.findViewById(R.id.levelTextHeaderView);
        userLogoImage = headerview.findViewById(R.id.userLogoImageHeaderView);
    }

    // Insert FCM token
    private void insertFcmToken() {
        // The token arrives later in this listener. Nothing is sent when token retrieval fails or
        // when no session token is stored, so a logged-out session posts nothing.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String fcmToken = task.getResult();
                JSONObject deviceInfo = deviceInfoCollector.collectInfo();
                // Stays empty when the collected info has no ip_addresses object or that object
                // has no ipv4 entry.
                String ipAddress = "";
                try {
                    JSONObject ipJson = deviceInfo.optJSONObject("ip_addresses");
                    if (ipJson != null) {
                        ipAddress = ipJson.optString("ipv4", "");
                    }
                } catch (Exception e) {
                }
                String token = sharedPrefManager.getToken();
                if (token != null && !token.isEmpty()) {
                    Map<String, String> serverData = new HashMap<>();
                    serverData.put("token", token);
                    serverData.put("fcmToken", fcmToken);
                    // device_info comes from getDeviceInfo, a separate call from the collectInfo
                    // used above to read the IP.
                    serverData.put("device_info", deviceInfoCollector.getDeviceInfo());
                    serverData.put("phone", sharedPrefManager.getPhone_app());
                    serverData.put("userType", "User");
                    serverData.put("ip_address", ipAddress);
                    // The outcome is only logged: success expects a JSON body with a message
                    // field, a body that fails to parse is logged under FCM_PARSE, and errors are
                    // logged under FCM_ERROR.
                    apiManager.contactToServer("save_fcm_token", serverData, new ApiRequest.ApiCallback() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject json = new JSONObject(response);
                                Log.d("FCM_SUCCESS", json.getString("message"));
                            } catch (Exception e) {
                                Log.e("FCM_PARSE", e.getMessage());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            Log.d("FCM_ERROR", error);
                        }
                    });
                }
            }
        });
    }

    // ================= BALANCE CARD =================
    private void setupBalanceCard() {
        // Each tap toggles the balance. When it is already shown, the pending auto-hide is removed
        // before hiding so the timer cannot run hideBalance a second time later.
        balanceCard.setOnClickListener(v -> {
            if (!isBalanceShown) {
                showBalance();
            } else {
                if (resetRunnable != null)
                    handler.removeCallbacks(resetRunnable);
                hideBalance();
            }
        });
    }

    // =================  DRAWER & TOOLBAR =================
    private void setupDrawerAndToolbar() {
        // The list must exist before setupMainMenuSubMenu adds entries to it.
        menuList = new ArrayList<>();
        // Making the toolbar the action bar lets onCreateOptionsMenu inflate into it and lets the
        // drawer toggle use its navigation icon.
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState sets the icon to match the drawer's current state; the listener added above
        // keeps it matched while the drawer moves.
        actionBarDrawerToggle.syncState();

        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(this));
        setupMainMenuSubMenu();
    }

    /**
     * Builds fourteen entries with ids 101 to 114 under three group names.
     * mainMenuSubMenuClickEven switches on these ids, so any id changed here has to change there
     * as well.
     */
    private void setupMainMenuSubMenu() {
        // Activity
        MenuModel transactionHistory = new MenuModel(101, "Activity", "Translation History", R.drawable.history_24px, null);
        menuList.add(transactionHistory);
        MenuModel myCommission = new MenuModel(102, "Activity", "My Commission", R.drawable.baseline_verified_24, null);
        menuList.add(myCommission);
        MenuModel allReport = new MenuModel(103, "Activity", "All Report", R.drawable.reports, null);
        menuList.add(allReport);
        MenuModel myReseller = new MenuModel(104, "Activity", "Reseller Edit", R.drawable.user_edit, null);
        menuList.add(myReseller);
        MenuModel allLogs = new MenuModel(105, "Activity", "All Logs", R.drawable.all_log, null);
        menuList.add(allLogs);
        MenuModel apiSettings = new MenuModel(106, "Activity", "API Settings", R.drawable.api_settings, null);
        menuList.add(apiSettings);
        MenuModel settings = new MenuModel(107, "Activity", "Settings", R.drawable.settings_24px, null);
        menuList.add(settings);

        // Live Chat
        MenuModel supportCenter = new MenuModel(108, "Live Chat", "Support Center", R.drawable.support_agent_24px, null);
        menuList.add(supportCenter);
        MenuModel helpCenter = new MenuModel(109, "Live Chat", "Help Center", R.drawable.help_center_24px, null);
        menuList.add(helpCenter);
        MenuModel termsConditions = new MenuModel(110, "Live Chat", "Terms & Conditions", R.drawable.privacy_policy, null);
        menuList.add(termsConditions);
        MenuModel privacyPolicy = new MenuModel(111, "Live Chat", "Privacy Policy", R.drawable.privacy_tip_24px, null);
        menuList.add(privacyPolicy);

        // My Profile
        MenuModel profile = new MenuModel(112, "My Profile", "Profile", R.drawable.profile, null);
        menuList.add(profile);
        MenuModel resetPassPin = new MenuModel(113, "My Profile", "Reset Password PIN", R.drawable.lock_24px, null);
        menuList.add(resetPassPin);
        MenuModel logOut = new MenuModel(114, "My Profile", "Logout", R.drawable.logout_24px, null);
        menuList.add(logOut);

        // The adapter is created only after the list is filled, then attached to the RecyclerView.
        mainMenuSubMenuClickEven();
        recyclerViewMenu.setAdapter(drawerAdapter);
    }

    /**
     * Maps each id to an action: 101 switches the pager to page 1 without animation, 102 to 113
     * each start one activity, and 114 opens the logout confirmation. After any main-menu click,
     * including an unmatched id, the drawer closes.
     */
    private void mainMenuSubMenuClickEven() {
        drawerAdapter = new DrawerAdapter(MainActivity.this, menuList, new DrawerAdapter.DrawerClickListener() {
            @Override
            public void onMainMenuClick(MenuModel menuModel) {
                if (menuModel.id() == 101) {
                    // Page 1 is the page the second bottom tab selects; the page callback then
                    // highlights that tab and hides the header.
                    viewPagerMainActivity.setCurrentItem(1, false);
                } else if (menuModel.id() == 102) {
                    Intent intent = new Intent(MainActivity.this, Commission.class);
                    startActivity(intent);
                } else if (menuModel.id() == 103) {
                    Intent intent = new Intent(MainActivity.this, AllReport.class);
                    startActivity(intent);
                } else if (menuModel.id() == 104) {
                    Intent intent = new Intent(MainActivity.this, MyReseller.class);
                    startActivity(intent);
                } else if (menuModel.id() == 105) {
                    Intent intent = new Intent(MainActivity.this, AllLogs.class);
                    startActivity(intent);
                } else if (menuModel.id() == 106) {
                    Intent intent = new Intent(MainActivity.this, ApiSettings.class);
                    startActivity(intent);
                } else if (menuModel.id() == 107) {
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(intent);
                } else if (menuModel.id() == 108) {
                    Intent intent = new Intent(MainActivity.this, OpenUserTicket.class);
                    startActivity(intent);
                } else if (menuModel.id() == 109) {
                    Intent intent = new Intent(MainActivity.this, HelpCenter.class);
                    startActivity(intent);
                } else if (menuModel.id() == 110) {
                    Intent intent = new Intent(MainActivity.this, TermsAndConditions.class);
                    startActivity(intent);
                } else if (menuModel.id() == 111) {
                    Intent intent = new Intent(MainActivity.this, PrivacyPolicy.class);
                    startActivity(intent);
                } else if (menuModel.id() == 112) {
                    Intent intent = new Intent(MainActivity.this, UserProfile.class);
                    startActivity(intent);
                } else if (menuModel.id() == 113) {
                    Intent intent = new Intent(MainActivity.this, ChangePassPin.class);
                    startActivity(intent);
                } else if (menuModel.id() == 114) {
                    logoutDialog();
                }
                drawerLayout.closeDrawer(GravityCompat.START);
            }

            @Override
            public void onSubMenuClick(SubMenuModel subMenuModel) {
                // Sub-menu clicks only close the drawer; no other action is taken for them.
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * Repeats the update check each time the activity comes to the foreground, including right
     * after onCreate's own check.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateManager.checkUpdate();
    }

    /**
     * On confirm it shows a progress dialog, clears the login through sharedPrefManager.logout,
     * and 2000 ms later opens LoginActivity with CLEAR_TASK and NEW_TASK so the existing back
     * stack is dropped. The no callback is empty.
     */
    private void logoutDialog() {
        dialog.dialogLogoutAndExit(getString(R.string.logout_title), getString(R.string.logout_message),
                getString(R.string.logout_yes), v -> {
                    dialog.showProgressDialog(getString(R.string.logout_progress), false);
                    sharedPrefManager.logout();
                    // This Handler is created in a click callback on the main thread, so the
                    // delayed task also runs there.
                    new Handler().postDelayed(() -> {
                        dialog.hideProgressDialog();
                        startActivity(new Intent(MainActivity.this, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    }, 2000);
                }, getString(R.string.logout_no), v -> {
                });
    }

    // ================= BACK PRESS FOR VIEWPAGER =================
    @Override
    public void onBackPressed() {
        // Back is handled in priority order: an open drawer closes; otherwise a fragment
        // back-stack entry is popped and the pager returns to page 0; otherwise any page other
        // than 0 animates back to page 0; only on page 0 does the exit dialog appear.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        // fragment back navigation prioritize korbe
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            viewPagerMainActivity.setCurrentItem(0, false);
            return;
        }

        if (viewPagerMainActivity.getCurrentItem() != 0) {
            viewPagerMainActivity.setCurrentItem(0, true);
        } else {
            dialog.dialogLogoutAndExit(getString(R.string.exit_title), getString(R.string.exit_message),
                    getString(R.string.exit_yes), v -> {
                        // Confirming finishes every activity of this task and then ends the
                        // process.
                        finishAffinity();
                        System.exit(0);
                    }, getString(R.string.exit_no), v -> {
                    });
        }
    }

    // ================= VIEWPAGER + NAV SYNC =================
    private void setupViewPager() {
        // Pages within three positions of the current one stay created, so switching among pages 0
        // to 2 does not rebuild them.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        viewPagerMainActivity.setAdapter(adapter);
        viewPagerMainActivity.setOffscreenPageLimit(3);
        // The only place that syncs the tab highlight and header with the page, so both swipes and
        // setCurrentItem calls update the bottom bar. Positions outside 0 to 2 change nothing.
        viewPagerMainActivity.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        setActiveTab(navHomeLayout);
                        showHeader();
                        break;
                    case 1:
                        setActiveTab(navFavLayout);
                        hideHeader();
                        break;
                    case 2:
                        setActiveTab(navOfferLayout);
                        hideHeader();
                        break;
                }
            }
        });
    }

    /**
     * Guarded by visibility, so repeated calls while the bar is hidden do nothing. The bar slides
     * up by its own height and fades over 350 ms, and only becomes GONE when the animation ends,
     * which is the state showHeader checks.
     */
    private void hideHeader() {
        if (mainTopLayout.getVisibility() == View.VISIBLE) {
            int height = mainTopLayout.getHeight();
            mainTopLayout.animate()
                    .translationY(-height)
                    .alpha(0f)
                    .setDuration(350)
                    .withEndAction(() -> mainTopLayout.setVisibility(View.GONE))
                    .start();
            // Elevation drops to 0 while hiding; showHeader raises it back to 12.
            mainTopLayout.animate().z(0).setDuration(300).start();
            // The pager is brought to translation 0 alongside the hide animation.
            viewPagerMainActivity.animate()
                    .translationY(0)
                    .setDuration(350)
                    .start();
        }
    }

    private void showHeader() {
        // Only runs when the bar is not visible. Alpha and offset are set to the hidden pose
        // before it becomes VISIBLE, so it slides down from above instead of appearing at once.
        if (mainTopLayout.getVisibility() != View.VISIBLE) {
            int height = mainTopLayout.getHeight();
            mainTopLayout.setAlpha(0f);
            mainTopLayout.setTranslationY(-height);
            mainTopLayout.setVisibility(View.VISIBLE);
            mainTopLayout.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setDuration(350)
                    .start();
            mainTopLayout.animate().z(12).setDuration(300).start();
        }
    }

    // ================= BOTTOM NAV =================
    private void setupBottomNav() {
        // Starts on the home tab and page 0. The three page tabs set the pager without animation;
        // the profile tab highlights itself and opens UserProfile instead of selecting a page.
        setActiveTab(navHomeLayout);
        viewPagerMainActivity.setCurrentItem(0, false);

        navHomeLayout.setOnClickListener(v -> {
            setActiveTab(navHomeLayout);
            viewPagerMainActivity.setCurrentItem(0, false);
        });
        navFavLayout.setOnClickListener(v -> {
            setActiveTab(navFavLayout);
            viewPagerMainActivity.setCurrentItem(1, false);
        });
        navOfferLayout.setOnClickListener(v -> {
            setActiveTab(navOfferLayout);
            viewPagerMainActivity.setCurrentItem(2, false);
        });

        navProfile.setOnClickListener(v -> {
            setActiveTab(navProfile);
            startActivity(new Intent(MainActivity.this, UserProfile.class));
        });
    }

    // ================= FAB =================
    private void setupFab() {
        fabCart.setOnClickListener(v -> {
            openMobileRecharge();
        });
    }

    // ================= APPBAR CORNERS =================
    private void setupRoundedAppBar() {
        // The background becomes a shape drawable filled with colorPrimaryDark whose two bottom
        // corners are rounded by 22, a size in pixels because it is passed unconverted.
        AppBarLayout appBar = findViewById(R.id.appBar);

        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        drawable.setFillColor(ContextCompat.getColorStateList(this, R.color.colorPrimaryDark));

        drawable.setShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 22)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 22)
                        .build()
        );

        ViewCompat.setBackground(appBar, drawable);
    }

    // ================= MENU =================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The notifications item uses a custom action view, which does not pass taps to
        // onOptionsItemSelected by itself, so its click listener calls that method directly.
        getMenuInflater().inflate(R.menu.bottom_nav_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.notifications);
        menuItem.getActionView().setOnClickListener(v -> {
            onOptionsItemSelected(menuItem);
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // notifications opens NotificationView and appReset opens the reset dialog; other items go
        // to the superclass.
        if (item.getItemId() == R.id.notifications) {
            startActivity(new Intent(MainActivity.this, NotificationView.class));
            return true;
        } else if (item.getItemId() == R.id.appReset) {
            openAppResetDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ================= APP RESET =================
    private void openAppResetDialog() {
        // On confirm it clears app state through sharedPrefManager and also wipes the separate
        // AppPrefs preferences file, then after 2000 ms starts LoginActivity in a fresh task.
        dialog.dialogAppReset(getString(R.string.app_reset_title), getString(R.string.app_reset_message),
                getString(R.string.app_reset_yes), v -> {
                    dialog.showProgressDialog(getString(R.string.app_reset_progress), false);
                    SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", MODE_PRIVATE);
                    sharedPrefManager.clearAppState();
                    // apply clears the in-memory preferences at once and writes to disk in the
                    // background, so reads in this process see the cleared state right away.
                    sharedPreferences.edit().clear().apply();
                    new Handler().postDelayed(() -> {
                        dialog.hideProgressDialog();
                        startActivity(
                                new Intent(MainActivity.this, LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                        finish();
                    }, 2000);
                },
                getString(R.string.app_reset_no), v -> {
                });
    }

    // ================= TAB ANIMATION =================
    private void setActiveTab(LinearLayout selectedTab) {
        // resetTabs first puts all four tabs in the inactive pose. Then only the selected tab gets
        // the active label color, full alpha, and a 1.2x icon and 1.1x label scale over 150 ms.
        resetTabs();
        ImageView icon = (ImageView) selectedTab.getChildAt(0);
        TextView label = (TextView) selectedTab.getChildAt(1);
        // Icons are left untinted in both states; only the label color, the scale and the alpha
        // mark the active tab.
        icon.setColorFilter(null);
        label.setTextColor(activeColor);
        icon.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).start();
        label.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150).start();
        selectedTab.setAlpha(1f);
    }

    private void resetTabs() {
        // The profile tab is part of the loop, so its highlight is cleared whenever a page tab is
        // selected.
        LinearLayout[] tabs = {navHomeLayout, navFavLayout, navOfferLayout, navProfile};
        for (LinearLayout tab : tabs) {
            tab.setAlpha(0.7f);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView label = (TextView) tab.getChildAt(1);
            icon.setColorFilter(null);
            label.setTextColor(inactiveColor);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
            label.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }

    // ================= UPDATE UI DATA =================
    private void updateUI(AppDataManager.AppDataBundle result) {
        // Counts entries whose is_read is 0, which is also the default when the key is missing,
        // and shows that count on badge_count. For example, three notifications with is_read 0, 1
        // and 0 show a badge of 2, and a count of 0 hides the badge.
        try {
            // The list is rebuilt from each result. When the array is null or empty, the list ends
            // up empty and the badge is hidden.
            notificationList.clear();
            JSONArray fcmNotifications = result.userNotifications;
            if (fcmNotifications != null && fcmNotifications.length() > 0) {
                int unreadCount = 0;
                try {
                    for (int i = 0; i < fcmNotifications.length(); i++) {
                        // getJSONObject throws when an element is not an object. That stops the
                        // loop with the list partly filled, leaves the badge as it was, and shows
                        // the message in a toast.
                        JSONObject obj = fcmNotifications.getJSONObject(i);
                        // The opt getters do not throw on missing keys: missing numbers fall back
                        // to 0 or the given default, and missing text comes back blank.
                        NotificationModel notificationModel = new NotificationModel(
                                obj.optInt("id"),
                                obj.optString("user_id"),
                                obj.optString("notification_type"),
                                obj.optString("title"),
                                obj.optString("message"),
                                obj.optInt("is_read", 0),
                                obj.optInt("status", 0),
                                obj.optString("read_at"),
                                obj.optString("created_at"),
                                obj.optString("updated_at")
                        );
                        if (notificationModel.is_read() == 0) {
                            unreadCount++;
                        }
                        notificationList.add(notificationModel);
                    }
                    TextView badgeCount = findViewById(R.id.badge_count);
                    if (unreadCount > 0) {
                        badgeCount.setVisibility(View.VISIBLE);
                        badgeCount.setText(String.valueOf(unreadCount));
                    } else {
                        badgeCount.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    Toast.makeText(this, "Parse error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                findViewById(R.id.badge_count).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    private void openMobileRecharge() {
        Intent intent = new Intent(MainActivity.this, MobileRechargeActivity.class);
        startActivity(intent);
    }

    // ================= SHOW BALANCE ANIMATION ================
    private void showBalance() {
        // The flag is set first, so a tap during the animation goes to the hide branch. The box
        // slides from 0 to the card's far edge over 1000 ms with a slight overshoot while pulsing
        // to 1.08x, the hint fades out and the amount fades in.
        isBalanceShown = true;
        // Measured at call time, so it reflects the card's current laid-out width.
        float endX = getEndTranslationX();

        // Press feedback
        iconBox.animate()
                .scaleX(0.95f).scaleY(0.95f)
                .setDuration(80)
                .withEndAction(() ->
                        iconBox.animate()
                                .scaleX(1f).scaleY(1f)
                                .setDuration(80)
                                .start()
                ).start();

        // Slide + bounce (single animation)
        ObjectAnimator slideRight = ObjectAnimator.ofFloat(iconBox, "translationX", 0f, endX);

        // A tension of 1.2 carries the box slightly past endX before it settles back, which gives
        // the bounce.
        slideRight.setInterpolator(new OvershootInterpolator(1.2f));
        slideRight.setDuration(1000);

        // Soft scale bounce
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(iconBox, "scaleX", 1f, 1.08f, 1f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(iconBox, "scaleY", 1f, 1.08f, 1f);
        scaleXUp.setDuration(1000);
        scaleYUp.setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        // All three animators start together and share the 1000 ms duration.
        set.playTogether(slideRight, scaleXUp, scaleYUp);
        set.start();

        tapText.animate().alpha(0f).setDuration(250).start();

        // The amount is made VISIBLE at alpha 0 first, so its fade starts from transparent.
        balanceText.setVisibility(View.VISIBLE);
        balanceText.setAlpha(0f);
        balanceText.animate().alpha(1f).setDuration(400).start();

        // Hide the balance again automatically after a delay
        if (resetRunnable != null)
            handler.removeCallbacks(resetRunnable);
        // Each show replaces the earlier auto-hide with a fresh 6000 ms one; the reference is kept
        // so it can be removed later.
        resetRunnable = this::hideBalance;
        handler.postDelayed(resetRunnable, 6000);
    }

    // ================= HIDE BALANCE ANIMATION =================
    private void hideBalance() {
        // Reverse of showBalance: the box slides from getEndTranslationX() back to 0 over 900 ms
        // with a 1.05x pulse, and the hint fades back in. It does not remove resetRunnable itself;
        // the tap handler removes it before calling.
        isBalanceShown = false;
        float startX = getEndTranslationX();

        iconBox.animate()
                .scaleX(0.95f).scaleY(0.95f)
                .setDuration(80)
                .withEndAction(() ->
                        iconBox.animate()
                                .scaleX(1f).scaleY(1f)
                                .setDuration(80)
                                .start()
                ).start();

        ObjectAnimator slideBack = ObjectAnimator.ofFloat(iconBox, "translationX", startX, 0f);

        slideBack.setInterpolator(new OvershootInterpolator(1.2f));
        slideBack.setDuration(900);

        // Soft bounce on landing
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(iconBox, "scaleX", 1f, 1.05f, 1f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(iconBox, "scaleY", 1f, 1.05f, 1f);
        scaleXDown.setDuration(900);
        scaleYDown.setDuration(900);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideBack, scaleXDown, scaleYDown);
        set.start();

        // GONE is applied only when the 300 ms fade ends, so the amount keeps its place in the
        // layout while fading.
        balanceText.animate().alpha(0f).setDuration(300).withEndAction(() -> balanceText.setVisibility(View.GONE)).start();
        tapText.animate().alpha(1f).setDuration(400).start();
    }

    // ================= MOVE HELPER =================
    private float getEndTranslationX() {
        // Travel distance is the parent width minus both horizontal paddings minus the box width.
        // For example, a 400 px parent with 16 px paddings and a 100 px box gives 400 − 16 − 100 −
        // 16 = 268 px. The result is meaningful only after layout.
        View parent = (View) iconBox.getParent();
        return parent.getWidth() - parent.getPaddingEnd() - iconBox.getWidth() - parent.getPaddingStart();
    }

    /**
     * Removes the pending auto-hide so it cannot run on a destroyed activity. The static pager is
     * cleared only when its context is this activity, so a newer MainActivity that has already
     * replaced it keeps its own reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && resetRunnable != null) {
            handler.removeCallbacks(resetRunnable);
        }
        if (viewPagerMainActivity != null && viewPagerMainActivity.getContext() == this) {
            viewPagerMainActivity = null;
        }
    }

    /**
     * Only calls the superclass and does not call setIntent, so getIntent keeps returning the
     * intent that started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
