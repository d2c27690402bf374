/*
 * Holds one NFT record's fields and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in declaration order, and the CREATOR companion
 * rebuilds an instance by reading them back in that exact order. Any added, removed or reordered
 * field must change both methods together. Booleans travel as ints, while Strings, Ints and Floats
 * use their matching Parcel calls.
 */
package com.ralmetec.api.net.moudle.my.entity

import android.os.Parcel
import android.os.Parcelable

data class NftX(
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val authorWalletAddr: String,
    val authorizer: String,
    val bgImage: String,
    val chain: String,
    val contractAddr: String,
    val description: String,
    val extra: String,
    val id: Int,
    val image: String,
    val launchTime: String,
    val launcher: String,
    val launched: Boolean,
    val name: String,
    val onlyForWhitelist: Boolean,
    val original: Boolean,
    val payType: Int,
    val rmbPrice: Float,
    val shareImage: String,
    val tags: String,
    val tlbcPrice: Float,
    val totalSupply: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(authorAvatar)
        parcel.writeString(authorName)
        parcel.writeString(authorWalletAddr)
        parcel.writeString(authorizer)
        parcel.writeString(bgImage)
        parcel.writeString(chain)
        parcel.writeString(contractAddr)
        parcel.writeString(description)
        parcel.writeString(extra)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(launchTime)
        parcel.writeString(launcher)
        // Booleans are written as ints, true as 1 and false as 0, and createFromParcel reads any
        // nonzero int back as true.
        parcel.writeInt(if (launched) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(if (onlyForWhitelist) 1 else 0)
        parcel.writeInt(if (original) 1 else 0)
        parcel.writeInt(payType)
        parcel.writeFloat(rmbPrice)
        parcel.writeString(shareImage)
        parcel.writeString(tags)
        parcel.writeFloat(tlbcPrice)
        parcel.writeInt(totalSupply)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unmarshalling NftX from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NftX> {
        /**
         * Each readString is asserted with !! to match the non-null String fields, so a null read
         * throws NullPointerException rather than building an instance.
         */
        override fun createFromParcel(parcel: Parcel): NftX {
            // Reads fields in the same order writeToParcel writes them
            return NftX(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill when reading
         * arrays of NftX.
         */
        override fun newArray(size: Int): Array<NftX?> {
            return arrayOfNulls(size)
        }
    }
}
