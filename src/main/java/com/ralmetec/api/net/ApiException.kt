package com.ralmetec.api.net

/**
 * A server-side failure carried through a stream; ResponseObserver hands its code and msg on.
 */
class ApiException(val code: Int, val msg: String) : Exception(msg)
