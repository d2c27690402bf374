package com.ralmetec.api.net.moudle.home.entity

import android.os.Parcel
import android.os.Parcelable
import com.ralmetec.api.net.moudle.detail.entity.PayChannel
import java.util.ArrayList

/**
 * Parcelable is implemented by hand: the constructor parameters, the reads in createFromParcel and
 * the writes in writeToParcel all follow the same positional order, so adding, removing or
 * reordering a field means changing all three together.
 */
data class NftBoxEntity(
    val actQty: Int,
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val authorizer: String,
    val chain: String,
    val contractAddr: String,
    val createBy: Int,
    val createTime: String,
    val creator: String,
    val description: String,
    val extra: String,
    val id: Int,
    val image: String,
    val lastUpdateBy: Int,
    val launchTime: Long,
    val launched: Boolean,
    val launcher: String,
    val name: String,
    val nftBoxItemList: List<NftBoxItem>,
    val openedQty: Int,
    val operator: String,
    val original: Boolean,
    val payChannelList: ArrayList<PayChannel>,
    val payType: Int,
    val remainSupply: Int,
    val rmbPrice: Float,
    val saleStatus: Int,
    val saleSupply: Int,
    val salesVolume: Int,
    val shareImage: String,
    val showInHome: Boolean,
    val sort: Int,
    val tags: String,
    val tlbcPrice: Float,
    val totalSupply: Int,
    val updateTime: String
): Parcelable {

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Android
     * looks up when it rebuilds this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NftBoxEntity> {
        override fun createFromParcel(parcel: Parcel): NftBoxEntity {
            // Each argument consumes the next value from the parcel, so this order must match
            // writeToParcel exactly; the !! turns a null string read into a NullPointerException
            // rather than a null in a non-null field.
            return NftBoxEntity(
                parcel.readInt(),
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
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                // Lists are stored as a size followed by the items, without per-item null markers
                parcel.readInt().let { size ->
                    ArrayList<NftBoxItem>(size).apply {
                        // This stays aligned only if NftBoxItem.CREATOR consumes exactly what
                        // item.writeToParcel wrote for each item; a mismatch shifts every later
                        // field.
                        repeat(size) { add(NftBoxItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    ArrayList<PayChannel>(size).apply {
                        // The result is built as an ArrayList to fit the declared payChannelList
                        // type, and PayChannel.CREATOR must read back exactly what
                        // channel.writeToParcel writes.
                        repeat(size) { add(PayChannel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Android uses this to allocate typed arrays when unparcelling arrays of this type; slots
         * start null.
         */
        override fun newArray(size: Int): Array<NftBoxEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the flattened contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the wire layout that createFromParcel reads positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actQty)
        parcel.writeString(author)
        parcel.writeString(authorAvatar)
        parcel.writeString(authorName)
        parcel.writeString(authorizer)
        parcel.writeString(chain)
        parcel.writeString(contractAddr)
        parcel.writeInt(createBy)
        parcel.writeString(createTime)
        parcel.writeString(creator)
        parcel.writeString(description)
        parcel.writeString(extra)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeInt(lastUpdateBy)
        parcel.writeLong(launchTime)
        // Booleans go out as 1 or 0 and are read back with != 0, so any nonzero int would decode
        // as true.
        parcel.writeInt(if (launched) 1 else 0)
        parcel.writeString(launcher)
        parcel.writeString(name)
        // The size goes first so the reader knows how many items to read: two items write 2 and
        // then each item's fields, while an empty list writes only 0 and is read back as an empty
        // list.
        parcel.writeInt(nftBoxItemList.size)
        for (item in nftBoxItemList) {
            // The caller's flags are passed through unchanged to each nested item.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(openedQty)
        parcel.writeString(operator)
        parcel.writeInt(if (original) 1 else 0)
        parcel.writeInt(payChannelList.size)
        for (channel in payChannelList) {
            channel.writeToParcel(parcel, flags)
        }
        parcel.writeInt(payType)
        parcel.writeInt(remainSupply)
        // Prices travel as 32-bit floats on both sides, so no precision is added or lost beyond
        // what the Float field already holds.
        parcel.writeFloat(rmbPrice)
        parcel.writeInt(saleStatus)
        parcel.writeInt(saleSupply)
        parcel.writeInt(salesVolume)
        parcel.writeString(shareImage)
        parcel.writeInt(if (showInHome) 1 else 0)
        parcel.writeInt(sort)
        parcel.writeString(tags)
        parcel.writeFloat(tlbcPrice)
        parcel.writeInt(totalSupply)
        // This is the last value written and also the last argument read, so the two sides end at
        // the same position.
        parcel.writeString(updateTime)
    }
}
