/*
 * Carries the details of an NFT box (supply counts, author and contract data, images, and the
 * flags `original` and `opened`) and lets Android pass it through a Parcel. `writeToParcel` writes
 * every property in constructor order. `CREATOR` rebuilds an instance by reading the same sequence
 * back, so the two lists must stay in step.
 */
package com.ralmetec.api.net.moudle.my.entity

import android.os.Parcel
import android.os.Parcelable

data class NftBox(
    val actQty: Int,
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
    var image: String,
    val launchTime: String,
    val launcher: String,
    var name: String,
    val original: Boolean,
    val saleSupply: Int,
    val shareImage: String,
    val tags: String,
    val totalSupply: Int,
    var opened: Boolean
) : Parcelable {

    /**
     * Booleans go out as ints, for example `opened = true` becomes 1. Adding, removing or
     * reordering a write here shifts every later read in `createFromParcel`.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actQty)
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
        parcel.writeString(name)
        parcel.writeInt(if (original) 1 else 0)
        parcel.writeInt(saleSupply)
        parcel.writeString(shareImage)
        parcel.writeString(tags)
        parcel.writeInt(totalSupply)
        parcel.writeInt(if (opened) 1 else 0)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, which a companion object with this name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<NftBox> {
        override fun createFromParcel(parcel: Parcel): NftBox {
            // Arguments are read positionally, so every read must match the order of the writes.
            // Any nonzero int becomes true, and `!!` throws if a string slot holds null.
            return NftBox(
                parcel.readInt(),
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
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * The framework calls this to allocate a typed array. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<NftBox?> {
            return arrayOfNulls(size)
        }
    }
}
