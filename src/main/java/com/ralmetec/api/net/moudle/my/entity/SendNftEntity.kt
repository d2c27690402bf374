/*
 * Holds one NFT transfer record, with sender, receiver, NFT and chain fields, and flattens it into
 * an Android Parcel so it can move between components. writeToParcel writes all 26 properties in
 * constructor order, and the CREATOR companion reads them back in that same order, so the two
 * lists must stay in step.
 */
package com.ralmetec.api.net.moudle.my.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, its equality and copy cover every property, and all string properties are
 * non-null, which the reader depends on.
 */
data class SendNftEntity(
    val chain: String,
    val createTime: Long,
    val from: String,
    val fromAvatar: String,
    val fromName: String,
    val fromWalletAddr: String,
    val id: Int,
    val nftAuthor: String,
    val nftAuthorAvatar: String,
    val nftAuthorName: String,
    val nftId: Int,
    val nftImage: String,
    val nftName: String,
    val nftSeq: Int,
    val nftSeqStr: String,
    val nftTokenId: String,
    val orderNo: String,
    val to: String,
    val toAvatar: String,
    val toName: String,
    val toWalletAddr: String,
    val transferBlockNo: Int,
    val transferStartTime: String,
    val transferStatus: Int,
    val transferTxHash: String,
    val updateTime: String
): Parcelable {

    /**
     * Writes each value in declaration order and ignores flags. A new property needs its write
     * here and its read in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chain)
        parcel.writeLong(createTime)
        parcel.writeString(from)
        parcel.writeString(fromAvatar)
        parcel.writeString(fromName)
        parcel.writeString(fromWalletAddr)
        parcel.writeInt(id)
        parcel.writeString(nftAuthor)
        parcel.writeString(nftAuthorAvatar)
        parcel.writeString(nftAuthorName)
        parcel.writeInt(nftId)
        parcel.writeString(nftImage)
        parcel.writeString(nftName)
        parcel.writeInt(nftSeq)
        parcel.writeString(nftSeqStr)
        parcel.writeString(nftTokenId)
        parcel.writeString(orderNo)
        parcel.writeString(to)
        parcel.writeString(toAvatar)
        parcel.writeString(toName)
        parcel.writeString(toWalletAddr)
        parcel.writeInt(transferBlockNo)
        parcel.writeString(transferStartTime)
        parcel.writeInt(transferStatus)
        parcel.writeString(transferTxHash)
        parcel.writeString(updateTime)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR, and naming the companion object CREATOR
     * makes Kotlin emit that field.
     */
    companion object CREATOR : Parcelable.Creator<SendNftEntity> {
        override fun createFromParcel(parcel: Parcel): SendNftEntity {
            // Arguments are positional, so each read must match the type of the write at the same
            // index. If readString returns null, the !! throws NullPointerException.
            return SendNftEntity(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, so a size of 0 gives an
         * empty array.
         */
        override fun newArray(size: Int): Array<SendNftEntity?> {
            return arrayOfNulls(size)
        }
    }

}
