/*
 * Holds one on-off flag per app feature as an int and answers whether each feature is allowed. The
 * flags come either from a JSON object, where a missing key counts as allowed, or from the
 * no-argument constructor, which leaves every flag at 0 and so denies everything. The can methods
 * turn a flag into a boolean, and the setters let a flag be changed later.
 */
package com.zalvonia.amarrechargebd.models;

import org.json.JSONObject;

public class Permissions {

    /**
     * Each field is named after the JSON key the constructor reads for it; each getter returns the
     * raw int, while the can methods give the boolean view.
     */
    private int addmoney;
    private int r2r_transfer;
    private int add_reseller;
    private int recharge;
    private int amar_drive;
    private int amar_offer;
    private int bkash;
    private int nagad;
    private int rocket;
    private int upay;
    private int bankpay;
    private int billpay;
    private int prepaid_card;
    private int talikhata;
    private int api_generate;
    private int automation_app;

    public Permissions() {
        // Default constructor
    }

    // Constructor from JSONObject
    public Permissions(JSONObject jsonObject) {
        // A null object returns early with every flag still 0, which is the all-denied state of
        // the no-argument constructor, not the all-allowed default used for missing keys.
        if (jsonObject == null) return;

        // optInt returns the given default of 1 when a key is absent or its value is not a number,
        // and it parses numeric strings; for example {"bkash":0,"nagad":"0"} makes canBkash and
        // canNagad false and every other can method true.
        addmoney = jsonObject.optInt("addmoney", 1);
        r2r_transfer = jsonObject.optInt("r2r_transfer", 1);
        add_reseller = jsonObject.optInt("add_reseller", 1);
        recharge = jsonObject.optInt("recharge", 1);
        amar_drive = jsonObject.optInt("amar_drive", 1);
        amar_offer = jsonObject.optInt("amar_offer", 1);
        bkash = jsonObject.optInt("bkash", 1);
        nagad = jsonObject.optInt("nagad", 1);
        rocket = jsonObject.optInt("rocket", 1);
        upay = jsonObject.optInt("upay", 1);
        bankpay = jsonObject.optInt("bankpay", 1);
        billpay = jsonObject.optInt("billpay", 1);
        prepaid_card = jsonObject.optInt("prepaid_card", 1);
        talikhata = jsonObject.optInt("talikhata", 1);
        api_generate = jsonObject.optInt("api_generate", 1);
        // This is the last key read; the constructor ignores any other key in the object.
        automation_app = jsonObject.optInt("automation_app", 1);
    }

    // Getters and Setters

    public int getAddmoney() {
        return addmoney;
    }

    /**
     * The setters store the value without checking it, so setting 2 makes the matching can method
     * return false.
     */
    public void setAddmoney(int addmoney) {
        this.addmoney = addmoney;
    }

    public int getR2r_transfer() {
        return r2r_transfer;
    }

    public void setR2r_transfer(int r2r_transfer) {
        this.r2r_transfer = r2r_transfer;
    }

    public int getAdd_reseller() {
        return add_reseller;
    }

    public void setAdd_reseller(int add_reseller) {
        this.add_reseller = add_reseller;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public int getAmar_drive() {
        return amar_drive;
    }

    public void setAmar_drive(int amar_drive) {
        this.amar_drive = amar_drive;
    }

    public int getAmar_offer() {
        return amar_offer;
    }

    public void setAmar_offer(int amar_offer) {
        this.amar_offer = amar_offer;
    }

    public int getBkash() {
        return bkash;
    }

    public void setBkash(int bkash) {
        this.bkash = bkash;
    }

    public int getNagad() {
        return nagad;
    }

    public void setNagad(int nagad) {
        this.nagad = nagad;
    }

    public int getRocket() {
        return rocket;
    }

    public void setRocket(int rocket) {
        this.rocket = rocket;
    }

    public int getUpay() {
        return upay;
    }

    public void setUpay(int upay) {
        this.upay = upay;
    }

    public int getBankpay() {
        return bankpay;
    }

    public void setBankpay(int bankpay) {
        this.bankpay = bankpay;
    }

    public int getBillpay() {
        return billpay;
    }

    public void setBillpay(int billpay) {
        this.billpay = billpay;
    }

    public int getPrepaid_card() {
        return prepaid_card;
    }

    public void setPrepaid_card(int prepaid_card) {
        this.prepaid_card = prepaid_card;
    }

    public int getTalikhata() {
        return talikhata;
    }

    public void setTalikhata(int talikhata) {
        this.talikhata = talikhata;
    }

    public int getApi_generate() {
        return api_generate;
    }

    public void setApi_generate(int api_generate) {
        this.api_generate = api_generate;
    }

    public int getAutomation_app() {
        return automation_app;
    }

    public void setAutomation_app(int automation_app) {
        this.automation_app = automation_app;
    }

    // Helper methods to check permissions
    public boolean canAddMoney() {
        // Tests for exactly 1 rather than non-zero, so values such as 2 or -1 count as denied.
        return addmoney == 1;
    }

    public boolean canR2RTransfer() {
        return r2r_transfer == 1;
    }

    public boolean canAddReseller() {
        return add_reseller == 1;
    }

    public boolean canRecharge() {
        return recharge == 1;
    }

    public boolean canAmarDrive() {
        return amar_drive == 1;
    }

    public boolean canAmarOffer() {
        return amar_offer == 1;
    }

    public boolean canBkash() {
        return bkash == 1;
    }

    public boolean canNagad() {
        return nagad == 1;
    }

    public boolean canRocket() {
        return rocket == 1;
    }

    public boolean canUpay() {
        return upay == 1;
    }

    public boolean canBankPay() {
        return bankpay == 1;
    }

    public boolean canBillPay() {
        return billpay == 1;
    }

    public boolean canPrepaidCard() {
        return prepaid_card == 1;
    }

    public boolean canTalikhata() {
        return talikhata == 1;
    }

    public boolean canApiGenerate() {
        return api_generate == 1;
    }

    public boolean canAutomationApp() {
        return automation_app == 1;
    }
}
