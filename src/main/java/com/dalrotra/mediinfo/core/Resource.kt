package com.dalrotra.mediinfo.core

/**
 * Result of a request as the screens observe it: its status, the parsed body on success and the
 * error text otherwise.
 */
sealed class Resource<T>(val status: HttpStatus, val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : Resource<T>(HttpStatus.SUCCESS, data)
    /**
     * Error always has null data, and Loading has neither data nor message, so read data only on
     * SUCCESS.
     */
    class Error<T>(message: String) : Resource<T>(HttpStatus.ERROR, message = message)
    class Loading<T> : Resource<T>(HttpStatus.LOADING)
}
