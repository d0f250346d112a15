/*
 * Lists the user's notifications, marks them read on tap and deletes them after a long-press
 * confirmation. Notification data comes from the shared view model's LiveData; updateUI parses it
 * into notificationList, sorts it and refreshes the adapter. Read and delete actions both send one
 * update request, and a successful reply asks the view model to reload. The reload then flows back
 * through the observer, so the screen changes only after the server round trip.
 */
package com.zalvonia.amarrechargebd.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.NotificationAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.models.NotificationModel;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;
import com.zalvonia.amarrechargebd.utils.MainViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @noinspection ALL
 */
public class NotificationView extends BaseActivity {
    private RecyclerView recyclerView;
    private TextView tvNoNotification;
    private MaterialToolbar materialToolbar;
    /**
     * This same list object is passed to the adapter; updateUI refills it in place and then only
     * notifies the adapter, without handing over a new list.
     */
    private ArrayList<NotificationModel> notificationList = new ArrayList<>();
    private NotificationAdapter adapter;
    private PremiumDialog dialog;
    private ApiManagerUser apiManagerUser;
    private MainViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_view);

        dialog = new PremiumDialog(this);
        apiManagerUser = new ApiManagerUser(this);

        initViews();

        AppDataManager.init(this);

        viewModel = new ViewModelProvider(this, new MainViewModelFactory(this)).get(MainViewModel.class);

        // Null bundles are skipped, but the progress dialog is hidden for every delivery.
        viewModel.getLiveData().observe(this, appData -> {
            if (appData != null) {
                updateUI(appData);
            }
            dialog.hideProgressDialog();
        });
    }

    private void initViews() {
        recyclerView = findViewById(R.id.notificationRecycler);
        tvNoNotification = findViewById(R.id.tvNoNotification);
        materialToolbar = findViewById(R.id.materialToolbarNotification);
        materialToolbar.setNavigationOnClickListener(v->{finish();});
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(this, notificationList, new NotificationAdapter.OnNotificationClickListener() {
            @Override
            public void onNotificationClick(NotificationModel notification, int position) {
                // Only unread items send a request; tapping an already read notification does
                // nothing.
                if (notification.is_read() == 0) {
                    markNotificationAsRead(notification.id(), false);
                }
            }

            @Override
            public void onNotificationLongClick(NotificationModel notification, int position) {
                // "Yes" sends the same update request with the delete flag set to true; "No" has
                // an empty handler and only closes the dialog.
                dialog.showDialog("Delete Notification","Are you sure you want to delete this notification?",getDrawable(R.drawable.logo),"Yes",v->{markNotificationAsRead(notification.id(), true);},"No",v->{},null,null);

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the notification list from the global AppData LiveData
     */
    private void updateUI(AppDataManager.AppDataBundle appData) {
        notificationList.clear();
        // The list was already cleared, so a missing array leaves nothing behind and shows the
        // empty message.
        if (appData == null || appData.userNotifications == null) {
            showEmpty();
            return;
        }

        JSONArray notificationArray = appData.userNotifications;
        try {
            for (int i = 0; i < notificationArray.length(); i++) {
                JSONObject obj = notificationArray.getJSONObject(i);
                // Missing "is_read" or "status" default to 0, and a missing "is_read" makes the
                // item count as unread on tap.
                NotificationModel model = new NotificationModel(
                        obj.optInt("id"),
                        obj.optString("user_id"),
                        obj.optString("notification_type"),
                        obj.optString("title"),
                        obj.optString("message"),
                        obj.optInt("is_read",0),
                        obj.optInt("status",0),
                        obj.optString("read_at"),
                        obj.optString("created_at"),
                        obj.optString("updated_at")
                );
                notificationList.add(model);
            }
            // An empty array returns before notifying the adapter; the recycler is hidden anyway.
            if(notificationList.isEmpty()){
                showEmpty();
                return;
            }
            showList();
            // Sort by created_at descending (newest first)
            Collections.sort(notificationList, (n1, n2) -> n2.created_at().compareTo(n1.created_at()));

            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // A parse failure leaves the items parsed so far in the list without notifying the
            // adapter.
            showToast("Parse error");
        }
    }

    private void showEmpty() {
        tvNoNotification.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showList() {
        tvNoNotification.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void markNotificationAsRead(int notificationId, boolean isDelete) {
        Map<String, String> body = new HashMap<>();
        // The flag is sent as the text "true" or "false"; deleting id 42 sends
        // user_notification_id "42" and user_notification_delete "true".
        body.put("user_notification_id", String.valueOf(notificationId));
        body.put("user_notification_delete", String.valueOf(isDelete));

        apiManagerUser.createUser("user_notification_update", body, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // Reloading pushes fresh data through the LiveData observer, which rebuilds the
                // list to show the read state or the removal.
                viewModel.loadData();
            }

            @Override
            public void onError(String error) {
                // On failure nothing is reloaded, so the notification keeps its previous state on
                // screen.
                showToast("Update failed");
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
