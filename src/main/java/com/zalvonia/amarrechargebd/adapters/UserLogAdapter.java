/*
 * Shows user log entries in a RecyclerView, one row per entry with message, IP, browser, OS and
 * formatted date-time. getItemCount caps the rows at 30, so onBindViewHolder reads only the first
 * 30 list positions.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.DateTimeHelper;
import com.zalvonia.amarrechargebd.models.UserLog;

import java.util.List;

public class UserLogAdapter extends RecyclerView.Adapter<UserLogAdapter.ViewHolder> {

    private List<UserLog> logList;
    private Context context;


    public UserLogAdapter(Context context, List<UserLog> logList) {
        this.context = context;
        this.logList = logList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's Context rather than the parent's, and leaves attaching the
        // row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        UserLog item = logList.get(position);
        h.tvMsg.setText(item.getMsg());
        // Each field is put after a fixed label by string concatenation, so a null value shows as
        // the text "null".
        h.tvIp.setText("IP Address : " + item.getIp());
        h.tvBrowser.setText("Browser : " + item.getBrowser());
        h.tvOs.setText("Operating System : " + item.getOs());
        h.tvDate.setText("Date Time : " + DateTimeHelper.formatDateTime(item.getDate()));
    }

    @Override
    public int getItemCount() {
        // Caps the row count at 30: a list of 45 logs shows positions 0 to 29, and a list of 12
        // shows all 12.
        return Math.min(logList.size(), 30);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMsg, tvIp, tvBrowser, tvOs, tvDate;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvMsg = v.findViewById(R.id.tvMsg);
            tvIp = v.findViewById(R.id.tvIp);
            tvBrowser = v.findViewById(R.id.tvBrowser);
            tvOs = v.findViewById(R.id.tvOs);
            tvDate = v.findViewById(R.id.tvDate);
        }
    }
}
