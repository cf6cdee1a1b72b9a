/*
 * Wraps the lookup result under the JSON key hashMapResponse, so Gson maps that nested object into
 * a DisHomeHasmapResponse.
 */
package com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DishHomeDetails implements Parcelable{

    /**
     * Set by Gson during parsing or through the setter; nothing else in this class assigns it.
     */
    @SerializedName("hashMapResponse")
    @Expose
    private DisHomeHasmapResponse hashMapResponse;

    protected DishHomeDetails(Parcel in) {

    }

    /**
     * Lets Android create instances and arrays from a Parcel through the protected constructor.
     */
    public static final Creator<DishHomeDetails> CREATOR = new Creator<DishHomeDetails>() {
        @Override
        public DishHomeDetails createFromParcel(Parcel in) {
            return new DishHomeDetails(in);
        }

        @Override
        public DishHomeDetails[] newArray(int size) {
            return new DishHomeDetails[size];
        }
    };

    public DisHomeHasmapResponse getHashMapResponse() {
        return hashMapResponse;
    }

    public void setHashMapResponse(DisHomeHasmapResponse hashMapResponse) {
        this.hashMapResponse = hashMapResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
