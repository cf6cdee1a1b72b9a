/*
 * Immutable menu entry that can travel inside an Intent or Bundle as a Parcelable.
 */
package com.nornerix.microbanking.connectIps.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a transfer or deposit menu: its id, title, description and icon (a drawable
 * resource).
 */
public class FundTransferMenu implements Parcelable {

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

    protected FundTransferMenu(Parcel in) {
        // Reads in the order writeToParcel writes: id, title, description, icon. Changing one
        // order without the other puts values into the wrong fields. Parcel carries a null string,
        // so null titles and descriptions survive.
        this(in.readInt(), in.readString(), in.readString(), in.readInt());
    }

    /**
     * Android uses this static field to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<FundTransferMenu> CREATOR = new Creator<FundTransferMenu>() {
        @Override
        public FundTransferMenu createFromParcel(Parcel in) {
            return new FundTransferMenu(in);
        }

        @Override
        public FundTransferMenu[] newArray(int size) {
            return new FundTransferMenu[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(icon);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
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
