/*
 * Holds one shop listing's data and can be written into and rebuilt from an Android Parcel by
 * hand. writeToParcel writes every field in a fixed order, and createFromParcel reads them back in
 * that same order, because a Parcel stores only values and no field names. Booleans are stored as
 * ints, 1 or 0. Only chain, contractAddr, extra and nftImage may be null.
 */
package com.ralmetec.api.net.moudle.shop.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy use every constructor field, so two listings with the
 * same id but any other field different are not equal.
 */
data class Nft(
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val authorWalletAddr: String,
    val authorizer: String,
    val bgImage: String,
    val chain: String?,
    val contractAddr: String?,
    val copyright: String,
    val description: String,
    val extra: String?,
    val id: Int,
    val launched: Boolean,
    val image: String,
    val launchTime: Long,
    val launcher: String,
    val name: String,
    val nftImage: String?,
    val nftImageType: Int,
    val nftSeqStatus: Int,
    val officialWeb: String,
    val onlyForWhitelist: Boolean,
    val original: Boolean,
    val originalImg: String,
    val payType: Int,
    val rmbPrice: Double,
    val saleStatus: Int,
    val saleSupply: Int,
    val salesVolume: Int,
    val shareImage: String,
    val tags: String,
    val tlbcPrice: Double,
    val totalSupply: Int
) : Parcelable {

    /**
     * Naming the companion object CREATOR makes Kotlin emit the static CREATOR field that
     * Parcelable readers look up.
     */
    companion object CREATOR : Parcelable.Creator<Nft> {
        override fun createFromParcel(parcel: Parcel): Nft {
            return parcel.run {
                // Reads must follow writeToParcel's order exactly: swapping two reads of the same
                // type silently shifts later values. Non-null strings are unwrapped with !!, so a
                // parcel holding null there throws NullPointerException.
                Nft(
                    author = readString()!!,
                    authorAvatar = readString()!!,
                    authorName = readString()!!,
                    authorWalletAddr = readString()!!,
                    authorizer = readString()!!,
                    bgImage = readString()!!,
                    chain = readString(),
                    contractAddr = readString(),
                    copyright = readString()!!,
                    description = readString()!!,
                    extra = readString(),
                    id = readInt(),
                    launched = readInt() != 0,
                    image = readString()!!,
                    launchTime = readLong(),
                    launcher = readString()!!,
                    name = readString()!!,
                    nftImage = readString(),
                    nftImageType = readInt(),
                    nftSeqStatus = readInt(),
                    officialWeb = readString()!!,
                    onlyForWhitelist = readInt() != 0,
                    original = readInt() != 0,
                    originalImg = readString()!!,
                    payType = readInt(),
                    rmbPrice = readDouble(),
                    saleStatus = readInt(),
                    saleSupply = readInt(),
                    salesVolume = readInt(),
                    shareImage = readString()!!,
                    tags = readString()!!,
                    tlbcPrice = readDouble(),
                    totalSupply = readInt(),
                )
            }
        }

        /**
         * Returns an array of the requested size with every slot null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<Nft?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the written data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(author)
            writeString(authorAvatar)
            writeString(authorName)
            writeString(authorWalletAddr)
            writeString(authorizer)
            writeString(bgImage)
            // writeString accepts null, and readString returns it as null, so the nullable fields
            // round-trip unchanged.
            writeString(chain)
            writeString(contractAddr)
            writeString(copyright)
            writeString(description)
            writeString(extra)
            writeInt(id)
            // Written as 1 or 0. The reader tests != 0, so true becomes 1 and comes back true.
            if (launched) writeInt(1) else writeInt(0)
            writeString(image)
            writeLong(launchTime)
            writeString(launcher)
            writeString(name)
            writeString(nftImage)
            writeInt(nftImageType)
            writeInt(nftSeqStatus)
            writeString(officialWeb)
            if (onlyForWhitelist) writeInt(1) else writeInt(0)
            if (original) writeInt(1) else writeInt(0)
            writeString(originalImg)
            writeInt(payType)
            // Doubles are written at full precision, so prices such as 9.99 read back as exactly
            // the same value.
            writeDouble(rmbPrice)
            writeInt(saleStatus)
            writeInt(saleSupply)
            writeInt(salesVolume)
            writeString(shareImage)
            writeString(tags)
            writeDouble(tlbcPrice)
            writeInt(totalSupply)
        }
    }
}
