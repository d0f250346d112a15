/*
 * Shows up to 50 mobile offers as cards. Each bind turns one Offer into a display operator name
 * and logo, a " | "-joined package summary, whole-taka price and commission, a "new" badge for
 * offers created within the last 5 days, an Active/Inactive badge and the expiry date. Text fields
 * that hold null, the literal "null" or an empty string are left out. Taps are passed straight to
 * OnItemClickListener, so a listener must be supplied.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.models.Offer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {

    private ArrayList<Offer> offerList;

    private final OnItemClickListener listener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(Offer offer, int position);
    }

    public OfferAdapter(Context context,
                        ArrayList<Offer> offerList,
                        OnItemClickListener listener) {
        this.context = context;
        this.offerList = offerList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_offer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Offer offer = offerList.get(position);

        /* ---------- OPERATOR LOGO ---------- */
        String operator = offer.getOperator() != null
                ? offer.getOperator().trim()
                : "";

        // The operator is trimmed and lowercased before matching, so " Robi " shows as "Robi". An
        // unrecognised value is shown trimmed but otherwise as given, and a missing one shows
        // "Unknown"; both use the app logo.
        switch (operator.toLowerCase()) {
            case "grameenphone":
                holder.tvVolume.setText("GrameenPhone");
                holder.imageview.setImageResource(R.drawable.gp);
                break;

            case "banglalink":
                holder.tvVolume.setText("Banglalink");
                holder.imageview.setImageResource(R.drawable.bl);
                break;

            case "airtel":
                holder.tvVolume.setText("Airtel");
                holder.imageview.setImageResource(R.drawable.airtel);
                break;

            case "robi":
                holder.tvVolume.setText("Robi");
                holder.imageview.setImageResource(R.drawable.robi);
                break;

            case "teletalk":
                holder.tvVolume.setText("Teletalk");
                holder.imageview.setImageResource(R.drawable.teletalk);
                break;

            default:
                holder.tvVolume.setText(operator.isEmpty() ? "Unknown" : operator);
                holder.imageview.setImageResource(R.drawable.logo);
                break;
        }

        /* ---------- PACKAGE DETAILS ---------- */
        ArrayList<String> details = new ArrayList<>();

        // Each of talktime, internet, sms and validity is added only if non-null, not the literal
        // "null" and not empty, in that fixed order.
        if (offer.getTalktime() != null
                && !offer.getTalktime().equalsIgnoreCase("null")
                && !offer.getTalktime().isEmpty()) {
            details.add(offer.getTalktime());
        }

        if (offer.getInternet() != null
                && !offer.getInternet().equalsIgnoreCase("null")
                && !offer.getInternet().isEmpty()) {
            details.add(offer.getInternet());
        }

        if (offer.getSms() != null
                && !offer.getSms().equalsIgnoreCase("null")
                && !offer.getSms().isEmpty()) {
            details.add(offer.getSms());
        }

        if (offer.getValidity() != null
                && !offer.getValidity().equalsIgnoreCase("null")
                && !offer.getValidity().isEmpty()) {
            details.add(offer.getValidity());
        }

        // Example: talktime "100 Min", internet null, sms "null", validity "30 Days" gives "100
        // Min | 30 Days". If all four are skipped, the line reads "N/A".
        String packageDetails = details.isEmpty()
                ? "N/A"
                : String.join(" | ", details);

        holder.tvPkName.setText(packageDetails);

        /* ---------- PRICE & COMMISSION ---------- */
        holder.tvPrice.setText("Price: " + (int) offer.getPrice() + " BDT");

        if (offer.getCommission() > 0) {
            holder.tvComm.setVisibility(View.VISIBLE);
            holder.tvComm.setText(
                    "Commission: " + (int) offer.getCommission() + " BDT"
            );
        } else {
            holder.tvComm.setVisibility(View.GONE);
        }

        /* ---------- NEW OFFER ALERT ---------- */
        String offerDate = offer.getCreatedAt();
        // Reset first because holders are recycled; without this a card could keep a badge from
        // its previous offer when the date is missing or unparseable.
        holder.newAlert.setVisibility(View.GONE);

        if (offerDate != null && !offerDate.isEmpty() && !offerDate.equalsIgnoreCase("null")) {
            // Parsed in the device's default time zone using the "yyyy-MM-dd HH:mm:ss" pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Date offerTime = sdf.parse(offerDate);
                long diff = new Date().getTime() - offerTime.getTime();
                // toDays truncates: an offer 5 days 23 hours old counts as 5 and shows the badge,
                // while one 6 days old does not. A future date gives a negative value, which also
                // shows it.
                long daysOld = TimeUnit.MILLISECONDS.toDays(diff);

                holder.newAlert.setVisibility(daysOld <= 5 ? View.VISIBLE : View.GONE);

            } catch (ParseException e) {
                e.printStackTrace();
                holder.newAlert.setVisibility(View.GONE);
            }
        }

        /* ---------- STATUS ---------- */
        if (offer.getStatus() == 1) {
            holder.tvStatus.setText("Active");
            holder.tvStatus.setBackgroundResource(R.drawable.badge_active_bg);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tvStatus.setText("Inactive");
            holder.tvStatus.setBackgroundResource(R.drawable.badge_inactive_bg);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorOnSecondary));
        }

        /* ---------- EXPIRY DATE ---------- */
        String exp = offer.getExpireDate() != null
                ? offer.getExpireDate()
                : "N/A";

        holder.tvExp.setText("Expiry Date : " + exp);

        /* ---------- CLICK LISTENER ---------- */
        holder.itemView.setOnClickListener(v ->
                listener.onItemClick(offer, position)
        );
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows: a list of 80 offers shows only the first 50.
        return Math.min(offerList.size(), 50);
    }

    /**
     * Finds each card's views by id once, including the newAlert badge container.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPkName, tvVolume, tvPrice, tvComm, tvStatus, tvExp;
        FrameLayout newAlert;
        ImageView imageview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPkName = itemView.findViewById(R.id.tvPkName);
            tvVolume = itemView.findViewById(R.id.tvVolume);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvComm = itemView.findViewById(R.id.tvComm);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvExp = itemView.findViewById(R.id.tvExp);
            newAlert = itemView.findViewById(R.id.newAlert);
            imageview = itemView.findViewById(R.id.imageview);
        }
    }
}
