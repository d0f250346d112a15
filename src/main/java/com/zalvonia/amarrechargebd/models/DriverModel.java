/*
 * Holds one package offering with its price, commission, charge and status; only status and the
 * three amounts can change after construction. equals and hashCode let instances be compared and
 * kept in hash-based collections.
 */
package com.zalvonia.amarrechargebd.models;

import java.util.Objects;

public class DriverModel {
    private int id;
    private String operator, packageName, volume, createdAt, expireDate;
    private double price, commission, charge;
    private int status;

    public DriverModel(int id, String operator, String packageName, String volume, double price, double commission, double charge, int status, String createdAt, String expireDate) {
        this.id = id;
        this.operator = operator;
        this.packageName = packageName;
        this.volume = volume;
        this.price = price;
        this.commission = commission;
        this.charge = charge;
        this.status = status;
        this.createdAt = createdAt;
        this.expireDate = expireDate;
    }

    public int getId() { return id; }

    public String getOperator() { return operator; }

    public String getPackageName() { return packageName; }

    public String getVolume() { return volume; }

    public double getPrice() { return price; }

    public double getCommission() { return commission; }

    public double getCharge() { return charge; }

    public int getStatus() { return status; }

    public String getCreatedAt() { return createdAt; }

    public String getExpireDate() { return expireDate; }

    public void setStatus(int status) { this.status = status; }

    public void setPrice(double price) { this.price = price; }

    public void setCommission(double commission) { this.commission = commission; }

    public void setCharge(double charge) { this.charge = charge; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also admits subclasses, and a null argument returns false here.
        if (!(obj instanceof DriverModel)) return false;
        DriverModel other = (DriverModel) obj;
        // Equality uses id, operator, packageName, price and commission only, and ignores volume,
        // charge, status and the dates, so two objects that differ only in charge, say 5.0 versus
        // 10.0, are equal. Because setters can change price and commission, an object's equality
        // with another can change after it is stored, though its hash does not.
        return this.id == other.id &&
                Objects.equals(this.operator, other.operator) &&
                Objects.equals(this.packageName, other.packageName) &&
                this.price == other.price &&
                this.commission == other.commission;
    }

    /**
     * Hashes only id, operator and packageName, which equals also compares and which cannot change
     * after construction.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, operator, packageName);
    }
}
