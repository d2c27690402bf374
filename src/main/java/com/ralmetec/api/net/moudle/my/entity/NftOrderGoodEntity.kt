/*
 * Describes one purchased item of an order, with goods details, two logistics legs, revenue, an
 * optional nested goods entity and NFT data, and makes it passable between Android components as a
 * Parcel. writeToParcel flattens the fields in a fixed sequence, and CREATOR rebuilds the object
 * by reading them back in exactly that sequence, so any change to one side must be mirrored in the
 * other.
 */
package com.ralmetec.api.net.moudle.my.entity

import android.os.Parcel
import android.os.Parcelable

data class NftOrderGoodEntity(
    val description: String,
    val goodsCoverImage: String,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val logistics1DeliveryTime: String,
    val logistics2DeliveryTime: String,
    val logisticsComp1: String,
    val logisticsComp2: String,
    val logisticsNo1: String,
    val logisticsNo2: String,
    val myRevenue: Int,
    val tidePlayGoodsVo: GoodOrderEntity?,
    val nftId: Int,
    val nftImg: String,
    val nftName: String,
    val nftSeq: Int,
    val orderNo: String,
    val owner: String,
    val price: Double,
    val status: Int,
    val subStatus: Int
) : Parcelable {

    /**
     * Returns 0 since the object carries no file descriptors or other special Parcelable contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in constructor order; a parcel stores no field names, so one missing or reordered
     * write shifts every later value when it is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(goodsCoverImage)
        parcel.writeInt(goodsId)
        parcel.writeString(goodsName)
        parcel.writeInt(id)
        parcel.writeString(logistics1DeliveryTime)
        parcel.writeString(logistics2DeliveryTime)
        parcel.writeString(logisticsComp1)
        parcel.writeString(logisticsComp2)
        parcel.writeString(logisticsNo1)
        parcel.writeString(logisticsNo2)
        parcel.writeInt(myRevenue)
        // Presence flag, followed by the nested entity when present
        if (tidePlayGoodsVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields land inline here, between myRevenue and nftId.
            tidePlayGoodsVo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(nftId)
        parcel.writeString(nftImg)
        parcel.writeString(nftName)
        parcel.writeInt(nftSeq)
        parcel.writeString(orderNo)
        parcel.writeString(owner)
        parcel.writeDouble(price)
        parcel.writeInt(status)
        parcel.writeInt(subStatus)
    }

    companion object CREATOR : Parcelable.Creator<NftOrderGoodEntity> {
        override fun createFromParcel(parcel: Parcel): NftOrderGoodEntity {
            // Reads in the same order as writeToParcel. A 0 flag yields a null tidePlayGoodsVo;
            // any other value lets GoodOrderEntity.CREATOR consume the nested fields before nftId
            // is read. Each readString()!! throws on a null string.
            return NftOrderGoodEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else GoodOrderEntity.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<NftOrderGoodEntity?> {
            return arrayOfNulls(size)
        }
    }
}
