/*
 * An immutable pair of a title and an int icon value for one menu tile; the constructor sets both
 * and nothing changes them afterwards.
 */
package com.nornerix.microbanking.more.model;

/**
 * A tile of the menu: its title and icon.
 */
public class MoreItemsModel {

    private final String titleName;
    private final int icon;

    public MoreItemsModel(String titleName, int icon) {
        this.titleName = titleName;
        this.icon = icon;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getIcon() {
        return icon;
    }
}
