/*
 * Describes one payment channel, with its selection and payability flags, and makes it Parcelable
 * by hand. writeToParcel writes every constructor field in order, and CREATOR rebuilds the object
 * by reading them back in that same order, so both must change together.
 */
package com.ralmetec.api.net.moudle.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class PayChannel(
    val enabled: Boolean,
    val icon: String,
    val id: Int,
    val name: String,
    val payChannel: String,
    val payType: Int,
    val sort: Int,
    var isSelect: Boolean = false,
    var canPay: Boolean = true,
    var tlbcCount: Float

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as ints, 1 for true and 0 for false, because createFromParcel maps any
     * nonzero int back to true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(icon)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(payChannel)
        parcel.writeInt(payType)
        parcel.writeInt(sort)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (canPay) 1 else 0)
        parcel.writeFloat(tlbcCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayChannel> = object : Parcelable.Creator<PayChannel> {
            override fun createFromParcel(parcel: Parcel): PayChannel {
                // The arguments are positional and must follow the write order. A null string read
                // here throws at the !! assertion.
                return PayChannel(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<PayChannel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
