/*
 * Holds one order line item with goods, NFT, deposit, logistics, price and status data, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back in that same order, so the two lists must change
 * together.
 */
package com.ralmetec.api.net.moudle.shop.entity

import android.os.Parcel
import android.os.Parcelable

data class NftOrderGoodsVo(
    val depositTime: String?,
    val description: String?,
    val goodsCoverImage: String,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val isDeposit: Boolean,
    val logisticsComp1: String,
    val logisticsComp2: String,
    val logisticsNo1: String,
    val logisticsNo2: String,
    val nftId: Int,
    val nftImg: String?,
    val nftName: String?,
    val nftSeq: Int,
    val nftSeqStr: String,
    val orderNo: String,
    val owner: String,
    val price: Double,
    val status: Int,
    val subStatus: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(depositTime)
        parcel.writeString(description)
        parcel.writeString(goodsCoverImage)
        parcel.writeInt(goodsId)
        parcel.writeString(goodsName)
        parcel.writeInt(id)
        // Stored as an Int (1 for true, 0 for false); reading maps any nonzero value back to true.
        parcel.writeInt(if (isDeposit) 1 else 0)
        parcel.writeString(logisticsComp1)
        parcel.writeString(logisticsComp2)
        parcel.writeString(logisticsNo1)
        parcel.writeString(logisticsNo2)
        parcel.writeInt(nftId)
        parcel.writeString(nftImg)
        parcel.writeString(nftName)
        parcel.writeInt(nftSeq)
        parcel.writeString(nftSeqStr)
        parcel.writeString(orderNo)
        parcel.writeString(owner)
        parcel.writeDouble(price)
        parcel.writeInt(status)
        parcel.writeInt(subStatus)
    }

    /**
     * Zero means the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NftOrderGoodsVo> {
        override fun createFromParcel(parcel: Parcel): NftOrderGoodsVo {
            // Each read must match the type and position of a write. For example, swapping two
            // writes would shift every later field. The non-null strings use !!, so a null written
            // there throws NullPointerException here.
            return NftOrderGoodsVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an all-null array that the Parcel framework fills in.
         */
        override fun newArray(size: Int): Array<NftOrderGoodsVo?> {
            return arrayOfNulls(size)
        }
    }
}
