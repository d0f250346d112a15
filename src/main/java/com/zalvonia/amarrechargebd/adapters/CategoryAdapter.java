/*
 * Shows category names as selectable cards, with one position highlighted. selectedPosition
 * decides which row gets the selected background and white text. A tap or a call to
 * setSelectedPosition moves it and rebinds only the old and new rows. Taps also report the new
 * position and the category name to the optional listener. updateList refills the list given to
 * the constructor in place.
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

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    /**
     * The adapter keeps the caller's reference. updateList clears and refills this same object, so
     * the caller's list changes too.
     */
    private List<String> categoryList;
    /**
     * This starts at 0, so the first category shows as selected before any tap.
     */
    private int selectedPosition = 0;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, String category);
    }

    public CategoryAdapter(Context context, List<String> categoryList, OnItemClickListener listener) {
        this.context = context;
        this.categoryList = categoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        String category = categoryList.get(position);
        holder.tvCategoryName.setText(category);

        // Handle dynamic background for selection
        if (position == selectedPosition) {
            holder.materialCardView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_category_selected));
            holder.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.materialCardView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_category_unselected));
            holder.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.grayDark));
        }

        holder.itemView.setOnClickListener(v -> {
            int oldSelected = selectedPosition;
            // The position is read at tap time rather than captured at bind time, because rows may
            // have moved since binding. The category name, by contrast, is the one captured when
            // this row was bound.
            selectedPosition = holder.getAdapterPosition();

            // Refresh colors smoothly
            notifyItemChanged(oldSelected);
            notifyItemChanged(selectedPosition);

            if (listener != null) {
                listener.onItemClick(selectedPosition, category);
            }
        });
    }

    // Dynamic update method
    public void updateList(List<String> newList) {
        // If the caller passes the adapter's own list, clearing it first would empty both, so the
        // copy is skipped and only the refresh happens.
        if (newList != categoryList) {
            categoryList.clear();
            categoryList.addAll(newList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // The early return avoids rebinding the same row twice when the selection does not change.
        if (position == this.selectedPosition) return;

        int old = this.selectedPosition;
        this.selectedPosition = position;

        notifyItemChanged(old);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;
        MaterialCardView materialCardView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            materialCardView = itemView.findViewById(R.id.catagory);
        }
    }
}
