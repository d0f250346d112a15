/*
 * Lists the support tickets returned by the get_all_user_create_ticket request and keeps reloading
 * them through AutoRefreshHelper between resume and stop. Parsed tickets replace the contents of
 * ticketList on the main thread, the adapter redraws, and the host OpenUserTicket activity
 * receives the count of open tickets for its badge. Tapping an open ticket swaps in a
 * ChatScreenFragment carrying that ticket's details. Tapping any other ticket either shows a
 * refusal dialog for direct chats or asks to re-open it through re_open_ticket_as_user, then opens
 * the chat on success. The host activity must be an OpenUserTicket, because onCreateView casts it
 * to that type.
 */
package com.zalvonia.amarrechargebd.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.activities.OpenUserTicket;
import com.zalvonia.amarrechargebd.adapters.TicketAdapter;
import com.zalvonia.amarrechargebd.api.ApiManagerUser;
import com.zalvonia.amarrechargebd.api.ApiRequestUser;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.AutoRefreshHelper;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.Ticket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminChatFragment extends Fragment {

    private RecyclerView recyclerTickets;
    private MaterialCardView btnCrateNewTicket,noTicketCard;

    private TicketAdapter ticketAdapter;
    /**
     * Backing list handed to TicketAdapter; it is cleared and refilled in place so the adapter
     * keeps reading the same object.
     */
    private List<Ticket> ticketList = new ArrayList<>();
    /**
     * Number of tickets whose status is "Open", in any letter case, in the last parsed response;
     * it is reset to 0 at the start of each parse.
     */
    private int openTicketCount;
    private SharedPrefManager sharedPrefManager;
    private ApiManagerUser apiManager;
    private PremiumDialog dialog;
    /**
     * Created on first use and then reused for every ticket opened, with fresh arguments set each
     * time.
     */
    private ChatScreenFragment chatFragment;
    private OpenUserTicket activity;
    private AutoRefreshHelper autoRefreshHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_admin_chat, container, false);

        sharedPrefManager = SharedPrefManager.getInstance(getContext());
        apiManager = new ApiManagerUser(getContext());
        dialog = new PremiumDialog(getContext());
        // The cast throws ClassCastException when the host activity is not an OpenUserTicket.
        activity = ((OpenUserTicket)getActivity());

        // Views must be bound before the recycler setup and the listeners below use them.
        initView(view);
        setupTicketRecycler();
        // Starts with the list visible; loadAdminTickets switches to the no-ticket card when the
        // response holds no tickets.
        noTicketCard.setVisibility(View.GONE);
        recyclerTickets.setVisibility(View.VISIBLE);
        loadAdminTickets();

        btnCrateNewTicket.setOnClickListener(v->{
            if (activity!=null) {
                // Tab switching is left to the host activity, which receives the tab name as a
                // string.
                activity.goToRequiredTab("OpenTicketFragment");
            }
        });
        // Built with 2000 and loadAdminTickets as its task, started here and again in onResume,
        // and stopped in onStop. On first display, loadAdminTickets therefore runs from both
        // onCreateView and onResume.
        autoRefreshHelper = new AutoRefreshHelper(2000, this::loadAdminTickets);
        autoRefreshHelper.start();
        return view;
    }

    private void initView(View view) {
        recyclerTickets = view.findViewById(R.id.recyclerTickets);
        btnCrateNewTicket = view.findViewById(R.id.crateNewTicket);
        noTicketCard = view.findViewById(R.id.noTicketCard);
    }

    private void setupTicketRecycler() {
        recyclerTickets.setLayoutManager(new LinearLayoutManager(getContext()));

        ticketAdapter = new TicketAdapter(getContext(), ticketList, new TicketAdapter.OnTicketClickListener() {
            @Override
            public void onTicketClick(Ticket ticket) {
                // Status is compared ignoring case, so "OPEN" or "open" also go straight to the
                // chat.
                if ("Open".equalsIgnoreCase(ticket.status())) {
                    openChatScreen(ticket);
                } else {
                    // A direct chat with a non-empty chat_group_id is refused here; a direct chat
                    // whose group id is null or empty falls through to the re-open prompt like a
                    // support ticket.
                    if ("direct".equals(ticket.chat_type()) && (ticket.chat_group_id() != null && !ticket.chat_group_id().isEmpty())){
                        dialog.showDialog("Action Not Allowed", "Direct conversations cannot be Re-Opened by an Admin. Only support tickets can be re-open.",getResources().getDrawable(R.drawable.logo), "Okey", v -> {
                        }, null, null, null, null);
                        return;
                    }
                    reopenTicket(ticket);
                }
            }
        });

        recyclerTickets.setAdapter(ticketAdapter);
        recyclerTickets.setHasFixedSize(true);
    }
    private void reopenTicket(Ticket ticket) {
        // The Yes button sends the server request; No only dismisses the dialog.
        dialog.showDialog("Re-Open Support Ticket", "Are you sure you want to open this conversation?", getResources().getDrawable(R.drawable.logo),"Yes",v->{
            reopenAdminChat(ticket);
        },null,null,"No",v->{});
    }

    private void reopenAdminChat(Ticket ticket) {
        Map<String, String> params = new HashMap<>();
        params.put("ticket_public_id", String.valueOf(ticket.public_id()));
        params.put("token", sharedPrefManager.getToken());
        // The progress dialog stays up until either callback hides it.
        dialog.showProgressDialog("Please Wait",false);
        apiManager.contactToServer("re_open_ticket_as_user", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing or non-numeric status reads as 0, and like any value other than 1
                    // it ends with only the progress dialog hidden.
                    int status = obj.optInt("status", 0);
                    String message = obj.optString("message");
                    if (status == 1) {
                        dialog.showDialog("Ticket Successfully Re-Opend", message,getResources().getDrawable(R.drawable.logo),"Okey",v->{
                            // The chat opens only after the user presses the success dialog's
                            // button.
                            openChatScreen(ticket);
                        },null,null, null, null);
                    }
                } catch (Exception e) {
                    // A malformed response shows the parse exception's message as a toast;
                    // getActivity is checked because the fragment may have been detached while the
                    // request ran.
                    Activity host = getActivity();
                    if (host != null) host.runOnUiThread(() -> Toast.makeText(host, e.getMessage(), Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                Activity host = getActivity();
                if (host != null) host.runOnUiThread(() -> Toast.makeText(host, "Failed to close ticket", Toast.LENGTH_SHORT).show());
            }
        });

    }

    private void openChatScreen(Ticket ticket) {
        // getParentFragmentManager throws when the fragment is not attached, so a late callback
        // returns here instead.
        if (!isAdded()) return;
        if (chatFragment == null) {
            chatFragment = new ChatScreenFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("ticket_public_id", ticket.public_id());
        bundle.putString("chat_type", ticket.chat_type());
        bundle.putString("chat_group_id", ticket.chat_group_id());
        // created_by_user_id carries the ticket's created_by_admin_id, and the admin_* keys below
        // carry its super_admin_* values.
        bundle.putString("created_by_user_id", ticket.created_by_admin_id());
        bundle.putString("admin_business_name", ticket.super_admin_business_name());
        bundle.putString("admin_logo", ticket.super_admin_logo());
        bundle.putString("admin_user_status", ticket.super_admin_user_status());
        bundle.putString("admin_last_active_at", ticket.super_admin_last_active_at());
        chatFragment.setArguments(bundle);
        // The chat replaces whatever sits in main_containerChatAdmin and goes on the back stack,
        // so Back returns to the previous content.
        getParentFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.main_containerChatAdmin, chatFragment)
                .addToBackStack(null)
                .commit();
    }
    public void loadAdminTickets() {
        // Skips the request when the fragment has no context, for example when a refresh tick
        // arrives after detach.
        if (getContext() == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());

        apiManager.contactToServer("get_all_user_create_ticket", params, new ApiRequestUser.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing or non-array data field leaves newList empty, which leads to the
                    // no-ticket card being shown.
                    JSONArray arr = obj.optJSONArray("data");
                    List<Ticket> newList = new ArrayList<>();
                    openTicketCount = 0;

                    if (arr != null) {

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject t = arr.getJSONObject(i);
                            String status = t.optString("status");

                            // Example: statuses Open, Closed, OPEN give openTicketCount 2.
                            if ("Open".equalsIgnoreCase(status)) openTicketCount++;

                            // id, public_id, chat_group_id and chat_type use getInt/getString, so
                            // a single ticket lacking any of them throws, the catch below swallows
                            // it, and the shown list stays as it was; the other fields fall back
                            // to empty strings or 0.
                            newList.add(new Ticket(
                                    t.getInt("id"),
                                    t.getString("public_id"),
                                    t.getString("chat_group_id"),
                                    t.getString("chat_type"),
                                    t.optString("created_by_user_id"),
                                    t.optString("assigned_admin_id"),
                                    t.optString("subject"),
                                    t.optString("description"),
                                    t.optString("status"),
                                    t.optString("priority"),
                                    t.optString("created_at"),
                                    t.optString("last_message"),
                                    t.optInt("last_message_status", 0),
                                    t.optString("last_sender_type"),
                                    t.optString("last_message_time"),
                                    t.optInt("unreadMessage", 0),
                                    t.optString("admin_business_name"),
                                    t.optString("admin_logo"),
                                    t.optString("admin_user_status"),
                                    t.optString("admin_last_active_at")
                            ));

                        }
                    }

                    // requireActivity throws if the fragment was detached while the request ran,
                    // which the catch below also absorbs; otherwise the list swap runs on the main
                    // thread.
                    requireActivity().runOnUiThread(() -> {
                        ticketList.clear();
                        ticketList.addAll(newList);
                        ticketAdapter.notifyDataSetChanged();
                        if (activity!=null) {
                            // The count is written to a static field on OpenUserTicket before the
                            // badge for the OpenAdminTicketFragment tab is updated.
                            OpenUserTicket.OPEN_ADMIN_TICKET_COUNT = openTicketCount;
                            activity.updateChatBadge(openTicketCount,"OpenAdminTicketFragment");
                        }
                        if (ticketList.isEmpty()) {
                            recyclerTickets.setVisibility(View.GONE);
                            noTicketCard.setVisibility(View.VISIBLE);
                        } else {
                            recyclerTickets.setVisibility(View.VISIBLE);
                            noTicketCard.setVisibility(View.GONE);
                        }
                    });

                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts the refresher stopped in onStop and loads once right away.
        if (autoRefreshHelper != null) autoRefreshHelper.start();
        loadAdminTickets();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the refresher once the fragment is no longer visible; onResume starts it again.
        if (autoRefreshHelper != null) autoRefreshHelper.stop();
    }
}
