package com.zalvonia.amarrechargebd.models;

/**
 * A phone-book entry: display name and number as the contacts provider gave them.
 */
public class ContactModelPhone {
    private final String name, phone;

    public ContactModelPhone(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String name() {
        return name;
    }

    public String phone() {
        return phone;
    }
}
