/*
 * The state a Resource reports; screens pick their reaction by it.
 */
package com.dalrotra.mediinfo.core

enum class HttpStatus {
    SUCCESS,
    ERROR,
    NETWORK_ERROR,
    LOADING
}
