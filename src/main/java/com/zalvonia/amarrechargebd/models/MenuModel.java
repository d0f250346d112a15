/*
 * Describes one menu group entry with an id, group name, title, integer icon and its list of
 * sub-entries; both the public fields and the fluent setters, which return this, allow changes.
 */
package com.zalvonia.amarrechargebd.models;

import java.util.List;

public class MenuModel {
    public int id;
    public String groupName, title;
    public int icon;
    public List<SubMenuModel> subMenu;

    public MenuModel(int id, String groupName, String title, int icon, List<SubMenuModel> subMenu) {
        this.id = id;
        this.groupName = groupName;
        this.title = title;
        this.icon = icon;
        // The list reference is stored as given and is not copied, so later changes to the
        // caller's list show up in this menu, and a null list is kept as null.
        this.subMenu = subMenu;
    }

    public String groupName() {
        return groupName;
    }

    public MenuModel setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public int id() {
        return id;
    }

    public MenuModel setId(int id) {
        this.id = id;
        return this;
    }

    public String title() {
        return title;
    }

    public MenuModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public int icon() {
        return icon;
    }

    public MenuModel setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public List<SubMenuModel> subMenu() {
        return subMenu;
    }

    public MenuModel setSubMenu(List<SubMenuModel> subMenu) {
        this.subMenu = subMenu;
        return this;
    }
}
