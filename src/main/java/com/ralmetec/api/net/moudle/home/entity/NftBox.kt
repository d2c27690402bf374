/*
 * Carries one box listing's details and lets Android pass it between components as a Parcel.
 * writeToParcel writes every field in declaration order, and CREATOR.createFromParcel reads them
 * back in the same order, so adding, removing or reordering a field means changing both places
 * together. The Boolean original travels as an int. Every string is read back with a non-null
 * assertion, so a null string in the parcel throws NullPointerException.
 */
package com.ralmetec.api.net.moudle.home.entity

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
    val image: String,
    val launchTime: String,
    val launcher: String,
    val name: String,
    val original: Boolean,
    val saleSupply: Int,
    val shareImage: String,
    val tags: String,
    val totalSupply: Int
) :Parcelable{
    /**
     * Returns 0 because no field holds a file descriptor, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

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
        // Written as 1 or 0; createFromParcel turns any non-zero int back into true.
        parcel.writeInt(if (original) 1 else 0)
        parcel.writeInt(saleSupply)
        parcel.writeString(shareImage)
        parcel.writeString(tags)
        parcel.writeInt(totalSupply)
    }

    companion object CREATOR : Parcelable.Creator<NftBox> {
        override fun createFromParcel(parcel: Parcel): NftBox {
            // Reads must follow the write order exactly: one int, ten strings, int id, four
            // strings, the original int, saleSupply, two strings, then totalSupply.
            return NftBox(parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt() != 0,parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readInt())
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<NftBox?> {
            return arrayOfNulls(size)
        }
    }
}
