/*
 * Holds the parsed lookup result as a Gson-mapped bean that can also travel through an Android
 * Parcel. Gson fills the fields from the JSON key named on each one. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, with a one-byte presence
 * flag before each nullable number. The packages list is mapped from JSON but is neither written
 * to nor read from the parcel, so an instance rebuilt from a Parcel has it null.
 */
package com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisHomeHasmapResponse implements Parcelable {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    /**
     * Named with an underscore because package is a Java keyword; the getter and setter drop it.
     */
    @SerializedName("package")
    @Expose
    private String _package;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("zone")
    @Expose
    private String zone;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("customer_type")
    @Expose
    private String customerType;
    @SerializedName("customer_status")
    @Expose
    private String customerStatus;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("customer_class")
    @Expose
    private String customerClass;
    @SerializedName("isp_customer_id")
    @Expose
    private String ispCustomerId;
    @SerializedName("yearly_price")
    @Expose
    private Double yearlyPrice;
    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The JSON key contains a space, so only this explicit SerializedName lets Gson match it.
     */
    @SerializedName("Result Message")
    @Expose
    private String resultMessage;
    /**
     * Stays null, not an empty list, when the key is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("packages")
    @Expose
    private List<PackageListModel> packages = null;

    /**
     * Reads in exactly writeToParcel's order. A flag byte of 0 means no number was written and the
     * field becomes null. Any other value means an int or double follows.
     */
    protected DisHomeHasmapResponse(Parcel in) {
        // For example, a null responseCode was written as the single byte 0, so the next read is
        // the package string.
        if (in.readByte() == 0) {
            responseCode = null;
        } else {
            responseCode = in.readInt();
        }
        _package = in.readString();
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        expiryDate = in.readString();
        zone = in.readString();
        district = in.readString();
        customerType = in.readString();
        customerStatus = in.readString();
        if (in.readByte() == 0) {
            customerId = null;
        } else {
            customerId = in.readInt();
        }
        customerClass = in.readString();
        ispCustomerId = in.readString();
        if (in.readByte() == 0) {
            yearlyPrice = null;
        } else {
            yearlyPrice = in.readDouble();
        }
        sessionId = in.readString();
        status = in.readString();
        resultMessage = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<DisHomeHasmapResponse> CREATOR = new Creator<DisHomeHasmapResponse>() {
        @Override
        public DisHomeHasmapResponse createFromParcel(Parcel in) {
            return new DisHomeHasmapResponse(in);
        }

        @Override
        public DisHomeHasmapResponse[] newArray(int size) {
            return new DisHomeHasmapResponse[size];
        }
    };

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getPackage() {
        return _package;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getCustomerClass() {
        return customerClass;
    }

    public void setCustomerClass(String customerClass) {
        this.customerClass = customerClass;
    }

    public String getIspCustomerId() {
        return ispCustomerId;
    }

    public void setIspCustomerId(String ispCustomerId) {
        this.ispCustomerId = ispCustomerId;
    }

    public Double getYearlyPrice() {
        return yearlyPrice;
    }

    public void setYearlyPrice(Double yearlyPrice) {
        this.yearlyPrice = yearlyPrice;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public List<PackageListModel> getPackages() {
        return packages;
    }

    public void setPackages(List<PackageListModel> packages) {
        this.packages = packages;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable Integer or Double is preceded by 1 when present or 0 when null. For example,
     * quantity 3 writes byte 1 then int 3, while a null quantity writes only byte 0. Strings are
     * written directly because writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (responseCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(responseCode);
        }
        dest.writeString(_package);
        if (quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quantity);
        }
        dest.writeString(expiryDate);
        dest.writeString(zone);
        dest.writeString(district);
        dest.writeString(customerType);
        dest.writeString(customerStatus);
        if (customerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerId);
        }
        dest.writeString(customerClass);
        dest.writeString(ispCustomerId);
        if (yearlyPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(yearlyPrice);
        }
        dest.writeString(sessionId);
        dest.writeString(status);
        dest.writeString(resultMessage);
    }
}
