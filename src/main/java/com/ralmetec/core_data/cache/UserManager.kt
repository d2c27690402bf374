/*
 * Keeps the login token and the user info JSON in an SPUtils store named "user", fetched lazily by
 * checkCacheObject. Login state is derived only from whether a token is stored. saveUserInfo also
 * stores any token it carries. logout clears both entries and the "h5_cache" entry in DataCache.
 */
package com.ralmetec.core_data.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dorvirex.data.utils.DateUtils
import com.ralmetec.core_data.cache.entity.UserInfoEntity
import com.ralmetec.core_data.utils.SPUtils

class UserManager private constructor() {

    companion object {
        val instance = Holder.holder
    }

    private val gson: Gson = GsonBuilder().create()


    private object Holder {
        val holder = UserManager()
    }

    private var mCache: SPUtils? = null

    private fun checkCacheObject() {
        if (mCache == null) {
            mCache = SPUtils.getInstance("user")
        }
    }

    fun saveToken(token: String?) {
        checkCacheObject()
        // An empty token is ignored, so only logout can clear a stored one.
        if (token.isNullOrEmpty()) {
            return
        }
        mCache?.put("login_info_v2", token)
    }

    fun getToken(): String {
        checkCacheObject()
        return mCache?.getString("login_info_v2", "") ?: ""
    }

    fun saveUserInfo(data: UserInfoEntity?) {
        checkCacheObject()
        if (data == null) {
            return
        }
        // Saving the token separately keeps getToken and isLogin in step with the saved user info.
        if (data.token.isNullOrEmpty().not()) {
            saveToken(data.token)
        }
        mCache?.put("user_info", gson.toJson(data))
    }

    fun getUserInfo(): UserInfoEntity {
        checkCacheObject()
        // With no saved info, Gson parses "{}" into an entity with default fields, not null.
        val infoJson = mCache?.getString("user_info", "{}") ?: "{}"
        return gson.fromJson<UserInfoEntity>(infoJson, UserInfoEntity::class.java)
    }


    fun logout() {
        checkCacheObject()
        mCache?.remove("login_info_v2")
        mCache?.remove("user_info")
        DataCache.instance.removeData("h5_cache")
    }

    fun saveDayPerfectHint() {
        checkCacheObject()
        mCache?.put("perfect_day_hint", DateUtils.getDayZero())
    }

    private fun isDayPerfectHint(): Boolean {
        checkCacheObject()
        val day = DateUtils.getDayZero()
        val lastDay = mCache?.getLong("perfect_day_hint", 0L) ?: 0L
        // The limit is 86,400,000 ms; values exactly one day apart give false, since the
        // difference must exceed it.
        return day - lastDay > 24 * 3600 * 1000

    }


    fun needNickPerfect(nick : String?) : Boolean{
        // Null, empty or still-default nicknames with the fixed prefix count as needing
        // completion.
        return nick.isNullOrEmpty() || nick.startsWith("陀螺用户")
    }

    fun isLogin() = !TextUtils.isEmpty(getToken())





    fun isRealName(): Boolean{
        // A null member or a null isVerified counts as not verified.
        return  getUserInfo().member?.isVerified ?: false
    }

}
