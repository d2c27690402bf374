/*
 * Turns each outcome of a request into one of two calls, success with the data or error with a
 * code and message, whether the outcome arrives as an Rx event or as a ResponseResource from
 * LiveData.
 */
package com.ralmetec.api.net

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.io.IOException
import androidx.lifecycle.Observer as LiveDataObserver

/**
 * Callback of every request: the Rx observer given to NetImpl.subscribe, and the LiveData observer
 * of a ResponseResource. Loading states are not reported.
 */
abstract class ResponseObserver<T> : Observer<T>, LiveDataObserver<ResponseResource<T>?> {

    abstract fun success(data: T)

    abstract fun error(code: Int, msg: String)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
        success(t)
    }

    override fun onError(e: Throwable) {
        // Server errors keep their own code, HTTP failures use the status code, I/O failures map
        // to NETWORK_ERROR, and anything else maps to UNKNOWN_ERROR with its message or a default
        // text.
        when (e) {
            is ApiException -> error(e.code, e.msg)
            is HttpException -> error(e.code(), e.message())
            is IOException -> error(NETWORK_ERROR, "网络连接失败，请检查网络")
            else -> error(UNKNOWN_ERROR, e.message ?: "请求失败")
        }
    }

    override fun onComplete() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: ResponseResource<T>?) {
        when (t?.status) {
            ResponseResource.Status.SUCCESS -> success(t.data as T)
            ResponseResource.Status.ERROR -> error(t.code, t.msg)
            else -> {}
        }
    }

    companion object {
        const val NETWORK_ERROR = -1
        const val UNKNOWN_ERROR = -2
    }
}
