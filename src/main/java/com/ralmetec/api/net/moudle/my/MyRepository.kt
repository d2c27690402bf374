/*
 * Wraps the account-area requests: each method builds a parameter map, hands the service
 * observable and a ResponseObserver to the inherited subscribe, and turns the wrapped reply into a
 * success or an error. The first three methods report through a caller's MutableLiveData, setting
 * loading first and then success or error. The rest forward the result to a ResponseObserver
 * supplied by the caller. A reply counts as success only when its success flag is true and, for
 * calls that return data, its payload is non-null; otherwise the server's code and msg become the
 * error. uploadAvatarByModify chains an upload and a profile update, passing the uploaded URL
 * between its two stages through the avatarUrl field before writing it into the cached user info.
 */
package com.ralmetec.api.net.moudle.my

import androidx.lifecycle.MutableLiveData

import com.dorvirex.api.response.WrapPageData
import com.dorvirex.api.response.WrapResponse
import com.ralmetec.api.net.ApiException
import com.ralmetec.api.net.NetImpl
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.ResponseResource
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.my.entity.BalanceEntity
import com.ralmetec.api.net.moudle.my.entity.InvitePosterEntity
import com.ralmetec.api.net.moudle.my.entity.NFTImgListBean
import com.ralmetec.api.net.moudle.my.entity.NftCollectionEntity
import com.ralmetec.api.net.moudle.my.entity.NftMyListEntity
import com.ralmetec.api.net.moudle.my.entity.NumImageEntity
import com.ralmetec.api.net.moudle.my.entity.WalletLog
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.core_data.cache.entity.Member

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 我的相关数据仓库类
 */
