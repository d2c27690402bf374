/*
 * Holds the product, pricing, lottery and NFT data for one shop listing, and lets Android pass it
 * between components by flattening it into a Parcel. writeToParcel appends every field in a fixed
 * order. CREATOR.createFromParcel rebuilds an instance by reading that same sequence back, so the
 * two lists must change together. The nested Nft value is written and read inline at a matching
 * position through its own writeToParcel and CREATOR.
 */
package com.ralmetec.api.net.moudle.shop.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is non-nullable, so each constructor call must supply every value. The data class
 * generates equals, hashCode and copy from all of these properties.
 */
data class ShopHomeListEntity(
    val coverImage: String,
    val description: String,
    val enableTlbcDeduct: Boolean,
    val closLottery: Boolean,
    val isLottery: Boolean,
    val gallery: String,
    val id: Int,
    val lotteryStartTime: Long,
    val lotteryEndTime: Long,
    val isNft: Boolean,
    val launched: Boolean,
    val logisticsExpense: Double,
    val launchTime: Long,
    val minPrice: Double,
    val name: String,
    val nftDescription: String,
    val nft: Nft,
    val nftId: Int,
    val preSaleLotteryStatus: Int,
    val nftImage: String,
    val nftName: String,
    val officialPrice: Double,
    val saleStatus: Int,
    val sort: Int,
    val tlbcMaxDeductAmount: Double,
    val forceCount:Int,
    val tlbcDeductRatio: Double,
    val specialDeductDesc: String,
    val nftText: String
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverImage)
        parcel.writeString(description)
        // Parcel has no boolean writer used here, so each flag is stored as an int. For example,
        // true is written as 1, and createFromParcel turns it back into true because it treats any
        // non-zero value as true.
        parcel.writeInt(if (enableTlbcDeduct) 1 else 0)
        parcel.writeInt(if (closLottery) 1 else 0)
        parcel.writeInt(if (isLottery) 1 else 0)
        parcel.writeString(gallery)
        parcel.writeInt(id)
        parcel.writeLong(lotteryStartTime)
        parcel.writeLong(lotteryEndTime)
        parcel.writeInt(if (isNft) 1 else 0)
        parcel.writeInt(if (launched) 1 else 0)
        parcel.writeDouble(logisticsExpense)
        parcel.writeLong(launchTime)
        parcel.writeDouble(minPrice)
        parcel.writeString(name)
        parcel.writeString(nftDescription)
        // Nft is written with no length or type marker. createFromParcel must therefore call
        // Nft.CREATOR at exactly this point, and adding a field before it shifts every read that
        // follows.
        nft.writeToParcel(parcel, flags)
        parcel.writeInt(nftId)
        parcel.writeInt(preSaleLotteryStatus)
        parcel.writeString(nftImage)
        parcel.writeString(nftName)
        parcel.writeDouble(officialPrice)
        parcel.writeInt(saleStatus)
        parcel.writeInt(sort)
        parcel.writeDouble(tlbcMaxDeductAmount)
        parcel.writeInt(forceCount)
        parcel.writeDouble(tlbcDeductRatio)
        parcel.writeString(specialDeductDesc)
        parcel.writeString(nftText)
    }

    /**
     * Returning 0 declares that the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopHomeListEntity> {
            // The !! assertions hold only because writeToParcel writes strings from non-nullable
            // properties, so a null string would mean the write and read orders have drifted
            // apart.
            override fun createFromParcel(parcel: Parcel): ShopHomeListEntity {
                // Reads fields in the same order writeToParcel writes them
                return ShopHomeListEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Nft.CREATOR.createFromParcel(parcel)!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<ShopHomeListEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
