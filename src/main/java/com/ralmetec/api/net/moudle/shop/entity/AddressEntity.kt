/*
 * An address record for a member, with a name, phone, area, detail line, default marker and a
 * mutable selection flag. It implements Parcelable by hand so it can be passed in an Android
 * Parcel.
 */
package com.ralmetec.api.net.moudle.shop.entity

import android.os.Parcel
import android.os.Parcelable

data class AddressEntity(
    val area: String,
    val detailAddr: String,
    val id: Int,
    val isDefault: Boolean,
    val memberId: Int,
    val name: String,
    var isCheck: Boolean = false,
    val phone: String,
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(area)
        dest.writeString(detailAddr)
        dest.writeInt(id)
        // Booleans are written as the int 1 or 0 and read back as true for any value other than
        // zero.
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(memberId)
        dest.writeString(name)
        // isCheck is a var that defaults to false, and it is still written so a selection made in
        // the UI survives parceling.
        dest.writeInt(if (isCheck) 1 else 0)
        dest.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressEntity> {
        override fun createFromParcel(parcel: Parcel): AddressEntity {
            // Reads the values in exactly the order writeToParcel wrote them. Each !! throws if
            // the parcel yields a null string.
            return AddressEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AddressEntity?> {
            return arrayOfNulls(size)
        }
    }
}
