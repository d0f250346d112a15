package com.zalvonia.amarrechargebd.models;

/**
 * One biller from getBillPayDetails. Every field is kept as the string the server sent.
 */
public class BillPayDetailModel {
    private final String id, providerName, billType, reference_no, remarks, bill_logo, created_at, updated_at;

    public BillPayDetailModel(String id, String providerName, String billType, String reference_no,
                              String remarks, String bill_logo, String created_at, String updated_at) {
        this.id = id;
        this.providerName = providerName;
        this.billType = billType;
        this.reference_no = reference_no;
        this.remarks = remarks;
        this.bill_logo = bill_logo;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getBillType() {
        return billType;
    }

    /** A path relative to the admin domain. */
    public String getBill_logo() {
        return bill_logo;
    }
}
