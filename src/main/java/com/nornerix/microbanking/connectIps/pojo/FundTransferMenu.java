package com.nornerix.microbanking.connectIps.pojo;

/**
 * A fund transfer option: its id, title, description and icon (a drawable resource).
 */
public class FundTransferMenu {
    private final int id;
    private final String title;
    private final String description;
    private final int icon;

    public FundTransferMenu(int id, String title, String description, int icon) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }
}
