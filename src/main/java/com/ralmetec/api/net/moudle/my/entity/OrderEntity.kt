/*
 * Carries one order between screens by writing every constructor property into a Parcel in
 * declaration order and rebuilding it positionally in CREATOR.createFromParcel. The three nested
 * entities go through writeNested, which puts a presence flag before each one, and the reader
 * checks that flag before calling the nested type's own creator. The write and read sequences
 * share no schema, so they must be edited together.
 */
package com.ralmetec.api.net.moudle.my.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * An NFT, box or goods order. Times are epoch milliseconds. Parcelable, so that the order list can
 * hand it to the detail screen.
 */
data class OrderEntity(
    val appToH5Pay: String = "",
    val buyerAvatar: String = "",
    val buyerName: String = "",
    val canCancelOrder: Boolean = false,
    val channelPrice: Double = 0.0,
    val createTime: Long = 0,
    val delieryStatus: Int = 0,
    val goodsId: Int = 0,
    val goodsImg: String = "",
    val id: Int = 0,
    val isDeposit: Boolean = false,
    val isOfficial: Boolean = false,
    val lotteryCode: String = "",
    val lotteryStatus: Int = 0,
    val nft: NftX? = null,
    val nftId: Int = 0,
    val nftImage: String = "",
    val nftImageType: Int = 0,
    val nftName: String = "",
    val nftOrderDeliveryVo: DeliverEntity? = null,
    val nftSeq: Int = 0,
    val nftSeqStr: String = "",
    val nftTokenId: String = "",
    val nftType: Int = 0,
    val orderNo: String = "",
    val payAmount: Double = 0.0,
    val payStatus: Int = 0,
    val payTimeoutDate: Long = 0,
    val payType: Int = 0,
    val paymentChannel: String = "",
    val paymentTime: Long = 0,
    val sellerAvatar: String = "",
    val sellerName: String = "",
    val tidePlayGoodsVo: GoodOrderEntity? = null,
    val tlbcDeductAmount: Double = 0.0
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads in this order; nested entities follow a 1/0 presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appToH5Pay)
        parcel.writeString(buyerAvatar)
        parcel.writeString(buyerName)
        // Booleans are written as int 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (canCancelOrder) 1 else 0)
        parcel.writeDouble(channelPrice)
        parcel.writeLong(createTime)
        parcel.writeInt(delieryStatus)
        parcel.writeInt(goodsId)
        parcel.writeString(goodsImg)
        parcel.writeInt(id)
        parcel.writeInt(if (isDeposit) 1 else 0)
        parcel.writeInt(if (isOfficial) 1 else 0)
        parcel.writeString(lotteryCode)
        parcel.writeInt(lotteryStatus)
        // If nft is null, only a single 0 is written; createFromParcel reads that 0, passes null
        // and next reads nftId, so the stream stays aligned.
        writeNested(parcel, nft, flags)
        parcel.writeInt(nftId)
        parcel.writeString(nftImage)
        parcel.writeInt(nftImageType)
        parcel.writeString(nftName)
        writeNested(parcel, nftOrderDeliveryVo, flags)
        parcel.writeInt(nftSeq)
        parcel.writeString(nftSeqStr)
        parcel.writeString(nftTokenId)
        parcel.writeInt(nftType)
        parcel.writeString(orderNo)
        parcel.writeDouble(payAmount)
        parcel.writeInt(payStatus)
        parcel.writeLong(payTimeoutDate)
        parcel.writeInt(payType)
        parcel.writeString(paymentChannel)
        parcel.writeLong(paymentTime)
        parcel.writeString(sellerAvatar)
        parcel.writeString(sellerName)
        writeNested(parcel, tidePlayGoodsVo, flags)
        parcel.writeDouble(tlbcDeductAmount)
    }

    /**
     * Skips the nested body when the value is null; a present value writes 1 followed by its own
     * fields, using the same flags.
     */
    private fun writeNested(parcel: Parcel, value: Parcelable?, flags: Int) {
        parcel.writeInt(if (value == null) 0 else 1)
        value?.writeToParcel(parcel, flags)
    }

    /**
     * Named CREATOR so that the companion compiles to a static field of that name, which is where
     * Android looks for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<OrderEntity> {
        /**
         * Arguments are matched to the constructor by position, so each read must sit at the same
         * index as its write; moving one write or read makes every later read take another
         * property's bytes.
         */
        override fun createFromParcel(parcel: Parcel): OrderEntity {
            return OrderEntity(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readInt(),
                if (parcel.readInt() != 0) NftX.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                if (parcel.readInt() != 0) DeliverEntity.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                if (parcel.readInt() != 0) GoodOrderEntity.CREATOR.createFromParcel(parcel) else null,
                parcel.readDouble()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<OrderEntity?> = arrayOfNulls(size)
    }
}
