/*
 * Carries two nullable strings between Android components by writing them to a Parcel and
 * rebuilding them through CREATOR.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.pojo

import android.os.Parcel
import android.os.Parcelable

class ImeRemitReceiveParams() : Parcelable {
    var controlINo: String? = null
    var expectedAmount: String? = null

    /**
     * Reads in the same order that writeToParcel writes. Swapping either side would silently swap
     * the two values.
     */
    constructor(parcel: Parcel) : this() {
        controlINo = parcel.readString()
        expectedAmount = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(controlINo)
        parcel.writeString(expectedAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static field of that name that Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ImeRemitReceiveParams> {
        override fun createFromParcel(parcel: Parcel): ImeRemitReceiveParams {
            return ImeRemitReceiveParams(parcel)
        }

        override fun newArray(size: Int): Array<ImeRemitReceiveParams?> {
            return arrayOfNulls(size)
        }
    }

}
