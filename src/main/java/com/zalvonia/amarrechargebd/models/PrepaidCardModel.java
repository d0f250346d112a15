/*
 * Carries one prepaid card entry with its type, operator, name, price, commission, PIN, serial
 * number, sold state, owning user and dates, all as strings set by the constructor.
 */
package com.zalvonia.amarrechargebd.models;

/**
 * Every field is kept as the string given, including price, commission, is_active and sold.
 * Callers must parse numbers and flags themselves. There are no setters, so the object is
 * read-only after construction.
 */
public class PrepaidCardModel {
    /**
     * pin and serial_no are plain strings held in memory for the whole life of the object, and
     * getPin returns the value unchanged.
     */
    private String id, card_type, card_operator, card_name, price, commission, pin, serial_no, is_active, sold, user_id;
    private String purchase_date, created_at;

    /**
     * All thirteen arguments are Strings, so swapping two of them, such as price and commission,
     * compiles without error and stores the wrong values.
     */
    public PrepaidCardModel(String id, String card_type, String card_operator, String card_name, String price, String commission, String pin, String serial_no, String is_active, String sold, String user_id, String purchase_date, String created_at) {
        this.id = id;
        this.card_type = card_type;
        this.card_operator = card_operator;
        this.card_name = card_name;
        this.price = price;
        this.commission = commission;
        this.pin = pin;
        this.serial_no = serial_no;
        this.is_active = is_active;
        this.sold = sold;
        this.user_id = user_id;
        this.purchase_date = purchase_date;
        this.created_at = created_at;
    }

    /**
     * The getter names mix styles, such as getCardType beside getUser_id and getPurchase_date, so
     * each must be called by its exact name.
     */
    public String getId() { return id; }

    public String getCardType() { return card_type; }

    public String getCardOperator() { return card_operator; }

    public String getCardName() { return card_name; }

    public String getPrice() { return price; }

    public String getCommission() { return commission; }

    public String getPin() { return pin; }

    public String getSerialNo() { return serial_no; }

    public String getIsActive() { return is_active; }

    public String getSold() { return sold; }

    public String getUser_id() { return user_id; }

    public String getPurchase_date() { return purchase_date; }

    public String getCreated_at() { return created_at; }

}
