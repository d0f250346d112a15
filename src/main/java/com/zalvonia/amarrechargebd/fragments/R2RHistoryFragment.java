/*
 * Shows the contact history kept in SharedPrefManager as a list, where the user can pick an entry
 * to send back to the previous screen or delete one after confirming. onCreateView runs init to
 * bind the views and helpers, then setupAdapter copies the stored history into historyArrayList,
 * the same list the adapter displays. Because of that, later reloads clear and refill this list
 * and then notify the adapter instead of building a new one. After every load, emptyCheck switches
 * between the empty-state card and the list.
 */
package com.zalvonia.amarrechargebd.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.ContactHistoryAdapter;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.ContactHistory;

import java.util.ArrayList;

public class R2RHistoryFragment extends Fragment {
    private RecyclerView recyclerView;
    private MaterialToolbar materialToolbar;
    private SharedPrefManager sharedPrefManager;
    private PremiumDialog dialog;
    private ArrayList<ContactHistory> historyArrayList;
    private MaterialCardView noContactHistory;
    private ContactHistoryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_r2_r_history, container, false);
        init(view);
        setupAdapter();
        return view;
    }

    private void init(View view) {
        Context context = requireContext();

        sharedPrefManager = SharedPrefManager.getInstance(context);
        dialog = new PremiumDialog(context);

        materialToolbar = view.findViewById(R.id.materialToolbar);
        recyclerView = view.findViewById(R.id.recyclerHistoryContact);
        noContactHistory = view.findViewById(R.id.noContactHistory);

        // The toolbar's back arrow pops the activity's back stack, returning to the screen that
        // opened this one.
        materialToolbar.setNavigationOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        // This list is created only here; setupAdapter and refreshList just clear and refill it,
        // so the adapter keeps working with the same object.
        historyArrayList = new ArrayList<>();
    }

    private void setupAdapter() {
        historyArrayList.clear();
        historyArrayList.addAll(sharedPrefManager.getContactsHistory());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ContactHistoryAdapter(requireContext(), historyArrayList, new ContactHistoryAdapter.OnContactActionListener() {
            @Override
            public void onContactClick(ContactHistory history) {
                Bundle bundle = new Bundle();
                bundle.putString("historyValue", history.historyValue);
                bundle.putString("historyType", history.historyType);
                // The result is posted on the parent fragment manager under the key
                // "contact_request", so a listener registered there for that key receives
                // historyValue and historyType.
                getParentFragmentManager().setFragmentResult("contact_request", bundle);
                requireActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onContactLongClick(ContactHistory history) {
                dialog.showDialog(
                        "Delete History",
                        "Are you sure you want to delete this contact?",
                        requireContext().getDrawable(R.drawable.logo),
                        "Delete",
                        v -> {
                            // Storage is changed first, then the list is reloaded from storage
                            // instead of dropping the item locally, so the screen matches what was
                            // saved.
                            sharedPrefManager.deleteContact(history);
                            refreshList();
                        },
                        null,
                        null,
                        "Cancel",
                        v -> {}
                );
            }
        });
        recyclerView.setAdapter(adapter);
        emptyCheck();
    }

    private void refreshList() {
        historyArrayList.clear();
        historyArrayList.addAll(sharedPrefManager.getContactsHistory());
        // All rows are redrawn, because the whole list was replaced from storage.
        adapter.notifyDataSetChanged();
        emptyCheck();
    }

    private void emptyCheck() {
        // An empty list hides the RecyclerView and shows the noContactHistory card; for example,
        // deleting the last entry switches to the card when the list reloads.
        if (historyArrayList == null || historyArrayList.isEmpty()) {
            noContactHistory.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noContactHistory.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
