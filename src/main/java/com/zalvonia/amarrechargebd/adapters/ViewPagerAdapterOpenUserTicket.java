/*
 * Supplies a two-page ViewPager2: page 0 builds an OpenTicketFragment and page 1 builds an
 * AdminChatFragment.
 */
package com.zalvonia.amarrechargebd.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvonia.amarrechargebd.fragments.AdminChatFragment;
import com.zalvonia.amarrechargebd.fragments.OpenTicketFragment;

public class ViewPagerAdapterOpenUserTicket extends FragmentStateAdapter {
    public ViewPagerAdapterOpenUserTicket(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // getItemCount returns 2, so only positions 0 and 1 are requested.
        switch (position) {
            case 0:
                return new OpenTicketFragment();
            case 1:
                return new AdminChatFragment();
        }
        // Any other position falls back to a new OpenTicketFragment, which satisfies the @NonNull
        // return.
        return new OpenTicketFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
