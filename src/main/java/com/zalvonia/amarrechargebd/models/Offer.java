/*
 * Describes one operator bundle offer with its type, talktime, internet and SMS amounts, validity,
 * price, commission, status and dates. The amount and validity fields are kept as text, while
 * price and commission are doubles.
 */
package com.zalvonia.amarrechargebd.models;

public class Offer {
    private int id;
    private String operator, offerType, talktime, internet, sms, validity;
    private double price, commission;
    private int status;
    private String expireDate, createdAt;

    /**
     * The constructor takes price and commission before status, then expireDate before createdAt;
     * because several neighbouring arguments share a type, swapping two of them compiles silently.
     */
    public Offer(int id, String operator, String offerType, String talktime, String internet, String sms, String validity, double price, double commission, int status, String expireDate, String createdAt) {
        this.id = id;
        this.operator = operator;
        this.offerType = offerType;
        this.talktime = talktime;
        this.internet = internet;
        this.sms = sms;
        this.validity = validity;
        this.price = price;
        this.commission = commission;
        this.status = status;
        this.expireDate = expireDate;
        this.createdAt = createdAt;
    }

    /**
     * Named getID with capital letters, unlike the other getters, so callers must use this exact
     * name.
     */
    public int getID() {
        return id;
    }

    public String getOperator() {
        return operator;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getTalktime() {
        return talktime;
    }

    public String getInternet() {
        return internet;
    }

    public String getSms() {
        return sms;
    }

    public String getValidity() {
        return validity;
    }

    public double getPrice() {
        return price;
    }

    public double getCommission() {
        return commission;
    }

    public int getStatus() {
        return status;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Only status, price and commission have setters; every other field keeps its constructor
     * value for the life of the object.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }
}
