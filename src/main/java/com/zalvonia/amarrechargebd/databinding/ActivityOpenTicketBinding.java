/*
 * Holds typed references to the views of the activity_open_ticket layout: an app bar with a
 * toolbar, a tab strip and a ViewPager2, all under a RelativeLayout root. inflate builds the
 * layout and passes the root to bind, which can also be called on an existing view. bind resolves
 * four ids in order and returns an instance only when all of them are found. Otherwise it throws
 * with the first missing id's name.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zalvonia.amarrechargebd.R;

public final class ActivityOpenTicketBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Filled from the root itself rather than by id, so it refers to the same RelativeLayout as
     * rootView and getRoot.
     */
    @NonNull
    public final RelativeLayout mainContainerChatAdmin;

    @NonNull
    public final MaterialToolbar materialToolbar;

    /**
     * Nothing here links this tab strip to viewPagerOpenTicket; any linking happens where the
     * binding is used.
     */
    @NonNull
    public final TabLayout tabLayoutOpenTicket;

    @NonNull
    public final ViewPager2 viewPagerOpenTicket;

    /**
     * Private; reached only through bind after every lookup has succeeded.
     */
    private ActivityOpenTicketBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull RelativeLayout mainContainerChatAdmin, @NonNull MaterialToolbar materialToolbar,
            @NonNull TabLayout tabLayoutOpenTicket, @NonNull ViewPager2 viewPagerOpenTicket) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.mainContainerChatAdmin = mainContainerChatAdmin;
        this.materialToolbar = materialToolbar;
        this.tabLayoutOpenTicket = tabLayoutOpenTicket;
        this.viewPagerOpenTicket = viewPagerOpenTicket;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with false so that LayoutInflater returns this layout's root, not the
        // parent, for bind to search; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_open_ticket, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenTicketBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Cast without a lookup; a root of another class throws ClassCastException here, not
            // the missing-view exception.
            RelativeLayout mainContainerChatAdmin = (RelativeLayout) rootView;

            id = R.id.materialToolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }

            id = R.id.tabLayoutOpenTicket;
            TabLayout tabLayoutOpenTicket = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutOpenTicket == null) {
                break missingId;
            }

            id = R.id.viewPagerOpenTicket;
            ViewPager2 viewPagerOpenTicket = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerOpenTicket == null) {
                break missingId;
            }

            return new ActivityOpenTicketBinding((RelativeLayout) rootView, appBar, mainContainerChatAdmin,
                    materialToolbar, tabLayoutOpenTicket, viewPagerOpenTicket);
        }
        // id still holds the failed lookup's id, which is turned into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
