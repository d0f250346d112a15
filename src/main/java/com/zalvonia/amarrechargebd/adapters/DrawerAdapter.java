/*
 * Binds a flat list of drawer menu entries into a RecyclerView. It draws a group header above each
 * row that starts a new run of groupName, and lets at most one row at a time expand to show its
 * sub-menu entries. Taps on a row with no sub-menu, and taps on a sub-menu entry, are passed to
 * DrawerClickListener. Taps on a row that has a sub-menu only toggle expandedPosition and rebind
 * the affected rows. Sub-menu views are rebuilt on every bind, then faded in while animateHeight
 * grows their container from zero to its measured height.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.models.MenuModel;
import com.zalvonia.amarrechargebd.models.SubMenuModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {

    private final Context context;
    private final List<MenuModel> list;
    private final DrawerClickListener listener;
    /**
     * Adapter position of the one expanded row, or -1 when every row is collapsed; the click
     * handlers in onBindViewHolder are the only code that writes it.
     */
    private int expandedPosition = -1;
    private final Set<String> displayedGroups = new HashSet<>();

    public interface DrawerClickListener {
        void onMainMenuClick(MenuModel menu);
        void onSubMenuClick(SubMenuModel sub);
    }

    public DrawerAdapter(Context context, List<MenuModel> list, DrawerClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_main_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuModel menu = list.get(position);
        // isExpanded is captured at bind time, so the click handler below depends on the row being
        // rebound after every change to expandedPosition, which the notify calls guarantee.
        boolean isExpanded = position == expandedPosition;

        // Group Header logic
        if (position == 0 || !menu.groupName.equals(list.get(position - 1).groupName)) {
            // A header appears on the first row and wherever groupName differs from the previous
            // row's. For example, groups [A, A, B, A] give headers at rows 0, 2 and 3, so entries
            // of one group must be adjacent to share a header, and groupName must be non-null for
            // every row after the first.
            holder.groupHeader.setVisibility(View.VISIBLE);
            holder.groupHeaderText.setText(menu.groupName);
        } else {
            holder.groupHeader.setVisibility(View.GONE);
        }

        holder.title.setText(menu.title);
        holder.icon.setImageResource(menu.icon);
        holder.subMenuLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        boolean hasSubMenu = menu.subMenu != null && !menu.subMenu.isEmpty();
        // INVISIBLE rather than GONE keeps the arrow's space in the layout, so titles line up
        // whether or not a row has a sub-menu.
        holder.arrowCard.setVisibility(hasSubMenu ? View.VISIBLE : View.INVISIBLE);
        // Animates to 0 degrees when expanded and 180 when collapsed on every bind; a recycled
        // holder turns from whatever rotation it last had.
        holder.arrow.animate()
                .rotation(isExpanded ? 0f : 180f)
                .setDuration(300)
                .start();

        holder.mainLayout.setOnClickListener(v -> {
            if (!hasSubMenu) {
                if (listener != null) listener.onMainMenuClick(menu);
                return;
            }
            // Only one row may be expanded, so the old and new rows are both rebound. Example: row
            // 2 is open and row 4 is tapped, so expandedPosition becomes 4 and rows 2 and 4
            // rebind. Tapping row 4 again sets it to -1.
            int prev = expandedPosition;
            expandedPosition = isExpanded ? -1 : position;
            if (prev >= 0) notifyItemChanged(prev);
            notifyItemChanged(position);
        });

        // Recycled holders still hold sub-rows from their previous bind, so the container is
        // emptied before anything is added.
        holder.subMenuLayout.removeAllViews();
        if (isExpanded && hasSubMenu) {
            for (SubMenuModel submenu : menu.subMenu) {
                View subView = LayoutInflater.from(context)
                        .inflate(R.layout.item_submenu, holder.subMenuLayout, false);
                TextView title = subView.findViewById(R.id.subMenuTitle);
                title.setText(submenu.title());

                subView.setClickable(true);
                subView.setFocusable(true);

                // Each sub-row starts fully transparent and fades to opaque over 250 ms after
                // being added.
                subView.setAlpha(0f);
                subView.setOnClickListener(v -> {
                    if (listener != null) listener.onSubMenuClick(submenu);
                    // After reporting the tap, every row is collapsed and the whole list is
                    // rebound.
                    expandedPosition = -1;
                    notifyDataSetChanged();
                });

                holder.subMenuLayout.addView(subView);
                subView.animate().alpha(1f).setDuration(250).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            }
            // Runs after all sub-rows are added so that the measurement inside animateHeight
            // includes them.
            animateHeight(holder.subMenuLayout, true);
        }
    }

    private void rotateArrow(ImageView arrow, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> arrow.setRotation((float) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * Animates the view's layout height between zero and its natural height over 350 ms, hiding it
     * (GONE) whenever the animated value reaches 0.
     */
    private void animateHeight(View view, boolean expand) {
        int startHeight = expand ? 0 : view.getMeasuredHeight();
        int endHeight = expand ? view.getMeasuredHeight() : 0;
        if (expand) {
            // Measuring with 0 specs (MeasureSpec.UNSPECIFIED) gives the height the children want
            // with no limit from the parent; that height replaces endHeight when expanding.
            view.measure(0, 0);
            endHeight = view.getMeasuredHeight();
        }
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(350);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame writes the height back through the LayoutParams, forcing a relayout at the
        // new size.
        animator.addUpdateListener(animation -> {
            int val = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = val;
            view.setLayoutParams(params);
            view.setVisibility(val == 0 ? View.GONE : View.VISIBLE);
        });
        animator.start();
    }

    @Override
    public int getItemCount() {
        displayedGroups.clear();
        return list.size();
    }

    /**
     * Looks up each row's views once by id, so binds only set values on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon, arrow;
        private final TextView title, groupHeaderText;
        private final LinearLayout mainLayout, subMenuLayout, groupHeader;
        private final MaterialCardView arrowCard;

        public ViewHolder(@NonNull View item) {
            super(item);
            icon = item.findViewById(R.id.menuIcon);
            arrow = item.findViewById(R.id.arrowIcon);
            title = item.findViewById(R.id.menuTitle);
            mainLayout = item.findViewById(R.id.mainLayout);
            subMenuLayout = item.findViewById(R.id.subMenuLayout);
            groupHeaderText = item.findViewById(R.id.groupHeaderText);
            groupHeader = item.findViewById(R.id.groupHeader);
            arrowCard = item.findViewById(R.id.arrowCard);

            mainLayout.setClickable(true);
            mainLayout.setFocusable(true);
            mainLayout.getForegroundGravity();
        }
    }
}
