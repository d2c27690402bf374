/*
 * Carries one NFT's purchase limit and implements Parcelable by hand so it can travel in Android
 * Bundles or Intents; writeToParcel and CREATOR must handle the five Int fields in one shared
 * order.
 */
package com.ralmetec.api.net.moudle.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class NftPayLimit(
    val id: Int,
    val limitNum: Int,
    val nftId: Int,
    val payType: Int,
    val purchasedNum: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(limitNum)
        parcel.writeInt(nftId)
        parcel.writeInt(payType)
        parcel.writeInt(purchasedNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NftPayLimit> {
        override fun createFromParcel(parcel: Parcel): NftPayLimit {
            // Reads positionally to match writeToParcel: id, limitNum, nftId, payType,
            // purchasedNum; reordering either side silently swaps values between fields.
            return NftPayLimit(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NftPayLimit?> {
            return arrayOfNulls(size)
        }
    }
}
