/*
 * Shows a checklist of numeric service ids as readable names and tracks the ticked ids in a
 * HashSet. onBindViewHolder turns each id into a label through a switch that mixes literal ids
 * with constants from HomeFragment, then sets the checkbox from the set. A row tap flips
 * membership and the box, while a checkbox tap follows the box's own new state. Callers read the
 * live set through getSelectedServices.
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
import com.zalvonia.amarrechargebd.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.HashSet;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Integer> serviceList;
    /**
     * Keyed by service id, so selection survives recycling, and an id listed twice ticks both
     * rows.
     */
    private HashSet<Integer> selectedServices;

    public ServiceAdapter(Context context, ArrayList<Integer> serviceList) {
        this.context = context;
        this.serviceList = serviceList;
        this.selectedServices = new HashSet<>();
    }

    /**
     * Returns the set itself, not a copy, so later taps keep changing what the caller holds.
     */
    public HashSet<Integer> getSelectedServices() {
        return selectedServices;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Get Service ID at position
        Integer serviceId = serviceList.get(position);
        // Unboxed into an int for the switch and the listeners, so serviceList must not hold null
        // or this line throws NullPointerException.
        int id = serviceId;

        // Set Service Name to TextView
        switch (id) {
            // Literal ids and HomeFragment constants share one switch, so those constants must be
            // compile-time constants distinct from every literal here, or the switch does not
            // compile.
            case 22224:
                holder.tvServiceName.setText("Prepaid Cards");
                break;
            case 22222:
                holder.tvServiceName.setText("Bank Pay");
                break;
            case 22223:
                holder.tvServiceName.setText("Bill Pay");
                break;
            case 64:
                holder.tvServiceName.setText("Recharge");
                break;
            case HomeFragment.BkashServiceID:
                holder.tvServiceName.setText("bKash");
                break;
            case HomeFragment.RocketServiceID:
                holder.tvServiceName.setText("Rocket");
                break;
            case HomeFragment.NagadServiceID:
                holder.tvServiceName.setText("Nagad");
                break;
            case HomeFragment.UpayServiceID:
                holder.tvServiceName.setText("Upay");
                break;
            case 2363:
                holder.tvServiceName.setText("R2R Transfer");
                break;
            case 2360:
                holder.tvServiceName.setText("Account Open");
                break;
            case 2000:
                holder.tvServiceName.setText("Drive Recharge");
                break;
            case 20022:
                holder.tvServiceName.setText("Offer Recharge");
                break;
            case 1900:
                holder.tvServiceName.setText("Redeem Points");
                break;
            case 2300:
                holder.tvServiceName.setText("Add Money");
                break;
            case 0:
                holder.tvServiceName.setText("Others");
                break;
            // Any id not listed, for example 65, shows "Unknown Service"; 0 is a real entry and
            // shows Others.
            default:
                holder.tvServiceName.setText("Unknown Service");
                break;
        }

        // Set checkbox depending on selection
        holder.cbService.setChecked(selectedServices.contains(serviceId));

        // Click on row
        holder.itemView.setOnClickListener(v -> {
            // Row taps decide from set membership and then set the box. contains, add and remove
            // box the int, so Integer equality is used and remove(Object) is the method called.
            if (selectedServices.contains(id)) {
                selectedServices.remove(id);
                holder.cbService.setChecked(false);
            } else {
                selectedServices.add(id);
                holder.cbService.setChecked(true);
            }
        });

        // Click on checkbox
        holder.cbService.setOnClickListener(v -> {
            // The CheckBox flips itself before this listener runs, so isChecked already gives the
            // new state and the set is updated to match it.
            if (holder.cbService.isChecked()) {
                selectedServices.add(id);
            } else {
                selectedServices.remove(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbService;
        TextView tvServiceName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cbService = itemView.findViewById(R.id.cbService);
            tvServiceName = itemView.findViewById(R.id.tvServiceName);
        }
    }
}
