package com.zalvonia.amarrechargebd.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvonia.amarrechargebd.fragments.HistoryFragment;
import com.zalvonia.amarrechargebd.fragments.HomeFragment;
import com.zalvonia.amarrechargebd.fragments.ReferralFragment;

/**
 * MainActivity's three pages: 0 home, 1 history, 2 referral, as its bottom tabs switch to them.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {
    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new HistoryFragment();
            case 2:
                return new ReferralFragment();
        }
        return new HomeFragment();
    }

    @Override
    public int getItemCount() {
        // This must match the number of positions handled in createFragment.
        return 3;
    }
}
