/*
 * Maps one entry of the packages array in the lookup response through Gson's SerializedName keys;
 * unlike the response classes, it is not Parcelable.
 */
package com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageListModel {
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Price and bonus use boxed types, so Gson leaves them null when a key is missing, and
     * unboxing them directly then throws NullPointerException.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("duration_type")
    @Expose
    private Integer durationType;
    @SerializedName("bonus")
    @Expose
    private Double bonus;
    /**
     * Mapped from is_regular and exposed as getIsRegular and setIsRegular, and like the other
     * boxed fields it stays null when the key is absent.
     */
    @SerializedName("is_regular")
    @Expose
    private Boolean isRegular;
    @SerializedName("idx")
    @Expose
    private Integer idx;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getDurationType() {
        return durationType;
    }

    public void setDurationType(Integer durationType) {
        this.durationType = durationType;
    }

    public Double getBonus() {
        return bonus;
    }

    public void setBonus(Double bonus) {
        this.bonus = bonus;
    }

    public Boolean getIsRegular() {
        return isRegular;
    }

    public void setIsRegular(Boolean isRegular) {
        this.isRegular = isRegular;
    }

    public Integer getIdx() {
        return idx;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }
}
