/*
 * Holds one commission setting as a value object that Android can pass between components through
 * a Parcel. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must always be changed
 * together. After construction, only is_active, commission_value and commission_type can be
 * changed.
 */
package com.zalvonia.amarrechargebd.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AdminCommission implements Parcelable {
    private String id, admin_id, service_name;
    private boolean is_active;
    private double commission_value;
    private String commission_type;
    private String created_at, updated_at;

    public AdminCommission(String id, String admin_id, String service_name, boolean is_active, double commission_value, String commission_type, String created_at, String updated_at) {
        this.id = id;
        this.admin_id = admin_id;
        this.service_name = service_name;
        this.is_active = is_active;
        this.commission_value = commission_value;
        this.commission_type = commission_type;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to one order must
     * be made in the other, or every later field would be read from the wrong position.
     */
    protected AdminCommission(Parcel in) {
        id = in.readString();
        admin_id = in.readString();
        service_name = in.readString();
        // The flag travels as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        is_active = in.readByte() != 0;
        commission_value = in.readDouble();
        commission_type = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<AdminCommission> CREATOR = new Creator<AdminCommission>() {
        @Override
        public AdminCommission createFromParcel(Parcel in) {
            return new AdminCommission(in);
        }

        @Override
        public AdminCommission[] newArray(int size) {
            return new AdminCommission[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(admin_id);
        dest.writeString(service_name);
        dest.writeByte((byte) (is_active ? 1 : 0));
        dest.writeDouble(commission_value);
        dest.writeString(commission_type);
        dest.writeString(created_at);
        dest.writeString(updated_at);
    }

    public String getId() { return id; }

    public String getAdmin_id() { return admin_id; }

    public String getService_name() { return service_name; }

    public boolean isIs_active() { return is_active; }

    public double getCommission_value() { return commission_value; }

    public String getCommission_type() { return commission_type; }

    public String getCreated_at() { return created_at; }

    public String getUpdated_at() { return updated_at; }

    public void setIs_active(boolean is_active) { this.is_active = is_active; }

    public void setCommission_value(double commission_value) { this.commission_value = commission_value; }

    public void setCommission_type(String commission_type) { this.commission_type = commission_type; }
}
