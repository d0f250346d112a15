package com.zalvonia.amarrechargebd.models;

/**
 * A drawer sub-entry, shown under its MenuModel by its title.
 */
public class SubMenuModel {
    public String title;

    public SubMenuModel(String title) {
        this.title = title;
    }

    public String title() {
        return title;
    }
}
