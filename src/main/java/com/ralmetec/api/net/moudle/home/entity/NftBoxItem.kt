/*
 * Carries one entry of a box, wrapping a full Nft plus box-level counts and a probability, and
 * parcels it. The nested Nft is written inline by its own writeToParcel and read back by
 * Nft.CREATOR at the same position, so Nft's write and read order must also agree.
 */
package com.ralmetec.api.net.moudle.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.ralmetec.api.net.moudle.shop.entity.Nft

data class NftBoxItem(
    val id: Int,
    val nft: Nft,
    val nftBoxId: Int,
    val nftId: Int,
    val probability: Double,
    val quantity: Int,
    val salesVolume: Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Inline write records no class name, so the reader must call Nft.CREATOR right after id.
        nft.writeToParcel(parcel,flags)
        parcel.writeInt(nftBoxId)
        parcel.writeInt(nftId)
        parcel.writeDouble(probability)
        parcel.writeInt(quantity)
        parcel.writeInt(salesVolume)
    }

    companion object CREATOR : Parcelable.Creator<NftBoxItem> {
        override fun createFromParcel(parcel: Parcel): NftBoxItem {
            // Read order: int id, the nested Nft, nftBoxId, nftId, the double probability,
            // quantity, salesVolume.
            return NftBoxItem(parcel.readInt(),
                Nft.CREATOR.createFromParcel(parcel),
                parcel.readInt(),parcel.readInt(),parcel.readDouble(),parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<NftBoxItem?> {
            return arrayOfNulls(size)
        }
    }
}
