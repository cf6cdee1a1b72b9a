/*
 * An immutable pair, fixed at construction, of an int resource id and a display title, read back
 * through the two getters.
 */
package com.nornerix.microbanking.sms_mode.model;

/**
 * A shortcut of SMS mode's "my account" row: its icon (a drawable resource) and title.
 */
public class MyAccountModel {

    private final int imageIcon;
    private final String title;

    public MyAccountModel(int imageIcon, String title) {
        this.imageIcon = imageIcon;
        this.title = title;
    }

    public int getImageIcon() {
        return imageIcon;
    }

    public String getTitle() {
        return title;
    }
}
