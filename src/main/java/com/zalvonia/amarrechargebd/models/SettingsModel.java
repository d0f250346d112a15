/*
 * Describes one row of a settings list: an id, a title, a description, an int icon reference and
 * an optional switch with its on or off state. Every setter returns this, so changes can be
 * chained, as in model.setTitle(t).setSwitchState(true).
 */
package com.zalvonia.amarrechargebd.models;

public class SettingsModel {

    private int id;
    private String title;
    private String description;
    private int iconRes;
    private boolean hasSwitch;
    /**
     * Nothing here ties this to hasSwitch, so a row without a switch can still carry a true state.
     */
    private boolean switchState;

    /**
     * Takes all six values by position; the two trailing booleans are easy to swap, with hasSwitch
     * first and switchState second.
     */
    public SettingsModel(int id, String title, String description, int iconRes, boolean hasSwitch, boolean switchState) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.hasSwitch = hasSwitch;
        this.switchState = switchState;
    }

    public int id() { return id; }

    public SettingsModel setId(int id) {
        this.id = id;
        return this;
    }

    public String title() { return title; }

    public SettingsModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String description() { return description; }

    public SettingsModel setDescription(String description) {
        this.description = description;
        return this;
    }

    public int iconRes() { return iconRes; }

    public SettingsModel setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public boolean hasSwitch() { return hasSwitch; }

    public SettingsModel setHasSwitch(boolean hasSwitch) {
        this.hasSwitch = hasSwitch;
        return this;
    }

    public boolean switchState() { return switchState; }

    public SettingsModel setSwitchState(boolean switchState) {
        this.switchState = switchState;
        return this;
    }
}
