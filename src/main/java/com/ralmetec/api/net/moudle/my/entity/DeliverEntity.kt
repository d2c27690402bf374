/*
 * Delivery record for one order that can travel through an Android Parcel: writeToParcel writes
 * the ten fields in a fixed order and CREATOR reads them back in that same order, so any field
 * change must be mirrored in both.
 */
package com.ralmetec.api.net.moudle.my.entity

import android.os.Parcel
import android.os.Parcelable

data class DeliverEntity(
    val area: String,
    val delieryStatus: Int,
    val detailAddr: String,
    val id: Int,
    val isDeposit: Boolean,
    val logisticsComp: String,
    val logisticsNo: String,
    val name: String,
    val orderNo: String,
    val phone: String
): Parcelable {

    /**
     * Returns 0 because no file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(area)
        out.writeInt(delieryStatus)
        out.writeString(detailAddr)
        out.writeInt(id)
        // Parcel has no plain Boolean writer here, so true is stored as 1 and false as 0; the
        // reader treats any nonzero value as true.
        out.writeInt(if (isDeposit) 1 else 0)
        out.writeString(logisticsComp)
        out.writeString(logisticsNo)
        out.writeString(name)
        out.writeString(orderNo)
        out.writeString(phone)
    }

    companion object {
        // Reads the fields in the same order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<DeliverEntity> = object : Parcelable.Creator<DeliverEntity> {
            // Every string read is asserted non-null with !!, so a parcel holding a null string
            // throws NullPointerException here.
            override fun createFromParcel(parcel: Parcel): DeliverEntity = DeliverEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<DeliverEntity?> = arrayOfNulls(size)
        }
    }
}
