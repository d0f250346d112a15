/*
 * Shows a list of SettingsModel rows in item_settings views, each with a title, a description, an
 * icon and, where the model has a switch, a toggle with a status label. The label's text and color
 * come from the row's id and switch state. They are set once when the row is bound and again
 * inside the change listener when the user flips the switch. A flip writes the new state into the
 * model object held in the list, then passes it to the optional OnSwitchToggleListener, so the
 * caller's list holds the toggled state as well as supplying what is shown.
 */
package com.zalvonia.amarrechargebd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.models.SettingsModel;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {

    /**
     * Used only to inflate row layouts in onCreateViewHolder.
     */
    private Context context;
    private List<SettingsModel> settingsList;
    /**
     * Called after the model's switch state and label are already updated, so the model and
     * isChecked always agree.
     */
    public interface OnSwitchToggleListener {
        void onToggle(SettingsModel model, boolean isChecked);
    }

    private OnSwitchToggleListener toggleListener;
    /**
     * The list is stored by reference, so onBindViewHolder and getItemCount read whatever the
     * caller later puts in it. The listener may be null; toggles still update the model and the
     * label.
     */
    public SettingsAdapter(Context context, List<SettingsModel> settingsList, OnSwitchToggleListener listener) {
        this.context = context;
        this.settingsList = settingsList;
        this.toggleListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_settings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SettingsModel item = settingsList.get(position);

        holder.title.setText(item.title());
        holder.description.setText(item.description());
        holder.icon.setImageResource(item.iconRes());

        if (item.hasSwitch()) {
            holder.layoutSwitch.setVisibility(View.VISIBLE);
            // A recycled holder still carries the lambda bound for an earlier row. Without
            // clearing it, the setChecked below would fire that old lambda, write this row's state
            // into the other row's model and report it to the listener.
            holder.switchToggle.setOnCheckedChangeListener(null); // prevent recycling bug
            holder.switchToggle.setChecked(item.switchState());


            // The label pair follows the id: 2365 gives Unlocked/Locked, 2370 gives
            // Bangla/English, 2373 gives Dark Mode/Light Mode, and any other id gives
            // Enable/Disable. The checked state always uses status_verified, and the unchecked
            // color depends on the id. This chain is repeated in the listener below, so both
            // copies must change together.
            if (item.id() == 2365) {
                if (item.switchState()) {
                    holder.switchToggleText.setText("Unlocked");
                    holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_verified));
                } else {
                    holder.switchToggleText.setText("Locked");
                    holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_unverified));
                }
            } else if (item.id() == 2370) {
                if (item.switchState()) {
                    holder.switchToggleText.setText("Bangla");
                    holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_verified));
                } else {
                    holder.switchToggleText.setText("English");
                    holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorSecondaryDarkVariant));
                }
            } else if (item.id() == 2373) {
                if (item.switchState()) {
                    holder.switchToggleText.setText("Dark Mode");
                    holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_verified));
                } else {
                    holder.switchToggleText.setText("Light Mode");
                    holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorSecondaryVariant));
                }
            } else {
                if (item.switchState()) {
                    holder.switchToggleText.setText("Enable");
                    holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_verified));
                } else {
                    holder.switchToggleText.setText("Disable");
                    holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_unverified));
                }
            }

            // The lambda captures this row's item and holder and reapplies the same id mapping, so
            // the label follows the switch without a rebind. For example, flipping id 2370 on
            // stores true, shows "Bangla" in status_verified, then calls onToggle(item, true).
            holder.switchToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setSwitchState(isChecked);

                // 🔄 Update toggle text and color based on id and state

                if (item.id() == 2365) {
                   if (isChecked) {
                        holder.switchToggleText.setText("Unlocked");
                        holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_verified));
                   } else {
                        holder.switchToggleText.setText("Locked");
                        holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_unverified));
                   }
                } else if (item.id() == 2370) {
                    if (isChecked) {
                        holder.switchToggleText.setText("Bangla");
                        holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_verified));
                    } else {
                        holder.switchToggleText.setText("English");
                        holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorSecondaryDarkVariant));
                    }
                } else if (item.id() == 2373) {
                    if (isChecked) {
                        holder.switchToggleText.setText("Dark Mode");
                        holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_verified));
                    } else {
                        holder.switchToggleText.setText("Light Mode");
                        holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorSecondaryVariant));
                    }
                } else {
                    if (isChecked) {
                        holder.switchToggleText.setText("Enable");
                        holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_verified));
                    } else {
                        holder.switchToggleText.setText("Disable");
                        holder.switchToggleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.status_unverified));
                    }
                }

                // Notify the listener of the change
                if (toggleListener != null) {
                    toggleListener.onToggle(item, isChecked);
                }
            });
        } else {
            // Hiding layoutSwitch hides both the switch and its label, so rows without a switch do
            // not reset either view.
            holder.layoutSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return settingsList.size();
    }

    /**
     * Looks up the row's views once per inflated layout. Each id must exist in item_settings, or
     * the matching field is left null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title, description, switchToggleText;
        private SwitchMaterial switchToggle;
        private LinearLayout layoutSwitch;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTitle);
            description = itemView.findViewById(R.id.tvDescription);
            switchToggle = itemView.findViewById(R.id.switchToggle);
            switchToggleText = itemView.findViewById(R.id.switchToggleText);
            layoutSwitch = itemView.findViewById(R.id.layoutSwitch);
        }
    }
}
