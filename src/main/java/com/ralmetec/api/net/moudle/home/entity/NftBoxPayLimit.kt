/*
 * Carries a purchase limit for one NFT box and pay type, along with the count already bought, and
 * implements Parcelable by hand. writeToParcel and createFromParcel must handle the five ints in
 * the same order.
 */
package com.ralmetec.api.net.moudle.home.entity

import android.os.Parcel
import android.os.Parcelable

data class NftBoxPayLimit(
        val id: Int,
        val limitNum: Int,
        val nftBoxId: Int,
        val payType: Int,
        val purchasedNum: Int
):Parcelable{

        /**
         * createFromParcel reads by position, so reordering these writes would, for example, read
         * limitNum back as id.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeInt(limitNum)
                parcel.writeInt(nftBoxId)
                parcel.writeInt(payType)
                parcel.writeInt(purchasedNum)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Named CREATOR so the Android Parcelable lookup can find it.
         */
        companion object CREATOR : Parcelable.Creator<NftBoxPayLimit> {
                override fun createFromParcel(parcel: Parcel): NftBoxPayLimit {
                        return NftBoxPayLimit(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt())
                }

                override fun newArray(size: Int): Array<NftBoxPayLimit?> {
                        return arrayOfNulls(size)
                }
        }


}
