/*
 * Carries one goods order record and lets Android pass it between components through a Parcel.
 * writeToParcel writes the fields in declaration order, with Booleans as Int flags and the
 * optional nft behind a presence marker. CREATOR.createFromParcel reads them back in exactly the
 * same order. Both must change together whenever a field is added, removed or reordered, or every
 * later value is read into the wrong field.
 */
package com.ralmetec.api.net.moudle.my.entity

import android.os.Parcel
import android.os.Parcelable

data class GoodOrderEntity(
    val coverImage: String,
    val description: String,
    val enableTlbcDeduct: Boolean,
    /**
     * true 关闭抽奖
     * */
    val closLottery: Boolean,
    val isLottery:Boolean,
    val lottery:Boolean,
    val lotteryEndTime: Long,
    val lotteryStartTime: Long,
    val gallery: String,
    val id: Int,
    val preSaleLotteryStatus: Int,
    val nft: NftX?,
    val isNft: Boolean,
    val logisticsExpense: Double,
    val minPrice: Double,
    val name: String,
    val nftDescription: String,
    val nftId: Int,
    val nftImage: String,
    val nftName: String,
    val officialPrice: Double,
    val saleStatus: Int,
    val sort: Int,
    val forceCount:Int,
    val tlbcMaxDeductAmount: Double,
):Parcelable {
    companion object CREATOR : Parcelable.Creator<GoodOrderEntity> {
        override fun createFromParcel(parcel: Parcel): GoodOrderEntity {
            // Reads positionally, matching writeToParcel one for one; each string read is forced
            // non-null with !!, so a parcel holding a null string fails here with a
            // NullPointerException.
            return GoodOrderEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                // a leading 0 marks an absent nft
                if (parcel.readInt() != 0) NftX.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() !=0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble()
            )
        }

        /**
         * Lets Parcel build typed arrays of this class; every slot starts as null until the caller
         * fills it.
         */
        override fun newArray(size: Int): Array<GoodOrderEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
       return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverImage)
        parcel.writeString(description)
        // Booleans go out as 1 or 0; the reader treats any nonzero Int as true.
        parcel.writeInt(if (enableTlbcDeduct) 1 else 0)
        parcel.writeInt(if (closLottery) 1 else 0)
        parcel.writeInt(if (isLottery) 1 else 0)
        parcel.writeInt(if (lottery) 1 else 0)
        parcel.writeLong(lotteryEndTime)
        parcel.writeLong(lotteryStartTime)
        parcel.writeString(gallery)
        parcel.writeInt(id)
        parcel.writeInt(preSaleLotteryStatus)
        // Writes the presence marker before the nested record so the reader knows whether to
        // delegate to NftX.CREATOR; skipping it would shift every later field.
        if (nft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nft.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isNft) 1 else 0)
        parcel.writeDouble(logisticsExpense)
        parcel.writeDouble(minPrice)
        parcel.writeString(name)
        parcel.writeString(nftDescription)
        parcel.writeInt(nftId)
        parcel.writeString(nftImage)
        parcel.writeString(nftName)
        parcel.writeDouble(officialPrice)
        parcel.writeInt(saleStatus)
        parcel.writeInt(sort)
        parcel.writeInt(forceCount)
        parcel.writeDouble(tlbcMaxDeductAmount)
    }
}
