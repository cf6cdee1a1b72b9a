/*
 * Holds one remittance service as parsed from JSON with Gson, and carries it between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must write and read fields in exactly the
 * same order, because a Parcel stores values without names. Each nullable number is written as a
 * presence byte, 0 for absent and 1 for present, followed by its value. Each nullable Boolean is
 * one byte: 0 for null, 1 for true, 2 for false. Accessors get and set fields unchanged, except
 * that getRemittanceSendOrReceive returns a constant.
 */
package com.nornerix.microbanking.remittance.remittanceServiceProvider.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemittanceServiceDetail implements Parcelable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("uniqueIdentifier")
    @Expose
    private String uniqueIdentifier;
    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("labelName")
    @Expose
    private String labelName;
    @SerializedName("labelSize")
    @Expose
    private String labelSize;
    @SerializedName("labelSample")
    @Expose
    private String labelSample;
    @SerializedName("labelPrefix")
    @Expose
    private String labelPrefix;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("fixedlabelSize")
    @Expose
    private Boolean fixedlabelSize;
    @SerializedName("priceInput")
    @Expose
    private Boolean priceInput;
    @SerializedName("notificationUrl")
    @Expose
    private String notificationUrl;
    /**
     * Boxed, so a missing JSON value stays null; the parcel code keeps that null apart from zero.
     */
    @SerializedName("minValue")
    @Expose
    private Double minValue;
    @SerializedName("maxValue")
    @Expose
    private Double maxValue;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("serviceCategoryName")
    @Expose
    private String serviceCategoryName;
    @SerializedName("webView")
    @Expose
    private Boolean webView;
    @SerializedName("isNew")
    @Expose
    private Boolean isNew;
    @SerializedName("appOrder")
    @Expose
    private Integer appOrder;
    @SerializedName("isSmsMode")
    @Expose
    private Boolean isSmsMode;
    /**
     * Parsed, parcelled and settable, but its getter does not read it.
     */
    @SerializedName("remittanceSendOrReceive")
    @Expose
    private String remittanceSendOrReceive;

    /**
     * Restores fields in the order writeToParcel wrote them; adding or moving a field on one side
     * only shifts every later read and corrupts the rest.
     */
    protected RemittanceServiceDetail(Parcel in) {
        // A zero presence byte means id was null, and no int follows it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        url = in.readString();
        uniqueIdentifier = in.readString();
        service = in.readString();
        status = in.readString();
        labelName = in.readString();
        labelSize = in.readString();
        labelSample = in.readString();
        labelPrefix = in.readString();
        instructions = in.readString();
        byte tmpFixedlabelSize = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 (or any other value)
        // gives false.
        fixedlabelSize = tmpFixedlabelSize == 0 ? null : tmpFixedlabelSize == 1;
        byte tmpPriceInput = in.readByte();
        priceInput = tmpPriceInput == 0 ? null : tmpPriceInput == 1;
        notificationUrl = in.readString();
        // minValue and maxValue each have their own presence byte, so one can be null while the
        // other holds a number.
        if (in.readByte() == 0) {
            minValue = null;
        } else {
            minValue = in.readDouble();
        }
        if (in.readByte() == 0) {
            maxValue = null;
        } else {
            maxValue = in.readDouble();
        }
        icon = in.readString();
        // categoryId and appOrder follow the same presence-byte scheme as id.
        if (in.readByte() == 0) {
            categoryId = null;
        } else {
            categoryId = in.readInt();
        }
        serviceCategoryName = in.readString();
        byte tmpWebView = in.readByte();
        webView = tmpWebView == 0 ? null : tmpWebView == 1;
        byte tmpIsNew = in.readByte();
        isNew = tmpIsNew == 0 ? null : tmpIsNew == 1;
        if (in.readByte() == 0) {
            appOrder = null;
        } else {
            appOrder = in.readInt();
        }
        byte tmpIsSmsMode = in.readByte();
        isSmsMode = tmpIsSmsMode == 0 ? null : tmpIsSmsMode == 1;
        // Last value in the parcel, matching the last write.
        remittanceSendOrReceive = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, an id of 7 writes byte 1 then int 7, while a null id writes only byte 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(url);
        dest.writeString(uniqueIdentifier);
        dest.writeString(service);
        dest.writeString(status);
        dest.writeString(labelName);
        dest.writeString(labelSize);
        dest.writeString(labelSample);
        dest.writeString(labelPrefix);
        dest.writeString(instructions);
        // For example, true writes 1, false writes 2 and null writes 0; the constructor maps each
        // back.
        dest.writeByte((byte) (fixedlabelSize == null ? 0 : fixedlabelSize ? 1 : 2));
        dest.writeByte((byte) (priceInput == null ? 0 : priceInput ? 1 : 2));
        dest.writeString(notificationUrl);
        if (minValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(minValue);
        }
        if (maxValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(maxValue);
        }
        dest.writeString(icon);
        if (categoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(categoryId);
        }
        dest.writeString(serviceCategoryName);
        dest.writeByte((byte) (webView == null ? 0 : webView ? 1 : 2));
        dest.writeByte((byte) (isNew == null ? 0 : isNew ? 1 : 2));
        if (appOrder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(appOrder);
        }
        dest.writeByte((byte) (isSmsMode == null ? 0 : isSmsMode ? 1 : 2));
        // Written last, so the constructor reads it last.
        dest.writeString(remittanceSendOrReceive);
    }

    /**
     * Returns 0 because no file descriptors are put in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * parcel.
     */
    public static final Creator<RemittanceServiceDetail> CREATOR = new Creator<RemittanceServiceDetail>() {
        @Override
        public RemittanceServiceDetail createFromParcel(Parcel in) {
            return new RemittanceServiceDetail(in);
        }

        @Override
        public RemittanceServiceDetail[] newArray(int size) {
            return new RemittanceServiceDetail[size];
        }
    };

    /**
     * Getters and setters from here store and return fields unchanged, up to the direction
     * accessors at the end.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelSize() {
        return labelSize;
    }

    public void setLabelSize(String labelSize) {
        this.labelSize = labelSize;
    }

    public String getLabelSample() {
        return labelSample;
    }

    public void setLabelSample(String labelSample) {
        this.labelSample = labelSample;
    }

    public String getLabelPrefix() {
        return labelPrefix;
    }

    public void setLabelPrefix(String labelPrefix) {
        this.labelPrefix = labelPrefix;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public Boolean getFixedlabelSize() {
        return fixedlabelSize;
    }

    public void setFixedlabelSize(Boolean fixedlabelSize) {
        this.fixedlabelSize = fixedlabelSize;
    }

    public Boolean getPriceInput() {
        return priceInput;
    }

    public void setPriceInput(Boolean priceInput) {
        this.priceInput = priceInput;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public void setNotificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public Boolean getWebView() {
        return webView;
    }

    public void setWebView(Boolean webView) {
        this.webView = webView;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public Integer getAppOrder() {
        return appOrder;
    }

    public void setAppOrder(Integer appOrder) {
        this.appOrder = appOrder;
    }

    public Boolean getIsSmsMode() {
        return isSmsMode;
    }

    public void setIsSmsMode(Boolean isSmsMode) {
        this.isSmsMode = isSmsMode;
    }

    /**
     * Stores the value, though the getter below never returns it.
     */
    public void setRemittanceSendOrReceive(String remittanceSendOrReceive) {
        this.remittanceSendOrReceive = remittanceSendOrReceive;
    }

    /**
     * Always returns "receive", whatever was parsed, unparcelled or set into the field.
     */
    public String getRemittanceSendOrReceive() {
        return "receive";
    }
}
