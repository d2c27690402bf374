package com.ralmetec.api.net

import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.UserManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType

/**
 * Base of every repository: S is the Retrofit interface, taken from the subclass's type argument.
 * Requests run on the io scheduler and report on the main thread; unSubscribe cancels them.
 */
abstract class NetImpl<S> {

    @Suppress("UNCHECKED_CAST")
    protected val mService: S = Retrofit.Builder()
        .baseUrl(Config.getBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<S>)

    private val mDisposables = CompositeDisposable()

    /**
     * The observer's type is not tied to the stream's: repositories pair streams with observers
     * that differ only in nullability.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> subscribe(observable: Observable<T>, observer: ResponseObserver<*>) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mDisposables.add(it) }
            .subscribe(observer as Observer<T>)
    }

    fun unSubscribe() {
        mDisposables.clear()
    }

    companion object {
        /** Adds the login token as header "token" unless the request carries one already. */
        private val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val user = UserManager.instance
                if (request.header("token") == null && user.isLogin()) {
                    chain.proceed(request.newBuilder().header("token", user.getToken()).build())
                } else {
                    chain.proceed(request)
                }
            }
            .build()
    }
}
