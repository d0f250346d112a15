/*
 * Hosts a two-page ViewPager2 of ticket fragments, the user's open tickets and admin support,
 * linked to a TabLayout. It also exposes hooks for those fragments: setting a count badge on a
 * tab, switching tabs by fragment tag, and hiding or showing the app bar. The static
 * OPEN_ADMIN_TICKET_COUNT decides once, after the first layout, which tab opens first.
 */
package com.zalvonia.amarrechargebd.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.ViewPagerAdapterOpenUserTicket;
import com.zalvonia.amarrechargebd.callback.OnNavigateListener;

public class OpenUserTicket extends BaseActivity implements OnNavigateListener {

    public static final String OPEN_TICKET_FRAGMENT = "OpenTicketFragment";
    public static final String OPEN_ADMIN_TICKET_FRAGMENT = "OpenAdminTicketFragment";
    /**
     * Static and shared by all instances; only autoSelectFirstTab reads it, and a positive value
     * opens the admin tab.
     */
    public static int OPEN_ADMIN_TICKET_COUNT = 0;

    private MaterialToolbar materialToolbar;
    private AppBarLayout appBarLayout;
    private TabLayout tabLayoutOpenTicket;
    private ViewPager2 viewPagerOpenTicket;
    private ViewPagerAdapterOpenUserTicket adapter;

    /**
     * Ensures the automatic tab choice runs at most once per instance.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_ticket);
        initView();

        adapter = new ViewPagerAdapterOpenUserTicket(this);
        viewPagerOpenTicket.setAdapter(adapter);

        // With two pages, a limit of 2 keeps both fragments created once they have been laid out,
        // so neither is destroyed when the user swipes.
        viewPagerOpenTicket.setOffscreenPageLimit(2);
        viewPagerOpenTicket.setUserInputEnabled(true);

        // attach() needs the adapter already set on the pager, which is why it follows setAdapter.
        // Positions 0 and 1 get their text and icon here, and the same indexes are used by the
        // badge and navigation methods.
        new TabLayoutMediator(tabLayoutOpenTicket, viewPagerOpenTicket,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText("Open Ticket");
                            tab.setIcon(R.drawable.more);
                            break;
                        case 1:
                            tab.setText("Admin Support");
                            tab.setIcon(R.drawable.amar_khata);
                            break;
                    }
                }
        ).attach();

        // Posting defers the selection until the pager has been laid out and the tabs exist.
        viewPagerOpenTicket.post(this::autoSelectFirstTab);
    }

    private void initView() {
        materialToolbar = findViewById(R.id.materialToolbar);
        appBarLayout = findViewById(R.id.appBar);
        tabLayoutOpenTicket = findViewById(R.id.tabLayoutOpenTicket);
        viewPagerOpenTicket = findViewById(R.id.viewPagerOpenTicket);

        materialToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void autoSelectFirstTab() {
        if (!isFirstLoad) return;
        isFirstLoad = false;

        // Any count of zero or below gives tab 0, e.g. a count of 3 gives tab 1. Passing false
        // switches without a scroll animation.
        int tabIndex = (OPEN_ADMIN_TICKET_COUNT == 0 || OPEN_ADMIN_TICKET_COUNT <= 0) ? 0 : 1;
        viewPagerOpenTicket.setCurrentItem(tabIndex, false);
    }

    /**
     * The tag comparison is case-sensitive, and any tag other than the admin one, including null,
     * targets tab 0. A count above zero shows that number on a red badge; zero or less removes the
     * badge.
     */
    public void updateChatBadge(int count, String fragmentTag) {
        int tabIndex = 0;
        if (OPEN_ADMIN_TICKET_FRAGMENT.equals(fragmentTag)) {
            tabIndex = 1;
        }
        TabLayout.Tab tab = tabLayoutOpenTicket.getTabAt(tabIndex);
        if (tab == null) return;

        if (count > 0) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.setVisible(true);
            badge.setNumber(count);
            badge.setBackgroundColor(ContextCompat.getColor(this, R.color.status_unverified));
            badge.setBadgeTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            tab.removeBadge();
        }
    }

    @Override
    public void goToRequiredTab(String tag) {
        int tabIndex;
        if (OPEN_TICKET_FRAGMENT.equalsIgnoreCase(tag)) {
            tabIndex = 0;
        } else if (OPEN_ADMIN_TICKET_FRAGMENT.equalsIgnoreCase(tag)) {
            tabIndex = 1;
        } else {
            tabIndex = 0;
        }

        viewPagerOpenTicket.setCurrentItem(tabIndex, true);
    }

    /**
     * Lets a fragment reclaim the app bar's space; showAppBar restores it.
     */
    public void hideAppBar() {
        appBarLayout.setVisibility(View.GONE);
    }

    public void showAppBar() {
        appBarLayout.setVisibility(View.VISIBLE);
    }
}
