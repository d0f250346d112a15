/*
 * Holds typed references to the views of the activity_notification_view layout: an app bar with
 * its toolbar, a list, and a text for the no-notification state, all under a RelativeLayout root.
 * inflate builds the layout and passes the root to bind, and bind can also be called on a view the
 * caller already has. bind finds each required child by id and constructs an instance only when
 * all of them are present. Otherwise it throws, naming the first id that was missing.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.R;

public final class ActivityNotificationViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final MaterialToolbar materialToolbarNotification;

    @NonNull
    public final RecyclerView notificationRecycler;

    @NonNull
    public final TextView tvNoNotification;

    /**
     * Private; bind is the only caller and passes only references it has already checked for null.
     */
    private ActivityNotificationViewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull RelativeLayout main, @NonNull MaterialToolbar materialToolbarNotification,
            @NonNull RecyclerView notificationRecycler, @NonNull TextView tvNoNotification) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.main = main;
        this.materialToolbarNotification = materialToolbarNotification;
        this.notificationRecycler = notificationRecycler;
        this.tvNoNotification = tvNoNotification;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never delegated to LayoutInflater, since with true it would return the
        // parent and bind would search the wrong tree; the parent here only shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.activity_notification_view, parent, false);
        // A true flag with a null parent fails on addView, so a parent must be passed whenever
        // attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // A root of any other class throws ClassCastException here, before the remaining
            // lookups run.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.materialToolbarNotification;
            MaterialToolbar materialToolbarNotification = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbarNotification == null) {
                break missingId;
            }

            id = R.id.notificationRecycler;
            RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (notificationRecycler == null) {
                break missingId;
            }

            id = R.id.tvNoNotification;
            TextView tvNoNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNoNotification == null) {
                break missingId;
            }

            return new ActivityNotificationViewBinding((RelativeLayout) rootView, appBar, main,
                    materialToolbarNotification, notificationRecycler, tvNoNotification);
        }
        // id still holds the id whose lookup failed; it is converted to its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
