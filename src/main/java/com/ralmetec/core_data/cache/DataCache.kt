/*
 * Holds the app-wide cache as a single instance. Search history and generic key/value strings go
 * to an SPUtils store named "cache", which each accessor fetches lazily through checkCacheObject.
 * The feature switch JSON goes to the default MMKV instance, whose root directory init sets, so
 * init has to run before the switch methods are used. userManager hands out the separate
 * UserManager singleton.
 */
package com.ralmetec.core_data.cache

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import com.ralmetec.core_data.cache.entity.FunSwitchBean
import com.ralmetec.core_data.utils.SPUtils

class DataCache private constructor() : Cache {

    companion object {
        /**
         * Holder is a nested object, so the JVM creates the single DataCache only when instance is
         * first read.
         */
        val instance = Holder.holder
    }

    private var mCache: SPUtils? = null
    private val gson: Gson = GsonBuilder().create()

    private object Holder {
        val holder = DataCache()
    }

    override fun init(context: Context) {
        MMKV.initialize(context.filesDir.absolutePath + "/inner")
    }

    fun addSearchHistory(keyWord: String) {
        if (TextUtils.isEmpty(keyWord)) {
            return
        }
        checkCacheObject()
        // History is stored as one comma-terminated string, newest last, for example "a,b,".
        var searchHistoryString = mCache?.getString("search_history") ?: ""
        // The trailing comma leaves an empty last element, so "a,b," splits into three items and
        // the limit check fires once 19 entries are stored.
        val list = searchHistoryString.split(",")
        // Drop the oldest entry together with its separator
        if (list.size >= 20) {
            searchHistoryString =
                searchHistoryString.removeRange(0, list[0].length + 1).toString()
        }
        // A repeated keyword is removed and then re-appended, which moves it to the end: history
        // "a,b," plus "a" becomes "b,a,".
        if (searchHistoryString.contains("${keyWord},")) {
            searchHistoryString = searchHistoryString.replace("${keyWord},", "")
        }
        mCache?.put("search_history", searchHistoryString + keyWord + ",")
    }


    fun saveFunSwitch(funSwitch: String) {
        MMKV.defaultMMKV().encode("funSwitch", funSwitch)
    }

    fun getFunSWitch(): FunSwitchBean {
        return JSON.parseObject(
            MMKV.defaultMMKV().decodeString("funSwitch"),
            FunSwitchBean::class.java
        )
    }

    fun saveAllFunSwitch(funSwitch: String) {
        MMKV.defaultMMKV().encode("funSwitchAll", funSwitch)
    }

    fun getAllFunSWitch(): FunSwitchBean {
        return JSON.parseObject(
            MMKV.defaultMMKV().decodeString("funSwitchAll"),
            FunSwitchBean::class.java
        )
    }


    fun getSearchHistory(): List<String> {
        checkCacheObject()
        val searchHistoryString = mCache?.getString("search_history") ?: ""
        val list = searchHistoryString.split(",")
        val resultList = mutableListOf<String>()
        list.forEach {
            if (it.isNotEmpty()) {
                resultList.add(it)
            }
        }
        // Reversing puts the newest entry first: "b,a," is returned as ["a", "b"].
        return resultList.reversed()
    }

    fun clearSearchHistory() {
        checkCacheObject()
        mCache?.remove("search_history")
    }

    private fun checkCacheObject() {
        if (mCache == null) {
            mCache = SPUtils.getInstance("cache")
        }
    }

    override fun userManager(): UserManager {
        return UserManager.instance
    }

    fun saveData(key: String?, value: String?) {
        // Null or empty values are ignored rather than stored, so clearing a key needs removeData.
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
            return
        }
        checkCacheObject()
        mCache?.put(key, value)
    }

    fun getData(key: String): String {
        checkCacheObject()
        // A missing key gives the two-character JSON string literal "" rather than an empty
        // string.
        return mCache?.getString(key, "\"\"") ?: "\"\""
    }

    fun removeData(key: String) {
        checkCacheObject()
        mCache?.remove(key)
    }


}
