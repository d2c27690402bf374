/*
 * Groups an optional list of NftOrderGoodsVo, an optional TidePlayGoodsVo and three optional tlbc
 * values, and passes them through an Android Parcel by hand. Every nullable field is written as a
 * presence int (0 for null, 1 for present), followed by the value only when it is present.
 * createFromParcel reads these back in the same order, so adding or reordering a field needs a
 * matching change in both methods.
 */
package com.ralmetec.api.net.moudle.shop.entity

import android.os.Parcel
import android.os.Parcelable

data class ChannelEntity(
    val nftOrderGoodsVoList:MutableList<NftOrderGoodsVo>?,
    val tidePlayGoodsVo:TidePlayGoodsVo?,
    val tlbc: Double?,
    val enableTlbcDeduct: Boolean?,
    val tlbcDeductAmoun: Double?,


): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (nftOrderGoodsVoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes before the elements, and each element writes itself. This
            // works only if each nested CREATOR reads back exactly what its writeToParcel wrote.
            parcel.writeInt(nftOrderGoodsVoList.size)
            nftOrderGoodsVoList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (tidePlayGoodsVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tidePlayGoodsVo.writeToParcel(parcel, flags)
        }

        if (tlbc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tlbc)
        }

        if (enableTlbcDeduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean sits behind its own presence flag. true writes 1,1, false writes 1,0 and
            // null writes a single 0.
            parcel.writeInt(if (enableTlbcDeduct) 1 else 0)
        }

        if (tlbcDeductAmoun == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tlbcDeductAmoun)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelEntity> {
        override fun createFromParcel(parcel: Parcel): ChannelEntity {
            return ChannelEntity(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // An empty list is written as 1,0 and comes back as an empty list, not null.
                    val size = parcel.readInt()
                    // The initializer runs size times in order, and each call consumes one
                    // element's bytes from the parcel.
                    MutableList(size) {
                        NftOrderGoodsVo.CREATOR.createFromParcel(parcel)
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    TidePlayGoodsVo.CREATOR.createFromParcel(parcel)
                }
                , if (parcel.readInt() == 0){
                    null
                }else{
                   // Both doubles use the same flag-then-value layout, so null and 0.0 stay
                   // distinct after the round trip.
                   parcel.readDouble()
                },
               if (parcel.readInt() == 0){
                    null
                }else{
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0){
                    null
                }else{
                    parcel.readDouble()
                },

            )
        }

        override fun newArray(size: Int): Array<ChannelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
