/*
 * Bank entry that Gson fills from the keys type, bankCode, bankName, bankLogo and __hashCodeCalc,
 * and that is carried between components as a Parcelable. The fields are declared in two groups
 * around the parcel code, but the parcel order is fixed: code, name, logo URL, type, then one byte
 * for the nullable Boolean. The constructor and writeToParcel must keep that order in step, or
 * values land in the wrong fields.
 */
package com.nornerix.microbanking.loadFunda.banklist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Bank implements Parcelable
{

    @SerializedName("type")
    private String mType;
    @SerializedName("bankCode")
    private String mBankCode;
    /**
     * Reads in parcel order (code, name, logo, type), not in the order the fields are declared.
     */
    protected Bank(Parcel in) {
        mBankCode = in.readString();
        mBankName = in.readString();
        mImageUrl = in.readString();
        mType = in.readString();
        // The flag byte has three states: 0 is null, 1 is true, 2 is false. For example,
        // Boolean.FALSE is written as 2 and read back as false because 2 is not 1.
        byte tmpM_HashCodeCalc = in.readByte();
        m_HashCodeCalc = tmpM_HashCodeCalc == 0 ? null : tmpM_HashCodeCalc == 1;
    }

    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel in) {
            return new Bank(in);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBankCode);
        dest.writeString(mBankName);
        dest.writeString(mImageUrl);
        dest.writeString(mType);
        dest.writeByte((byte) (m_HashCodeCalc == null ? 0 : m_HashCodeCalc ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("bankName")
    private String mBankName;
    @SerializedName("bankLogo")
    private String mImageUrl;
    @SerializedName("__hashCodeCalc")
    private Boolean m_HashCodeCalc;

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String bankCode) {
        mBankCode = bankCode;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * The accessors keep the leading underscore of the JSON key in their names.
     */
    public Boolean get_HashCodeCalc() {
        return m_HashCodeCalc;
    }

    public void set_HashCodeCalc(Boolean _HashCodeCalc) {
        m_HashCodeCalc = _HashCodeCalc;
    }

}
