/*
 * Shows a checklist of reseller names and records the ticked ones in a HashSet keyed by the name
 * itself. Row taps and checkbox taps both go through toggle, which flips membership and sets the
 * box to match. Callers read the result through getSelectedReseller.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;

import java.util.ArrayList;
import java.util.HashSet;

public class ResellerAdapter extends RecyclerView.Adapter<ResellerAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> resellerList;
    /**
     * Selection is stored by name, not by position, so it survives scrolling and recycling, and
     * two rows with the same name share one tick.
     */
    private HashSet<String> selectedReseller = new HashSet<>();

    public ResellerAdapter(Context context, ArrayList<String> resellerList) {
        this.context = context;
        this.resellerList = resellerList;
    }
    /**
     * Returns the live set, not a copy, so later taps keep changing what the caller holds.
     */
    public HashSet<String> getSelectedReseller() {
        return selectedReseller;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reseller_levels, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Get Reseller at position
        String reseller = resellerList.get(position);
        // Set Reseller to TextView
        holder.tvReselerName.setText(reseller);
        // Set checkbox depending on selection
        holder.cbResellerLevel.setChecked(selectedReseller.contains(reseller));
        // Click on row
        holder.itemView.setOnClickListener(v -> {
            toggle(holder, reseller);
        });

        // Click on checkbox
        holder.cbResellerLevel.setOnClickListener(v -> {
            // By the time this listener runs the CheckBox has already flipped itself, and toggle
            // sets it to that same value, so the box and the set stay in step.
            toggle(holder, reseller);
        });
    }

    // Toggle selection
    private void toggle(ViewHolder holder, String id) {
        // Set membership, not the checkbox's current state, decides which way the toggle goes.
        if (selectedReseller.contains(id)) {
            selectedReseller.remove(id);
            holder.cbResellerLevel.setChecked(false);
        } else {
            selectedReseller.add(id);
            holder.cbResellerLevel.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return resellerList==null? 0:resellerList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbResellerLevel;
        TextView tvReselerName;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            cbResellerLevel = itemView.findViewById(R.id.cbResellerLevel);
            tvReselerName = itemView.findViewById(R.id.tvReselerName);
        }
    }
}
