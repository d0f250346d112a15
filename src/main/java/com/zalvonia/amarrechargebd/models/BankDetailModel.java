package com.zalvonia.amarrechargebd.models;

/**
 * One bank from getBankDetails. Every field is kept as the string the server sent.
 */
public class BankDetailModel {
    private final String id, bankName, bank_logo, status, created_at, updated_at;

    public BankDetailModel(String id, String bankName, String bank_logo, String status,
                           String created_at, String updated_at) {
        this.id = id;
        this.bankName = bankName;
        this.bank_logo = bank_logo;
        this.status = status;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    public String getBankName() {
        return bankName;
    }

    /** A path relative to the admin domain. */
    public String getBank_logo() {
        return bank_logo;
    }
}
