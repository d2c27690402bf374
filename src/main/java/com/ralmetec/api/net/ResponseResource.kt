package com.ralmetec.api.net

/**
 * One state of a request as published through LiveData: loading, success with data, or error.
 */
class ResponseResource<out T>(val status: Status, val data: T?, val code: Int, val msg: String) {

    enum class Status { LOADING, SUCCESS, ERROR }

    companion object {
        fun <T> loading(): ResponseResource<T> = ResponseResource(Status.LOADING, null, 0, "")

        fun <T> success(data: T): ResponseResource<T> = ResponseResource(Status.SUCCESS, data, 200, "success")

        fun <T> error(code: Int, msg: String): ResponseResource<T> = ResponseResource(Status.ERROR, null, code, msg)
    }
}
