/*
 * Carries one shop goods record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in declaration order and hands the nested nft to its own
 * writeToParcel. The Parcel constructor reads them back in exactly that sequence, so the two must
 * always change together. The framework rebuilds instances through CREATOR.
 */
package com.ralmetec.api.net.moudle.shop.entity

import android.os.Parcel
import android.os.Parcelable

data class TidePlayGoodsVo(
    val coverImage: String,
    val description: String,
    val enableTlbcDeduct: Boolean,
    val gallery: String,
    val id: Int,
    val isNft: Boolean,
    val logisticsExpense: Double,
    val minPrice: Double,
    val name: String,
    val nft: Nft,
    val nftId: Int,
    val officialPrice: Double,
    val remainSupply: Int,
    val saleStatus: Int,
    val sort: Int,
    val forceCount: Int,
    val tlbcDeductionRatio: Double, // 抵扣比例
    val tlbcMaxDeductAmount: Double // 最大抵扣数量
) : Parcelable {
    /**
     * Each read must match the type and position of the matching write. Booleans come back from
     * ints, where any non-zero value means true. The !! on each string throws if a null string was
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        Nft.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverImage)
        parcel.writeString(description)
        // Booleans are stored as ints: true as 1, false as 0.
        parcel.writeInt(if (enableTlbcDeduct) 1 else 0)
        parcel.writeString(gallery)
        parcel.writeInt(id)
        parcel.writeInt(if (isNft) 1 else 0)
        parcel.writeDouble(logisticsExpense)
        parcel.writeDouble(minPrice)
        parcel.writeString(name)
        // The nested object is written inline with no null marker, so nft must be non-null and
        // Nft.CREATOR must read back exactly what this writes.
        nft.writeToParcel(parcel, flags)
        parcel.writeInt(nftId)
        parcel.writeDouble(officialPrice)
        parcel.writeInt(remainSupply)
        parcel.writeInt(saleStatus)
        parcel.writeInt(sort)
        parcel.writeInt(forceCount)
        parcel.writeDouble(tlbcDeductionRatio)
        parcel.writeDouble(tlbcMaxDeductAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TidePlayGoodsVo> {
            override fun createFromParcel(parcel: Parcel): TidePlayGoodsVo =
                TidePlayGoodsVo(parcel)

            override fun newArray(size: Int): Array<TidePlayGoodsVo?> = arrayOfNulls(size)
        }
    }
}
