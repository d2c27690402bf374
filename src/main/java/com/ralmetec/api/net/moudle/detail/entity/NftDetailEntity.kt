/*
 * Flattens an NFT detail record into an Android Parcel and rebuilds it, so that it can be passed
 * between components such as Intents or Bundles. writeToParcel writes every constructor field as a
 * primitive or string, in declaration order. createFromParcel in the CREATOR companion reads the
 * same sequence back into a new instance. The two nested lists go through the element types' own
 * writeToParcel and CREATOR, each list preceded by its size. Any change to a field's position,
 * type or presence must be made identically on both sides, or every later read shifts.
 */
package com.ralmetec.api.net.moudle.detail.entity

import android.os.Parcel
import android.os.Parcelable

data class NftDetailEntity(
    val actQty: Int,
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val authorizer: String,
    val bgImage: String,
    val officialWeb: String,
    val boxQty: Int,
    val chain: String,
    val contractAddr: String,
    val createBy: Int,
    val createTime: Long,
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
    val nftPayLimitList: List<NftPayLimit>,
    val onlyForWhitelist: Boolean,
    val operator: String,
    val original: Boolean,
    var payChannelList: ArrayList<PayChannel>,
    val payType: Int,
    val remainSupply: Int,
    val rmbPrice: Float,
    val saleStatus: Int,
    val saleSupply: Int,
    var nftSeq: Int = -1,
    val salesVolume: Int,
    val shareImage: String,
    val sort: Int,
    val tags: String,
    val tlbcPrice: Float,
    val totalSupply: Int,
    val updateTime: String
):Parcelable{

    /**
     * Parcels carry no field names, so each value's position is its only identity; this order must
     * match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actQty)
        parcel.writeString(author)
        parcel.writeString(authorAvatar)
        parcel.writeString(authorName)
        parcel.writeString(authorizer)
        parcel.writeString(bgImage)
        parcel.writeString(officialWeb)
        parcel.writeInt(boxQty)
        parcel.writeString(chain)
        parcel.writeString(contractAddr)
        parcel.writeInt(createBy)
        parcel.writeLong(createTime)
        parcel.writeString(creator)
        parcel.writeString(description)
        parcel.writeString(extra)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeInt(lastUpdateBy)
        parcel.writeLong(launchTime)
        // Parcel booleans are stored as ints, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (launched) 1 else 0)
        parcel.writeString(launcher)
        parcel.writeString(name)
        // The element count goes first so the reader knows how many NftPayLimit records follow; an
        // empty list writes just 0 and no records.
        parcel.writeInt(nftPayLimitList.size)
        nftPayLimitList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (onlyForWhitelist)1 else 0)
        parcel.writeString(operator)
        parcel.writeInt(if (original) 1 else 0)
        // payChannelList is a var, so its size is read at write time; the elements written are
        // whatever the list holds at that moment.
        parcel.writeInt(payChannelList.size)
        payChannelList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(payType)
        parcel.writeInt(remainSupply)
        parcel.writeFloat(rmbPrice)
        parcel.writeInt(saleStatus)
        parcel.writeInt(saleSupply)
        // nftSeq is written even when it still holds its default of -1, so the reader gets -1 back
        // rather than a missing value.
        parcel.writeInt(nftSeq)
        parcel.writeInt(salesVolume)
        parcel.writeString(shareImage)
        parcel.writeInt(sort)
        parcel.writeString(tags)
        parcel.writeFloat(tlbcPrice)
        parcel.writeInt(totalSupply)
        parcel.writeString(updateTime)
    }

    /**
     * Returns 0 because no contents are flagged as special, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework locates the static CREATOR field by name to rebuild instances; a
     * companion object with this name supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<NftDetailEntity> {
        /**
         * Each `!!` throws if a string reads back as null; writeToParcel only writes these
         * non-null properties, so a matched writer and reader never trip it.
         */
        override fun createFromParcel(parcel: Parcel): NftDetailEntity {
            return NftDetailEntity(
                actQty = parcel.readInt(),
                author = parcel.readString()!!,
                authorAvatar = parcel.readString()!!,
                authorName = parcel.readString()!!,
                authorizer = parcel.readString()!!,
                bgImage = parcel.readString()!!,
                officialWeb = parcel.readString()!!,
                boxQty = parcel.readInt(),
                chain = parcel.readString()!!,
                contractAddr = parcel.readString()!!,
                createBy = parcel.readInt(),
                createTime = parcel.readLong(),
                creator = parcel.readString()!!,
                description = parcel.readString()!!,
                extra = parcel.readString()!!,
                id = parcel.readInt(),
                image = parcel.readString()!!,
                lastUpdateBy = parcel.readInt(),
                launchTime = parcel.readLong(),
                launched = parcel.readInt() != 0,
                launcher = parcel.readString()!!,
                name = parcel.readString()!!,
                nftPayLimitList = parcel.readInt().let { count ->
                    ArrayList<NftPayLimit>(count).apply {
                        // With a count of 2, this calls the NftPayLimit creator twice, and each
                        // call must consume exactly what its writeToParcel wrote; otherwise
                        // onlyForWhitelist and every field after it are read from the wrong
                        // position.
                        for (i in 0 until count)
                            add(NftPayLimit.CREATOR.createFromParcel(parcel))
                    }
                },
                onlyForWhitelist = parcel.readInt() != 0,
                operator = parcel.readString()!!,
                original = parcel.readInt() != 0,
                payChannelList = parcel.readInt().let { count ->
                    ArrayList<PayChannel>(count).apply {
                        // This loop follows the same count-prefixed pattern for PayChannel, and
                        // any size mismatch shifts payType and every later field.
                        for (i in 0 until count)
                            add(PayChannel.CREATOR.createFromParcel(parcel))
                    }
                },
                payType = parcel.readInt(),
                remainSupply = parcel.readInt(),
                rmbPrice = parcel.readFloat(),
                saleStatus = parcel.readInt(),
                saleSupply = parcel.readInt(),
                nftSeq = parcel.readInt(),
                salesVolume = parcel.readInt(),
                shareImage = parcel.readString()!!,
                sort = parcel.readInt(),
                tags = parcel.readString()!!,
                tlbcPrice = parcel.readFloat(),
                totalSupply = parcel.readInt(),
                updateTime = parcel.readString()!!
            )
        }

        /**
         * Used by the framework to allocate arrays of this type when unparceling; the slots start
         * null.
         */
        override fun newArray(size: Int): Array<NftDetailEntity?>{
            return arrayOfNulls(size)
        }
    }

}
