/*
 * Immutable pair of a drawable resource id and a title for one profile menu row, set once in the
 * constructor.
 */
package com.nornerix.microbanking.main.home.model;

/**
 * A row of the profile menu: an icon (a drawable resource) and a title.
 */
public class ProfileItems {

    private final int icon;
    private final String title;

    public ProfileItems(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
