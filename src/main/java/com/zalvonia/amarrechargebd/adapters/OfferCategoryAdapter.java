/*
 * Renders a list of category names as cards and keeps one of them highlighted, tracked by the
 * index selectedPosition. A tap, or a call to setSelectedPosition, moves that index and asks
 * RecyclerView to rebind only the old and the new rows. onBindViewHolder then picks the selected
 * or unselected background and text colour by comparing each row's position with the index. Taps
 * are also reported to the listener with the new position and the row's text.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;

import java.util.List;

public class OfferCategoryAdapter extends RecyclerView.Adapter<OfferCategoryAdapter.ViewHolder> {

    private List<String> categoryList;
    /**
     * Starts at 0, so the first category shows as selected before any tap. It is a position, not a
     * category value, so after updateList it still points at the same index, whatever text now
     * sits there.
     */
    private int selectedPosition = 0;

    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, String category);
    }

    public OfferCategoryAdapter(Context context, List<String> categoryList, OnItemClickListener listener) {
        this.context = context;
        this.categoryList = categoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OfferCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new OfferCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferCategoryAdapter.ViewHolder holder, int position) {
        String category = categoryList.get(position);
        holder.tvCategoryName.setText(category);

        // Both branches set the background and the text colour, because a recycled holder keeps
        // whatever the row bound before it left there.
        if (position == selectedPosition) {
            // Selected item
            holder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_category_selected));
            holder.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // Unselected item
            holder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_category_unselected));
            holder.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.grayDark));
        }
        holder.itemView.setOnClickListener(v -> {
            int previousPosition = selectedPosition;
            // Reads the holder's current adapter position rather than the position passed to this
            // bind, since the row may have moved since it was bound.
            selectedPosition = holder.getAdapterPosition();
            // Rebinding both rows is what repaints them; moving from 0 to 3 rebinds rows 0 and 3
            // and leaves the others untouched.
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
            if (listener != null) {
                listener.onItemClick(selectedPosition, category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;
        MaterialCardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            cardView = itemView.findViewById(R.id.catagory);


        }
    }
    public void setSelectedPosition(int position) {
        // An equal position is skipped, so no row is rebound when nothing changes.
        if (position != selectedPosition) {
            int previousPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
        }
    }
    public void updateList(List<String> newList) {
        // Clears and refills the list object given to the constructor, so the caller's list
        // changes too, and newList must not be that same object or clear() would empty it before
        // addAll.
        categoryList.clear();
        categoryList.addAll(newList);
        notifyDataSetChanged();
    }

}
