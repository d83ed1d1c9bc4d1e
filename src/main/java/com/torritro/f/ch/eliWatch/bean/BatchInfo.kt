/*
 * Carries a batch number and an order value between Android components as a Parcelable. Both
 * nullable strings are written and read in the same fixed order.
 */
package com.torritro.f.ch.eliWatch.bean

import android.os.Parcel
import android.os.Parcelable

data class BatchInfo(val batchNo: String?, val order: String?) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, batchNo first and then order;
     * swapping either side would mix them up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(batchNo)
        dest.writeString(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatchInfo> {
        override fun createFromParcel(parcel: Parcel): BatchInfo {
            return BatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<BatchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
