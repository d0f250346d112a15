/*
 * Turns a list of lists into pages: each outer position is a full-size vertical RecyclerView whose
 * inner adapter is chosen by the type of the page's first element. DriverModel pages get a
 * DriverAdapter and Offer pages get an OfferAdapter. Both forward item clicks through the one
 * OnItemClickListener typed T. Each bind builds a new inner adapter for the page.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.models.DriverModel;
import com.zalvonia.amarrechargebd.models.Offer;

import java.util.ArrayList;
import java.util.List;

public class SwipePagerAdapter<T> extends RecyclerView.Adapter<SwipePagerAdapter.PageViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int pos);
    }

    private final Context context;
    private final List<List<T>> pagesData;
    private final OnItemClickListener<T> clickListener;


    public SwipePagerAdapter(Context context, List<List<T>> pagesData, OnItemClickListener<T> clickListener) {
        this.context = context;
        this.pagesData = pagesData;
        this.clickListener = clickListener;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The page view is a bare RecyclerView built in code with MATCH_PARENT sizes so it fills
        // the pager. Its holder keeps the same view as both itemView and recyclerView.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return new PageViewHolder(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        List<T> pageData = pagesData.get(position);
        // Empty pages clear the inner list's adapter and return early.
        if (pageData.isEmpty()) {
            holder.recyclerView.setAdapter(null);
            return;
        }

        T item = pageData.get(0); // একটা item দেখেই সিদ্ধান্ত নেব কোন adapter use করব

        RecyclerView.Adapter adapter = null;

        // The unchecked casts assume every element on a page has the first element's type. The
        // Offer branch also needs the page list to be an ArrayList. Any other element type leaves
        // adapter null, so the page shows nothing.
        if (item instanceof DriverModel) {
            adapter = new DriverAdapter(context, (List<DriverModel>) pageData, (drv, pos) -> {
                clickListener.onItemClick((T) drv, pos);
            });
        } else if (item instanceof Offer) {
            adapter = new OfferAdapter(context, (ArrayList<Offer>) pageData, (offer, pos) -> {
                clickListener.onItemClick((T) offer, pos);
            });
        }

        holder.recyclerView.setAdapter(adapter);

    }


    @Override
    public int getItemCount() {
        return pagesData.size();
    }

    /**
     * Holds the inner list so onBindViewHolder can swap its adapter per page.
     */
    static class PageViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public PageViewHolder(@NonNull RecyclerView itemView) {
            super(itemView);
            this.recyclerView = itemView;
        }
    }
}
