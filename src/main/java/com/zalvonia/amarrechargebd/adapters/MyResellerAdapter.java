/*
 * Lists a user's resellers, showing name, mobile, balance, level and a status label for each. The
 * copy icon puts the reseller's mobile number on the clipboard. Tapping a card starts
 * ResellerDetailActivity, with the model's fields passed as intent extras. updateList replaces the
 * contents of the list given to the constructor and rebinds everything.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.activities.ResellerDetailActivity;
import com.zalvonia.amarrechargebd.models.MyResellerModel;

import java.util.ArrayList;
import java.util.List;

public class MyResellerAdapter extends RecyclerView.Adapter<MyResellerAdapter.ViewHolder> {

    private Context context;
    private List<MyResellerModel> list = new ArrayList<>();

    public MyResellerAdapter(Context context, List<MyResellerModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.reseller_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyResellerModel model = list.get(position);
        holder.txtName.setText(model.getName());
        holder.txtMobile.setText("Mobile : " + model.getMobile());
        holder.txtBalance.setText("Balance : " + model.getBalance() + " BDT");
        holder.tvLevel.setText("Level : " + model.getCustype());
        // Maps the status code to a label: 1 is Active, 0 is Inactive, and any other value, such
        // as 2 or -1, shows "In Review".
        int userStatus = model.getStatus();
        String statusText;
        if (userStatus == 1) {
            statusText = "Active";
        } else if (userStatus == 0) {
            statusText = "Inactive";
        } else {
            statusText = "In Review";
        }
        holder.tvStatus.setText(statusText);
        holder.copyNumber.setOnClickListener(v -> {

            // Stores the number under the clip label "Mobile Number"; only the number is copied,
            // with none of the displayed "Mobile : " prefix.
            ClipboardManager cb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Mobile Number", model.getMobile());
            cb.setPrimaryClip(clip);

        });

       holder.itemView.setOnClickListener(v -> {
            // Every field the detail screen needs travels as an extra, keyed by the strings below,
            // so that screen has to read these same keys.
            Intent intent = new Intent(context, ResellerDetailActivity.class);

            // Send all data
            intent.putExtra("id", model.getId());
            intent.putExtra("phone", model.getMobile());
            intent.putExtra("name", model.getName());
            intent.putExtra("email", model.getEmail());
            intent.putExtra("type", model.getCustype());
            intent.putExtra("balance", model.getBalance());
            intent.putExtra("status", model.getStatus());
            intent.putExtra("created_at", model.getCreate_date());
            intent.putExtra("last_login", model.getLast_login());
            intent.putExtra("parent_name", model.getParent_name());
            intent.putExtra("nid", model.getNid());
            intent.putExtra("dob", model.getBirth());

            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity,
            // such as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * Clears and refills the same list instance passed to the constructor, so the caller holding
     * that list sees the new contents too; the whole list is then rebound.
     */
    public void updateList(List<MyResellerModel> newUsers) {
        list.clear();
        list.addAll(newUsers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, found by id once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtMobile, txtBalance, tvLevel, tvStatus;
        ImageView copyNumber;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtMobile = itemView.findViewById(R.id.txtMobile);
            txtBalance = itemView.findViewById(R.id.txtBalance);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            copyNumber = itemView.findViewById(R.id.copyNumber);
        }
    }
}