class MyRepository :NetImpl<MyApi>(){
    /**
     * Pages the collection list by keyword; unlike the overload below, no pageSize is sent, so the
     * page size is left to the server.
     */
    fun getMyList(
        liveData: MutableLiveData<ResponseResource<WrapPageData<NftCollectionEntity>>>,
        keyword: String,
        pageNum: Int
    ) {
        // Loading is published before the request so observers can show progress; assigning value
        // directly, not through postValue, means this must run on the main thread.
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any>()
        map["keyword"] = keyword
        map["pageNum"] = pageNum
        subscribe(mService.getNftCollection(map), object :
            ResponseObserver<WrapResponse<WrapPageData<NftCollectionEntity>>>() {
            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }

            override fun success(data: WrapResponse<WrapPageData<NftCollectionEntity>>) {
                // A reply whose flag is true but whose data is null is still reported as an error,
                // with the server's code and msg.
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data)
                } else {
                    liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }
        })
    }

    /**
     * This overload also filters by nftId and an optional sequence range, and fixes the page size
     * at 20.
     */
    fun getMyList(
        liveData: MutableLiveData<ResponseResource<WrapPageData<NftMyListEntity>>>,
        nftId: String,
        keyword: String,
        pageNum: Int,
        endSeq: Int,
        startSeq: Int
    ) {
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any>()
        map["keyword"] = keyword
        map["pageSize"] = 20
        map["pageNum"] = pageNum
        map["nftId"] = nftId
        // A negative bound is left out of the map; for example endSeq = -1 and startSeq = 5 sends
        // only startSeq=5, so callers pass -1 when they want no limit on that side.
        if (endSeq >= 0) {
            map["endSeq"] = endSeq
        }
        if (startSeq >= 0) {
            map["startSeq"] = startSeq
        }
        subscribe(mService.getMyNftList(map), object : ResponseObserver<WrapResponse<WrapPageData<NftMyListEntity>>>() {
            override fun success(data: WrapResponse<WrapPageData<NftMyListEntity>>) {
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data)
                } else {
                    liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }
        })
    }


    /**
     * The map stays empty, so the request carries no parameters; the Member is published as it
     * arrives and is not written to UserManager here.
     */
    fun getPersonalInfo(liveData: MutableLiveData<ResponseResource<Member>>){
        liveData.value = ResponseResource.loading()
        val map = mutableMapOf<String, Any>()
        subscribe(mService.getPersonalInfo(map), object : ResponseObserver<WrapResponse<Member>>() {
            override fun success(data: WrapResponse<Member>) {
                if (data.success && data.data != null) {
                    liveData.value = ResponseResource.success(data.data)
                } else {
                    liveData.value = ResponseResource.error(data.code, data.msg)
                }
            }

            override fun error(code: Int, msg: String) {
                liveData.value = ResponseResource.error(code, msg)
            }
        })
    }

    /**
     * Written in the flatMap stage of uploadAvatarByModify and read in its success callback; being
     * lateinit, reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var avatarUrl :String

    //个人设置-头像设置
    fun uploadAvatarByModify(avatar:String,observer: ResponseObserver<String>) {
        // The local path becomes a form part named "file" with the file's own name, plus a plain
        // "scene" field of "1".
        val file = File(avatar)
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file", file.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            )
            .addFormDataPart("scene","1")
            .build()
        // The upload is sent with the token from UserManager; flatMap starts the setAvatar request
        // only when the upload succeeded with a URL, and otherwise emits an ApiException built
        // from the server's code and msg, so the second request is never sent.
        subscribe(mService.uploadAvatar(UserManager.instance.getToken(), body)
            .flatMap {
                if(it.success && it.data != null){//上传头像成功  然后更新用户信息中的头像
                    val map = mutableMapOf<String,Any>()
                    map["avatar"] = it.data!!
                    avatarUrl = it.data!!
                    // Only avatar goes into this map, while the standalone setAvatar also sends
                    // avatarType.
                    mService.setAvatar(map) as Observable<WrapResponse<String>?>
                }else{//上传头像失败
                    Observable.error(ApiException(it.code,it.msg))
                }
            },
            object :ResponseObserver<WrapResponse<String>>(){
                override fun success(data: WrapResponse<String>) {
                    // The cached user is changed only after the server confirms the new avatar:
                    // the stored URL is applied, avatarType is set to 0, the entity is saved, and
                    // the caller receives an empty string rather than the URL.
                    if(data.success){//保存更新的头像成功，走后面实时的保存和更新逻辑
                        val entity = UserManager.instance.getUserInfo()
                        //更新用户信息里面的头像
                        entity.member.avatar = avatarUrl
                        //更新头像类型
                        entity.member.avatarType = 0
                        UserManager.instance.saveUserInfo(entity)
                        observer.success("")
                    }else{//保存更新的头像失败
                        observer.error(data.code,data.msg)
                    }
                }

                override fun error(code: Int, msg: String) {
                    observer.error(code,msg)
                }

            })
    }

    //个人设置-头像上传
    fun uploadAvatarImage(avatar:String,observer:ResponseObserver<String>) {
        // Runs the same multipart upload as uploadAvatarByModify but stops there, handing the
        // returned URL to the caller, who can then pass it to setAvatar together with an avatar
        // type.
        val file = File(avatar)
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file", file.name,
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            )
            .addFormDataPart("scene","1")
            .build()
        subscribe(mService.uploadAvatar(UserManager.instance.getToken(), body),
            object :ResponseObserver<WrapResponse<String>>(){
                override fun success(data: WrapResponse<String>) {
                    // A successful upload with no URL is treated as a failure, so observer.success
                    // always receives a non-null string.
                    if(data.success && data.data != null){//上传头像成功
                        observer.success(data.data)
                    }else{//上传头像失败
                        observer.error(data.code,data.msg)
                    }
                }
                override fun error(code: Int, msg: String) {
                    observer.error(code,msg)
                }

            })
    }


    /**
     * Sends both the avatar and its type; unlike uploadAvatarByModify it does not change the
     * cached user info, so a caller that needs the local profile updated must do so itself.
     */
    fun setAvatar(avatar: String,avatarType:Int, observer: ResponseObserver<String>){
        val map = mutableMapOf<String,Any>()
        map["avatar"] = avatar
        map["avatarType"] = avatarType
        subscribe(mService.setAvatar(map), object :ResponseObserver<WrapResponse<String>>(){

            override fun error(code: Int, msg: String) {
                observer.error(code,msg)
            }
            override fun success(data: WrapResponse<String>) {
                // Only the flag is checked because no payload is used; success is reported as an
                // empty string.
                if(data.success){//保存更新的头像成功
                    observer.success("")
                }else{//保存更新的头像失败
                    observer.error(data.code,data.msg)
                }
            }
        })
    }
    /**
     * Saves the nickname on the server only; the cached Member in UserManager is not changed here.
     */
    fun setNickName(name: String, observer: ResponseObserver<String>){
        val map = mutableMapOf<String,Any>()
        map["nickname"] = name
        subscribe(mService.setNickName(map), object :ResponseObserver<WrapResponse<String>>(){

            override fun error(code: Int, msg: String) {
                observer.error(code,msg)
            }
            override fun success(data: WrapResponse<String>) {
                if(data.success){//保存昵称成功
                    observer.success("")
                }else{//保存昵称失败
                    observer.error(data.code,data.msg)
                }
            }
        })
    }

    /**
     * The nftId is taken as an Int here, while the list query above sends it as a String.
     */
    fun getNtfImg(nftId: Int, observer: ResponseObserver<List<NFTImgListBean>> ){
        val map = mutableMapOf<String,Any>()
        map["nftId"] = nftId
        subscribe(mService.getNtfImg(map), object :ResponseObserver<WrapResponse<List<NFTImgListBean>>>(){
            override fun error(code: Int, msg: String) {
                observer.error(code,msg)
            }
            override fun success(data: WrapResponse<List<NFTImgListBean>>) {
                // Null data counts as failure, so the observer never receives a null list, though
                // it may receive an empty one.
                if(data.success && data.data != null){//成功
                    observer.success(data.data)
                }else{
                    observer.error(data.code,data.msg)
                }
            }
        })
    }

    /**
     * Takes no parameters; the empty map is sent as is.
     */
    fun getBalance(observer: ResponseObserver<BalanceEntity> ){
        val map = mutableMapOf<String,Any>()
        subscribe(mService.getBalance(map), object :ResponseObserver<WrapResponse<BalanceEntity>>(){
            override fun error(code: Int, msg: String) {
                observer.error(code,msg)
            }
            override fun success(data: WrapResponse<BalanceEntity>) {
                if(data.success && data.data != null){//成功
                    observer.success(data.data)
                }else{
                    observer.error(data.code,data.msg)
                }
            }
        })
    }


    /**
     * Sends the image as a single string field named nftImage in the map, not as a multipart file
     * like the avatar uploads.
     */
    fun uploadNtfImg(nftImage: String, observer: ResponseObserver<NumImageEntity> ){
        val map = mutableMapOf<String,Any>()
        map["nftImage"] = nftImage
        subscribe(mService.uploadNftImage(map), object :ResponseObserver<WrapResponse<NumImageEntity>>(){
            override fun error(code: Int, msg: String) {
                observer.error(code,msg)
            }
            override fun success(data: WrapResponse<NumImageEntity>) {
                if(data.success && data.data != null){//成功
                    observer.success(data.data)
                }else{
                    observer.error(data.code,data.msg)
                }
            }
        })
    }

    /**
     * Uses a fixed page size of 20 and passes the date string unchanged as createTime, so its
     * format must match what the server expects.
     */
    fun getWalletLog(pageNum:Int,date:String, observer: ResponseObserver<WrapPageData<WalletLog>> ){
        val map = mutableMapOf<String,Any>()
        map["pageNum"] = pageNum
        map["pageSize"] = 20
        map["createTime"] = date
        subscribe(mService.getWalletLog(map), object :ResponseObserver<WrapResponse<WrapPageData<WalletLog>>>(){
            override fun error(code: Int, msg: String) {
                observer.error(code,msg)
            }
            override fun success(data: WrapResponse<WrapPageData<WalletLog>>) {
                if(data.success && data.data != null){//成功
                    observer.success(data.data)
                }else{
                    observer.error(data.code,data.msg)
                }
            }
        })
    }

    /**
     * Always requests the detail for the fixed id 285; the caller supplies only the observer and
     * cannot pick another item.
     */
    fun getNumAvatarDetail(observer: ResponseObserver<NftDetailEntity> ){
        val map = mutableMapOf<String,Any>()
        map["id"] = 285
        subscribe(mService.getNftDetail(map), object :ResponseObserver<WrapResponse<NftDetailEntity>>(){
            override fun error(code: Int, msg: String) {
                observer.error(code,msg)
            }
            override fun success(data: WrapResponse<NftDetailEntity>) {
                if(data.success && data.data != null){//成功
                    observer.success(data.data)
                }else{
                    observer.error(data.code,data.msg)
                }
            }
        })
    }

    /**
     * Sends the same fixed id of 285 as getNumAvatarDetail, and reports the poster list to the
     * caller only when it is non-null.
     */
    fun getInvitePoster(observer: ResponseObserver<List<InvitePosterEntity>> ){
        val map = mutableMapOf<String,Any>()
        map["id"] = 285
        subscribe(mService.getInvitePoster(map), object :ResponseObserver<WrapResponse<List<InvitePosterEntity>>>(){
            override fun error(code: Int, msg: String) {
                observer.error(code,msg)
            }
            override fun success(data: WrapResponse<List<InvitePosterEntity>>) {
                if(data.success && data.data != null){//成功
                    observer.success(data.data)
                }else{
                    observer.error(data.code,data.msg)
                }
            }
        })
    }
}
