/*
 * Holds one payment account option in public fields and builds display strings from them.
 */
package com.zalvonia.amarrechargebd.models;

public class PaymentMethod {
    public String id, paymentName, paymentType, accountType, accountNumber, accountName, instructions;

    public String getDisplayText() {
        return paymentName + " (" + getAccountTypeTitle() + ")";
    }

    public String getAccountTypeTitle() {
        // accountType must be non-null, since switching on a null String throws
        // NullPointerException; any other unmatched value, including an empty string, falls
        // through to Personal Account.
        switch (accountType) {
            case "merchant": return "Merchant Account";
            case "agent": return "Agent Account";
            default: return "Personal Account";
        }
    }

    public String getInfoText() {
        return paymentName + " \u2014 " + instructions;
    }
}
