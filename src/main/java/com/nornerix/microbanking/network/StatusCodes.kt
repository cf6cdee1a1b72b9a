/*
 * Error codes attached by handleResponse, with findByValue mapping an integer back to its
 * constant, or null.
 */
package com.nornerix.microbanking.network

@Suppress("unused")
enum class StatusCodes(val value: Int) {
    AccessTokenExpired(1),
    Error(2);

    companion object {
        private val types: Map<Int, StatusCodes> =
            StatusCodes.values().associateBy(StatusCodes::value)
        fun findByValue(value: Int) = types[value]
    }
}
