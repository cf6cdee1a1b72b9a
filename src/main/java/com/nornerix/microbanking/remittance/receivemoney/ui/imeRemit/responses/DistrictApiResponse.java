/*
 * Holds the payout-location lookup reply as parsed by Gson, and lets its list move between screens
 * as Parcelable objects. Gson fills the outer fields and the nested Details and AnyType through
 * their no-argument constructors. Android rebuilds Details and AnyType from a Parcel through each
 * class's CREATOR, which calls the protected Parcel constructor. Each item travels as two strings
 * in a fixed order, so its writeToParcel and its Parcel constructor must change together.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for the IME Remit payout-location (district) list.
 * Same shape as the other IME lookup responses: "details" holds the typed list under "anyType" and
 * "detail" is left untyped. Written in Java with getters because callers use both the Kotlin
 * property form (details.anyType) and the getter form (getDetails().getAnyType()). Any key that is
 * missing leaves its field null.
 */
public class DistrictApiResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Typed as Object, so Gson fills it with whatever JSON appears there: a map, a list, a string,
     * a number read as a Double, a boolean, or null.
     */
    @SerializedName("detail")
    @Expose
    private Object detail;
    /**
     * The list is reached as getDetails().getAnyType(), which needs both levels to be non-null.
     */
    @SerializedName("details")
    @Expose
    private Details details;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     * The outer response is not Parcelable; only this holder and its items are.
     */
    public static class Details implements Parcelable {
        /**
         * An empty JSON array gives an empty list; a missing key leaves the field null.
         */
        @SerializedName("anyType")
        @Expose
        private List<AnyType> anyType;

        /**
         * Used by Gson when it builds the holder; the Parcel constructor below is for Android
         * only.
         */
        public Details() {
        }

        /**
         * Reached only through CREATOR, when a Details is read back from a Parcel.
         */
        protected Details(Parcel in) {
            // A null list written by writeTypedList reads back as null, not as an empty list.
            anyType = in.createTypedArrayList(AnyType.CREATOR);
        }

        /**
         * Android finds this field by its exact name when unparcelling, so renaming or removing it
         * stops Details from being read back.
         */
        public static final Creator<Details> CREATOR = new Creator<Details>() {
            @Override
            public Details createFromParcel(Parcel in) {
                return new Details(in);
            }

            @Override
            public Details[] newArray(int size) {
                // Only allocates the array; the caller fills in its elements.
                return new Details[size];
            }
        };

        public List<AnyType> getAnyType() {
            return anyType;
        }

        /**
         * Stores the caller's list as it is, so later changes to that list show through the
         * getter.
         */
        public void setAnyType(List<AnyType> anyType) {
            this.anyType = anyType;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, hence 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the element count and then each item through AnyType.writeToParcel.
            // createTypedArrayList in the constructor reads back exactly this layout.
            dest.writeTypedList(anyType);
        }
    }

    /**
     * One entry of the list. Parcelable because the pickers return it through Parcels.wrap.
     */
    public static class AnyType implements Parcelable {
        /**
         * Kept as a string exactly as the JSON sends it; nothing here parses it.
         */
        @SerializedName("locationId")
        @Expose
        private String locationId;
        @SerializedName("locationName")
        @Expose
        private String locationName;

        /**
         * Used by Gson when it builds each list entry from JSON.
         */
        public AnyType() {
        }

        /**
         * Fields are read in the same order writeToParcel writes them.
         */
        protected AnyType(Parcel in) {
            // Reading the two strings in the other order would swap them: an item written with id
            // A and name B would come back with id B and name A.
            locationId = in.readString();
            locationName = in.readString();
        }

        /**
         * Used by Details when it reads its list back, and by the platform when a single item is
         * unparcelled.
         */
        public static final Creator<AnyType> CREATOR = new Creator<AnyType>() {
            @Override
            public AnyType createFromParcel(Parcel in) {
                return new AnyType(in);
            }

            @Override
            public AnyType[] newArray(int size) {
                return new AnyType[size];
            }
        };

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, hence 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The id goes first and the name second, two strings per item, and either may be null.
            dest.writeString(locationId);
            dest.writeString(locationName);
        }
    }
}
